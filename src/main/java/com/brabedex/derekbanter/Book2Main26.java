/*
 * Shows one story page of a branching adventure, holding the player's stats and companion values
 * that arrive as Intent extras. onCreate reads every value, autosaves them to the default
 * SharedPreferences with the page marker 1136, writes the story text with one of two endings
 * chosen by Alicealignment, and then checks for death. The three choice buttons record 1, 2 or 3
 * in choice and pass the state on to Book2Main27. The toolbar menu opens the character, map or
 * options screen. No state is kept between screens except what each outgoing Intent carries and
 * what the autosave wrote.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Book2Main26 extends AppCompatActivity {
    /**
     * Filled with a fresh AdRequest in onCreate; nothing else in this class uses it.
     */
    AdView mAdView;

    /**
     * The six ability scores travel as strings, so getStringExtra leaves any of them null when the
     * launching Intent lacks that key.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    /**
     * Companion and story counters read with getIntExtra and a default of 0, so a missing key
     * reads as 0 rather than failing.
     */
    int Alice;
    int Tristan;
    int Haley;
    int Philip;
    int Thalantis;
    int Fyric;
    /**
     * Holds the incoming value until onCreate saves it, then is overwritten with 1, 2 or 3 by
     * whichever button is pressed just before gotopageActivity forwards it.
     */
    int choice;
    int Alicehitpoints;
    int hitpoints;
    /**
     * Never changed here; it is only read in, autosaved and forwarded on every outgoing Intent.
     */
    int returnpage;
    int Alicetothalaff;
    int Alicealignment;
    int Alicewraithskill;

    /**
     * Fixed at 1136 in onCreate before the autosave, so the saved "lastActivity" and every
     * forwarded "page" extra name this screen.
     */
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main26);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The keys must match exactly the names the previous screen used with putExtra, because a
        // mismatch silently yields null or 0 instead of an error.
        Intent intent = getIntent();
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
        // With the default of 0, a launch that omits this key reaches the check at the end of
        // onCreate with Alicehitpoints 0, which is below 1, so Alicedead is started at once.
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints=intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage=intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill=intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);


        //SETS CURRENT page FOR AUTOSAVE
        page = 1136;
        // The autosave runs before the story text and death checks, so the saved position is 1136
        // even when this screen immediately hands off to a death screen.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Book2Main26.this);
        SharedPreferences.Editor editor = preferences.edit();

        // A null stat passed to putString is treated by SharedPreferences.Editor as a removal of
        // that key, so a missing extra clears the previously saved score.
        editor.putString("strength", strength);
        editor.putString("dexterity", dexterity);
        editor.putString("constitution", constitution);
        editor.putString("wisdom", wisdom);
        editor.putString("intellect", intellect);
        editor.putString("charisma", charisma);
        editor.putInt("Alice", Alice);
        editor.putInt("Tristan", Tristan);
        editor.putInt("Haley", Haley);
        editor.putInt("Philip", Philip);
        editor.putInt("Thalantis", Thalantis);
        editor.putInt("Fyric", Fyric);
        editor.putInt("hitpoints", hitpoints);
        // The page number is stored under "lastActivity", not "page", which is the key the rest of
        // the save uses to record where the player stopped.
        editor.putInt("lastActivity", page);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);

        // commit writes synchronously on the main thread and returns only after the save is
        // finished, so the values are on disk before any button or death redirect can start
        // another screen.
        editor.commit();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        Button button;
        button = findViewById(R.id.choice1Button);
        // Every button sets choice first and then calls gotopageActivity, because gotopageActivity
        // reads the field when it builds the Intent. Pressing button 2 therefore sends choice 2 to
        // Book2Main27.
        button.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice=1;
                gotopageActivity();
            }
        }));
        button = findViewById(R.id.choice2Button);
        button.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice=2;
                gotopageActivity();
            }
        }));

        button = findViewById(R.id.choice3Button);
        button.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice=3;
                gotopageActivity();
            }
        }));


        TextView textView = findViewById(R.id.storyTextView);
        // setText replaces any earlier text with a single newline, and the appends below then add
        // the shared passage followed by exactly one of the two variants.
        textView.setText("\n");

        textView.append("\n"+getResources().getString(R.string.mainbook2page26));
        // The test is strictly greater than 10. An alignment of 11 shows the "good" passage, while
        // 10, 0 or any negative value shows the "evil" one.
        if (Alicealignment > 10) {
            textView.append("\n"+getResources().getString(R.string.mainbook2page26alicegood));
        }
        else{
            textView.append("\n"+getResources().getString(R.string.mainbook2page26aliceevil));
        }

        // The two checks are independent and neither returns early. If hitpoints is 0 and
        // Alicehitpoints is 0, Derekdead is started and then Alicedead, so Alicedead is launched
        // last. This activity is not finished in any case.
        if(hitpoints<1){
            gotoDerekdeathActivity();
        }

        if(Alicehitpoints < 1){
            gotoAlicedeathActivity();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu resource; returning true is what makes the menu appear on the
        // toolbar set up in onCreate.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the three known ids are handled here and report true. Any other item, including
        // system ones, goes to the superclass.
        switch (item.getItemId()) {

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

    /**
     * Forwards the same state as gotopageActivity except the choice key, which this Intent does
     * not carry.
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
     * Sends all twenty keys: six stats, five companions, three Alice values, Thalantis, choice,
     * hitpoints, page (1136), returnpage and Alicewraithskill. A new value that must survive to
     * the next page has to be added here as well as to the autosave and the other forwarding
     * methods.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main27.class);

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
     * Carries the same twenty keys as gotopageActivity, including the choice value read on
     * arrival, because the death check runs before any button could change it.
     */
    public void gotoAlicedeathActivity() {
        Intent intent = new Intent(this, Alicedead.class);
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
     * Builds the same twenty-key Intent as gotoAlicedeathActivity, differing only in the target,
     * Derekdead. It is reached only from the hitpoints check in onCreate.
     */
    public void gotoDerekdeathActivity() {
        Intent intent = new Intent(this,Derekdead.class);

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
     * Sends the full twenty keys, so the options screen receives everything needed to rebuild the
     * current state, including page 1136.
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
     * Carries sixteen keys. Fyric, Alicealignment, Alicehitpoints and Alicetothalaff are not put
     * on this Intent, so the map screen gets only the stats, the other companions, hitpoints,
     * page, choice, returnpage and Alicewraithskill.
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
     * The empty override never calls super, so the system back action does nothing here. The
     * player can leave only through a choice button, a menu item or a death redirect.
     */
    @Override
    public void onBackPressed() {

    }
}
