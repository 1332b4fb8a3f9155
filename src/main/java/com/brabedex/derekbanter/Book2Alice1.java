/*
 * Shows one story page with three choice buttons, an action-bar menu and a banner ad, and carries
 * a character's state from page to page. On creation it reads ability strings and integer values
 * from the launching intent, saves them to the default shared preferences under two sets of keys,
 * and reads the prefixed set back into its fields. It then sets Alice's three values to fixed
 * numbers before any button or menu item can be used. Each navigation method copies the fields
 * into a new intent under the same extra keys that were read, so the next screen can continue from
 * this state. The back button does nothing, so the page is left only through those methods.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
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
 * One story page; all its state lives in the fields below and is rebuilt from the intent and
 * preferences in onCreate.
 */
public class Book2Alice1 extends AppCompatActivity {
    /**
     * Ability scores are kept as strings exactly as received; no parsing or range check happens
     * here, and a missing extra leaves the field null.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Per-companion integers; a missing extra gives 0.
     */
    int Alice;
    int Tristan;
    int Haley;
    int Philip;
    int Fyric;
    int Thalantis;
    /**
     * These three Alice values are read and saved like the rest but are overwritten with fixed
     * numbers near the end of onCreate.
     */
    int Alicealignment;
    int Alicetothalaff;
    int Alicehitpoints;
    /**
     * Which button was pressed, 1 to 3; it holds the incoming value until a button sets it.
     */
    int choice;
    int hitpoints;
    /**
     * Page id of this screen, saved as the last activity so play can resume here.
     */
    int page;
    int returnpage;
    /**
     * Banner view; an ad request is sent once per creation.
     */
    AdView mAdView;


