/*
 * Shows one story page and carries the game state on to the next screen. onCreate reads the six
 * ability strings and the integer values passed in as "com.example.ddversion1.*" extras, saves
 * them to the default shared preferences, then builds the story text from the incoming choice and
 * an Alicealignment check, which can raise Alice or Tristan. Two buttons record a new choice and
 * go to Book2Main18, and menu items open the character, options or map screens. Every route copies
 * the fields into a new Intent, so the next screen gets the values as they stand when the call is
 * made, bonuses included.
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

public class Book2Main17 extends AppCompatActivity {
    /**
     * Integer game state, filled from intent extras in onCreate with 0 as the default when a key
     * is absent; Alice and Tristan may be raised once during onCreate before being forwarded.
     */
    int Alice;
    int Tristan;
    int Philip;
    int Fyric;
    /**
     * Holds the choice made on the previous page while onCreate builds the text, and is then
     * overwritten with 1 or 2 by the buttons just before navigating away.
     */
    int choice;
    /**
     * Ability scores arrive and leave as strings and are never parsed here, so null is possible
     * when the extra is missing and is passed along unchanged.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    int hitpoints;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int Thalantis;
    int Haley;
    /**
     * Fixed identifier of this page, stored as "lastActivity" in preferences and sent as the
     * "page" extra to every screen opened from here.
     */
    int page;
    int returnpage;
    int Alicewraithskill;
    /**
     * Banner ad view, which is sent its request right after the layout is set.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups return null
        // and the later method calls on them throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main17);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each extra key must match, character for character, the key the sending screen used; a
        // typo silently yields null for strings or 0 for ints.
        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        Alice  = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley  = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan  = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip  = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        // Set here rather than read from the intent, so this page always reports itself with the
        // same value whatever the caller sent.
        page = 1127;

        // Saves the state as received, before the alignment bonus further down, so restoring from
        // preferences gives the pre-bonus Alice and Tristan values. commit() writes synchronously
        // on the main thread and returns a success flag that is ignored here.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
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
        editor.putInt("hitpoints", hitpoints);
        // Stored under "lastActivity" rather than "page", so anything reading the saved position
        // must use that key.
        editor.putInt("lastActivity", page);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);
        editor.commit();

        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Both buttons only set choice and call gotopageActivity, so the choice made on this page
        // reaches Book2Main18 through the "choice" extra and is not saved to preferences here.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 1;
                gotopageActivity();
            }
        });

        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 2;
                gotopageActivity();
            }
        });

        TextView storyTextView= findViewById(R.id.storyTextView);

        // Starts the view with a newline; the choice 1 and 2 branches replace it with setText,
        // while choice 3 and any other value keep it and append after it.
        storyTextView.setText("\n");

        // The branch follows the choice carried in from the previous page, not the buttons on this
        // one. A value other than 1, 2 or 3 (including the default 0) adds no choice text and
        // shows only the page text appended below.
        if (choice == 1) {
            // Alicealignment above 10 takes the "good" text in green-style checkpassed colour; 10
            // or below takes the "evil" text in checkfailed colour. For example 11 passes and 10
            // fails.
            if (Alicealignment > 10) {
                Spannable alignment = new SpannableString(getResources().getString(R.string.Alicealignmentcheckgood));
                // The span covers the whole check message from index 0 to its length, so only that
                // line is coloured and the story text appended later keeps the default colour.
                alignment.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, alignment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(alignment);

                storyTextView.append("\n"+getResources().getString(R.string.mainbook2page16choice1good));
                // Adds 2 but caps at 20: 17 becomes 19, 18 becomes 20, and any value of 19 or more
                // becomes 20, so a value above 20 is pulled down to 20.
                if (Alice < 19) {
                    Alice = Alice + 2;
                } else {
                    Alice = 20;
                }
            } else {
                Spannable alignment = new SpannableString(getResources().getString(R.string.Alicealignmentcheckevil));
                alignment.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, alignment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(alignment);

                // In this choice 1 failed-check path Alice is left unchanged.
                storyTextView.append("\n"+getResources().getString(R.string.mainbook2page16choice1evil));
            }
        } else if (choice == 2) {
            // Same alignment threshold and colouring as choice 1, but with the choice 2 texts.
            if (Alicealignment > 10) {
                Spannable alignment = new SpannableString(getResources().getString(R.string.Alicealignmentcheckgood));
                alignment.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, alignment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(alignment);

                storyTextView.append("\n"+getResources().getString(R.string.mainbook2page16choice2good));
                if (Alice < 19) {
                    Alice = Alice + 2;
                } else {
                    Alice = 20;
                }
            } else {
                Spannable alignment = new SpannableString(getResources().getString(R.string.Alicealignmentcheckevil));
                alignment.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, alignment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(alignment);

                storyTextView.append("\n"+getResources().getString(R.string.mainbook2page16choice2evil));
                // For choice 2, Alice gets the same capped +2 whether the alignment check passes
                // or fails; only the displayed text differs.
                if (Alice < 19) {
                    Alice = Alice + 2;
                } else {
                    Alice = 20;
                }
            }
        } else if (choice == 3) {
            // Choice 3 skips the alignment check entirely, adds no coloured line and raises
            // Tristan instead of Alice.
            storyTextView.append("\n"+getResources().getString(R.string.mainbook2page16choice3));
            // Same capped rule as for Alice: 18 becomes 20, and 19 or more becomes 20.
            if (Tristan < 19) {
                Tristan =Tristan + 2;
            } else {
                Tristan = 20;
            }
        }

        // The page text is appended after whichever choice text was shown, so it always ends the
        // view.
        storyTextView.append("\n" + getResources().getString(R.string.mainbook2page17));

        // The death checks run after the text is built and do not end onCreate, so this screen
        // stays underneath the started activity. If both hit point values are below 1, both death
        // screens are started in turn.
        if (hitpoints < 1) {
            gotoDerekdeathActivity();
        }

        if (Alicehitpoints < 1) {
            gotoAlicedeathActivity();
        }

    }

    /**
     * Left empty so the back button does nothing on this page; the player can only leave through
     * the choice buttons or the menu.
     */
    @Override
    public void onBackPressed() {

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
        // Handle action bar item clicks here; anything else goes to the default handling.
        int id = item.getItemId();

        // Each matched id starts its screen and returns true to mark the click as handled; any
        // other id falls through to the default handling.
        if (id == R.id.settings_id) {
            gotocharacterscreenActivity();
            return true;
        } if (id == R.id.options) {
            gotooptionsscreenActivity();
            return true;
        } if (id == R.id.map) {
            mapActivity();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the character screen with the current state. Unlike the story and death routes, it
     * sends no "choice" extra.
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
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }

    /**
     * Forwards the full state to the next story page, including the choice set by the button and
     * any Alice or Tristan bonus applied in onCreate. This activity is not finished, so it stays
     * on the back stack.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main18.class);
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

    /**
     * Sends the same set of extras as gotopageActivity, but to the Alice death screen. It is
     * reached from onCreate when Alicehitpoints is below 1.
     */
    public void gotoAlicedeathActivity() {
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


    /**
     * Same extras as gotoAlicedeathActivity, sent to the Derek death screen when hitpoints is
     * below 1.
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

    /**
     * Sends the same keys as gotopageActivity, listed in a different order, to the options screen;
     * order does not matter for intent extras.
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
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Sends a smaller set of extras than the other routes: Fyric, Alicealignment, Alicehitpoints
     * and Alicetothalaff are not included, so the map screen does not receive them from here.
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
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

}
