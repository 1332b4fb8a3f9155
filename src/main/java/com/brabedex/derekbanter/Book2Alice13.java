/*
 * Shows one story page on Alice's path in book two and carries the game state from screen to
 * screen. onCreate reads character stats and party values from Intent extras and fixes the page
 * number. It then writes everything to default SharedPreferences as a save point, wires two choice
 * buttons and fills in the story text. Each choice stores 1 or 2 in choice and then opens
 * Book2Alice14, after an interstitial ad if one has loaded, because the ad's close listener runs
 * the same navigation. The navigation methods each build a new Intent from the fields plus page,
 * so state passes on unchanged apart from choice. If Alice's hit points are below 1, the death
 * screen is started at once.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The int and String fields hold the player's state for this page only; they are filled in
 * onCreate and copied out again by every navigation method.
 */
public class Book2Alice13 extends AppCompatActivity {
    int Alice;
    int Fyric;
    int Phil;
    int Tris;
    int Hale;
    int Thalantis;
    /**
     * Starts as the value passed in, and is overwritten with 1 or 2 when a choice button is
     * tapped.
     */
    int choice;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    int hitpoints;
    /**
     * Set once in onCreate to this screen's fixed page id.
     */
    int page;
    /**
     * Read from the Intent and passed on untouched; nothing on this page changes it.
     */
    int returnpage;
    int Alicewraithskill;
    /**
     * Full-screen ad that stands between a choice tap and the next page when it has finished
     * loading.
     */
    private InterstitialAd MinterstitialAd;
    AdView mAdView;


