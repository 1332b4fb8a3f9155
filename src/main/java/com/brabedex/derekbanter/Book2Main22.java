/*
 * Runs one story page of a branching book: onCreate copies the character's stats, companion values
 * and hitpoints from the launching Intent into fields, saves them to the default SharedPreferences
 * with 1132 as "lastActivity", shows the page text, and then checks for death. The fields are the
 * only state, and every navigation method reads them to build a new Intent with the same
 * "com.example.ddversion1.*" keys. The three choice buttons all lead to Book2Main23, differing
 * only in "choice", while the toolbar menu opens the character, options or map screens. The fields
 * must be filled from the Intent before anything saves or forwards them.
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

public class Book2Main22 extends AppCompatActivity {
    /**
     * The six ability scores are kept as Strings because they arrive via getStringExtra, which
     * gives null when the key is missing; they are stored and forwarded unchanged.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Fixed at 1132 in onCreate; saved as "lastActivity" and forwarded as the "page" extra so
     * later screens receive this page's number.
     */
    int page;
    int hitpoints;
    int Alice;
    int Alicehitpoints;
    int Haley;
    int Tristan;
    int Philip;
    /**
     * Starts as the incoming "choice" extra and is overwritten with 1, 2 or 3 only when a button
     * is pressed, just before gotopageActivity copies it out.
     */
    int choice;
    /**
     * Never changed here; it is read from the Intent, saved, and passed on to every screen this
     * page opens.
     */
    int returnpage;
    int Alicealignment;
    int Alicewraithskill;
    int Alicetothalaff;
    int Fyric;
    int Thalantis;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_book2_main22);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // getIntExtra returns 0 for any missing key, so a launch without these extras leaves these
        // values at 0.
        Alice = intent.getIntExtra("com.example.ddversion1.Alice",0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric",0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice=intent.getIntExtra("com.example.ddversion1.choice",0);
        // A missing "hitpoints" extra also yields 0, which the death check below treats as dead,
        // so a bare launch of this page opens Derekdead.
        hitpoints=intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage=intent.getIntExtra("com.example.ddversion1.returnpage",0);
        Alicewraithskill=intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);
        // Set after the extras are read so the incoming "page" extra is ignored and this screen
        // always records itself as 1132.
        page=1132;

        // Saving the full state on every entry lets the game be resumed from this page; the
        // preference keys are plain names, unlike the Intent keys.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
                this);
        SharedPreferences.Editor editor = sp.edit();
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
        editor.putInt("hitpoints",hitpoints);
        // The page number is saved under "lastActivity" rather than "page".
        editor.putInt("lastActivity", page);
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill",Alicewraithskill);
        // commit() writes synchronously, so the saved state is on disk before the buttons are
        // wired up or a death screen is started.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // All three buttons go to the same next page; only the value of choice tells Book2Main23
        // which option was taken.
        final Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // choice must be set before gotopageActivity runs, since that method reads the
                // field when building the Intent.
                choice=1;
                gotopageActivity();
            }
        });

        final Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice=2;
                gotopageActivity();
            }
        });

        final Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice=3;
                gotopageActivity();
            }
        });

        TextView storyTextView = findViewById(R.id.storyTextView);
        // setText clears the view and append adds a second newline, so the page text from
        // R.string.mainbook2page22 appears after two blank lines.
        storyTextView.setText("\n");
        storyTextView.append("\n" + getResources().getString(R.string.mainbook2page22));
        //death if they die in this section
        if(hitpoints<1) {
            // Runs after the state was committed, so the saved hitpoints already hold the value
            // that led here. For example, hitpoints 0 opens Derekdead.
            gotoDerekdeathActivity();
        }
        // Checked separately from the check above, so if both hitpoints values are below 1, both
        // death screens are started, Derekdead first and Alicedead second.
        if(Alicehitpoints<1) {
            gotoAlicedeathActivity();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible in the toolbar set as the action bar in
        // onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched item opens its screen and returns true to mark the event handled; any other
        // id goes to the superclass.
        int id = item.getItemId();

        switch (id) {
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            case R.id.map:
                mapActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Copies the current fields into the Intent for the character screen; unlike the story
     * navigation it sends no "choice" extra. This activity is not finished, so it stays in the
     * back stack.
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
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        // Sends 1132, the value assigned in onCreate, not the page number this screen was given.
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Sends the whole state, including the button's choice, to Book2Main23, which receives it
     * through the same keys this page reads in onCreate. Any new field must be added here and read
     * there to survive the page change.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main23.class);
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
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        // No finish() is called, so this page remains in the back stack under the next one.
        startActivity(intent);
    }

    //disable back button
    @Override
    public void onBackPressed() {
    }

    //alice death screen
    public void gotoAlicedeathActivity() {
        // Called from onCreate when Alicehitpoints is below 1, after the page text has been set.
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
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Called from onCreate when hitpoints is below 1; it forwards the same keys, including choice
     * and returnpage, to Derekdead.
     */
    public void gotoDerekdeathActivity() {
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
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Sends the full state to Options, including choice and page 1132, in a different key order
     * that has no effect on the extras.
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
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Builds the Intent for FogofwarMap with fewer keys than the other methods: Fyric and the
     * Alice hitpoints, alignment and tothalaff values are not put into it.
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        // The map opens on top of this page, which stays in the back stack because finish() is not
        // called.
        startActivity(intent);
    }

}
