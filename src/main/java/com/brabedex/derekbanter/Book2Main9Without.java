/*
 * Displays one page of a branching text story, with a banner ad, and lets the player move on.
 * onCreate reads the game state from the launching intent into fields, writes it to the default
 * SharedPreferences, then builds the story text from the incoming choice and a charisma check. If
 * hitpoints are below 1 it goes straight to the death screen. The choice button and the menu items
 * pass the fields on to other activities as extras under the same "com.example.ddversion1." keys
 * that onCreate reads, so the state travels from page to page.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * One story page; all of its state lives in the fields below and is rebuilt from the intent on
 * each onCreate.
 */
public class Book2Main9Without extends AppCompatActivity {

    // declare adview here
    AdView mAdView;


    /**
     * Ability scores are kept as strings, as they arrive in the extras; charisma must hold an
     * integer string, because onCreate parses it for the check.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * choice arrives as the option picked on the previous page and selects the text shown here;
     * the button then overwrites it with this page's pick before it is passed on.
     */
    int Alice,Fyric,Thalantis,Tristan,Haley,Alicetothalaff,choice,Philip,hitpoints,Alicehitpoints, Alicewraithskill;
    /**
     * page is this activity's own fixed number, set in onCreate; returnpage is only carried
     * through unchanged.
     */
    int page, returnpage;
    int Alicealignment;

    /**
     * Order matters here: the state must be loaded from the intent before it is saved, before the
     * text that reads it is built, and before the hitpoints check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main9_without);

        // Requests a banner ad for the adView in the layout, using a default AdRequest.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Get extras
        Intent intent = getIntent();
        // String extras come back null if the sender did not set them; int extras fall back to 0.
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
        Alicetothalaff =  intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment= intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        choice= intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage=intent.getIntExtra("com.example.ddversion1.returnpage",0);
        Alicewraithskill=intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);
        // Hardcoded and never read from the intent, so whatever page number came in is replaced by
        // this one.
        page=3119;

        //Save last activity
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Saves the whole state under plain keys, so the game can later be resumed from this page.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("strength", strength);
        editor.putString("dexterity", dexterity);
        editor.putString("constitution", constitution);
        editor.putString("wisdom", wisdom);
        editor.putString("intellect", intellect);
        editor.putString("charisma",charisma);
        editor.putInt("Alice", Alice);
        editor.putInt("Tristan", Tristan);
        editor.putInt("Haley", Haley);
        editor.putInt("Philip", Philip);
        editor.putInt("Thalantis", Thalantis);
        editor.putInt("Fyric",Fyric);
        editor.putInt("hitpoints", hitpoints);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        // Stores this page's number as the last page visited, alongside the stats.
        editor.putInt("lastActivity",page);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill",Alicewraithskill);
        // commit writes synchronously, so the save is on disk before the page goes on, including a
        // redirect to the death screen below.
        editor.commit();

        // Set up the toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, which is where onCreateOptionsMenu puts its items.
        setSupportActionBar(toolbar);

        Button choice1Button = findViewById(R.id.choice1Button);
        // This page offers a single option, which always leads to Book2Main10.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records this page's pick so that the next page can choose its text from it.
                choice = 1;
                gotopageActivity();

            }
        });

        TextView storyTextView = findViewById(R.id.storyTextView);

        // Starts the text with a blank line; every later piece is appended after it.
        storyTextView.setText("\n");

        //to add styling to portions of main story page
        SpannableString ssName;
        // Only choice values 1 and 2 add opening text; any other value, including the default 0
        // when no extra was sent, goes straight to the common page text.
        if (choice == 1) {
            // The check passes only above 14: for example, "15" passes and "14" fails.
            if (Integer.parseInt(charisma)>14) {
                ssName = new SpannableString(getResources().getString(R.string.charcheckpass));
                // Colours only the check-result label, from index 0 to its length; the story text
                // appended after it stays uncoloured.
                ssName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, ssName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(ssName);
                storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage8choice1charpass));
            } else {
                ssName = new SpannableString(getResources().getString(R.string.charcheckfail));
                ssName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, ssName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(ssName);
                storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage8choice1charfail));
                }

            } else if (choice == 2 ) {
            // No check is made for choice 2; it gets fixed text.
            storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage8choice2));
        }

        // This text is shown for every choice, after the branch-specific opening.
        storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage9));




        // Runs after the page is built and saved, so a character with 0 or fewer hitpoints is sent
        // to the death screen instead of staying on this page.
        if (hitpoints< 1) {
            gotoDerekdeathActivity();
        }
    }

    //disabling back button
    @Override
    public void onBackPressed() {
        //DO NOTHING; USER MUST USE EITHER NAVIGATION WITHIN GAME OR MENU.
    }

    /**
     * Returning true makes the inflated menu visible in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true to mark the selection as consumed; unknown ids fall
        // through to the superclass.
        switch (item.getItemId()) {

            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;

            case R.id.options:
                gotooptionsscreenActivity();
                return true;

            case R.id.map:
                mapActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens the character screen and passes the current stats; it sends page so that screen can
     * tell which page it was opened from.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(this, characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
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
     * Passes the full state, including choice, to the death screen, which is started from onCreate
     * when hitpoints drop below 1.
     */
    public void gotoDerekdeathActivity() {
        Intent intent = new Intent(this, Derekdead.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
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
     * Moves on to the next page; the extras use the keys that this page's onCreate reads, so the
     * next page can load them the same way.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main10.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        // Passes this page's number (3119), not the one received, as the previous page.
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }


/**
 * Opens the options screen and passes the state along, including page and choice.
 */
public void gotooptionsscreenActivity() {
    Intent intent = new Intent(this, Options.class);
    intent.putExtra("com.example.ddversion1.str",strength);
    intent.putExtra("com.example.ddversion1.dex",dexterity);
    intent.putExtra("com.example.ddversion1.con",constitution);
    intent.putExtra("com.example.ddversion1.int",intellect);
    intent.putExtra("com.example.ddversion1.wis",wisdom);
    intent.putExtra("com.example.ddversion1.char",charisma);
    intent.putExtra("com.example.ddversion1.Alice",Alice);
    intent.putExtra("com.example.ddversion1.Haley",Haley);
    intent.putExtra("com.example.ddversion1.Tristan",Tristan);
    intent.putExtra("com.example.ddversion1.Fyric",Fyric);
    intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
    intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
    intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
    intent.putExtra("com.example.ddversion1.Philip", Philip);
    intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
    intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
    intent.putExtra("com.example.ddversion1.page",page);
    intent.putExtra("com.example.ddversion1.choice",choice);
    intent.putExtra("com.example.ddversion1.returnpage",returnpage);
    intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
    startActivity(intent);
}


    /**
     * Opens the map screen with the stats, companion values, page and choice as extras.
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
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

}
