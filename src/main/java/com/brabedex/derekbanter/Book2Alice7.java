/*
 * Shows one page of an interactive story: it receives the player's stats and relationship values
 * as intent extras, saves them to the default shared preferences with this page's number, and
 * builds the page text from the choice made on the previous page. A choice of 1 runs an affinity
 * check that can cost 4 hit points, a choice of 2 adds a fixed passage, and any other value shows
 * only the main text. The same set of values is then passed on to the next page, the character
 * screen, the options screen or the map. Four near-identical intent builders handle that hand-off.
 * The fields are filled in onCreate before any listener or menu handler can read them.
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

public class Book2Alice7 extends AppCompatActivity {
    /**
     * Every int defaults to 0 when its extra is missing. The String stats stay null in that case
     * and are saved and forwarded unchanged.
     */
    int hitpoints, Alice, Alicehitpoints, Tristan, Haley, Alicetothalaff, Philip, Fyric, Thalantis;
    String str, dex, wis, con, Int, cha;
    /**
     * On entry, choice holds the previous page's choice and selects the text. The button
     * overwrites it with 1 before moving on.
     */
    int Alicealignment, returnpage, choice;
    /**
     * This page's fixed id, stored as lastActivity and sent as the page extra.
     */
    int page;
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice7);
        // The banner ad is requested before the extras are read and does not depend on them.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // get intent which initialized it
        Intent intent = getIntent();

        // Every key uses the shared "com.example.ddversion1." prefix. Receiving screens must use
        // the identical strings, or they read nulls and zeros.
        str =  intent.getStringExtra("com.example.ddversion1.str");
        dex =  intent.getStringExtra("com.example.ddversion1.dex");
        con =  intent.getStringExtra("com.example.ddversion1.con");
        Int =  intent.getStringExtra("com.example.ddversion1.int");
        wis =  intent.getStringExtra("com.example.ddversion1.wis");
        cha =  intent.getStringExtra("com.example.ddversion1.char");

        Alice = intent.getIntExtra("com.example.ddversion1.Alice" , 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley" , 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan" , 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip" , 0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric" , 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis" , 0);

        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints" , 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff" , 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment" , 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice" , 0);

        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints" , 0);

        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        // Hard-coded rather than read from the intent, so the saved lastActivity always names this
        // screen.
        page = 2227;

        //Save stats
        SharedPreferences savestats = PreferenceManager.getDefaultSharedPreferences(this);
        // All values go into one editor and are written together by a single commit.
        SharedPreferences.Editor edit = savestats.edit();
        edit.putString("strength", str);
        edit.putString("dexterity", dex);
        edit.putString("constitution", con);
        edit.putString("wisdom", wis);
        edit.putString("intellect", Int);
        edit.putString("charisma", cha);
        edit.putInt("Alice", Alice);
        edit.putInt("Tristan", Tristan);
        edit.putInt("Haley", Haley);
        edit.putInt("Philip", Philip);
        edit.putInt("Thalantis", Thalantis);
        edit.putInt("Fyric", Fyric);
        edit.putInt("hitpoints", hitpoints);
        edit.putInt("Alicehitpoints", Alicehitpoints);
        edit.putInt("Alicetothalaff", Alicetothalaff);
        // The save runs before the story branch below. A failed check's 4-point deduction is
        // therefore not in the preferences, and the reduced Alicehitpoints reaches later screens
        // only through the intents built afterwards.
        edit.putInt("Alicealignment", Alicealignment);

        edit.putInt("lastActivity", page);

        edit.putInt("choice", choice);
        edit.putInt("returnpage", returnpage);
        // commit writes synchronously and returns only after the write, so the save is finished
        // before the page text is built.
        edit.commit();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        final Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting choice to 1 before navigating means the next page always receives 1 from
                // this screen, whatever choice this page was entered with.
                choice = 1;
                gotopageActivity();
            }
        });

        TextView storyData = findViewById(R.id.storyTextView);
        // This leading newline survives only when choice is not 1, because both choice-1 branches
        // replace it with setText.
        storyData.setText("\n");
        if (choice == 1) {
            // The check fails below 10: an Alicetothalaff of 9 fails and 10 passes. On failure,
            // the check message and the hit-point message are shown in the failure colour,
            // followed by the bad outcome text.
            if (Alicetothalaff < 10) {
                String message = getResources().getString(R.string.Alicetothalcheckfail);
                SpannableString spannableString = new SpannableString(message);
                ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.checkfailed));
                // The span runs from 0 to the message length, so only this message is coloured.
                // The story text appended later stays plain.
                spannableString.setSpan(fcsRed, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                storyData.setText(spannableString);
                message = getResources().getString(R.string.hpmin4);
                spannableString = new SpannableString(message);
                fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.checkfailed));
                spannableString.setSpan(fcsRed, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyData.append(spannableString);
                storyData.append(getResources().getString(R.string.Book2Alice7Choice1thalbad));
                // The deduction has no lower bound, so for example 12 becomes 8 and 3 becomes -1.
                // It changes only the field, which gotopageActivity and the menu screens then
                // forward.
                Alicehitpoints = Alicehitpoints - 4;
            } else {
                String message = getResources().getString(R.string.Alicetothalcheckpass);
                SpannableString spannableString = new SpannableString(message);
                ForegroundColorSpan fcsGreen = new ForegroundColorSpan(getResources().getColor(R.color.checkpassed));
                spannableString.setSpan(fcsGreen, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                storyData.setText(spannableString);
                // The pass branch costs no hit points and shows only the pass message and the good
                // outcome text.
                storyData.append(getResources().getString(R.string.Book2Alice7Choice1thalgood));
            }
        }
        else if (choice == 2)
        {
            // Choice 2 has no check and adds its passage after the initial newline.
            storyData.append(getResources().getString(R.string.Book2Alice7Choice2));
        }
        // The main text is appended last in every case, including when choice is 0 or any other
        // value.
        storyData.append(getResources().getString(R.string.Book2Alice7Main));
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
        // Only three item ids are handled here. Any other item falls through to the superclass.
        int id = item.getItemId();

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

        return super.onOptionsItemSelected(item);
    }


    /**
     * The empty body means Back does not close this page. The user can leave only through the
     * choice button or the menu.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }


    public void gotocharacterscreenActivity()
    {
        // The character screen gets every stat plus page and returnpage. Unlike the other three
        // builders, it puts no choice extra.
        Intent intent = new Intent(this, alicecharacterscreenActivity.class);

        intent.putExtra("com.example.ddversion1.str", str);
        intent.putExtra("com.example.ddversion1.dex", dex);
        intent.putExtra("com.example.ddversion1.con", con);
        intent.putExtra("com.example.ddversion1.int", Int);
        intent.putExtra("com.example.ddversion1.wis", wis);
        intent.putExtra("com.example.ddversion1.char", cha);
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


        // This activity is not finished, so it stays beneath the started screen.
        startActivity(intent);
    }

    public void gotopageActivity()
    {
        // Moves the story forward. Because the button has just set choice to 1, that is the value
        // Book2Alice8 receives.
        Intent intent = new Intent(this, Book2Alice8.class);

        intent.putExtra("com.example.ddversion1.str", str);
        intent.putExtra("com.example.ddversion1.dex", dex);
        intent.putExtra("com.example.ddversion1.con", con);
        intent.putExtra("com.example.ddversion1.int", Int);
        intent.putExtra("com.example.ddversion1.wis", wis);
        intent.putExtra("com.example.ddversion1.char", cha);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        // choice is the value Book2Alice8 reads to pick its own branch text.
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);


        startActivity(intent);
    }

    public void gotooptionsscreenActivity()
    {
        // The options screen receives the character screen's set plus choice, so it can hand the
        // full state back to the story later.
        Intent intent = new Intent(this, Options.class);

        intent.putExtra("com.example.ddversion1.str", str);
        intent.putExtra("com.example.ddversion1.dex", dex);
        intent.putExtra("com.example.ddversion1.con", con);
        intent.putExtra("com.example.ddversion1.int", Int);
        intent.putExtra("com.example.ddversion1.wis", wis);
        intent.putExtra("com.example.ddversion1.char", cha);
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
        // As with the other builders, this page is left running under the options screen.
        startActivity(intent);
    }

    public void mapActivity()
    {
        // The map screen receives the same set of extras as the options screen, including page and
        // choice.
        Intent intent = new Intent(this, FogofwarMap.class);

        intent.putExtra("com.example.ddversion1.str", str);
        intent.putExtra("com.example.ddversion1.dex", dex);
        intent.putExtra("com.example.ddversion1.con", con);
        intent.putExtra("com.example.ddversion1.int", Int);
        intent.putExtra("com.example.ddversion1.wis", wis);
        intent.putExtra("com.example.ddversion1.char", cha);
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

        // The reduced hit points from a failed check travel only in these extras, because the
        // preferences were saved before the deduction.
        startActivity(intent);
    }
}
