/*
 * Shows one page of Alice's story: it reads her stats, party values, hit points and flags from the
 * launching Intent, saves them to the default SharedPreferences along with this page's number, and
 * then displays the page text with two choice buttons. Each way out (next page, death screen,
 * character sheet, options and map) copies the same fields into a new Intent's extras under the
 * shared key prefix, so state travels between screens through extras. onCreate must fill the
 * fields before any of those routes runs, and the death check runs inside onCreate after the save.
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

public class Book2AliceGhost1 extends AppCompatActivity {

    /**
     * Ability scores are kept as strings exactly as received; a missing extra leaves the field
     * null.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Per-character values are read with a default of 0 when the extra is absent, then saved and
     * forwarded unchanged by this screen.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Fyric;
    int Philip;
    int Thalantis;

    int Alicealignment;
    /**
     * Alice's hit points; a value below 1 sends the player to the death screen from onCreate, and
     * since a missing extra reads as 0, launching without it also takes that path.
     */
    int Alicehitpoints;
    int hitpoints;
    int Alicetothalaff;

    /**
     * On entry this holds whatever the previous screen passed; the buttons overwrite it with 1 or
     * 2 just before gotopageActivity forwards it.
     */
    int choice;

    /**
     * Fixed number of this page, 22301, stored under lastActivity and sent as the page extra on
     * every outgoing route.
     */
    int page;
    int returnpage;
    /**
     * Starts at 0 and is saved as 0, then becomes 1 at the end of onCreate, so Intents built by
     * later taps carry 1 while the stored preference keeps 0.
     */
    int Alicewraithskill;




    /**
     * Banner ad view, loaded once in onCreate.
     */
    AdView mAdView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice_ghost1);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // All game state below comes from the launching Intent; int extras fall back to 0 when
        // absent.
        Intent intent = getIntent();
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
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);

        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment",0);

        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);

        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage",0);

        // Reset before the save so the stored snapshot has the skill at 0.
        Alicewraithskill = 0;

        // Must be set before the editor writes lastActivity, or the stored value would be the
        // field default 0.
        page = 22301;
        // Snapshot of all state taken on entry to this page; commit writes synchronously, so the
        // values are stored before the UI is built, and its boolean result is not checked.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("strength",strength);
        editor.putString("dexterity", dexterity);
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
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);

        editor.putInt("lastActivity",page);

        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);

        editor.putInt("Alicewraithskill",Alicewraithskill);

        // Only this one commit stores state; changes made later in this activity, such as a
        // button's choice, are not written back to preferences here.
        editor.commit();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // Each button only records its option number and hands off to gotopageActivity, which
        // sends choice as an extra.
        Button button = findViewById(R.id.choice1Button);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                choice = 1;

                gotopageActivity();
            }
        });

        Button button2 = findViewById(R.id.choice2Button);
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                choice = 2;

                gotopageActivity();
            }
        });

        // The text starts as a single newline, and the page body from resources is appended after
        // the death check.
        TextView mTextView = findViewById(R.id.storyTextView);
        String mystory = "\n";
        mTextView.setText(mystory);

        //Checks for death
        if (Alicehitpoints < 1)
        {
            gotoAlicedeathActivity();
        }

        String temp2 = getResources().getString(R.string.Book2AliceGhost1Main);
        mTextView.append(temp2);

        // Set only after the save and the death check; every Intent built by a later tap on this
        // page sends 1.
        Alicewraithskill = 1;
    }
    /**
     * Empty override: the back button does nothing here, so this page is left only through the
     * buttons or the menu.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Three action bar items map to their screens; any other id falls through to the
        // superclass handler.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.settings_id) {

            gotocharacterscreenActivity();

            return true;
        }
        if (id == R.id.map) {

            mapActivity();


            return true;
        }
        if (id == R.id.options) {

            gotooptionsscreenActivity();


            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens Alice's character screen with the current state; unlike the other routes it sends no
     * choice extra.
     */
    public void gotocharacterscreenActivity() {
        Intent alicecharintent = new Intent(this, alicecharacterscreenActivity.class);

        alicecharintent.putExtra("com.example.ddversion1.str",strength);
        alicecharintent.putExtra("com.example.ddversion1.dex",dexterity);
        alicecharintent.putExtra("com.example.ddversion1.con",constitution);
        alicecharintent.putExtra("com.example.ddversion1.int",intellect);
        alicecharintent.putExtra("com.example.ddversion1.wis",wisdom);
        alicecharintent.putExtra("com.example.ddversion1.char",charisma);

        alicecharintent.putExtra("com.example.ddversion1.Alice",Alice);
        alicecharintent.putExtra("com.example.ddversion1.Haley",Haley);
        alicecharintent.putExtra("com.example.ddversion1.Tristan",Tristan);
        alicecharintent.putExtra("com.example.ddversion1.Fyric",Fyric);
        alicecharintent.putExtra("com.example.ddversion1.Philip",Philip);

        alicecharintent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        alicecharintent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        alicecharintent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        alicecharintent.putExtra("com.example.ddversion1.Thalantis",Thalantis);

        alicecharintent.putExtra("com.example.ddversion1.hitpoints",hitpoints);

        alicecharintent.putExtra("com.example.ddversion1.page",page);
        alicecharintent.putExtra("com.example.ddversion1.returnpage",returnpage);

        alicecharintent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);

        // No finish call follows, so this activity stays in the task beneath the new screen.
        startActivity(alicecharintent);
    }

    /**
     * Starts Book2AliceGhost2 with the full state, including the choice the tapped button just
     * set.
     */
    public void gotopageActivity()
    {
        Intent pageintent = new Intent(this, Book2AliceGhost2.class);

        pageintent.putExtra("com.example.ddversion1.str",strength);
        pageintent.putExtra("com.example.ddversion1.dex",dexterity);
        pageintent.putExtra("com.example.ddversion1.con",constitution);
        pageintent.putExtra("com.example.ddversion1.int",intellect);
        pageintent.putExtra("com.example.ddversion1.wis",wisdom);
        pageintent.putExtra("com.example.ddversion1.char",charisma);

        pageintent.putExtra("com.example.ddversion1.Alice",Alice);
        pageintent.putExtra("com.example.ddversion1.Haley",Haley);
        pageintent.putExtra("com.example.ddversion1.Tristan",Tristan);
        pageintent.putExtra("com.example.ddversion1.Fyric",Fyric);
        pageintent.putExtra("com.example.ddversion1.Philip",Philip);

        pageintent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        pageintent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        pageintent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        pageintent.putExtra("com.example.ddversion1.Thalantis",Thalantis);

        pageintent.putExtra("com.example.ddversion1.choice",choice);
        pageintent.putExtra("com.example.ddversion1.hitpoints",hitpoints);

        pageintent.putExtra("com.example.ddversion1.page",page);
        pageintent.putExtra("com.example.ddversion1.returnpage",returnpage);

        pageintent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);

        // This activity is not finished, so it stays beneath the next page in the task.
        startActivity(pageintent);
    }

    /**
     * Sends the same extras as gotopageActivity but targets Alicedead; it is called only from
     * onCreate, so it forwards the values read from the Intent along with the reset wraith skill.
     */
    public void gotoAlicedeathActivity()
    {
        Intent deathintent = new Intent(this, Alicedead.class);

        deathintent.putExtra("com.example.ddversion1.str",strength);
        deathintent.putExtra("com.example.ddversion1.dex",dexterity);
        deathintent.putExtra("com.example.ddversion1.con",constitution);
        deathintent.putExtra("com.example.ddversion1.int",intellect);
        deathintent.putExtra("com.example.ddversion1.wis",wisdom);
        deathintent.putExtra("com.example.ddversion1.char",charisma);

        deathintent.putExtra("com.example.ddversion1.Alice",Alice);
        deathintent.putExtra("com.example.ddversion1.Haley",Haley);
        deathintent.putExtra("com.example.ddversion1.Tristan",Tristan);
        deathintent.putExtra("com.example.ddversion1.Fyric",Fyric);
        deathintent.putExtra("com.example.ddversion1.Philip",Philip);

        deathintent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        deathintent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        deathintent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        deathintent.putExtra("com.example.ddversion1.Thalantis",Thalantis);

        deathintent.putExtra("com.example.ddversion1.choice",choice);
        deathintent.putExtra("com.example.ddversion1.hitpoints",hitpoints);

        deathintent.putExtra("com.example.ddversion1.page",page);
        deathintent.putExtra("com.example.ddversion1.returnpage",returnpage);

        deathintent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);

        startActivity(deathintent);
    }

    /**
     * Opens Options with the full state, the current page and returnpage.
     */
    public void gotooptionsscreenActivity() {
        Intent optionsintent = new Intent(this, Options.class);

        optionsintent.putExtra("com.example.ddversion1.str",strength);
        optionsintent.putExtra("com.example.ddversion1.dex",dexterity);
        optionsintent.putExtra("com.example.ddversion1.con",constitution);
        optionsintent.putExtra("com.example.ddversion1.int",intellect);
        optionsintent.putExtra("com.example.ddversion1.wis",wisdom);
        optionsintent.putExtra("com.example.ddversion1.char",charisma);

        optionsintent.putExtra("com.example.ddversion1.Alice",Alice);
        optionsintent.putExtra("com.example.ddversion1.Haley",Haley);
        optionsintent.putExtra("com.example.ddversion1.Tristan",Tristan);
        optionsintent.putExtra("com.example.ddversion1.Fyric",Fyric);
        optionsintent.putExtra("com.example.ddversion1.Philip",Philip);

        optionsintent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        optionsintent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        optionsintent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        optionsintent.putExtra("com.example.ddversion1.Thalantis",Thalantis);

        optionsintent.putExtra("com.example.ddversion1.hitpoints",hitpoints);

        optionsintent.putExtra("com.example.ddversion1.page",page);
        optionsintent.putExtra("com.example.ddversion1.choice",choice);
        optionsintent.putExtra("com.example.ddversion1.returnpage",returnpage);

        optionsintent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);

        startActivity(optionsintent);
    }

    /**
     * Targets FogofwarMap with the same extras as the options route; only the destination class
     * differs, and the variable name is reused.
     */
    public void mapActivity() {
        Intent optionsintent = new Intent(this, FogofwarMap.class);

        optionsintent.putExtra("com.example.ddversion1.str",strength);
        optionsintent.putExtra("com.example.ddversion1.dex",dexterity);
        optionsintent.putExtra("com.example.ddversion1.con",constitution);
        optionsintent.putExtra("com.example.ddversion1.int",intellect);
        optionsintent.putExtra("com.example.ddversion1.wis",wisdom);
        optionsintent.putExtra("com.example.ddversion1.char",charisma);

        optionsintent.putExtra("com.example.ddversion1.Alice",Alice);
        optionsintent.putExtra("com.example.ddversion1.Haley",Haley);
        optionsintent.putExtra("com.example.ddversion1.Tristan",Tristan);
        optionsintent.putExtra("com.example.ddversion1.Fyric",Fyric);
        optionsintent.putExtra("com.example.ddversion1.Philip",Philip);

        optionsintent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        optionsintent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        optionsintent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        optionsintent.putExtra("com.example.ddversion1.Thalantis",Thalantis);

        optionsintent.putExtra("com.example.ddversion1.hitpoints",hitpoints);

        optionsintent.putExtra("com.example.ddversion1.page",page);
        optionsintent.putExtra("com.example.ddversion1.choice",choice);
        optionsintent.putExtra("com.example.ddversion1.returnpage",returnpage);

        optionsintent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);

        startActivity(optionsintent);
    }


}
