/*
 * Shows one page of an interactive story. It reads the character's ability scores and companion
 * values from the launching Intent, saves them and this page's number to the default
 * SharedPreferences, and then builds the page text. The choice made on the previous page picks an
 * intro passage and shifts Alicealignment and Alicetothalaff before the main passage is appended.
 * Fields move between screens as Intent extras under shared "com.example.ddversion1." keys. The
 * single button sets choice to 1 and forwards the state to Book2Alice4, the toolbar menu opens the
 * character, options or map screen, and the back button is ignored.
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

public class Book2Alice3 extends AppCompatActivity {


    /**
     * Ability scores arrive as Strings and are stored and forwarded as Strings with no parsing, so
     * a missing extra leaves the field null.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Companion values read with getIntExtra, so any key the launching Intent lacks becomes 0.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
   int Thalantis;
    int Alicehitpoints;
    /**
     * Changed in onCreate by the incoming choice: minus 4 for choice 1, plus 4 capped at 20 for
     * choice 2.
     */
    int Alicetothalaff;
    int Alicealignment;
    /**
     * Holds the previous page's pick while onCreate builds the text. The button then overwrites it
     * before it is forwarded to Book2Alice4.
     */
    int choice;
    int hitpoints;
    /**
     * Set to 2223 in onCreate, saved as lastActivity and sent as the page extra by each launcher
     * below.
     */
    int page;
    /**
     * Passed unchanged from the incoming Intent to the preferences and to every screen launched
     * from here.
     */
    int returnpage;
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice3);
        // The banner ad is requested before any story state is read and does not depend on it.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //get previous page info
        Intent pageintent = getIntent();

        // A missing string extra yields null here. Passing null to putString below removes that
        // preference key when the editor commits.
        strength = pageintent.getStringExtra("com.example.ddversion1.str");
        dexterity = pageintent.getStringExtra("com.example.ddversion1.dex");
        constitution = pageintent.getStringExtra("com.example.ddversion1.con");
        intellect = pageintent.getStringExtra("com.example.ddversion1.int");
        wisdom = pageintent.getStringExtra("com.example.ddversion1.wis");
        charisma = pageintent.getStringExtra("com.example.ddversion1.char");
        // Each int read falls back to 0 when the key is absent, so a bare launch starts with
        // zeroed companions and hit points.
        Alice = pageintent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = pageintent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = pageintent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = pageintent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = pageintent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = pageintent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = pageintent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = pageintent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = pageintent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice = pageintent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = pageintent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = pageintent.getIntExtra("com.example.ddversion1.returnpage", 0);

        //update page
        page = 2223;

        //save progress on the page
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        // Every field is written under its own key, plus the page under lastActivity. The stored
        // alignment and affinity are the values received, because the choice adjustments further
        // down run after this commit.
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString("strength",strength);
        editor.putString("dexterity",dexterity);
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
        //page
        editor.putInt("lastActivity",page);
        // The incoming choice is saved too, so it matches what this page used to pick its text.
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        // commit writes synchronously, so the progress is stored before the menu, button and text
        // are set up. Its boolean result is not checked.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what lets onCreateOptionsMenu place the menu
        // on it.
        setSupportActionBar(toolbar);

        //option 1 btn
        Button option1Btn = findViewById(R.id.choice1Button);
        // The listener only reads the fields when it is tapped, so it sees the alignment and
        // affinity after the adjustments below.
        option1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choice is overwritten just before launching, so the next page receives 1
                // whichever choice led here.
                choice = 1;
                gotopageActivity();
            }

        });

        //set text and setup choice if special
        TextView storyPageTextView = findViewById(R.id.storyTextView);
        // Resetting to a newline replaces any text from the layout; the passages below are
        // appended after it.
        storyPageTextView.setText("\n");
        // Only choices 1 and 2 add an intro passage and change values. Any other value, including
        // the default 0, shows just the main passage.
        if (choice == 1) {
            // Example: alignment 5 and affinity 10 become 3 and 6. No lower limit is applied, so
            // affinity 2 becomes -2.
            Alicealignment -= 2;
            Alicetothalaff -= 4;
            String choice1Text = getResources().getString(R.string.Book2Alice3Choice1);
            storyPageTextView.append(choice1Text);

        } else if (choice == 2) {
            Alicealignment += 2;
            // Example: 14 becomes 18 and 15 becomes 19, while 16 or more, including values above
            // 20, becomes exactly 20. The result of this branch never exceeds 20.
            if (Alicetothalaff < 16) {
                Alicetothalaff += 4;
            } else {
                Alicetothalaff = 20;
            }
            String choice2Text = getResources().getString(R.string.Book2Alice3Choice2);
            storyPageTextView.append(choice2Text);

        }

        // The main passage is appended in every case, after the intro text if one was added.
        SpannableString mainStoryContentString = new SpannableString(getResources().getString(R.string.Book2Alice3main));
        storyPageTextView.append(mainStoryContentString);

    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each recognised item starts another screen with the current state and returns true to mark
     * the click handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.settings_id) {
            gotocharacterscreenActivity();
            return true;
        }

        if (id == R.id.options) {
            gotooptionsscreenActivity();
            return true;

        }
  	if (id == R.id.map) {
            mapActivity();
            return true;
        }


        // Ids not matched above fall back to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the full state plus page and returnpage to alicecharacterscreenActivity. Unlike the
     * other launchers, it adds no choice extra.
     */
    public void gotocharacterscreenActivity() {
        //get a page number and send with intent.
        Intent characterscreenintent = new Intent (this, alicecharacterscreenActivity.class);
        characterscreenintent.putExtra("com.example.ddversion1.str", strength);
        characterscreenintent.putExtra("com.example.ddversion1.dex",dexterity);
        characterscreenintent.putExtra("com.example.ddversion1.con", constitution);
        characterscreenintent.putExtra("com.example.ddversion1.int", intellect);
        characterscreenintent.putExtra("com.example.ddversion1.wis", wisdom);
        characterscreenintent.putExtra("com.example.ddversion1.char", charisma);
        characterscreenintent.putExtra("com.example.ddversion1.Alice", Alice);
        characterscreenintent.putExtra("com.example.ddversion1.Haley", Haley);
        characterscreenintent.putExtra("com.example.ddversion1.Tristan", Tristan);
        characterscreenintent.putExtra("com.example.ddversion1.Fyric", Fyric);
        characterscreenintent.putExtra("com.example.ddversion1.Philip", Philip);
        characterscreenintent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        characterscreenintent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        characterscreenintent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        characterscreenintent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        characterscreenintent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        // The page number lets the receiving screen know which story page it was opened from.
        characterscreenintent.putExtra("com.example.ddversion1.page", page);
        characterscreenintent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(characterscreenintent);
    }

    /**
     * Called from the button after choice is set. It forwards the adjusted alignment and affinity,
     * so Book2Alice4 starts from the changed values.
     */
    public void gotopageActivity() {
        //get a page number and send with intent.
        Intent pageintent = new Intent (this, Book2Alice4.class);
        pageintent.putExtra("com.example.ddversion1.str", strength);
        pageintent.putExtra("com.example.ddversion1.dex",dexterity);
        pageintent.putExtra("com.example.ddversion1.con", constitution);
        pageintent.putExtra("com.example.ddversion1.int", intellect);
        pageintent.putExtra("com.example.ddversion1.wis", wisdom);
        pageintent.putExtra("com.example.ddversion1.char", charisma);
        pageintent.putExtra("com.example.ddversion1.Alice", Alice);
        pageintent.putExtra("com.example.ddversion1.Haley", Haley);
        pageintent.putExtra("com.example.ddversion1.Tristan", Tristan);
        pageintent.putExtra("com.example.ddversion1.Fyric", Fyric);
        pageintent.putExtra("com.example.ddversion1.Philip", Philip);
        pageintent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        pageintent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        pageintent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        pageintent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        pageintent.putExtra("com.example.ddversion1.choice", choice);
        pageintent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        pageintent.putExtra("com.example.ddversion1.page", page);
        pageintent.putExtra("com.example.ddversion1.returnpage", returnpage);
        // No finish call follows, so this page stays beneath the new one in the task.
        startActivity(pageintent);
    }

    /**
     * Same extras as the page launcher, including choice, but the target is the options screen.
     */
    public void gotooptionsscreenActivity() {
        //get a page number and send with intent.
        Intent optionsscreenintent = new Intent (this, Options.class);
        optionsscreenintent.putExtra("com.example.ddversion1.str", strength);
        optionsscreenintent.putExtra("com.example.ddversion1.dex", dexterity);
        optionsscreenintent.putExtra("com.example.ddversion1.con", constitution);
        optionsscreenintent.putExtra("com.example.ddversion1.int", intellect);
        optionsscreenintent.putExtra("com.example.ddversion1.wis", wisdom);
        optionsscreenintent.putExtra("com.example.ddversion1.char", charisma);
        optionsscreenintent.putExtra("com.example.ddversion1.Alice", Alice);
        optionsscreenintent.putExtra("com.example.ddversion1.Haley", Haley);
        optionsscreenintent.putExtra("com.example.ddversion1.Tristan", Tristan);
        optionsscreenintent.putExtra("com.example.ddversion1.Fyric", Fyric);
        optionsscreenintent.putExtra("com.example.ddversion1.Philip", Philip);
        optionsscreenintent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        optionsscreenintent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        optionsscreenintent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        optionsscreenintent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        optionsscreenintent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        optionsscreenintent.putExtra("com.example.ddversion1.page", page);
        optionsscreenintent.putExtra("com.example.ddversion1.choice", choice);
        optionsscreenintent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(optionsscreenintent);
    }

 /**
  * Carries the same extras to FogofwarMap, including page, so the map receives the current page
  * number.
  */
 public void mapActivity() {
        //get a page number and send with intent.
        Intent mapIntent = new Intent (this, FogofwarMap.class);
        mapIntent.putExtra("com.example.ddversion1.str", strength);
        mapIntent.putExtra("com.example.ddversion1.dex", dexterity);
        mapIntent.putExtra("com.example.ddversion1.con", constitution);
        mapIntent.putExtra("com.example.ddversion1.int", intellect);
        mapIntent.putExtra("com.example.ddversion1.wis", wisdom);
        mapIntent.putExtra("com.example.ddversion1.char", charisma);
        mapIntent.putExtra("com.example.ddversion1.Alice", Alice);
        mapIntent.putExtra("com.example.ddversion1.Haley", Haley);
        mapIntent.putExtra("com.example.ddversion1.Tristan", Tristan);
        mapIntent.putExtra("com.example.ddversion1.Fyric", Fyric);
        mapIntent.putExtra("com.example.ddversion1.Philip", Philip);
        mapIntent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        mapIntent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        mapIntent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        mapIntent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        mapIntent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        mapIntent.putExtra("com.example.ddversion1.page", page);
        mapIntent.putExtra("com.example.ddversion1.choice", choice);
        mapIntent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(mapIntent);
    }
    /**
     * The body is empty and super is not called, so the system back button does nothing here;
     * leaving goes through the button or the menu.
     */
    @Override
    public void onBackPressed()  {
    }

}
