/*
 * Shows story page six. It reads the character's stats, companion values, hit points and previous
 * choice from the launching Intent, saves them into default SharedPreferences with 6 as
 * lastActivity, and then builds the story text. When the incoming choice is not 1, a charisma
 * check together with the Alice value picks a coloured pass or fail message and moves Alice up or
 * down by 2. Each button or menu item copies the current fields into a new Intent for the next
 * screen. Those fields are the only state carried forward, so they must be filled before any
 * navigation method runs.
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

public class Page6 extends AppCompatActivity {

    /**
     * Stats arrive as strings and stay strings. Only charisma is parsed, and only when the check
     * branch is reached.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * Companion values and the choice made on the previous page. Each defaults to 0 when its extra
     * is absent.
     */
    int choice, Alice, Haley, Tristan, Philip, Thalantis;
    /**
     * page is fixed to 6 in onCreate and sent onward as the page extra. hitpoints passes through
     * unchanged.
     */
    int page, hitpoints;

    AdView mAdView;

    //onCreate is activated whenever the activity is opened
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_page6);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd runs asynchronously, so the story below is built without waiting for the ad.
        mAdView.loadAd(adRequest);

        //Retrieve Character Stats
        Intent intent = getIntent();
        // String stats are null when their extra is missing. Every key uses the
        // com.example.ddversion1 prefix, and senders and receivers must match it exactly.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // Integer extras fall back to 0, so a missing choice leads into the charisma check branch
        // below rather than the plain text branch.
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);

        //Current page
        page = 6;

        //Initializing SharedPreferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor=sharedPreferences.edit();

        //Store Character Stats
        editor.putString ("strength", strength);
        editor.putString ("dexterity",dexterity);
        editor.putString ("constitution",constitution);
        editor.putString ("wisdom",wisdom);
        editor.putString ("intellect",intellect);
        editor.putString ("charisma",charisma);
        editor.putInt ("Alice",Alice);
        editor.putInt ("Tristan",Tristan);
        editor.putInt ("Haley",Haley);
        editor.putInt ("Philip",Philip);
        editor.putInt ("Thalantis", Thalantis);
        editor.putInt ("hitpoints",hitpoints);
        // Records 6 under lastActivity next to the stats, so the saved state names the page where
        // it was taken.
        editor.putInt ("lastActivity", page);
        editor.putInt ("choice",choice);
        // commit writes synchronously and returns only after the write. apply would return before
        // writing.
        editor.commit();           //ENSURES SAVED ON COMPLETION

        //Set up toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        //Story TextView
        TextView textVwShown =  findViewById(R.id.storyTextView);

        // A choice of 1 from the previous page skips the check and shows only the page text after
        // two blank lines.
        if (choice == 1) {
            textVwShown.setText("\n\n" + getResources().getString(R.string.page6));
        } else if (Integer.parseInt(charisma) > 12 && Alice > 10) {         //If Alice has proper trust bond
            // Reached when choice is not 1, charisma parses above 12 and Alice is above 10. Alice
            // gains 2 only while below 20: charisma "14" with Alice 12 gives 14, while Alice 20
            // stays 20. charisma must parse as an int, or parseInt throws NumberFormatException.
            // This change happens after the commit above, so it travels only in the outgoing
            // Intents.
            if (Alice < 20)
                Alice += 2;
            // The pass heading is coloured over its full length. With SPAN_EXCLUSIVE_EXCLUSIVE the
            // span does not grow over text appended at its end, so the story text that follows
            // keeps the default colour.
            Spannable outcome = new SpannableString(getResources().getString(R.string.charcheckpass));
            outcome.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, outcome.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textVwShown.setText(outcome);
            textVwShown.append(getResources().getString(R.string.page6choice2charpass));
            textVwShown.append("\n" + getResources().getString(R.string.page6));
        } else {        //If Alice does not have proper trust bond
            // Failing either test lands here, including charisma of exactly 12 or Alice of exactly
            // 10. Alice loses 2 only when above 2, so 3 becomes 1 and 2 or less is left unchanged.
            if (Alice > 2)
                Alice -= 2;

            // Same layout as the pass case: the fail heading in the checkfailed colour, then the
            // fail text, then the page text on a new line.
            Spannable outcome = new SpannableString(getResources().getString(R.string.charcheckfail));
            outcome.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, outcome.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textVwShown.setText(outcome);
            textVwShown.append(getResources().getString(R.string.page6choice2charfail));
            textVwShown.append("\n" + getResources().getString(R.string.page6));
        }

        //Choice 2 Button
        Button choice3Button = findViewById(R.id.choice3Button);
        // The button with id choice3Button stores choice 2 and leads to Page7_1 rather than Page7.
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // choice must be set before the call, because gotopage2Activity reads the field
                // when it builds its Intent.
                choice = 2;
                gotopage2Activity();
            }
        });

        //Choice 1 Button
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores choice 1 and leads to Page7. Alice, as adjusted above, goes with it.
                choice = 1;
                gotopageActivity();
            }
        });
    }

    //Disables hardware back button
    @Override
    public void onBackPressed() {
    }

    // Inflate the menu; this adds items to the action bar if it is present.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu appear in the toolbar set up in onCreate.
        return true;
    }

    //Set button actions
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to mark the selection as consumed. Any other id is passed
        // to the superclass.
        switch(item.getItemId()){
            case R.id.settings_id:  //Character Stat Screen
                gotocharacterscreenActivity();
                return true;
            case R.id.map:          //Map
                mapActivity();
                return true;
            case R.id.options:      //Options Menu
                gotooptionsscreenActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    //METHODS TO MOVE BETWEEN ACTIVITIES
    public void gotocharacterscreenActivity(){
        // Sends the stats, companions, hit points and page, but no choice extra.
        Intent intent = new Intent (this, characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str",strength);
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }

    /**
     * Opens Page7 with every current field value. The receiving page reads the same keys.
     */
    public void gotopageActivity(){
        Intent intent = new Intent (this, Page7.class);
        intent.putExtra("com.example.ddversion1.str",strength);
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
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }

    /**
     * Same extras as gotopageActivity, with Page7_1 as the target.
     */
    public void gotopage2Activity(){
        Intent intent = new Intent (this, Page7_1.class);
        intent.putExtra("com.example.ddversion1.str",strength);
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
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }

    /**
     * The options screen receives the full set of fields, including choice.
     */
    public void gotooptionsscreenActivity(){
        Intent intent = new Intent (this, Options.class);
        intent.putExtra("com.example.ddversion1.str",strength);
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        startActivity(intent);
    }

    /**
     * The map screen receives the same full set of fields as the options screen.
     */
    public void mapActivity(){
        Intent intent = new Intent (this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str",strength);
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        startActivity(intent);
    }
}
