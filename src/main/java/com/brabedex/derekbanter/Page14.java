/*
 * Runs one story step of a choice-driven game: it reads the character's stats and scores from the
 * launching Intent, saves them to default SharedPreferences as the resume point, and writes the
 * story text. The text depends on the option picked on the previous page and on dexterity,
 * constitution and charisma checks that adjust Haley and hitpoints. Every field travels as an
 * Intent extra under the same "com.example.ddversion1.*" keys, so each navigation method re-packs
 * the current field values for the next screen. Each choice button records its option and shows a
 * loaded interstitial ad first. The ad's close callback then opens Page15; with no ad loaded,
 * Page15 opens at once.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Page14 extends AppCompatActivity {
    /**
     * The six ability scores are kept as strings exactly as received; the checks below parse them
     * with Integer.parseInt, so each one they read must hold a decimal integer.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Integer scores passed along unchanged from page to page, except that this page sets and
     * adjusts Haley; a missing extra reads as 0.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Thalantis;
    int hitpoints;
    /**
     * On entry this holds the option picked on the previous page and selects the story branch; a
     * button press overwrites it so the next page receives the new pick.
     */
    int choice;
    /**
     * Fixed to 14 in onCreate; saved as "lastActivity" and forwarded so other screens know which
     * page to return to.
     */
    int page;
    AdView mAdView;
    /**
     * Interstitial shown between this page and the next; its listener, not the button, performs
     * the navigation when an ad is displayed.
     */
    private InterstitialAd MinterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page14);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial starts loading as soon as the page opens, so by the time a button is
        // pressed isLoaded() may be true; if loading has not finished, the buttons skip the ad.
        MinterstitialAd = new InterstitialAd(this);
        MinterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        MinterstitialAd.loadAd(new AdRequest.Builder().build());

        // Navigation is deferred to onAdClosed so Page15 opens only after the user dismisses the
        // ad, carrying whatever choice the pressed button stored.
        MinterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                gotopageActivity();
            }
        });
        // String extras come back null when absent, while int extras fall back to 0, so a missing
        // choice selects none of the branches below.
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
        page = 14;

        // The values saved here are the incoming ones, written before any check below changes
        // Haley or hitpoints, so a resumed game restarts this page from the same state.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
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
        // commit() writes synchronously, so the save is on disk before the story text is built.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView storyTextView = findViewById(R.id.storyTextView);
        // Haley is set to 10 after the save, so the adjustments below start from 10 rather than
        // from the incoming extra; for example a failed dexterity check passes 12 onward.
        Haley = 10;
        // Exactly one branch runs for choice 1, 2 or 3; any other value leaves the layout's text
        // in place and forwards Haley as 10.
        if (choice == 1){
            int dextest = 14;
            // The test is strictly greater than 14: dexterity "15" passes, "14" fails; a null or
            // non-numeric dexterity makes parseInt throw NumberFormatException.
            if (Integer.parseInt(dexterity) > dextest){
                String dexcheckpass = getResources().getString(R.string.dexcheckpass);
                Spannable spanText = new SpannableString(dexcheckpass);
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.checkpassed)), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // setText replaces whatever the layout showed, and later messages are appended so
                // the coloured pass line stays first.
                storyTextView.setText(spanText);
                int charintcheck = 10;
                // Charisma below 10 fails, so "9" costs 2 Haley points (10 to 8) while "10" costs
                // nothing; the failure text is appended after the pass line.
                if (Integer.parseInt(charisma) < charintcheck){
                    String charcheckfail = getResources().getString(R.string.charcheckfail);
                    Spannable spanText1 = new SpannableString(charcheckfail);
                    spanText1.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.checkfailed)), 0, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    storyTextView.append(spanText1);
                    Haley = Haley - 2;
                }
                // The branch text and the shared page text each start on a new line after the
                // check results.
                storyTextView.append("\n" + getResources().getString(R.string.page14choice1_1));
                storyTextView.append("\n" + getResources().getString(R.string.page14));
            }
            else {
                // A failed dexterity check raises Haley instead: 10 becomes 12, and no charisma
                // check is made on this path.
                String dexcheckfail = getResources().getString(R.string.dexcheckfail);
                Spannable spanText = new SpannableString(dexcheckfail);
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.checkfailed)), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(spanText);
                Haley = Haley + 2;
                storyTextView.append("\n" + getResources().getString(R.string.page14choice1_2));
                storyTextView.append("\n" + getResources().getString(R.string.page14));
            }
        }
        else if (choice == 2){
            // The view is cleared first because only the charisma failure writes a coloured line;
            // without a failure the text starts with the newline of the branch text.
            storyTextView.setText("");
            int charintcheck = 10;
            if (Integer.parseInt(charisma) < charintcheck){
                String charcheckfail = getResources().getString(R.string.charcheckfail);
                Spannable spanText1 = new SpannableString(charcheckfail);
                spanText1.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.checkfailed)), 0, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // setText rather than append is used here since nothing precedes this message in
                // this branch.
                storyTextView.setText(spanText1);
                Haley = Haley - 2;
            }
            storyTextView.append("\n" + getResources().getString(R.string.page14choice2));
            storyTextView.append("\n" + getResources().getString(R.string.page14));
        }
        else if (choice == 3){
            int contest = 14;
            // Same strict rule as dexterity: constitution "15" passes and "14" fails.
            if (Integer.parseInt(constitution) > contest){
                String concheckpass = getResources().getString(R.string.concheckpass);
                Spannable spanText = new SpannableString(concheckpass);
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.checkpassed)), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(spanText);
                // The pass path still runs the charisma check, so constitution "16" with charisma
                // "8" shows the pass line, then the charisma failure, and leaves Haley at 8.
                int charcheck = 10;
                if (Integer.parseInt(charisma) < charcheck){
                    String charcheckfail = getResources().getString(R.string.charcheckfail);
                    Spannable spanText1 = new SpannableString(charcheckfail);
                    spanText1.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.checkfailed)), 0, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    storyTextView.append(spanText1);
                    Haley = Haley - 2;
                }
                storyTextView.append("\n" + getResources().getString(R.string.page14choice3_1));
                storyTextView.append("\n" + getResources().getString(R.string.page14));
            }
            else {
                String concheckfail = getResources().getString(R.string.concheckfail);
                Spannable spanText = new SpannableString(concheckfail);
                spanText.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.checkfailed)), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(spanText);
                // A failed constitution check appends the hit-point loss message and lowers
                // hitpoints by 2 with no floor here; for example 3 becomes 1, and Page15 later
                // raises anything under 10 back to 10.
                String hpmin = getResources().getString(R.string.hpmin);
                Spannable spanText2 = new SpannableString(hpmin);
                spanText2.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.checkfailed)), 0, spanText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(spanText2);
                hitpoints = hitpoints - 2;
                int charcheck = 10;
                // The charisma check repeats on the failure path, so constitution "12" with
                // charisma "8" and 20 hitpoints ends with hitpoints 18 and Haley 8.
                if (Integer.parseInt(charisma) < charcheck){
                    String charcheckfail = getResources().getString(R.string.charcheckfail);
                    Spannable spanText1 = new SpannableString(charcheckfail);
                    spanText1.setSpan(new ForegroundColorSpan(getResources().getColor( R.color.checkfailed)), 0, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    storyTextView.append(spanText1);
                    Haley = Haley - 2;
                }
                storyTextView.append("\n" + getResources().getString(R.string.page14choice3_2));
                storyTextView.append("\n" + getResources().getString(R.string.page14));
            }
        }
        // The three buttons differ only in the choice they store; each either shows the loaded
        // interstitial, whose close callback then navigates, or navigates directly.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 1;
                // Showing the ad does not navigate by itself; without the listener set above, the
                // user would stay on this page after dismissing it.
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                }
                else {
                    gotopageActivity();
                }
            }
        });
        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 2;
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                }
                else {
                    gotopageActivity();
                }
            }
        });
        Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 3;
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                }
                else {
                    gotopageActivity();
                }
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each handled menu id returns true after launching its screen; unknown ids go to the
        // superclass so default action bar handling still applies.
        switch (id) {
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.map:
                mapActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Because the body is empty, Back never finishes this page; the only ways off it are the
     * choice buttons and the menu screens.
     */
    @Override
    public void onBackPressed() {
        //onBackPressed is blank to prevent returning to previous screen.
    }
    /**
     * Opens the character screen with the stats, scores, hitpoints and page; unlike the other
     * navigation methods it does not include the choice extra.
     */
    public void gotocharacterscreenActivity(){
        Intent toCharacterScreen = new Intent(this, characterscreenActivity.class);
        toCharacterScreen.putExtra("com.example.ddversion1.str", strength);
        toCharacterScreen.putExtra("com.example.ddversion1.dex", dexterity);
        toCharacterScreen.putExtra("com.example.ddversion1.con", constitution);
        toCharacterScreen.putExtra("com.example.ddversion1.int", intellect);
        toCharacterScreen.putExtra("com.example.ddversion1.wis", wisdom);
        toCharacterScreen.putExtra("com.example.ddversion1.char", charisma);
        toCharacterScreen.putExtra("com.example.ddversion1.Alice", Alice);
        toCharacterScreen.putExtra("com.example.ddversion1.Haley", Haley);
        toCharacterScreen.putExtra("com.example.ddversion1.Tristan", Tristan);
        toCharacterScreen.putExtra("com.example.ddversion1.Philip", Philip);
        toCharacterScreen.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        toCharacterScreen.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        toCharacterScreen.putExtra("com.example.ddversion1.page", page);
        startActivity(toCharacterScreen);
    }
    /**
     * Forwards every field, including the possibly adjusted Haley and hitpoints and the newly
     * pressed choice, so Page15 can read the same keys this page read; this page is not finished
     * and stays beneath it.
     */
    public void gotopageActivity(){
        Intent newactivity = new Intent(this, Page15.class);
        newactivity.putExtra("com.example.ddversion1.str", strength);
        newactivity.putExtra("com.example.ddversion1.dex", dexterity);
        newactivity.putExtra("com.example.ddversion1.con", constitution);
        newactivity.putExtra("com.example.ddversion1.int", intellect);
        newactivity.putExtra("com.example.ddversion1.wis", wisdom);
        newactivity.putExtra("com.example.ddversion1.char", charisma);
        newactivity.putExtra("com.example.ddversion1.Alice", Alice);
        newactivity.putExtra("com.example.ddversion1.Haley", Haley);
        newactivity.putExtra("com.example.ddversion1.Tristan", Tristan);
        newactivity.putExtra("com.example.ddversion1.Philip", Philip);
        newactivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        newactivity.putExtra("com.example.ddversion1.choice", choice);
        newactivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        newactivity.putExtra("com.example.ddversion1.page", page);
        startActivity(newactivity);
    }
    /**
     * Sends the full state, page and choice included, so the options screen has everything needed
     * to return to or rebuild this point.
     */
    public void gotooptionsscreenActivity(){
        Intent toOptionsScreen = new Intent(this, Options.class);
        toOptionsScreen.putExtra("com.example.ddversion1.str", strength);
        toOptionsScreen.putExtra("com.example.ddversion1.dex", dexterity);
        toOptionsScreen.putExtra("com.example.ddversion1.con", constitution);
        toOptionsScreen.putExtra("com.example.ddversion1.int", intellect);
        toOptionsScreen.putExtra("com.example.ddversion1.wis", wisdom);
        toOptionsScreen.putExtra("com.example.ddversion1.char", charisma);
        toOptionsScreen.putExtra("com.example.ddversion1.Alice", Alice);
        toOptionsScreen.putExtra("com.example.ddversion1.Haley", Haley);
        toOptionsScreen.putExtra("com.example.ddversion1.Tristan", Tristan);
        toOptionsScreen.putExtra("com.example.ddversion1.Philip", Philip);
        toOptionsScreen.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        toOptionsScreen.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        toOptionsScreen.putExtra("com.example.ddversion1.page", page);
        toOptionsScreen.putExtra("com.example.ddversion1.choice", choice);
        startActivity(toOptionsScreen);
    }
    /**
     * Opens the map screen with the same full set of extras as the options screen.
     */
    public void mapActivity(){
        Intent newactivity = new Intent(this, FogofwarMap.class);
        newactivity.putExtra("com.example.ddversion1.str", strength);
        newactivity.putExtra("com.example.ddversion1.dex", dexterity);
        newactivity.putExtra("com.example.ddversion1.con", constitution);
        newactivity.putExtra("com.example.ddversion1.int", intellect);
        newactivity.putExtra("com.example.ddversion1.wis", wisdom);
        newactivity.putExtra("com.example.ddversion1.char", charisma);
        newactivity.putExtra("com.example.ddversion1.Alice", Alice);
        newactivity.putExtra("com.example.ddversion1.Haley", Haley);
        newactivity.putExtra("com.example.ddversion1.Tristan", Tristan);
        newactivity.putExtra("com.example.ddversion1.Philip", Philip);
        newactivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        newactivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        newactivity.putExtra("com.example.ddversion1.page", page);
        newactivity.putExtra("com.example.ddversion1.choice", choice);
        startActivity(newactivity);
    }
}
