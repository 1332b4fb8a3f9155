/*
 * Runs one story page of a branching game. It reads the character's stats and relationship
 * counters from the launching Intent and saves them to the default SharedPreferences with page id
 * 2225. It then applies the outcome of the previous page's choice to Alicetothalaff and
 * Alicealignment and shows the matching story text. Two buttons record a new choice and pass the
 * whole state on to Book2Alice6. The menu passes the same state to the character, options and map
 * screens. The save is written before the outcome is applied, so it holds the incoming values
 * rather than the adjusted ones.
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


public class Book2Alice5 extends AppCompatActivity {
    /**
     * Ability scores are kept as strings and only passed through, never parsed here.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * Each of these is filled from an Intent extra that defaults to 0 when absent. The field
     * choice first holds the previous page's pick and is later overwritten by this page's buttons.
     */
    int returnpage, choice, page, Fyric, hitpoints, Alice, Haley, Philip, Tristan, Thalantis, Alicehitpoints, Alicetothalaff, Alicealignment;


    //GET REF TO ADVIEW
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice5);

        // Loads a banner ad into the layout's AdView with a default request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The string extras come back null when the sender did not include them, and the int
        // extras fall back to 0.
        Intent intent_obj = getIntent();
        strength = intent_obj.getStringExtra("com.example.ddversion1.str");
        dexterity = intent_obj.getStringExtra("com.example.ddversion1.dex");
        constitution = intent_obj.getStringExtra("com.example.ddversion1.con");
        intellect = intent_obj.getStringExtra("com.example.ddversion1.int");
        wisdom = intent_obj.getStringExtra("com.example.ddversion1.wis");
        charisma = intent_obj.getStringExtra("com.example.ddversion1.char");
        Alice = intent_obj.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent_obj.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent_obj.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent_obj.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = intent_obj.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = intent_obj.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = intent_obj.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent_obj.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent_obj.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice = intent_obj.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent_obj.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent_obj.getIntExtra("com.example.ddversion1.returnpage", 0);

        //SET this page as the last activity for save
        page = 2225;

        // WRITE TO SAVED GAME FILE IN CASE OF CALLING/CLOSING APP AT THIS PAGE
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // The keys here are plain names without the Intent's prefix, so the saved data and the
        // Intent extras use different key sets.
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
        // commit() writes synchronously, so the save exists before any button can move the player
        // on.
        editor.commit();

        // The toolbar is installed as the action bar so that onCreateOptionsMenu has a bar to
        // inflate the menu into.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Both buttons only set choice and hand off. The outcome of this pick is applied by the
        // next page, just as this page applies the previous one.
        final Button Choice1Button = findViewById(R.id.choice1Button);
        Choice1Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Overwriting choice is fine here because onCreate has already used the incoming
                // value.
                choice = 1;
                gotopageActivity();
            }
        });

        final Button Choice2Button = findViewById(R.id.choice2Button);
        Choice2Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });

        final TextView myText = findViewById(R.id.storyTextView);
        // Starts the text with a blank line and replaces any layout text. The outcome text and the
        // main text are appended after it.
        myText.setText("\n");

        // Apply the outcome of the choice made on the previous page
        if (choice == 1) {
            // Affinity rises by 2 but is capped at 20. For example, 17 becomes 19, while 18, 19 or
            // a value above 20 such as 25 all become 20.
            if (Alicetothalaff < 18) {
                Alicetothalaff = Alicetothalaff + 2;
            } else {
                Alicetothalaff = 20;
            }
            Alicealignment = Alicealignment + 2;
            myText.append(getResources().getString(R.string.Book2Alice5Choice1));
        } else if (choice == 2){
            Alicetothalaff = Alicetothalaff - 2;
            Alicealignment = Alicealignment - 2;
            myText.append(getResources().getString(R.string.Book2Alice5Choice2));
        } else if (choice == 3) {
            Alicealignment = Alicealignment - 2;
            myText.append(getResources().getString(R.string.Book2Alice5Choice3));
        }
        // The main passage is appended after whatever outcome text was added, so it always appears
        // last.
        SpannableString main = new SpannableString(getResources().getString(R.string.Book2Alice5Main));
        myText.append(main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.


        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {
            // Each of the three handled items opens another screen with the current state. Any
            // other item is passed to the superclass.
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
     * Sends the state to the character screen, including page 2225. Unlike the other three
     * hand-offs, it does not pass choice.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(this, alicecharacterscreenActivity.class);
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
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }

    /**
     * Carries the adjusted Alicetothalaff and Alicealignment and the choice just set by a button.
     * finish() is not called, so this page stays on the back stack.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Alice6.class);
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
     * Sends the same extras as the page hand-off to the options screen, including page and choice.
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
     * Opens the map with the full state, including page and choice, in the same way as the options
     * hand-off.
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
     * The empty override makes the system back button do nothing. The player can leave only
     * through the buttons or the menu.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }
}
