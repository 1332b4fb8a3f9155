/*
 * Shows one story page from a string resource and passes the player's state on to the next screen.
 * onCreate reads six ability strings and a set of int counters from the starting intent. It saves
 * them, plus a fixed page number, to the default SharedPreferences. It then wires two buttons and
 * a toolbar menu. Each way out first tries to show an interstitial ad, storing the target in
 * optionsforadclosed so the close listener can route to it. If no ad is ready, it starts the
 * target at once. Every go-to method copies the same fields into extras for the screen it starts.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Apart from optionsforadclosed and the ad, the fields are set once in onCreate and then only
 * copied out, either to preferences or into the next screen's intent.
 */
public class Alicedead extends AppCompatActivity {

    /**
     * Ability scores arrive and stay as strings; a missing extra leaves the field null, and that
     * null is saved and forwarded as is.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    /**
     * Each counter is read with a default of 0, so any extra the previous screen did not send
     * becomes 0 here and is saved and forwarded as 0.
     */
    int    Alice;
    int    Haley;
    int    Tristan;
    int    Fyric;
    int    Philip;
    int    Alicealignment;
    int    Alicehitpoints;
    int    Alicetothalaff;
    int    hitpoints;
    int    choice;
    int    returnpage;
    int    Alicewraithskill;
    /**
     * Set to a fixed number in onCreate rather than read from the intent, so every screen started
     * from here receives this page's own number as the page extra.
     */
    int    page;



