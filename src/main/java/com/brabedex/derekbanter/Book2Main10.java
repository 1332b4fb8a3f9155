/*
 * Shows one story page: it reads character stats and tracked values from the launching Intent,
 * saves them to the default SharedPreferences with page number 1120, then chooses the story text
 * by the incoming returnpage. The two choice buttons record choice 1 or 2 and forward the state to
 * Book2Main11. When returnpage is 0, a single button instead leads to Book2Alice1 with returnpage
 * set to 1120. Menu items open the character, map and options screens, passing state as Intent
 * extras under the same key prefix. If hitpoints is below 1, the death screen is started once
 * setup has finished.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Book2Main10 extends AppCompatActivity {

    AdView mAdView;
    /**
     * The six stats are kept as Strings exactly as received; each is null when its extra is
     * missing.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * The integer values are read with a default of 0, so a missing extra behaves the same as an
     * explicit 0.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Thalantis;
    int Alicealignment;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicewraithskill;
    /**
     * Holds the incoming value until a choice button overwrites it with 1 or 2 just before
     * forwarding.
     */
    int choice;
    /**
     * Set to 1120 in onCreate; it is saved as "lastActivity", sent as the "page" extra, and copied
     * into returnpage on the Alice branch.
     */
    int page;
    int hitpoints;
    /**
     * Selects the story text: 0 takes the Alice-leaving branch, 1120 takes the return branch, and
     * any other value takes the third branch.
     */
    int returnpage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main10);
        mAdView = findViewById(R.id.adView);
        // A default ad request with no targeting is built and loaded into the banner view from the
        // layout.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        Intent intent = getIntent();
        // Every extra key shares the "com.example.ddversion1." prefix, which every launcher method
        // below reuses so the next screen can read the same values.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        Alice = intent.getIntExtra("com.example.ddversion1.Alice",0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric",0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        // A missing hitpoints extra yields 0, and because 0 < 1 the check at the end of onCreate
        // then opens the death screen.
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage",0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);
        // Assigned before the preferences are written, so "lastActivity" records 1120 for this
        // page.
        page = 1120;
        // The snapshot is written from the incoming values, so the stored returnpage is the value
        // this page received (for example 0), not the 1120 that the Alice branch assigns later.
        SharedPreferences mydata = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = mydata.edit();
        editor.putString("strength",strength);
        editor.putString("dexterity",dexterity);
        editor.putString("constitution",constitution);
        editor.putString("wisdom",wisdom);
        editor.putString("intellect",intellect);
        editor.putString("charisma",charisma);
        editor.putInt("Alice",Alice);
        editor.putInt("Tristan",Tristan);
        editor.putInt("Haley",Haley);
        editor.putInt("Philip",Philip);
        editor.putInt("Thalantis",Thalantis);
        editor.putInt("Fyric",Fyric);
        editor.putInt("hitpoints",hitpoints);
        editor.putInt("lastActivity",page);
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill",Alicewraithskill);
        // commit writes synchronously, so the snapshot is stored before any button or menu can
        // start another screen; its boolean result is ignored.
        editor.commit();

        // Installing the toolbar as the action bar is what lets onCreateOptionsMenu place the menu
        // on it.
        setSupportActionBar(findViewById(R.id.toolbar));
        Button personalchoice1button = findViewById(R.id.choice1Button);
        // Each choice listener sets the choice field and then calls gotopageActivity, which reads
        // that field when it builds the Intent.
        personalchoice1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();
            }
        });
        Button personalchoice2button = findViewById(R.id.choice2Button);
        personalchoice2button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });
        TextView personalstorytextView = findViewById(R.id.storyTextView);
        // setText replaces any existing text with a single newline, and each branch below appends
        // its strings after it.
        personalstorytextView.setText("\n");
        // Worked case: an incoming returnpage of 0 shows the leaving text with one "next page"
        // button, 1120 shows the return text plus the page text, and a value such as 5 shows the
        // already-left text plus the page text.
        if (returnpage == 0) {
            personalstorytextView.append(getResources().getString(R.string.mainbook2aliceleavingonpage10));
            // Only one path is offered on this branch, so the second button is hidden and the
            // first is relabelled.
            personalchoice2button.setVisibility(View.GONE);
            personalchoice1button.setText(getResources().getString(R.string.mainbook2nextpage));
            // Changing the field after the preference commit affects only what gotoAliceActivity
            // sends, so Book2Alice1 receives returnpage 1120, which is the value that selects the
            // return branch on this page.
            returnpage = page;
            // This replaces the listener set earlier, because a view keeps one click listener; on
            // this branch the button no longer sets choice or opens Book2Main11.
            personalchoice1button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoAliceActivity();
                }
            });
        } else if (returnpage == 1120) {
            personalstorytextView.append(getResources().getString(R.string.mainbook2aliceareturnonpage10));
            personalstorytextView.append(getResources().getString(R.string.mainbook2page10));
        } else {
            personalstorytextView.append(getResources().getString(R.string.mainbook2alicealreadyleftbeforepage10));
            personalstorytextView.append(getResources().getString(R.string.mainbook2page10));
        }
        // Checked after the layout and preferences are set up, so the saved snapshot exists even
        // when the death screen is started right away.
        if (hitpoints < 1) {
            gotoDerekdeathActivity();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflates the shared menu resource into the toolbar; returning true makes the menu
        // visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Three known item ids each start a screen and consume the event; any other id is passed
        // to the superclass.
        int id = item.getItemId();
        switch(id) {
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.map:
                mapActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
    }
    /**
     * Sends the stats, tracked values, page and returnpage to the character screen, but it sends
     * no choice extra.
     */
    public void gotocharacterscreenActivity(){
        Intent intent = new Intent(this,characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Builds the Intent for Book2Main11 from the current fields, including the choice set by
     * whichever button was pressed.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this,Book2Main11.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Carries the full state, including choice and returnpage, into the death screen.
     */
    public void gotoDerekdeathActivity(){
        Intent intent = new Intent(this,Derekdead.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }

    /**
     * When reached from the returnpage == 0 branch, the returnpage sent here is already 1120.
     */
    public void gotoAliceActivity(){
        Intent intent = new Intent(this,Book2Alice1.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Passes the same set of values as gotopageActivity to the options screen, only in a different
     * order.
     */
    public void gotooptionsscreenActivity(){
        Intent intent = new Intent(this,Options.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }
    /**
     * The map receives a smaller set than the other launchers: Fyric, Alicealignment,
     * Alicehitpoints and Alicetothalaff are not sent.
     */
    public void mapActivity(){
        Intent intent = new Intent(this,FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }
}
