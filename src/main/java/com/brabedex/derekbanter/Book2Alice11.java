/*
 * Shows one story page on the Alice path and saves the party's state as the point to resume from.
 * onCreate copies stat strings and party integers from the launching Intent into fields, writes
 * them with page id 22211 to default SharedPreferences, wires three choice buttons, and builds the
 * story text from the incoming choice. Each button stores its number in choice and calls
 * gotopageActivity. The toolbar menu opens the map, character or options screen. Every exit method
 * copies the fields into a new Intent under the same keys they were read from (the character
 * screen leaves out choice), so these fields carry the state from load to each exit.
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

public class Book2Alice11 extends AppCompatActivity {
    //User globals
    String strength;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    String dexterity;
    /**
     * Holds the choice made on the previous page until a button is pressed. It picks the opening
     * text in onCreate, then a click overwrites it with 1, 2 or 3 before it is forwarded.
     */
    int choice;
    AdView mAdView;

    //Party variables
    int Alice;
    int Haley;
    int Tristan;
    int Fyric;
    int Philip;
    /**
     * Only Alicehitpoints is checked for death on this page. hitpoints is read, saved and
     * forwarded unchanged.
     */
    int hitpoints;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    /**
     * Read, saved and forwarded but never changed by this activity.
     */
    int returnpage;
    int Alicewraithskill;

    //Thalantis variables
    int Thalantis;

    /**
     * Id of this page, set in onCreate. It is stored as lastActivity and sent as the page extra to
     * every screen opened from here.
     */
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice11);

        // The banner ad is requested as soon as the layout is set. The page does not depend on the
        // ad loading.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // Each key must match the one the previous activity wrote and the ones used in the
        // navigation methods below, or the value is silently lost.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");

        // Missing integer extras fall back to 0. A page opened without Alicehitpoints therefore
        // reads as 0 and triggers the death check below.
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
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);

        //Saved as the last activity
        page = 22211;

        // Save progress, including the last activity
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved keys are plain names such as strength and Alice, not the Intent keys. Whatever
        // restores progress must read these names.
        SharedPreferences.Editor editor = preferences.edit();
        // A stat that arrived as null is passed to putString as null.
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

        // lastActivity receives 22211 so that the saved progress points back to this page.
        editor.putInt("lastActivity", page);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);

        // commit writes synchronously and returns only after the save finishes. The progress is
        // therefore stored before the buttons are wired, so a later crash on this page still
        // resumes here.
        editor.commit();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // The three buttons differ only in the number they assign to choice before moving on. All
        // three lead to Book2Alice12.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is set before gotopageActivity runs because that method reads choice
                // when it builds the Intent.
                choice = 1;
                gotopageActivity();
            }
        });

        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });

        Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 3;
                gotopageActivity();
            }
        });

        TextView storyTextView = findViewById(R.id.storyTextView);

        // Resetting the text to a newline clears any layout text, so the appended parts start on a
        // new line.
        storyTextView.setText("\n");

        // The incoming choice selects an opening passage. For example, choice 2 appends
        // Book2Alice11Choice2. A value of 3, or 0 when the extra is missing, adds no opening
        // passage.
        if (choice == 1) {
            storyTextView.append(getResources().getString(R.string.Book2Alice11Choice1));
        } else if (choice == 2) {
            storyTextView.append(getResources().getString(R.string.Book2Alice11Choice2));
        }
        
        // With Alicehitpoints at 0 or below (for example, 0 when the extra is absent), the death
        // screen is started. startActivity does not stop onCreate, so the main text below is still
        // appended to this page.
        if (Alicehitpoints < 1) {
            gotoAlicedeathActivity();
        }
        
        // The main passage is appended after any opening passage, whatever the choice was.
        storyTextView.append(getResources().getString(R.string.Book2Alice11Main));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true keeps the inflated menu shown in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.map) {
            // Each handled item returns true so the event is not passed on to the superclass.
            mapActivity();
            return true;
        }
        if (id == R.id.settings_id) {
            gotocharacterscreenActivity();
            return true;
        }
        if (id == R.id.options) {
            gotooptionsscreenActivity();
            return true;
        }

        // Items not matched above fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    //Go to character screen, gets information from this activity and passes to next
    public void gotocharacterscreenActivity() {
        // Unlike the other exit methods, this one adds no choice extra, so the character screen
        // receives only stats, party values, page, returnpage and Alicewraithskill.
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
        // page lets the opened screen know which page it came from.
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    //Go to page activity, gets information from this activity and passes to next
    public void gotopageActivity() {
        // Opens the next story page with the full state. choice now holds the button number set
        // just before this call.
        Intent intent = new Intent(this, Book2Alice12.class);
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

        // This is the button's value, not the incoming one, so the next page builds its opening
        // text from the player's new choice.
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    //Back navigation is disabled
    @Override
    public void onBackPressed() {
    }

    public void gotoAlicedeathActivity() {
        // Opens the death screen with the same state as the other exits, including choice and this
        // page's id.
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

    public void gotooptionsscreenActivity() {
        // Opens the options screen. choice is forwarded here, which the character screen does not
        // get.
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
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    public void mapActivity() {
        // Opens the map screen with the same extras as the options screen. The page extra lets the
        // map know which page it was opened from.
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
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

}