    /**
     * Runs the load, save, reload and reset steps in that order, then wires the buttons; the reset
     * must come after the saves for the next page to receive the fixed Alice values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice1);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Intent intent = getIntent();
        // The extra keys must match those the sending page used, or each string reads as null.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");

        // Integer extras default to 0 when absent.
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);

        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);

        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);

        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);

        // Fixed id for this page; 2221 is what gets stored under "lastActivity" and
        // "alastActivity".
        page = 2221;
        // First save, under plain keys; commit writes synchronously before the second editor runs.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = pref.edit();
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
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);

        editor.putInt("lastActivity", page);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
        // commit's boolean result is not checked, so a failed write goes unnoticed.
        editor.commit();


        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Second save of the same values under keys prefixed with "a".
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor ed = preferences.edit();
        ed.putString("astrength", strength);
        ed.putString("adexterity", dexterity);
        ed.putString("aconstitution", constitution);
        ed.putString("awisdom", wisdom);
        ed.putString("aintellect", intellect);
        ed.putString("acharisma", charisma);

        ed.putInt("aAlice", Alice);
        ed.putInt("aTristan", Tristan);
        ed.putInt("aHaley", Haley);
        ed.putInt("aPhilip", Philip);
        ed.putInt("aThalantis", Thalantis);
        ed.putInt("aFyric", Fyric);
        ed.putInt("ahitpoints", hitpoints);
        ed.putInt("aAlicehitpoints", Alicehitpoints);
        ed.putInt("aAlicetothalaff", Alicetothalaff);
        ed.putInt("aAlicealignment", Alicealignment);

        ed.putInt("alastActivity", page);
        ed.putInt("achoice", choice);
        ed.putInt("areturnpage", returnpage);
        ed.commit();


        // Reads back the prefixed keys just committed, so each field normally keeps the value it
        // already had.
        strength = preferences.getString("astrength", strength);
        dexterity = preferences.getString("adexterity", dexterity);
        constitution = preferences.getString("aconstitution", constitution);
        wisdom = preferences.getString("awisdom", wisdom);
        intellect = preferences.getString("aintellect", intellect);
        charisma = preferences.getString("acharisma", charisma);

        Alice = preferences.getInt("aAlice", Alice);
        Tristan = preferences.getInt("aTristan", Tristan);
        Haley = preferences.getInt("aHaley", Haley);
        Philip = preferences.getInt("aPhilip", Philip);
        Thalantis = preferences.getInt("aThalantis", Thalantis);
        Fyric = preferences.getInt("aFyric", Fyric);

        Alicealignment = preferences.getInt("aAlicealignment", Alicealignment);
        Alicehitpoints = preferences.getInt("aAlicehitpoints", Alicehitpoints);
        Alicetothalaff = preferences.getInt("aAlicetothalaff", Alicetothalaff);

        hitpoints = preferences.getInt("ahitpoints", hitpoints);


        choice = preferences.getInt("achoice", choice);
        // "apage" is never written in this class, so page stays 2221 unless the preferences
        // already hold that key.
        page = preferences.getInt("apage", page);
        returnpage = preferences.getInt("areturnpage", returnpage);

        // Fixed starting values for Alice on this page
        Alicehitpoints = 10;
        // Example: an incoming Alicehitpoints of 7 is saved as 7 under both keys, but the field
        // becomes 10, so the next page receives 10.
        Alicetothalaff = 14;
        Alicealignment = 12;

        TextView topTextView = findViewById(R.id.textViewTop);
        // The string resource is wrapped without adding any spans, so it shows as plain text.
        SpannableString topText=new SpannableString(getResources().getString(R.string.Alicepage1top));
        topTextView.setText(topText);
        //This is the main text of this activity//
        TextView storyTextView = findViewById(R.id.storyTextView);
        SpannableString storyText=new SpannableString(getResources().getString(R.string.Book2Alice1main));
        storyTextView.setText(storyText);




        // Each of the three buttons stores its number in choice and moves to the next page.
        Button choice1Button=findViewById(R.id.choice1Button);

        choice1Button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {  //what to do when button is pressed
                // Example: pressing this button sends choice 1 to Book2Alice2.
                choice = 1;
                gotopageActivity();
            }
        });
        Button choice2Button=findViewById(R.id.choice2Button);

        choice2Button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {  //what to do when button is pressed
                choice = 2;
                gotopageActivity();
            }
        });
        Button choice3Button=findViewById(R.id.choice3Button);

        choice3Button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {  //what to do when button is pressed
                choice = 3;
                gotopageActivity();
            }
        });

    }

    /**
     * Returning true makes the inflated menu visible in the toolbar set up in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Handles the three item ids below by opening another screen and returning true; any other id
     * is left to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            case R.id.settings_id:
                gotocharacterscreenActivity();
                break;
            case R.id.options:
                gotooptionsscreenActivity();
                break;
            case R.id.map:
                mapActivity();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    /**
     * Opens the character screen with the current state; unlike the other three navigation methods
     * it does not include choice.
     */
    public void gotocharacterscreenActivity(){
        Intent intent=new Intent(this, alicecharacterscreenActivity.class);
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


        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);


        // Sends page, which is 2221 unless an "apage" value replaced it.
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);

    }

    /**
     * Opens the next story page; choice carries the button just pressed, and the Alice values
     * carry the fixed ones from onCreate.
     */
    public void gotopageActivity(){
        Intent intent=new Intent(this, Book2Alice2.class);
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
        startActivity(intent);
    }
    /**
     * Opens the options screen with the same extras as the next page, choice included.
     */
    public void gotooptionsscreenActivity(){
        Intent intent=new Intent(this, Options.class);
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


        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);


        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);

        startActivity(intent);
    }
    /**
     * Opens the map screen with the same extras as the options screen.
     */
    public void mapActivity(){
        Intent intent=new Intent(this, FogofwarMap.class);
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


        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);


        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);

        startActivity(intent);
    }

    /**
     * Empty on purpose, so the system back action neither finishes this page nor returns to the
     * previous one.
     */
    @Override
    public void onBackPressed() {
    }
}
