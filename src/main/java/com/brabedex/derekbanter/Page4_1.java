/*
 * Shows a story passage chosen by three stat checks, saves the player's state and lets the player
 * leave through a story button or the toolbar menu. onCreate copies the stats and counters from
 * the launching Intent into fields and writes them to default SharedPreferences with this screen's
 * page number. It then builds coloured check results and one passage from wisdom, constitution and
 * dexterity. Leaving can go through an interstitial ad: optionsforadclosed records the target, and
 * the ad's close listener opens it, while with no ad loaded the target opens at once.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.google.android.gms.ads.InterstitialAd;

public class Page4_1 extends AppCompatActivity {
    /**
     * page is set to 41 in onCreate; hitpoints and choice come from the Intent (0 when absent) and
     * are saved and forwarded unchanged.
     */
    int page, hitpoints, choice;
    /**
     * Five counters read from Intent extras with default 0, then saved to preferences and passed
     * on to the next screen without change.
     */
    int Philip, Haley, Tristan, Thalantis, Alice;
    /**
     * Stats are held as strings; wisdom, constitution and dexterity must be decimal integers,
     * because Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    String strength, dexterity, constitution, wisdom, intellect, charisma;
    /**
     * Loaded once in onCreate and shown from the story button or a menu item; its close listener
     * does the deferred navigation.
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
        setContentView(R.layout.activity_page4_1);
        mInterstitialAd = new InterstitialAd(Page4_1.this);
        mInterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        // Loading runs in the background, so the handlers below check isLoaded() before showing
        // and otherwise navigate directly.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The close listener reads the field only when the ad is dismissed; a value
                // outside 0–3 opens nothing and the screen stays.
                if(optionsforadclosed == 0){gotopageActivity();}
                if(optionsforadclosed == 1){gotooptionsscreenActivity();}
                if(optionsforadclosed == 2){gotocharacterscreenActivity();}
                if(optionsforadclosed == 3){mapActivity();}
            }
        });
        //recieve stuff
        Intent intent = getIntent();
        // Each stat key must match what the previous screen put; a missing string extra gives
        // null, which later fails in parseInt.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // Missing int extras fall back to 0, so a screen opened without them still saves and
        // forwards zeros.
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
        page= 41;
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
        // commit() writes synchronously and runs before the stat parsing, so the state is stored
        // even if a stat string fails to parse further down.
        editor.commit();
//story text
        TextView textView= findViewById(R.id.storyTextView);

        // 14 or less fails and 15 or more passes; for example wisdom 14 shows the failure text in
        // the failed colour, wisdom 15 the pass text. setText here starts the view's text; later
        // lines append.
        if (Integer.parseInt(wisdom) <= 14){
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.wischeckfail));
            ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(getResources().getColor(R.color.checkfailed));
            // The span covers the whole string, so the entire check line takes the colour.
            spannableString.setSpan(foregroundColorSpan, 0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString); }
        else { // wisdom passed
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.wischeckpass));
            ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(getResources().getColor(R.color.checkpassed));
            spannableString.setSpan(foregroundColorSpan, 0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
        // Same threshold as wisdom; the result is appended after the wisdom line.
        if (Integer.parseInt(constitution) <= 14){
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.concheckfail));
            ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(getResources().getColor(R.color.checkfailed));
            spannableString.setSpan(foregroundColorSpan, 0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spannableString); }
        else { // constitution passed
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.concheckpass));
            ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(getResources().getColor(R.color.checkpassed));
            spannableString.setSpan(foregroundColorSpan, 0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spannableString);
        }
        // Only a failed dexterity check is shown; a passing dexterity adds no line.
        if (Integer.parseInt(dexterity) <= 14){
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.dexcheckfail));
            ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(getResources().getColor(R.color.checkfailed));
            spannableString.setSpan(foregroundColorSpan, 0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spannableString); }
        // Picks exactly one passage. Example: wisdom 16, constitution 12, dexterity 10 gives
        // page4_2 even though the dexterity failure line was shown; wisdom 12, constitution 12,
        // dexterity 10 gives page4_3; wisdom 12, constitution 12, dexterity 15 gives page4_1.
        if (Integer.parseInt(wisdom) > 14 && Integer.parseInt(constitution) <= 14 ){ // wisdom passed and con failed
            textView.append("\n"+getResources().getString(R.string.page4_2));
        }else if (Integer.parseInt(dexterity) <= 14) { //dex failed
            textView.append("\n"+getResources().getString(R.string.page4_3));
        }else {
            textView.append("\n"+getResources().getString(R.string.page4_1));
        }
//Extras
        Button toStart = findViewById(R.id.choice1Button);
        // The button leads to StartScreen, either after the ad or at once.
        toStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    // Set before show() so the close listener routes to StartScreen.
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
        // Inflates the shared menu whose settings, options and map items are handled below.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each handled item shows the ad and stores its target (2 character screen, 1 options, 3 map),
     * or opens the target directly when no ad is loaded.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.settings_id:
                if (mInterstitialAd.isLoaded()) {
                    // The target number is read only by onAdClosed, which runs after the player
                    // dismisses the ad.
                    mInterstitialAd.show(); optionsforadclosed = 2;
                } else {
                    // With no ad loaded the screen opens immediately; the stored number only
                    // matters for a later ad close.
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
            // Unhandled items go to the default handling.
            default: return super.onOptionsItemSelected(item); }}

    @Override
    public void onBackPressed() {}

    public void gotocharacterscreenActivity() {
        // Sends every stat and counter plus page so the character screen gets the full current
        // state.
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
        // page tells the target which story screen it was opened from.
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);}
    /**
     * Same extras as the character screen, sent to Options.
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
     * Same extras again, sent to FogofwarMap.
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
    public void gotopageActivity() {
        // Starts StartScreen with no extras.
        Intent intent = new Intent(this, StartScreen.class);
        startActivity(intent);}
}
