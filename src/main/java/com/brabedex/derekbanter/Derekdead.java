/*
 * Shows a story text screen, saves all the game state it is handed to default SharedPreferences,
 * and offers routes onward. The text comes from R.string.Derekdead, or from a second string when
 * page is 1122. There are five ways out: two choice buttons and three menu items. Each first tries
 * to show an interstitial ad and records its destination in optionsforadclosed, so the AdListener
 * can open that screen once the ad is closed. If no ad is loaded, the destination opens at once.
 * Every navigation method rebuilds its Intent from the fields filled in onCreate, so onCreate must
 * run before any of them.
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

public class Derekdead extends AppCompatActivity {
    /**
     * Ability scores travel as Strings, unlike every other value, and are stored with putString.
     * getStringExtra returns null for any score whose extra is absent.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * These counters come from int extras, and each falls back to 0 when its extra is missing from
     * the starting Intent.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Thalantis;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int choice;
    int hitpoints;
    /**
     * This screen only carries returnpage along. FogofwarMap uses it to choose between two images
     * for pages 1111 to 1124.
     */
    int returnpage;
    /**
     * page picks the story text here. It is saved under the key lastActivity rather than page, and
     * it is passed on unchanged to every destination.
     */
    int page;
    int Alicewraithskill;

    /**
     * One interstitial is created and loaded per instance in onCreate. The click handlers show it
     * only when isLoaded() reports true.
     */
    private InterstitialAd MinterstitialAd;
    /**
     * Destination code read by onAdClosed: 0 opens the story page, 1 options, 2 the character
     * screen, 3 the map and 4 the Alice page.
     */
    int optionsforadclosed = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_derekdead);

        //ad set up
        MinterstitialAd = new InterstitialAd(this);
        MinterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        // Loading starts immediately so the ad may be ready by the time the player taps. Until
        // then isLoaded() is false and every route skips the ad.
        MinterstitialAd.loadAd(new AdRequest.Builder().build());
        MinterstitialAd.setAdListener(new AdListener(){
            // once the ad is closed, go to the screen that was picked before it was shown
            @Override
            public void onAdClosed() {
                // These are separate ifs rather than else-if, but the codes are distinct, so at
                // most one branch runs. A value outside 0 to 4 would open nothing.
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

        // Every carried value is read first, because both the save block below and all five
        // navigation methods copy these fields.
        Intent intent = getIntent();
        strength = intent.getStringExtra(EXTRA_str);
        dexterity = intent.getStringExtra(EXTRA_dex);
        constitution = intent.getStringExtra(EXTRA_con);
        intellect = intent.getStringExtra(EXTRA_int);
        wisdom = intent.getStringExtra(EXTRA_wis);
        charisma = intent.getStringExtra(EXTRA_char);
        Alice = intent.getIntExtra(EXTRA_Alice, 0);
        Haley = intent.getIntExtra(EXTRA_Haley, 0);
        Tristan = intent.getIntExtra(EXTRA_Tristan, 0);
        Philip = intent.getIntExtra(EXTRA_Philip, 0);
        Fyric = intent.getIntExtra(EXTRA_Fyric, 0);
        Thalantis = intent.getIntExtra(EXTRA_Thalantis, 0);
        Alicehitpoints = intent.getIntExtra(EXTRA_Alicehitpoints, 0);
        Alicetothalaff = intent.getIntExtra(EXTRA_Alicetothalaff, 0);
        Alicealignment = intent.getIntExtra(EXTRA_Alicealignment, 0);
        choice = intent.getIntExtra(EXTRA_choice, 0);
        hitpoints = intent.getIntExtra(EXTRA_hitpoints, 0);
        returnpage = intent.getIntExtra(EXTRA_returnpage, 0);
        page = intent.getIntExtra(EXTRA_page, 0);
        Alicewraithskill = intent.getIntExtra(EXTRA_Alicewraithskill, 0);


        //saving

        // writing current values to SharedPreferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // setting our members to the shared preferences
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
        editor.putInt("Alicewraithskill", Alicewraithskill);
        editor.commit();


        // Installing the toolbar as the action bar gives onCreateOptionsMenu a place to put the
        // inflated menu.
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);



        TextView myTextView = findViewById(R.id.storyTextView);
        // The default text is set first and the page check then overwrites it. For example, page
        // 1122 shows mainbook2page11choice2fail instead of Derekdead.
        myTextView.setText("\n" + getResources().getString(R.string.Derekdead));
        if (page == 1122) {
            myTextView.setText("\n" + getResources().getString(R.string.mainbook2page11choice2fail));
        }




        Button myChoice1Button = findViewById(R.id.choice1Button);
        myChoice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is set before show(), so it is already in place when the ad closes and
                // onAdClosed reads it.
                optionsforadclosed = 0;
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                } else {
                    gotopageActivity();
                }

            }

        });

        Button myChoice2Button = findViewById(R.id.choice1Button2);
        myChoice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 4 sends the player to Book2Alice1, either after the ad closes or directly
                // when no ad is ready.
                optionsforadclosed = 4;
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                } else {
                    gotoAlicepageActivity();

                }

            }

        });


    }

    /**
     * The empty override means the back button does nothing here. The player can only leave
     * through the two buttons or the menu.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflates menu resource, adds to action bar if one present
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true lets the inflated menu appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // determines which menu item has been selected
        switch (item.getItemId()) {
            // In each case the code is assigned just after show(). The AdListener reads it later,
            // only when the player dismisses the ad. In the no-ad branch the assignment comes
            // after the next screen has already been started.
            case R.id.settings_id:

                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 2;
                } else {
                    gotocharacterscreenActivity();
                    optionsforadclosed = 2;
                }
                return true;
            case R.id.map:

                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 3;
                } else {
                    mapActivity();
                    optionsforadclosed = 3;
                }
                return true;
            case R.id.options:


                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 1;
                } else {
                    gotooptionsscreenActivity();
                    optionsforadclosed = 1;
                }
                return true;
        }

        // Any item not matched above falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }


    // extras for intent
    public final static String EXTRA_str = "com.example.ddversion1.str";
    public final static String EXTRA_dex = "com.example.ddversion1.dex";
    public final static String EXTRA_con = "com.example.ddversion1.con";
    public final static String EXTRA_int = "com.example.ddversion1.int";
    public final static String EXTRA_wis = "com.example.ddversion1.wis";
    public final static String EXTRA_char = "com.example.ddversion1.char";
    public final static String EXTRA_Alice = "com.example.ddversion1.Alice";
    public final static String EXTRA_Haley = "com.example.ddversion1.Haley";
    public final static String EXTRA_Tristan = "com.example.ddversion1.Tristan";
    public final static String EXTRA_Philip = "com.example.ddversion1.Philip";
    public final static String EXTRA_Thalantis = "com.example.ddversion1.Thalantis";
    public final static String EXTRA_Fyric = "com.example.ddversion1.Fyric";
    public final static String EXTRA_Alicehitpoints = "com.example.ddversion1.Alicehitpoints";
    public final static String EXTRA_Alicetothalaff = "com.example.ddversion1.Alicetothalaff";
    public final static String EXTRA_Alicealignment = "com.example.ddversion1.Alicealignment";
    public final static String EXTRA_choice = "com.example.ddversion1.choice";
    public final static String EXTRA_hitpoints = "com.example.ddversion1.hitpoints";
    public final static String EXTRA_page = "com.example.ddversion1.page";
    public final static String EXTRA_returnpage = "com.example.ddversion1.returnpage";
    public final static String EXTRA_Alicewraithskill = "com.example.ddversion1.Alicewraithskill";


    /**
     * Opens Book2Main1 with all twenty carried values: six scores, nine companion values, choice,
     * hitpoints, page, returnpage and Alicewraithskill.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main1.class);
        intent.putExtra(EXTRA_str, strength);
        intent.putExtra(EXTRA_dex, dexterity);
        intent.putExtra(EXTRA_con, constitution);
        intent.putExtra(EXTRA_int, intellect);
        intent.putExtra(EXTRA_wis, wisdom);
        intent.putExtra(EXTRA_char, charisma);
        intent.putExtra(EXTRA_Alice, Alice);
        intent.putExtra(EXTRA_Haley, Haley);
        intent.putExtra(EXTRA_Tristan, Tristan);
        intent.putExtra(EXTRA_Fyric, Fyric);
        intent.putExtra(EXTRA_Philip, Philip);
        intent.putExtra(EXTRA_Alicealignment, Alicealignment);
        intent.putExtra(EXTRA_Alicehitpoints, Alicehitpoints);
        intent.putExtra(EXTRA_Alicetothalaff, Alicetothalaff);
        intent.putExtra(EXTRA_Thalantis, Thalantis);
        intent.putExtra(EXTRA_choice, choice);
        intent.putExtra(EXTRA_hitpoints, hitpoints);
        intent.putExtra(EXTRA_page, page);
        intent.putExtra(EXTRA_returnpage, returnpage);
        intent.putExtra(EXTRA_Alicewraithskill, Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Packs the same way as gotopageActivity but without EXTRA_choice, so 19 values in all.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(this, characterscreenActivity.class);
        intent.putExtra(EXTRA_str, strength);
        intent.putExtra(EXTRA_dex, dexterity);
        intent.putExtra(EXTRA_con, constitution);
        intent.putExtra(EXTRA_int, intellect);
        intent.putExtra(EXTRA_wis, wisdom);
        intent.putExtra(EXTRA_char, charisma);
        intent.putExtra(EXTRA_Alice, Alice);
        intent.putExtra(EXTRA_Haley, Haley);
        intent.putExtra(EXTRA_Tristan, Tristan);
        intent.putExtra(EXTRA_Fyric, Fyric);
        intent.putExtra(EXTRA_Philip, Philip);
        intent.putExtra(EXTRA_Thalantis, Thalantis);
        intent.putExtra(EXTRA_Alicealignment, Alicealignment);
        intent.putExtra(EXTRA_Alicehitpoints, Alicehitpoints);
        intent.putExtra(EXTRA_Alicetothalaff, Alicetothalaff);
        intent.putExtra(EXTRA_hitpoints, hitpoints);
        intent.putExtra(EXTRA_page, page);
        intent.putExtra(EXTRA_returnpage, returnpage);
        intent.putExtra(EXTRA_Alicewraithskill, Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Sends all twenty values to Options, choice included.
     */
    public void gotooptionsscreenActivity() {
        Intent intent = new Intent(this, Options.class);
        intent.putExtra(EXTRA_str, strength);
        intent.putExtra(EXTRA_dex, dexterity);
        intent.putExtra(EXTRA_con, constitution);
        intent.putExtra(EXTRA_int, intellect);
        intent.putExtra(EXTRA_wis, wisdom);
        intent.putExtra(EXTRA_char, charisma);
        intent.putExtra(EXTRA_Alice, Alice);
        intent.putExtra(EXTRA_Haley, Haley);
        intent.putExtra(EXTRA_Tristan, Tristan);
        intent.putExtra(EXTRA_Fyric, Fyric);
        intent.putExtra(EXTRA_Philip, Philip);
        intent.putExtra(EXTRA_Alicealignment, Alicealignment);
        intent.putExtra(EXTRA_Alicehitpoints, Alicehitpoints);
        intent.putExtra(EXTRA_Alicetothalaff, Alicetothalaff);
        intent.putExtra(EXTRA_Thalantis, Thalantis);
        intent.putExtra(EXTRA_hitpoints, hitpoints);
        intent.putExtra(EXTRA_page, page);
        intent.putExtra(EXTRA_choice, choice);
        intent.putExtra(EXTRA_returnpage, returnpage);
        intent.putExtra(EXTRA_Alicewraithskill, Alicewraithskill);
        startActivity(intent);

    }

    /**
     * Sends all twenty values. FogofwarMap picks its image from page and returnpage, and its
     * button calls finish(), which brings the player back to this screen.
     */
    public void mapActivity() {
        Intent intent = new Intent(this, FogofwarMap.class);

        intent.putExtra(EXTRA_str, strength);
        intent.putExtra(EXTRA_dex, dexterity);
        intent.putExtra(EXTRA_con, constitution);
        intent.putExtra(EXTRA_int, intellect);
        intent.putExtra(EXTRA_wis, wisdom);
        intent.putExtra(EXTRA_char, charisma);
        intent.putExtra(EXTRA_Alice, Alice);
        intent.putExtra(EXTRA_Haley, Haley);
        intent.putExtra(EXTRA_Tristan, Tristan);
        intent.putExtra(EXTRA_Fyric, Fyric);
        intent.putExtra(EXTRA_Philip, Philip);
        intent.putExtra(EXTRA_Alicealignment, Alicealignment);
        intent.putExtra(EXTRA_Alicehitpoints, Alicehitpoints);
        intent.putExtra(EXTRA_Alicetothalaff, Alicetothalaff);
        intent.putExtra(EXTRA_Thalantis, Thalantis);
        intent.putExtra(EXTRA_hitpoints, hitpoints);
        intent.putExtra(EXTRA_page, page);
        intent.putExtra(EXTRA_choice, choice);
        intent.putExtra(EXTRA_returnpage, returnpage);
        intent.putExtra(EXTRA_Alicewraithskill, Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Opens Book2Alice1 with the full twenty-value set. This is the target of choice1Button2 and
     * of ad code 4.
     */
    public void gotoAlicepageActivity() {
        Intent intent = new Intent(this, Book2Alice1.class);
        intent.putExtra(EXTRA_str, strength);
        intent.putExtra(EXTRA_dex, dexterity);
        intent.putExtra(EXTRA_con, constitution);
        intent.putExtra(EXTRA_int, intellect);
        intent.putExtra(EXTRA_wis, wisdom);
        intent.putExtra(EXTRA_char, charisma);
        intent.putExtra(EXTRA_Alice, Alice);
        intent.putExtra(EXTRA_Haley, Haley);
        intent.putExtra(EXTRA_Tristan, Tristan);
        intent.putExtra(EXTRA_Fyric, Fyric);
        intent.putExtra(EXTRA_Philip, Philip);
        intent.putExtra(EXTRA_Alicealignment, Alicealignment);
        intent.putExtra(EXTRA_Alicehitpoints, Alicehitpoints);
        intent.putExtra(EXTRA_Alicetothalaff, Alicetothalaff);
        intent.putExtra(EXTRA_Thalantis, Thalantis);
        intent.putExtra(EXTRA_hitpoints, hitpoints);
        intent.putExtra(EXTRA_page, page);
        intent.putExtra(EXTRA_choice, choice);
        intent.putExtra(EXTRA_returnpage, returnpage);
        intent.putExtra(EXTRA_Alicewraithskill, Alicewraithskill);
        startActivity(intent);
    }


}
