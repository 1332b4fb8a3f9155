/*
 * Shows one page of a branching story and carries the player's state across it. onCreate reads the
 * ability scores and companion values from the Intent extras into fields, saves them to the
 * default SharedPreferences with this page's number, and then builds the story text from the
 * choice made on the previous page. While building that text it adjusts Haley, and afterwards it
 * checks both hit-point values for death screens. Each navigation method copies the fields into a
 * new Intent under the same "com.example.ddversion1." keys, so the next screen reads them the way
 * this one did. The fields are the only state, and choice holds the incoming choice until a button
 * overwrites it.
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

/**
 * Back navigation does nothing here, so the player leaves this page only through a choice button,
 * the toolbar menu or a death screen started from onCreate.
 */
public class Book2Main24 extends AppCompatActivity {

    /**
     * Banner ad view taken from the layout; its ad loads asynchronously and nothing else in the
     * class depends on it.
     */
    AdView mAdView;
    /**
     * The ability scores stay Strings and are never parsed here; each is null when the starting
     * Intent lacked its extra, and is forwarded as is.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;

    /**
     * Companion and status values; getIntExtra gives 0 for any missing extra, so a missing
     * hit-point value counts as dead in the checks at the end of onCreate.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Thalantis;
    int hitpoints;
    /**
     * Fixed to 1134 in onCreate; it is saved as the last activity and sent as the page extra to
     * every screen opened from here.
     */
    int page;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    /**
     * On entry this is the previous page's choice and selects the story branch; a button press
     * then overwrites it with 1, 2 or 3 before forwarding.
     */
    int choice;
    /**
     * Read and forwarded unchanged; this page never uses it itself.
     */
    int returnpage;
    /**
     * Read, saved and forwarded unchanged, like most of the companion values.
     */
    int Alicewraithskill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main24);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        // Every key below must match the key the previous page used in putExtra; a mismatch
        // silently yields null or 0 instead of failing.
        Intent intentThatStartedThisActivity = getIntent();
        strength = intentThatStartedThisActivity.getStringExtra("com.example.ddversion1.str");
        dexterity = intentThatStartedThisActivity.getStringExtra("com.example.ddversion1.dex");
        constitution = intentThatStartedThisActivity.getStringExtra("com.example.ddversion1.con");
        intellect = intentThatStartedThisActivity.getStringExtra("com.example.ddversion1.int");
        wisdom = intentThatStartedThisActivity.getStringExtra("com.example.ddversion1.wis");
        charisma = intentThatStartedThisActivity.getStringExtra("com.example.ddversion1.char");
        Alice = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.Alice",0);
        Haley = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.Fyric", 0);
        Alicehitpoints = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.Alicealignment",0);
        Thalantis = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.returnpage",0);
        Alicewraithskill = intentThatStartedThisActivity.getIntExtra("com.example.ddversion1.Alicewraithskill",0);


        // Set before the save so the stored lastActivity names this page rather than 0.
        page = 1134;

        // The save runs before the story branch changes Haley, so the stored Haley is the value on
        // arrival; the adjusted value travels only in the extras of later Intents.
        SharedPreferences savedInfo = PreferenceManager.getDefaultSharedPreferences(
                Book2Main24.this);
        SharedPreferences.Editor ed = savedInfo.edit();
        // SharedPreferences treats putString with a null value as a removal, so a missing
        // ability-score extra deletes any older saved score.
        ed.putString("strength",strength);
        ed.putString("dexterity",dexterity);
        ed.putString("constitution",constitution);
        ed.putString("wisdom",wisdom);
        ed.putString("intellect",intellect);
        ed.putString("charisma",charisma);
        ed.putInt("Alice",Alice);
        ed.putInt("Tristan",Tristan);
        ed.putInt("Haley",Haley);
        ed.putInt("Philip",Philip);
        ed.putInt("Thalantis",Thalantis);
        ed.putInt("Fyric",Fyric);
        ed.putInt("hitpoints",hitpoints);
        // Stored under lastActivity rather than page, which is the key a saved-game reader would
        // need to look up.
        ed.putInt("lastActivity",page);
        ed.putInt("Alicehitpoints",Alicehitpoints);
        ed.putInt("Alicetothalaff",Alicetothalaff);
        ed.putInt("Alicealignment",Alicealignment);
        ed.putInt("choice",choice);
        ed.putInt("returnpage",returnpage);
        ed.putInt("Alicewraithskill",Alicewraithskill);
        // commit writes synchronously on the main thread, so the save is finished before any
        // button can be pressed.
        ed.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what makes onCreateOptionsMenu place the
        // menu items in it.
        setSupportActionBar(toolbar);




        // Each listener sets choice first and then calls gotopageActivity, because that method
        // reads the field when building the Intent; reversing the two lines would forward the
        // previous page's choice.
        Button choice1button = findViewById(R.id.choice1Button);
        choice1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();
            }
        });




        Button choice2button = findViewById(R.id.choice2Button);
        choice2button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });

        Button choice3button = findViewById(R.id.choice3Button);
        choice3button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 3;
                gotopageActivity();
            }
        });

        TextView storyView = findViewById(R.id.storyTextView);
        // The text starts as a blank line and every later piece is appended after another newline,
        // so the sections are separated by blank lines.
        storyView.setText("\n");
        // Haley rises by 2 but is capped at 20: 17 becomes 19, 18 becomes 20, and 19 or anything
        // above becomes 20.
        if (choice == 1) {

            storyView.append("\n" + getResources().getString(R.string.mainbook2page23choice1));
            if (Haley < 19) {
                Haley = Haley + 2;
            } else {
                Haley = 20;
            }
        } else if (choice == 2) {
            // Haley falls by 2 but never below 0: 5 becomes 3, and 1, 0 or a negative value
            // becomes 0; unlike choice 1, the text is appended after the change.
            if (Haley < 2) {
                Haley = 0;
            } else {
                Haley = Haley - 2;
            }
            storyView.append("\n" + getResources().getString(R.string.mainbook2page23choice2));

        }

        // The page's main text is shown for every incoming choice, including 3 or a missing choice
        // (0), which add no branch text and leave Haley unchanged.
        storyView.append("\n" + getResources().getString(R.string.mainbook2page24));
        // Both checks run independently and onCreate does not return after either, so when both
        // values are below 1 both death screens are started, Alice's last.
        if (hitpoints < 1) {
            gotoDerekdeathActivity();
        }
        if (Alicehitpoints < 1) {
            gotoAlicedeathActivity();
        }



    }



    /**
     * Returning true makes the inflated menu visible in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Ids not handled here fall through to the superclass, which returns false for items it
        // does not know.
        int id = item.getItemId();
        switch(id){
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.map:
                mapActivity();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends the page so the character screen can identify where it was opened from; unlike the
     * other navigation methods, it does not pass choice.
     */
    public void gotocharacterscreenActivity(){
        Intent intent = new Intent(this, characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }


    /**
     * Continues the story at Book2Main25 with the current field values, including the Haley change
     * made in onCreate and the choice just set by the button.
     */
    public void gotopageActivity(){
        // This activity is not finished after the start, so it stays on the back stack under the
        // next page.
        Intent intent = new Intent(this, Book2Main25.class);

        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Sends the same extras as gotopageActivity, so the death screen receives the full state,
     * including page 1134.
     */
    public void gotoAlicedeathActivity(){
        Intent intent = new Intent(this, Alicedead.class);

        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);

    }

    /**
     * Started from onCreate when hitpoints is below 1, with the same extras as the Alice death
     * screen.
     */
    public void gotoDerekdeathActivity(){
        Intent intent = new Intent(this, Derekdead.class);

        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);

    }

    /**
     * Passes every field this class holds, including choice and page, under the shared keys.
     */
    public void gotooptionsscreenActivity(){
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);

    }
    /**
     * The map receives the page, choice and main stats, but no Fyric, Alicealignment,
     * Alicehitpoints or Alicetothalaff extras.
     */
    public void mapActivity(){
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);

    }


    /**
     * The empty body does not call super, so the system back action neither finishes this activity
     * nor returns to the previous page.
     */
    @Override
    public void onBackPressed() {

    }




}
