/*
 * Shows one story page as an activity. It receives the character's state through intent extras and
 * saves it to the default SharedPreferences. It then uses the incoming choice to adjust Alice's
 * hitpoints and alignment, and shows colour-coded check results before the page's main text. The
 * activity fields are the shared state: onCreate fills and adjusts them, and every navigation
 * method copies them into extras for the next screen. Paths out are the three choice buttons to
 * the next page, the death screen when hitpoints fall below 1, and the toolbar menu's character,
 * options and map screens.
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

public class Book2Alice9 extends AppCompatActivity {

    /**
     * The six ability values are kept as strings and never parsed or changed here. They are only
     * saved to preferences and forwarded in every outgoing intent.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * Only Alicehitpoints and Alicealignment are modified in this class. The other counters are
     * copied from the incoming intent to preferences and to the outgoing intents unchanged.
     */
    int Alice, Alicetothalaff, Alicehitpoints, Alicealignment, Tristan, Fyric, Philip, Haley, Thalantis;
    /**
     * On arrival, choice holds the incoming value that selects an outcome block below. A button
     * press overwrites it with 1, 2 or 3 before navigating. returnpage passes through unchanged,
     * and page is fixed in onCreate.
     */
    int choice, hitpoints, page, returnpage;
    /**
     * Banner ad view from the layout, loaded once in onCreate.
     */
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice9);

        mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting; loadAd fetches the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // getStringExtra yields null for any key the sender did not set, and that null is what
        // gets saved and forwarded.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // getIntExtra falls back to 0 when a key is absent. A missing Alicehitpoints extra
        // therefore arrives as 0 and triggers the death screen further down.
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);

        // Fixed value for this screen. It is stored under lastActivity and sent as the page extra
        // by the navigation methods.
        page = 2229;


        //Update saved variables
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The snapshot is written before the choice logic runs. The saved hitpoints and alignment
        // are therefore the values as received, not the adjusted ones the buttons later forward.
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();

        sharedPreferencesEditor.putString("strength", strength);
        sharedPreferencesEditor.putString("dexterity", dexterity);
        sharedPreferencesEditor.putString("constitution", constitution);
        sharedPreferencesEditor.putString("wisdom", wisdom);
        sharedPreferencesEditor.putString("intellect", intellect);
        sharedPreferencesEditor.putString("charisma", charisma);
        sharedPreferencesEditor.putInt("Alice", Alice);
        sharedPreferencesEditor.putInt("Tristan", Tristan);
        sharedPreferencesEditor.putInt("Haley", Haley);
        sharedPreferencesEditor.putInt("Philip", Philip);
        sharedPreferencesEditor.putInt("Thalantis", Thalantis);
        sharedPreferencesEditor.putInt("Fyric", Fyric);
        sharedPreferencesEditor.putInt("hitpoints", hitpoints);
        sharedPreferencesEditor.putInt("Alicehitpoints", Alicehitpoints);
        sharedPreferencesEditor.putInt("Alicetothalaff", Alicetothalaff);
        sharedPreferencesEditor.putInt("Alicealignment", Alicealignment);
        sharedPreferencesEditor.putInt("lastActivity", page);
        sharedPreferencesEditor.putInt("choice", choice);
        sharedPreferencesEditor.putInt("returnpage", returnpage);
        // commit writes synchronously on the main thread; its success result is ignored.
        sharedPreferencesEditor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Continue story. Determine stat checks outcomes. Navigate to appropriate next page using buttons.

        Button choice1Button = findViewById(R.id.choice1Button);
        // Each listener only records which button was pressed and navigates. The stats it forwards
        // are whatever onCreate left in the fields after the adjustments below.
        choice1Button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();
            }
        });

        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });


        Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                choice = 3;
                gotopageActivity();
            }
        });

        TextView storyTextView = findViewById(R.id.storyTextView);
        // Placeholder text. The setText calls in the choice branches replace it. When choice is
        // neither 2 nor 3, it stays and the main text is appended after it.
        storyTextView.setText("\n");

        // Incoming choice 2 runs an alignment check. Below 10 takes the first branch, and 10 or
        // more takes the good branch, which changes no stats.
        if (choice == 2){
            if (Alicealignment < 10) {
                Spannable spannable = new SpannableString(getResources().getString(R.string.Alicealignmentcheckevil));
                // The failed-check colour spans the whole check line; SPAN_EXCLUSIVE_EXCLUSIVE
                // keeps later appended text from picking it up.
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(spannable);
                // Below 10, hitpoints gain 2 and the bonus line is shown, for example 4 becomes 6
                // and 9 becomes 11. At 10 or more they are set to exactly 10, for example 14
                // becomes 10, with no bonus line.
                if(Alicehitpoints < 10) {
                    Spannable spannableB = new SpannableString(getResources().getString(R.string.hpplus));
                    spannableB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spannableB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    storyTextView.append(spannableB);
                    Alicehitpoints += 2;
                }
                else
                    Alicehitpoints = 10;

                // Appended after the check line and the optional bonus line, so the outcome text
                // reads in that order.
                String Book2Alice9Choice2_1 = (getResources().getString(R.string.Book2Alice9Choice2_1));
                storyTextView.append(Book2Alice9Choice2_1);
            }
            else {
                Spannable spannable = new SpannableString(getResources().getString(R.string.Alicealignmentcheckgood));
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(spannable);
                String Book2Alice9Choice2_2 = (getResources().getString(R.string.Book2Alice9Choice2_2));
                storyTextView.append(Book2Alice9Choice2_2);
            }
        }

        // Incoming choice 3 has two separate ifs rather than an if/else. The first raises
        // alignment by 2, so it is still at least 10 and the second if cannot also run. At most
        // one branch applies.
        if (choice == 3){
            // Alignment of 10 or more passes and gains 2, for example 10 becomes 12.
            if (Alicealignment >= 10) {
                Spannable spannable = new SpannableString(getResources().getString(R.string.Alicealignmentcheckgood));
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(spannable);
                String Book2Alice9Choice3_1 = (getResources().getString(R.string.Book2Alice9Choice3_1));
                storyTextView.append(Book2Alice9Choice3_1);

                Alicealignment += 2;
            }

            // setText replaces the view's contents. The evil-check line, the hitpoint-loss line
            // and the outcome text then appear in that order.
            if (Alicealignment < 10) {
                Spannable spannable = new SpannableString(getResources().getString(R.string.Alicealignmentcheckevil));
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(spannable);
                Spannable spannableB = new SpannableString(getResources().getString(R.string.hpmin));
                spannableB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, spannableB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(spannableB);
                String Book2Alice9Choice3_2 = (getResources().getString(R.string.Book2Alice9Choice3_2));
                storyTextView.append(Book2Alice9Choice3_2);

                // Hitpoints drop by 2 but never below zero, for example 5 becomes 3 and 1 becomes
                // 0.
                if (Alicehitpoints < 2) {
                    Alicehitpoints = 0;
                }
                else {
                    Alicehitpoints = Alicehitpoints - 2;
                }

                // Inside this block alignment is already known to be below 10, so it drops by 2,
                // for example 7 becomes 5 and 1 becomes -1.
                if (Alicealignment < 10) {
                    Alicealignment -= 2;
                }
                else{
                    Alicealignment = 0;
                }

            }

        }

        // This check runs after both choice blocks, so it sees adjusted hitpoints; it also fires
        // when hitpoints arrived as 0. startActivity does not end onCreate, so the main text is
        // still appended and this activity stays underneath.
        if (Alicehitpoints < 1){
            gotoAlicedeathActivity();
        }


        // The page's main text is always appended last, after any check and outcome text.
        String Book2Alice9Main = (getResources().getString(R.string.Book2Alice9Main));
        storyTextView.append(Book2Alice9Main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible in the toolbar set up in onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three menu ids each open a screen carrying the current stats. Any other item falls
        // through to the default handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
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
     * Opens the character screen with the current snapshot. Unlike the other four navigation
     * methods, it does not send choice.
     */
    public void gotocharacterscreenActivity () {
        Intent intent = new Intent(this, alicecharacterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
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
        startActivity(intent);
    }

    /**
     * Moves to the next page. It carries the button's choice and the hitpoints and alignment as
     * adjusted in onCreate, not the values saved to preferences.
     */
    public void gotopageActivity () {
        Intent intent = new Intent(this, Book2Alice10.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }

    /**
     * Called from onCreate before any button press, so the choice it sends is the incoming one,
     * not 1 to 3 from this page.
     */
    public void gotoAlicedeathActivity () {
        Intent intent = new Intent(this, Alicedead.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }

    /**
     * Sends the same extras as the next-page intent, including page and choice, so the options
     * screen receives the full snapshot.
     */
    public void gotooptionsscreenActivity () {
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
        startActivity(intent);
    }

    /**
     * Same extras as the options screen, sent to the map activity.
     */
    public void mapActivity () {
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
        startActivity(intent);
    }

    /**
     * Leaving the body empty without calling super stops the system back action from closing this
     * page. The user can only leave through the choice buttons, the menu or the death screen
     * redirect.
     */
    @Override
    public void onBackPressed() {
        // Back button is disabled.
    }
}
