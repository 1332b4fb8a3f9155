/*
 * Shows the failed wisdom-check result of one story branch and offers a single button that returns
 * to the start screen. On creation it reads the character's stats, companion values, choice and
 * hit points from the launching intent. It saves them, with 171 as the last activity, to the
 * default shared preferences, and starts loading one interstitial ad. The button and each toolbar
 * action first try to show that ad and store a destination code in optionsforadclosed. The ad
 * listener reads that code when the ad closes and opens the matching screen. If no ad is loaded
 * yet, the target screen opens at once.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Page17_1 extends AppCompatActivity {
    /**
     * Option picked on an earlier page; this class never changes it, only saves it and forwards it
     * to the options and map screens.
     */
    int choice;
    int page;
    /**
     * Ability scores are kept as the strings they arrived as and are never parsed in this class.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    int hitpoints;
    /**
     * Companion values default to 0 when the launching intent lacks the extra.
     */
    int Alice;
    int Tristan;
    int Haley;
    int Philip;
    int Thalantis;
    private InterstitialAd MinterstitialAd;
    /**
     * Sets the screen to open when the interstitial closes: 0 start screen, 1 options, 2 character
     * screen, 3 map. The choice button sets it back to 0, so its ad leads to the start screen.
     */
    int optionsforadclosed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page17_1);

        // The ad loads asynchronously, so the listener attached just below is in place before any
        // close event can arrive.
        MinterstitialAd = new InterstitialAd(this);
        MinterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        MinterstitialAd.loadAd(new AdRequest.Builder().build());
        MinterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The codes are exclusive, so at most one branch runs; a code outside 0 to 3 opens
                // nothing and leaves the user on this page.
                if(optionsforadclosed == 0) {
                    gotopageActivity();
                }
                if(optionsforadclosed == 1) {
                    gotooptionsscreenActivity();
                }
                if(optionsforadclosed == 2) {
                    gotocharacterscreenActivity();
                }
                if(optionsforadclosed == 3) {
                    mapActivity();
                }
            }
        });

        // Missing string extras come back as null, and missing int extras fall back to 0.
        Intent intent = getIntent();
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
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);

        // Stored below as lastActivity and later sent to the map screen, so 171 identifies this
        // page.
        page = 171;

        // commit writes synchronously, so the saved state is stored before the user can press any
        // button.
        SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = mSettings.edit();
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
        editor.putInt("hitpoints", hitpoints);
        editor.putInt("lastActivity", page);
        editor.putInt("choice", choice);
        editor.commit();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        TextView storyTextView = findViewById(R.id.storyTextView);
        // The colour span covers exactly the banner text and uses exclusive flags, so the story
        // line appended after it keeps the default colour.
        Spannable checkText = new SpannableString(getResources().getString(R.string.wischeckfail));
        checkText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, checkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        storyTextView.setText(checkText);
        storyTextView.append("\n" + getResources().getString(R.string.page17choice1wisfail));

        Button choice1Button = findViewById(R.id.choice1Button);

        choice1Button.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // The code is set to 0 before show() so that closing the ad leads to the
                        // start screen; without a loaded ad the start screen opens directly.
                        if (MinterstitialAd.isLoaded()) {
                            optionsforadclosed = 0;
                            MinterstitialAd.show();
                        } else {
                            gotopageActivity();
                        }
                    }
                }
        );
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Responds if button of actionbar is pressed
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The code is assigned after show(), but the close callback runs only once the user
            // dismisses the ad, so the listener sees 2. In the no-ad branch the screen opens
            // immediately and the code only matters for a later ad close.
            case R.id.settings_id:
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 2;
                } else {
                    gotocharacterscreenActivity();
                    optionsforadclosed = 2;
                }
                return true;
            // Same pattern as above with code 1, which routes a later ad close to the options
            // screen.
            case R.id.options:
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 1;
                } else {
                    gotooptionsscreenActivity();
                    optionsforadclosed = 1;
                }
                return true;
            // Same pattern with code 3, which routes a later ad close to the map.
            case R.id.map:
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 3;
                } else {
                    mapActivity();
                    optionsforadclosed = 3;
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Sends stats, companion values and hit points, but neither page nor choice.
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
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        startActivity(intent);
    }
    public void gotooptionsscreenActivity() {
        // Sends everything the character screen gets plus choice, but not page.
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
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.choice", choice);
        startActivity(intent);
    }
    public void mapActivity() {
        // The only outgoing intent from this page that carries page, so the map receives 171 and
        // the current choice.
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
        startActivity(intent);
    }
    /**
     * Goes to the start screen
     */
    public void gotopageActivity() {
        // Carries no extras; the character state reaches later screens only through the
        // preferences saved in onCreate.
        Intent intent = new Intent(this, StartScreen.class);
        startActivity(intent);
    }
    //Disables the back button
    @Override
    public void onBackPressed(){
    }
}
