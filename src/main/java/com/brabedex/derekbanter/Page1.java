/*
 * Shows the first story page and records the character state it receives. onCreate reads the
 * ability strings and the companion and hitpoint scores from the launching intent. It saves them
 * to the default SharedPreferences with lastActivity set to 1, then shows the page text. Each of
 * the two buttons sets choice, adjusts Alice, and starts Page2 with every value in intent extras.
 * The toolbar menu opens the map, options or character screen, passing the same values under the
 * same keys.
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

public class Page1 extends AppCompatActivity {
    /**
     * Ability values travel as strings, and the companion scores and hitpoints as ints. Every
     * navigation method copies them into extras under the same "com.example.ddversion1." keys that
     * onCreate reads, so renaming a key in one place means renaming it in all of them.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * page is fixed to 1 in onCreate. choice is never read from the incoming intent, so it stays 0
     * until a button sets it.
     */
    int Alice, Haley, Tristan, Philip, Thalantis, hitpoints, page, choice;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A missing string extra yields null and a missing int extra yields 0; those values are
        // then saved and forwarded unchanged.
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
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        // This number is stored as lastActivity and sent as the page extra to every screen opened
        // from here.
        page = 1;

        // The save runs before any button is pressed, so preferences hold the scores as they
        // arrived and choice as 0. The Alice change a button makes reaches Page2 only through the
        // intent. commit writes synchronously, so the save finishes before the view is set up.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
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
        editor.putInt("hitpoints", hitpoints);
        editor.putInt("lastActivity", page);
        editor.putInt("choice", choice);
        editor.commit();

        TextView storyTextView = findViewById(R.id.storyTextView);
        storyTextView.setText(R.string.page1text);

        Button choice1Button = findViewById(R.id.choice1Button);
        // Records choice 1 and lowers Alice by 2 only while it is above zero, e.g. 6 becomes 4 and
        // 0 stays 0, then moves on.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 1;
                if (Alice>0) {
                    Alice = Alice - 2;
                }

                gotopage2Activity();
            }
        });

        // The button with id choice3Button records choice 2, not 3. It raises Alice by 2 only
        // while it is below 20, e.g. 10 becomes 12 and 20 stays 20.
        Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 2;
                if (Alice<20) {
                    Alice = Alice + 2;
                }

                gotopage2Activity();
            }
        });
    }

    /**
     * Starts Page2 with all scores, the choice just made, and page 1, using the same keys this
     * activity reads from its own intent.
     */
    public void gotopage2Activity () {
        Intent intent = new Intent(this, Page2.class);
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
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        startActivity(intent);
    }

    /**
     * The empty body swallows the back press, so pressing back does not leave this page.
     */
    @Override
    public void onBackPressed() {
        //nothing
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each of the three menu ids opens its screen with the current state and reports the event as
     * handled; any other id falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.map:
                mapActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The character screen gets the scores and page but no choice extra.
     */
    public void gotocharacterscreenActivity () {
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
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        startActivity(intent);
    }
    /**
     * Of the menu destinations here, only the options screen also receives choice.
     */
    public void gotooptionsscreenActivity () {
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
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        startActivity(intent);
    }
    /**
     * The map gets the scores and page but no choice extra.
     */
    public void mapActivity () {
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
        startActivity(intent);
    }
}
