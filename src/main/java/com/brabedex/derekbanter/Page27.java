/*
 * Shows story page 27 and adjusts a companion value based on the choice made on page 26. onCreate
 * reads state from the intent, saves it with page number 27 to the default SharedPreferences, and
 * only then raises Tristan or Alice. The saved snapshot therefore holds the values from before the
 * increase. Three choice buttons each set choice and go straight to Page28 with the updated
 * fields. The toolbar menu and the blocked back key behave as on the previous page.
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

/**
 * Its fields hold state taken from the intent. onCreate may raise Tristan or Alice, and a button
 * sets choice, before the launchers copy the fields into extras.
 */
public class Page27 extends AppCompatActivity {
    // strength
    String strength;
    // dexterity
    String dexterity;
    // constitution
    String constitution;
    // intellect
    String intellect;
    // wisdom
    String wisdom;
    // charisma
    String charisma;
    // Alice value
    int Alice;
    // Haley value
    int Haley;
    //Tristan value
    int Tristan;
    //Philip value
    int Philip;
    //Thalantis value
    int Thalantis;
    // this pages choice
    int choice;
    // current hitpoints
    int hitpoints;
    // current page
    int page;
    //ad banner
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the view lookups below.
        setContentView(R.layout.activity_page27);
        //bring in ad banner
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // grab information from intent and place into activity variables
        Intent intent = this.getIntent();
        // Missing string extras come back as null; missing int extras default to 0.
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
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        // Fixed page number, saved as lastActivity and forwarded to later screens.
        page=  27;

        // Writes the values exactly as they were received, before the increase below.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor spe = sp.edit();
        spe.putString("strength", strength);
        spe.putString("dexterity", dexterity);
        spe.putString("constitution", constitution);
        spe.putString("wisdom", wisdom);
        spe.putString("intellect", intellect);
        spe.putString("charisma", charisma);
        spe.putInt("Alice", Alice);
        spe.putInt("Tristan", Tristan);
        spe.putInt("Haley", Haley);
        spe.putInt("Philip", Philip);
        spe.putInt("Thalantis", Thalantis);
        spe.putInt("hitpoints",hitpoints);
        spe.putInt("lastActivity", page);
        spe.putInt("choice", choice);
        // Synchronous write, so the stored state is on disk before the story text is built.
        spe.commit();
        // this is for enabling the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // set the initial Paragraph
        TextView storyTextView = findViewById(R.id.storyTextView);
        // Starts the text with a newline, to which each branch appends.
        storyTextView.setText("\n");
        // Choice 1 raises Tristan and choice 2 raises Alice, each by 2 but only from 18 or lower.
        // So 18 becomes 20, 17 becomes 19, and 19 or 20 stays unchanged. The raised value lives
        // only in the field until gotopageActivity sends it on.
        if(choice==1) {
            //only raise Tristan while at most 18
            if(Tristan<=18){
                //increase Tristan
                Tristan+=2;
            }
            //append story text to storyTextView
            storyTextView.append("\n" + this.getResources().getString(R.string.page27choice1));
            //append story text to storyTextView
            storyTextView.append("\n" + this.getResources().getString(R.string.page27));
        }else if (choice==2){
            //only raise Alice while at most 18
            if(Alice<=18){
                //increase Alice
                Alice+=2;
            }
            //append story text to storyTextView
            storyTextView.append("\n" + this.getResources().getString(R.string.page27choice2));
            //append story text to storyTextView
            storyTextView.append("\n" + this.getResources().getString(R.string.page27));
        }
        //create button listeners for the choice buttons
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This page has no interstitial, so every button navigates immediately after
                // recording its choice.
                choice=1;
                //proceed to next page
                gotopageActivity();
            }
        });
        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Choice 2 takes the same path to Page28.
                choice=2;
                //proceed to next page
                gotopageActivity();
            }
        });
        Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A third option, 3, is offered here; Page28 receives it through the choice extra.
                choice=3;
                //proceed to next page
                gotopageActivity();
            }
        });
    }
    //setup options menu code
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //make sure to bring in the options menu
        MenuInflater inflater= getMenuInflater();
        //inflate the menu
        inflater.inflate(R.menu.menu, menu);
        //return menu representation
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Menu ids map to the same three screens as on page 26, each returning true once handled.
        switch (item.getItemId()){
            case(R.id.settings_id): {
                //go to character screen
                gotocharacterscreenActivity();
                return true;
            }
            case(R.id.options): {
                //go to options screen
                gotooptionsscreenActivity();
                return true;
            }
            case(R.id.map): {
                //go to map
                mapActivity();
                return true;
            }
            default:{
                // Unrecognised items fall through to the AppCompat default.
                return super.onOptionsItemSelected(item);
            }
        }
    }

    // block back navigation
    @Override
    public void onBackPressed() {
        //do nothing
    }

    // function definitions
    public void gotocharacterscreenActivity() {
        // Sends the stats, companions, hitpoints and page, with no choice extra.
        Intent intent= new Intent(this, characterscreenActivity.class);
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

    public void gotopageActivity() {
        Intent intent;
        // Sends Page28 the fields as they are now, so Tristan or Alice include any increase
        // applied in onCreate.
        intent = new Intent(this, Page28.class);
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

    public void gotooptionsscreenActivity() {
        // Sends the full state, including choice, to the options screen.
        Intent intent= new Intent(this, Options.class);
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
        startActivity(intent);
    }

    public void mapActivity() {
        // Sends the full state, including choice, to the map screen.
        Intent intent= new Intent(this, FogofwarMap.class);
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
        startActivity(intent);
    }
}
