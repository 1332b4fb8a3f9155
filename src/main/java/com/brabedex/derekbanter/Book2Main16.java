/*
 * An Android screen for one story page. onCreate reads the character's stats and party values from
 * the launching Intent, saves them together with this page's number to the default
 * SharedPreferences, and shows the story text. Each of the three buttons sets choice and moves on
 * to Book2Main17. The toolbar menu opens the character, options or map screen, and each of these
 * screens is handed the current state as Intent extras. If hitpoints is below 1 on arrival, the
 * death screen is started at once. The Back key is disabled.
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
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Book2Main16 extends AppCompatActivity {
    /**
     * The six ability scores are kept as Strings and passed on unchanged; each is null when the
     * sender did not supply that extra.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * These ints come from Intent extras with a default of 0, so a missing extra reads as 0 rather
     * than failing.
     */
    int Alice;
    int Haley;
    int Thalantis;
    int Tristan;
    int Philip;
    int Fyric;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int hitpoints;
    /**
     * choice first holds the value sent by the previous page, which picks the lead-in text below.
     * A button click then overwrites it before the next page is opened.
     */
    int choice;
    /**
     * Fixed at 1126 in onCreate. It is stored as lastActivity and sent as the page extra by every
     * navigation method.
     */
    int page;
    /**
     * Read from the incoming Intent and passed on untouched by every navigation method.
     */
    int returnpage;
    int Alicewraithskill;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main16);


        // Requests a banner ad into the adView from the layout; the rest of onCreate does not wait
        // for it to load.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();

        // Every key shares the same prefix and must match, letter for letter, the key the sending
        // screen used, or the default (null or 0) is read instead.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        // A missing hitpoints extra gives 0, which the check near the end of onCreate treats as
        // death.
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);

        // This screen's own page number, written here so that both the saved state and the
        // outgoing extras identify this page.
        page = 1126;

        // Stores a snapshot under plain key names, not the Intent keys. "lastActivity" records
        // this page, and the other keys record the state that came in with the Intent.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("strength", strength);
        editor.putString("dexterity",dexterity);
        editor.putString("constitution", constitution);
        editor.putString("wisdom", wisdom);
        editor.putString("intellect",intellect);
        editor.putString("charisma", charisma);
        editor.putInt("Alice", Alice);
        editor.putInt("Tristan", Tristan);
        editor.putInt("Haley", Haley);
        editor.putInt("Philip", Philip);
        editor.putInt("Thalantis", Thalantis);
        editor.putInt("Fyric", Fyric);
        editor.putInt("hitpoints", hitpoints);
        editor.putInt("lastActivity", page);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
        editor.putInt("Alicewraithskill",Alicewraithskill);

        // commit writes synchronously, so the snapshot is stored before any screen below is
        // started, including the immediate jump to the death screen.
        editor.commit();


        //below here is the upper menu//
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, so the menu built in onCreateOptionsMenu appears in
        // it.
        setSupportActionBar(toolbar);

        Button choice1 = findViewById(R.id.choice1Button);

        choice1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The field must be set before gotopageActivity, because that method reads choice
                // when it builds the extras.
                choice = 1;

                gotopageActivity();

            }
        });

        // Same pattern as the first button, with choice 2.
        Button choice2 = findViewById(R.id.choice2Button);

        choice2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                choice = 2;
                gotopageActivity();

            }
        });

        // Same pattern with choice 3. On the next visit to this screen, 3 adds no lead-in text
        // here.
        Button choice3 = findViewById(R.id.choice3Button);

        choice3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                choice = 3;
                gotopageActivity();

            }
        });

        TextView text = findViewById(R.id.storyTextView);
        // Replaces the layout's text with a single newline before the appends below.
        text.setText("\n");

        // Lead-in selected by the incoming choice: 1 adds the choice1 string and 2 adds the
        // choice2 string. Any other value, such as the default 0, adds nothing.
        if (choice == 1){text.append("\n" + getResources().getString(R.string.mainbook2page15choice1));}
        else if(choice ==2) {text.append("\n" + getResources().getString(R.string.mainbook2page15choice2));}

        // The page text itself is always appended, after any lead-in.
        text.append("\n" + getResources().getString(R.string.mainbook2page16));

        // For example, hitpoints of 0, a negative value or an absent extra sends the player to the
        // death screen. This happens after the text is shown and the state is saved. This activity
        // itself is not finished here.
        if(hitpoints < 1){

            gotoDerekdeathActivity();
        }


    }






    /**
     * Returning true makes the inflated menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu,menu);
        return true;
    }

    /**
     * Routes by item id. Ids not listed here go to the superclass, which returns false for items
     * it does not handle.
     */
    public boolean  onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch(id){

            case R.id.settings_id:{
                gotocharacterscreenActivity();

                return true;
            }
            case R.id.options:{
                gotooptionsscreenActivity();
                return true;
            }
            case R.id.map:{
                mapActivity();
                return true;
            }
            default: return super.onOptionsItemSelected(item);

        }


    }

    /**
     * Sends the stats, party values, page and returnpage, but not choice.
     */
    public void gotocharacterscreenActivity() {

        Intent intent = new Intent(this, characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Opens the next story page. This is the only destination reached from the choice buttons, and
     * it carries the choice just set by the button.
     */
    public void  gotopageActivity() {


        Intent intent = new Intent(this, Book2Main17.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);

    }

    /**
     * Sends the same extras as gotopageActivity, including the current hitpoints that triggered
     * the call.
     */
    public void  gotoDerekdeathActivity() {


        Intent intent = new Intent(this, Derekdead.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);

    }
    /**
     * Sends the same values as the character screen, plus choice, so that the state can be handed
     * back when that screen is done.
     */
    public void gotooptionsscreenActivity() {

        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);

    }

    /**
     * Sends fewer values than the other navigation methods: Fyric and the three Alice values other
     * than Alicewraithskill are not included.
     */
    public void mapActivity() {

        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);

    }

    /**
     * The empty body with no super call means the Back key has no effect here, so the screen is
     * left only through the buttons or the menu.
     */
    public void onBackPressed() {


    }
}
