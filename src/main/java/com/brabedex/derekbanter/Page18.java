/*
 * Shows the outcome of the choice made on the previous page, followed by a continuation text
 * shared by every branch, with a banner ad loaded into the layout. On creation it reads the
 * character state from the launching intent and saves it, with 18 as the last activity, to the
 * default shared preferences. It then builds the story text from choice: 1 runs a strength check,
 * 2 runs an intellect check, and 3 shows text with no check. The single button moves on to Page20
 * with choice reset to 1. The toolbar actions open the character, options and map screens
 * directly, without an interstitial.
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

public class Page18 extends AppCompatActivity {
    int choice;
    int page;
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    int hitpoints;
    int Alice;
    int Tristan;
    int Haley;
    int Philip;
    int Thalantis;
    /**
     * Banner ad view taken from the layout; it is loaded once in onCreate and is not used
     * elsewhere in this class.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page18);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Missing string extras become null, and missing int extras become 0, including choice.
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

        // Saved as lastActivity and included in every outgoing intent from this page.
        page = 18;

        // The commit runs before Thalantis is overwritten at the end of onCreate, so preferences
        // keep the value that came in with the intent.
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
        // Text starts with a newline and the branches below append to it. For a choice outside 1
        // to 3, this blank line is all that shows.
        storyTextView.setText("\n");

        if (choice == 1) {
            // strength must hold a decimal integer string, or parseInt throws
            // NumberFormatException and onCreate stops. The pass test is strictly greater than 10,
            // so 11 passes and 10 fails.
            if (Integer.parseInt(strength) > 10) {
                // The colour span covers only the banner, because exclusive flags stop it growing
                // over the text appended afterwards.
                Spannable checkText = new SpannableString(getResources().getString(R.string.strcheckpass));
                checkText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, checkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(checkText);
                storyTextView.append("\n" + getResources().getString(R.string.page18choice1strpass));
                // Every branch ends with the same page18 text, so only the line before it differs
                // between outcomes.
                storyTextView.append("\n" + getResources().getString(R.string.page18));
            } else {
                Spannable checkText = new SpannableString(getResources().getString(R.string.strcheckfail));
                checkText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, checkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(checkText);
                storyTextView.append("\n" + getResources().getString(R.string.page18choice1strfail));
                storyTextView.append("\n" + getResources().getString(R.string.page18));
            }
        }else if (choice == 2) {
            // Same parsing rule applies to intellect. The threshold is strictly greater than 12,
            // so 13 passes and 12 fails.
            if (Integer.parseInt(intellect) > 12) {
                Spannable checkText = new SpannableString(getResources().getString(R.string.intcheckpass));
                checkText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, checkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(checkText);
                storyTextView.append("\n" + getResources().getString(R.string.page18choice2intpass));
                storyTextView.append("\n" + getResources().getString(R.string.page18));
            } else {
                Spannable checkText = new SpannableString(getResources().getString(R.string.intcheckfail));
                checkText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, checkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(checkText);
                storyTextView.append("\n" + getResources().getString(R.string.page18choice2intfail));
                storyTextView.append("\n" + getResources().getString(R.string.page18));
            }
        }else if (choice == 3) {
            // The third option involves no check, so no coloured banner is shown.
            storyTextView.append("\n" + getResources().getString(R.string.page18choice3));
            storyTextView.append("\n" + getResources().getString(R.string.page18));
        }

        Button choice1Button = findViewById(R.id.choice1Button);

        choice1Button.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // choice is overwritten before the intent is built, so Page20 always
                        // receives 1, whatever option led here. This value is not written to
                        // preferences by this page.
                        choice = 1;
                        gotopageActivity();
                    }
                }
        );
        // Runs after the preferences commit, and the click and menu handlers run only after
        // onCreate returns. So the saved value is the incoming one, while every intent sent from
        // this page carries 14.
        Thalantis = 14;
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
            // Each action starts its screen immediately; this page has no interstitial to show
            // first.
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            case R.id.map:
                mapActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Goes to the character sheet screen
     */
    public void gotocharacterscreenActivity() {
        // Sends page but not choice, so the character screen receives 18 and no choice value.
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
        intent.putExtra("com.example.ddversion1.page", page);
        startActivity(intent);
    }
    /**
     * Goes to the next page
     */
    public void gotopageActivity() {
        // Page20 gets the full state: stats, companions, hit points, choice (always 1 here) and
        // page 18.
        Intent intent = new Intent(this, Page20.class);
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
        // Options receives the full state, including page and the choice currently held.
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
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        startActivity(intent);
    }
    public void mapActivity() {
        // Identical extras to the options intent, so the map receives page 18 and the choice
        // currently held.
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
    //Disables the back button
    @Override
    public void onBackPressed(){
    }


}
