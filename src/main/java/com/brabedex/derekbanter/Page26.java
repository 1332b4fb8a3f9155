/*
 * Shows story page 26 of a branching text adventure and passes the player's state on to Page27.
 * onCreate reads the stats, companion values, previous choice and hitpoints from the launching
 * intent. It saves them, with page number 26, to the default SharedPreferences, then builds the
 * story text from the choice made on the previous page. Each of the two choice buttons stores its
 * choice and reaches gotopageActivity, either directly or after an interstitial ad is closed. The
 * toolbar menu opens the character, options or map screen with the same extras, and the back key
 * is ignored.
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
 * Its fields hold the state copied from the incoming intent. The button listeners change only
 * choice. The four launcher methods read these fields to build their extras, so the fields are
 * what carries progress from this page to the next screen.
 */
public class Page26 extends AppCompatActivity {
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
    //interstitial ad
    private InterstitialAd MinterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_page26);
        //bring in ad banner
        mAdView = findViewById(R.id.adView);
        // A single request object is built and used for the banner only; the interstitial builds
        // its own request.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //bring in interstitial ad
        MinterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource. loadAd works asynchronously, so the ad may
        // not be ready yet when a choice button is tapped.
        MinterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        MinterstitialAd.loadAd(new AdRequest.Builder().build());
        // When an interstitial has been shown, closing it is what moves the player to the next
        // page. The button handlers do not navigate in that case.
        MinterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                gotopageActivity();
            }
        });
        // grab information from intent and place into activity variables
        Intent intent = this.getIntent();
        // getStringExtra yields null when a key is missing, so each stat string may be null. The
        // null is then stored and forwarded as it is.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // Integer values fall back to 0 when the extra is absent.
        Alice = intent.getIntExtra("com.example.ddversion1.Alice",0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        // The choice made on the previous page decides the opening text below. A value of 0, from
        // a missing extra, matches neither branch, so only the leading newline is shown.
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        // This page number is fixed. It is saved as lastActivity and forwarded as the page extra.
        page= 26;

        // The preference keys ("strength", "Alice", …) differ from the intent extra keys, so both
        // sets must be changed together when renaming a value.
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
        // commit writes synchronously, so the snapshot is on disk before the screen is built. If
        // the app is closed on this page, the stored state already reflects it.
        spe.commit();
        // this is for enabling the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // set the initial Paragraph
        TextView storyTextView = findViewById(R.id.storyTextView);
        // Resets the text to one newline. Every branch below then appends to it, so the view
        // always starts with a blank line.
        storyTextView.setText("\n");
        if(choice==1) {
            //append story text to storyTextView
            storyTextView.append("\n" + this.getResources().getString(R.string.page26choice1));
            //append story text to storyTextView
            storyTextView.append("\n" + this.getResources().getString(R.string.page26));
        }else if (choice==2){
            // Haley check: a value of 12 or more passes and 11 or less fails. For example, Haley
            // 12 gets the pass notice and the page26choice2halpass text.
            if(Haley>=12) {
                SpannableString story1 = new SpannableString(this.getResources().getString(R.string.charcheckpass));
                // The colour span covers the whole notice, from 0 to its length.
                // EXCLUSIVE_EXCLUSIVE keeps later appended text from taking on the colour.
                story1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, story1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //append story text to storyTextView
                storyTextView.append(story1);
                //append story text to storyTextView
                storyTextView.append("\n" + this.getResources().getString(R.string.page26choice2halpass));
                //append story text to storyTextView
                storyTextView.append("\n" + this.getResources().getString(R.string.page26));
            }else{
                SpannableString story1 = new SpannableString(this.getResources().getString(R.string.charcheckfail));
                // Same layout as the pass branch, but with the fail notice, fail colour and
                // page26choice2halfail text.
                story1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, story1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //append story text to storyTextView
                storyTextView.append(story1);
                //append story text to storyTextView
                storyTextView.append("\n" + this.getResources().getString(R.string.page26choice2halfail));
                //append story text to storyTextView
                storyTextView.append("\n" + this.getResources().getString(R.string.page26));
            }
        }
        //create button listeners for the choice buttons
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // choice is set before the ad is shown. gotopageActivity reads the field only
                // later, from onAdClosed, so the value still reaches Page27.
                choice=1;
                //show interstitial ad if loaded, otherwise proceed to next page
                if (MinterstitialAd.isLoaded()) {
                    // show returns at once. Navigation waits for the listener's onAdClosed.
                    MinterstitialAd.show();
                } else {
                    // If the ad has not finished loading, the player moves on straight away
                    // without an ad.
                    gotopageActivity();
                }
            }
        });
        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same flow as the first button, with choice 2.
                choice=2;
                //show interstitial ad if loaded, otherwise proceed to next page
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                } else {
                    gotopageActivity();
                }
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
        // Each known menu id opens its screen and returns true to mark the item as handled.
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
                // Ids not listed above go to the default AppCompat handling.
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
        // Unlike the other three launchers, this one sends no choice extra. The receiving screen
        // gets the page number so it knows where the player came from.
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
    /**
     * Sends the current field values, including the choice just set by a button, to Page27 under
     * the same keys this page read.
     */
    public void gotopageActivity() {
        Intent intent;
        intent = new Intent(this, Page27.class);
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
        // Carries the full state, choice included, to the options screen.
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
        // Carries the full state, choice included, to the map screen.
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
