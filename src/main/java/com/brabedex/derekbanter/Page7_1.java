/*
 * Shows story page 71 and records the character as it arrived. onCreate first prepares the
 * interstitial, then copies the stats, the five companion values, hitpoints and choice from the
 * intent into fields, and writes them to the default preferences with lastActivity 71. Every later
 * navigation reads those fields: the character, options and map screens receive the full state
 * plus the page number, while the start screen receives nothing. Navigation either happens at once
 * or is deferred to the ad's close callback, which picks the destination from optionsforadclosed.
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
import com.google.android.gms.ads.InterstitialAd;

/**
 * Story page 71, an ending reached by the second choice on page 6. It reads the character state
 * from intent extras, saves it as the resume point and shows its passage. A single button returns
 * to the start screen, showing an interstitial ad first when one is loaded.
 */
public class Page7_1 extends AppCompatActivity {
    /**
     * page is fixed at 71 in onCreate; hitpoints and choice fall back to 0 when the incoming
     * intent lacks them.
     */
    int page, hitpoints, choice;
    /**
     * Companion values arrive as int extras and default to 0 when absent, so a page opened without
     * them saves and forwards zeros.
     */
    int Philip, Haley, Tristan, Thalantis, Alice;
    /**
     * Stats stay as the strings received; a missing extra leaves the field null, and that null is
     * then saved and forwarded unchanged.
     */
    String strength, dexterity, constitution, wisdom, intellect, charisma;
    /**
     * Created once per onCreate; the listener attached to it reads optionsforadclosed only when an
     * ad is dismissed.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Selects the screen to open when the interstitial closes: 0 start screen, 1 options, 2
     * character screen, 3 map. It starts at 0, and the story button sets it back to 0.
     */
    int optionsforadclosed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page7_1);
        mInterstitialAd = new InterstitialAd(Page7_1.this);
        mInterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The destination is not fixed here; it is chosen by whatever optionsforadclosed holds at
        // close time, so the click handlers must set it for the ad they show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Values outside 0 to 3 match no branch, and closing the ad would leave the user
                // on this page.
                if(optionsforadclosed == 0){gotopageActivity();}
                if(optionsforadclosed == 1){gotooptionsscreenActivity();}
                if(optionsforadclosed == 2){gotocharacterscreenActivity();}
                if(optionsforadclosed == 3){mapActivity();}
            }
        });
        //recieve stuff
        Intent intent = getIntent();
        // Keys share the prefix used by every page, so the sending and receiving screens must
        // agree on these exact strings.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
//actionbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
//save data
        page= 71;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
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
        editor.putInt("hitpoints",hitpoints);
        editor.putInt("lastActivity",page);
        editor.putInt("choice",choice);
        // commit writes synchronously, so the saved state is complete before the passage is shown.
        editor.commit();
//story text
        TextView textView= findViewById(R.id.storyTextView);
        textView.setText(getResources().getString(R.string.page7_1));
//Extras
        Button toStart = findViewById(R.id.choice1Button);
        toStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ad loaded, navigation is immediate; otherwise it happens only in
                // onAdClosed after the user dismisses the ad.
                if (mInterstitialAd.isLoaded()) {
                    // Reset to 0 because an earlier menu selection may have left 1, 2 or 3 here,
                    // which would send the closed ad to the wrong screen.
                    optionsforadclosed = 0;
                    mInterstitialAd.show();
                } else {
                    gotopageActivity();
                }
            }
        });
    }
    //menu bar
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each item follows the same pattern: show the ad when loaded and let onAdClosed navigate, or
     * open the screen directly. Either way the item's code goes into optionsforadclosed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.settings_id:
                if (mInterstitialAd.isLoaded()) {
                    // Settings maps to code 2, the character screen; options uses 1 and map uses
                    // 3, matching the branches in onAdClosed.
                    mInterstitialAd.show(); optionsforadclosed = 2;
                } else {
                    gotocharacterscreenActivity(); optionsforadclosed = 2;
                }return true;
            case R.id.options:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show(); optionsforadclosed = 1;
                } else {
                    gotooptionsscreenActivity(); optionsforadclosed = 1;
                }return true;
            case R.id.map:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show(); optionsforadclosed = 3;
                } else {
                    mapActivity(); optionsforadclosed = 3;
                }return true;
            // Unhandled items go to the superclass so standard menu behaviour still applies.
            default: return super.onOptionsItemSelected(item); }}

    @Override
    public void onBackPressed() {}

    /**
     * Forwards every field under the same keys onCreate read, plus page, so the character screen
     * gets this page's state unchanged.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(this, characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);}
    /**
     * Same payload as the character screen, aimed at the options screen.
     */
    public void gotooptionsscreenActivity() {
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);}
    /**
     * Same payload again for the map screen; only the order of the puts differs, which has no
     * effect.
     */
    public void mapActivity() {
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);}
    /**
     * Unlike the other three destinations, the start screen gets no extras; the state carries on
     * only through the preferences written in onCreate.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, StartScreen.class);
        startActivity(intent);}
}