    /**
     * Order matters here: the ad listener is attached and every field is loaded before the buttons
     * are wired, because both click handlers and the ad's close callback read those fields.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice13);
        //The code below to set the ads
        MinterstitialAd = new InterstitialAd(this);
        // loadAd works asynchronously, so isLoaded stays false until the request finishes; a tap
        // before then skips the ad entirely.
        MinterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        AdRequest adRequest = new AdRequest.Builder().build();
        MinterstitialAd.loadAd(adRequest);
        // Closing the ad is the only way forward once it has been shown, so without this listener
        // a tap that showed the ad would leave the player on this page.
        MinterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                gotopageActivity();
            }
        });
        mAdView = findViewById(R.id.adView);
        // A second request is built for the banner, reusing the same variable.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //the code below recalls the string variables
        Intent thisIntentthismainscreenActivity = getIntent();
        // getStringExtra gives null when a key is absent, and that null is then saved and
        // forwarded as is.
        strength = thisIntentthismainscreenActivity.getStringExtra("com.example.ddversion1.str");
        dexterity = thisIntentthismainscreenActivity.getStringExtra("com.example.ddversion1.dex");
        constitution = thisIntentthismainscreenActivity.getStringExtra("com.example.ddversion1.con");
        intellect = thisIntentthismainscreenActivity.getStringExtra("com.example.ddversion1.int");
        wisdom = thisIntentthismainscreenActivity.getStringExtra("com.example.ddversion1.wis");
        charisma = thisIntentthismainscreenActivity.getStringExtra("com.example.ddversion1.char");
        //The code below recalls the int variables
        Alice = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.Alice", 0);
        Hale = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.Haley", 0);
        Tris = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.Tristan", 0);
        Phil = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = thisIntentthismainscreenActivity.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);

//Below the page is set
        page = 22213;

//The code below saves the variables
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("strength", strength);
        editor.putString("dexterity", dexterity);
        editor.putString("constitution", constitution);
        editor.putString("wisdom", wisdom);
        editor.putString("intellect", intellect);
        editor.putString("charisma", charisma);
//The code below saves the int variables
        editor.putInt("Alice", Alice);
        editor.putInt("Tristan", Tris);
        editor.putInt("Haley", Hale);
        editor.putInt("Philip", Phil);
        editor.putInt("Thalantis", Thalantis);
        editor.putInt("Fyric", Fyric);
        editor.putInt("hitpoints", hitpoints);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);
        editor.putInt("lastActivity", page);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);
        // commit writes synchronously on the main thread, so the save point is on disk before the
        // buttons or story appear.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Both buttons follow the same path and differ only in the number stored in choice.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // choice must be set before show or gotopageActivity, since the Intent reads the
                // field when it is built.
                choice = 1;
                // Worked case: tap with the ad loaded gives choice = 1, the ad shows, and on close
                // gotopageActivity sends choice 1; with no ad loaded the same Intent is sent at
                // once.
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                } else {
                    gotopageActivity();
                }
            }
        });
        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first button, sending choice 2 to Book2Alice14.
                choice = 2;
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                } else {
                    gotopageActivity();
                }
            }
        });
        TextView story = findViewById(R.id.storyTextView);
        // Resets the text to a single newline so the story starts one line down; append below adds
        // the page text after it.
        story.setText("\n");

        // Only values of 0 or less lead here: Alicehitpoints 1 stays on the page, 0 or -3 starts
        // Alicedead. The method keeps running afterwards, so the story text is still set on this
        // screen.
        if (Alicehitpoints < 1) {
            gotoAlicedeathActivity();
        }
        // The page text comes from a string resource, so the wording is changed there rather than
        // in code.
        story.append(getResources().getString(R.string.Book2Alice13Main));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each menu case starts its screen and returns true to mark the item as handled.
            case R.id.map:
                mapActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            // Items other than these three go to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The empty body turns off the system back button, so this page is left only through a choice
     * or the toolbar menu.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown in the toolbar set in onCreate.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Sends the state to the character screen; unlike the other navigation methods it puts no
     * choice extra, while page carries 22213.
     */
    public void gotocharacterscreenActivity() {
        // Every navigation method uses the same com.example.ddversion1. keys that onCreate reads,
        // so a screen reading these extras sees the values this page loaded.
        Intent thisIntentthismainscreenActivity = new Intent(this, alicecharacterscreenActivity.class);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.str", strength);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.dex", dexterity);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.con", constitution);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.int", intellect);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.wis", wisdom);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.char", charisma);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alice", Alice);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Haley", Hale);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Tristan", Tris);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Fyric", Fyric);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Philip", Phil);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.page", page);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.returnpage", returnpage);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        // startActivity adds a screen on top and does not finish this one.
        startActivity(thisIntentthismainscreenActivity);
    }

    /**
     * Called directly from a button when no ad is ready, or from the ad's close callback; either
     * way it reads choice at call time, so it reflects the last tap.
     */
    public void gotopageActivity() {
        // The next page receives the same state plus the choice just made and this page's number.
        Intent thisIntentthismainscreenActivity = new Intent(this, Book2Alice14.class);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.str", strength);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.dex", dexterity);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.con", constitution);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.int", intellect);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.wis", wisdom);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.char", charisma);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alice", Alice);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Haley", Hale);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Tristan", Tris);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Fyric", Fyric);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Philip", Phil);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        // Carries the 1 or 2 set by the button handlers.
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.choice", choice);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.page", page);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.returnpage", returnpage);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(thisIntentthismainscreenActivity);
    }

    /**
     * Called from onCreate when Alicehitpoints is below 1; it forwards every value, including
     * choice as it stood on arrival, since no button has been tapped yet.
     */
    public void gotoAlicedeathActivity() {
        Intent thisIntentthismainscreenActivity = new Intent(this, Alicedead.class);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.str", strength);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.dex", dexterity);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.con", constitution);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.int", intellect);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.wis", wisdom);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.char", charisma);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alice", Alice);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Haley", Hale);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Tristan", Tris);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Fyric", Fyric);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Philip", Phil);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.choice", choice);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.page", page);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.returnpage", returnpage);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(thisIntentthismainscreenActivity);
    }

    /**
     * Opens the options screen from the toolbar with the full state, including choice and page.
     */
    public void gotooptionsscreenActivity() {
        Intent thisIntentthismainscreenActivity = new Intent(this, Options.class);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.str", strength);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.dex", dexterity);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.con", constitution);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.int", intellect);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.wis", wisdom);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.char", charisma);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alice", Alice);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Haley", Hale);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Tristan", Tris);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Fyric", Fyric);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Philip", Phil);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.page", page);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.choice", choice);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.returnpage", returnpage);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(thisIntentthismainscreenActivity);

    }

    /**
     * Opens the map screen from the toolbar with the same set of extras as the options screen.
     */
    public void mapActivity() {
        Intent thisIntentthismainscreenActivity = new Intent(this, FogofwarMap.class);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.str", strength);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.dex", dexterity);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.con", constitution);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.int", intellect);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.wis", wisdom);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.char", charisma);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alice", Alice);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Haley", Hale);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Tristan", Tris);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Fyric", Fyric);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Philip", Phil);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.page", page);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.choice", choice);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.returnpage", returnpage);
        thisIntentthismainscreenActivity.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(thisIntentthismainscreenActivity);
    }
}