    // Screen to open once the interstitial ad is closed:
    // 0 next page, 1 options, 2 character screen, 3 map, 4 Alice's page.
    int     optionsforadclosed = 0;
    /**
     * Requested once in onCreate; every navigation path checks isLoaded before showing it and
     * otherwise starts the target screen directly.
     */
    private InterstitialAd MinterstitialAd;
    /**
     * Read, saved and forwarded like the other counters, though it is declared apart from them.
     */
    int Thalantis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alicedead);

        //interstitial ad
        MinterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        MinterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        // Loading runs in the background, so a tap that comes before the load finishes takes the
        // direct branch instead of showing the ad.
        MinterstitialAd.loadAd(new AdRequest.Builder().build());


        // Go to the chosen screen after the ad closes
        MinterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The checks are separate ifs, but the values are distinct, so at most one branch
                // runs per close.
                if (optionsforadclosed == 0) {
                    gotopageActivity();
                }
                if (optionsforadclosed == 1) {
                    gotooptionsscreenActivity();
                }
                if (optionsforadclosed == 2) {
                    gotocharacterscreenActivity();
                }
                if (optionsforadclosed == 3) {
                    mapActivity();
                }
                if (optionsforadclosed == 4) {
                    gotoAlicepageActivity();
                }
            }
        });


        // The extra keys below must match exactly those used by the screen that started this one
        // and by the screens this one starts.
        Intent intent = getIntent();

        //import variables from the intent and store on the page
        // get string
        String message1 = intent.getStringExtra("com.example.ddversion1.str");
        // message1 to message6 are kept so the same references can be written to preferences
        // below.
        strength = message1;

        String message2 = intent.getStringExtra("com.example.ddversion1.dex");
        dexterity = message2;

        String message3 = intent.getStringExtra("com.example.ddversion1.con");
        constitution = message3;

        String message4 = intent.getStringExtra("com.example.ddversion1.int");
        intellect = message4;

        String message5 = intent.getStringExtra("com.example.ddversion1.wis");
        wisdom = message5;

        String message6 = intent.getStringExtra("com.example.ddversion1.char");
        charisma = message6;

        // get ints out of putextra and put to page

        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);


        // This number is what gets stored under lastActivity and sent as the page extra, so
        // changing it changes what later readers of either one get.
        int message8 = 22292;
        page = message8;

        // Save the variables you just obtained to the SharedPreferences file

        SharedPreferences page8Data =
                PreferenceManager.getDefaultSharedPreferences(Alicedead.this);
        // Every value just read is copied to the default preferences under its own key; the string
        // keys drop the prefix that the intent extras use.
        SharedPreferences.Editor spe8 = page8Data.edit();

        spe8.putString("strength", message1);
        spe8.putString("dexterity", message2);
        spe8.putString("constitution", message3);
        spe8.putString("wisdom", message5);
        spe8.putString("intellect", message4);
        spe8.putString("charisma", message6);

        spe8.putInt("Alice", Alice);
        spe8.putInt("Tristan", Tristan);
        spe8.putInt("Haley", Haley);
        spe8.putInt("Philip", Philip);
        spe8.putInt("Thalantis", Thalantis);
        spe8.putInt("Fyric", Fyric);
        spe8.putInt("hitpoints", hitpoints);
        spe8.putInt("Alicehitpoints", Alicehitpoints);
        spe8.putInt("Alicetothalaff", Alicetothalaff);
        spe8.putInt("Alicealignment", Alicealignment);
        // The page number is stored under lastActivity, not page, unlike the intent extra that
        // carries the same value.
        spe8.putInt("lastActivity", page);
        spe8.putInt("choice", choice);
        spe8.putInt("returnpage", returnpage);
        spe8.putInt("Alicewraithskill", Alicewraithskill);

        // commit writes synchronously, before the buttons are wired, so the saved values are in
        // place before any tap can start another screen.
        spe8.commit();  // Write to SharedPreferences File

        // initialise toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Pull in the story text from strings.xml and show it in the story text view
        TextView TV = findViewById(R.id.storyTextView);
        StringBuilder sbs = new StringBuilder();
        // A newline is put before the resource text before it is shown.
        sbs.append("\n" + getResources().getString(R.string.Alicedead));
        TV.setText(sbs.toString());

        //--------------------------------//

        Button button1 = findViewById(R.id.choice1Button);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before show so the close listener routes to the next page; the else
                // branch goes there at once when no ad is ready.
                optionsforadclosed = 0;
                // if ad is loaded then view the ad
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();

                } else {
                    //The ad wasn't loaded yet.
                    gotopageActivity();
                }
            } });

        Button button2 = findViewById(R.id.choice1Button2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the first button, but 4 leads to Book2Alice1, either after the
                // ad closes or straight away.
                optionsforadclosed = 4;
                // if ad is loaded then view the ad
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();

                } else {
                    //The ad wasn't loaded yet.
                    gotoAlicepageActivity();
                }
            } });
    }

    //blank override for back button
    @Override
    public void onBackPressed() {

    }

    //--------Menu/NAVIGATION BAR---------//

    //initialise Navbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu appear in the toolbar.
        return true;
    }


    /**
     * Each of the three known items follows the button pattern: show the ad if loaded, else start
     * the target now; any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch(id) {
            case R.id.map:
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    // The target is stored just after show returns; onAdClosed reads it only when
                    // the player dismisses the ad.
                    optionsforadclosed = 3;
                } else {
                    //The ad wasn't loaded yet.
                    mapActivity();
                    // Here the map screen has already been started, so this value matters only if
                    // an ad close event arrives later.
                    optionsforadclosed = 3;
                }
                return true;

            case R.id.options:
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 1;
                } else {
                    //The ad wasn't loaded yet.
                    gotooptionsscreenActivity();
                    optionsforadclosed = 1;
                }
                return true;

            case R.id.settings_id:
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 2;
                } else {
                    //The ad wasn't loaded yet.
                    gotocharacterscreenActivity();
                    optionsforadclosed = 2;
                }
                return true;
        }
        // If we got here, the user's action was not recognised.
        // Invoke the superclass to handle it.
        return super.onOptionsItemSelected(item);
    }


    //--------OPTIONS PAGES INTENTS---------//
    public void gotopageActivity() {
        // Starts Book2Main1 with the carried values, including page and choice; the five go-to
        // methods build near-identical extras, so a new value must be added to each one that
        // should pass it on.
        Intent intent8 = new Intent(this, Book2Main1.class);
        intent8.putExtra("com.example.ddversion1.str", strength);
        intent8.putExtra("com.example.ddversion1.dex", dexterity);
        intent8.putExtra("com.example.ddversion1.con", constitution);
        intent8.putExtra("com.example.ddversion1.int", intellect);
        intent8.putExtra("com.example.ddversion1.wis", wisdom);
        intent8.putExtra("com.example.ddversion1.char", charisma);
        intent8.putExtra("com.example.ddversion1.Alice", Alice);
        intent8.putExtra("com.example.ddversion1.Haley", Haley);
        intent8.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent8.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent8.putExtra("com.example.ddversion1.Philip", Philip);
        intent8.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent8.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent8.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent8.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent8.putExtra("com.example.ddversion1.choice", choice);
        intent8.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        // page carries the fixed number set in onCreate, not a value read from the intent.
        intent8.putExtra("com.example.ddversion1.page", page);
        intent8.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent8.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent8);
    }

    public void gotocharacterscreenActivity() {
        // Reached from the settings_id menu item, or from the ad listener with value 2.
        Intent intent8 = new Intent(this, alicecharacterscreenActivity.class);
        intent8.putExtra("com.example.ddversion1.str", strength);
        intent8.putExtra("com.example.ddversion1.dex", dexterity);
        intent8.putExtra("com.example.ddversion1.con", constitution);
        intent8.putExtra("com.example.ddversion1.int", intellect);
        intent8.putExtra("com.example.ddversion1.wis", wisdom);
        intent8.putExtra("com.example.ddversion1.char", charisma);
        intent8.putExtra("com.example.ddversion1.Alice", Alice);
        intent8.putExtra("com.example.ddversion1.Haley", Haley);
        intent8.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent8.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent8.putExtra("com.example.ddversion1.Philip", Philip);
        intent8.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent8.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent8.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent8.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent8.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent8.putExtra("com.example.ddversion1.page", page);
        intent8.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent8.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent8);
    }

    public void gotooptionsscreenActivity() {
        // Reached from the options menu item, or from the ad listener with value 1.
        Intent intent8 = new Intent(this, Options.class);
        intent8.putExtra("com.example.ddversion1.str", strength);
        intent8.putExtra("com.example.ddversion1.dex", dexterity);
        intent8.putExtra("com.example.ddversion1.con", constitution);
        intent8.putExtra("com.example.ddversion1.int", intellect);
        intent8.putExtra("com.example.ddversion1.wis", wisdom);
        intent8.putExtra("com.example.ddversion1.char", charisma);
        intent8.putExtra("com.example.ddversion1.Alice", Alice);
        intent8.putExtra("com.example.ddversion1.Haley", Haley);
        intent8.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent8.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent8.putExtra("com.example.ddversion1.Philip", Philip);
        intent8.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent8.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent8.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent8.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent8.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent8.putExtra("com.example.ddversion1.page", page);
        intent8.putExtra("com.example.ddversion1.choice", choice);
        intent8.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent8.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent8);
    }

    public void mapActivity() {
        // Reached from the map menu item, or from the ad listener with value 3.
        Intent intent1 = new Intent(this, FogofwarMap.class);
        intent1.putExtra("com.example.ddversion1.str", strength);
        intent1.putExtra("com.example.ddversion1.dex", dexterity);
        intent1.putExtra("com.example.ddversion1.con", constitution);
        intent1.putExtra("com.example.ddversion1.int", intellect);
        intent1.putExtra("com.example.ddversion1.wis", wisdom);
        intent1.putExtra("com.example.ddversion1.char", charisma);
        intent1.putExtra("com.example.ddversion1.Alice", Alice);
        intent1.putExtra("com.example.ddversion1.Haley", Haley);
        intent1.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent1.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent1.putExtra("com.example.ddversion1.Philip", Philip);
        intent1.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent1.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent1.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent1.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent1.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent1.putExtra("com.example.ddversion1.page", page);
        intent1.putExtra("com.example.ddversion1.choice", choice);
        intent1.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent1.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent1);
    }

    public void gotoAlicepageActivity() {
        // Reached from the second button, or from the ad listener with value 4.
        Intent intent7 = new Intent(this, Book2Alice1.class);
        intent7.putExtra("com.example.ddversion1.str", strength);
        intent7.putExtra("com.example.ddversion1.dex", dexterity);
        intent7.putExtra("com.example.ddversion1.con", constitution);
        intent7.putExtra("com.example.ddversion1.int", intellect);
        intent7.putExtra("com.example.ddversion1.wis", wisdom);
        intent7.putExtra("com.example.ddversion1.char", charisma);
        intent7.putExtra("com.example.ddversion1.Alice", Alice);
        intent7.putExtra("com.example.ddversion1.Haley", Haley);
        intent7.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent7.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent7.putExtra("com.example.ddversion1.Philip", Philip);
        intent7.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent7.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent7.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent7.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent7.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent7.putExtra("com.example.ddversion1.page", page);
        intent7.putExtra("com.example.ddversion1.choice", choice);
        intent7.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent7.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        // startActivity is called without finish, so this activity stays on the back stack under
        // the new screen.
        startActivity(intent7);
    }
}
