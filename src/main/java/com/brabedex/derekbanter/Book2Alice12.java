/*
 * Shows one story page for Alice. onCreate reads the party's characteristics, companion values and
 * the previous page's choice from the launching intent. It saves them to the default shared
 * preferences with this page's fixed number, then turns that choice into a coloured check line and
 * adjusted alignment and affinity values. The single button sets choice to 1 and forwards every
 * field to Book2Alice13 under the same extra keys. The map, character and options screens opened
 * from the toolbar menu receive the same keys. Because the fields are shared state, the
 * adjustments made in onCreate reach whichever screen opens next.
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

/**
 * Each navigation method copies the current field values into a new intent under the same keys
 * that onCreate reads them from.
 */
public class Book2Alice12 extends AppCompatActivity {

    // Characteristics and story state for the party.
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * Filled from intent extras in onCreate. page is not read from the intent but fixed there.
     * choice first holds the previous page's selection and is overwritten by the button before
     * leaving.
     */
    int Alice, Haley, Tristan, Philip, Fyric, Thalantis, Alicehitpoints, Alicetothalaff, Alicealignment, Alicewraithskill, page, choice, hitpoints, returnpage;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice12);

        // Loads a banner ad into the layout's ad view with a default request; nothing in the story
        // logic reads its result.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // String extras come back null when absent, while int extras fall back to the default 0
        // given here. A launch without extras therefore resolves as choice 0 and skips every
        // outcome branch below.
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
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        // The choice made on the previous page decides which outcome block below runs.
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        // Fixed number for this page. It is saved as lastActivity and sent onward as the page
        // extra by every navigation method.
        page = 22212;

        // The values are written as received, before the choice below adjusts Alicealignment and
        // Alicetothalaff. The stored copies hold the pre-adjustment numbers, and the adjusted ones
        // travel only in the outgoing intents.
        SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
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
        editor.putInt("Fyric",Fyric);
        editor.putInt("hitpoints",hitpoints);
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        // The page number is stored under lastActivity rather than under page.
        editor.putInt("lastActivity",page);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill",Alicewraithskill);
        // commit writes synchronously, so the preferences are stored before the rest of onCreate
        // runs and before any click can be handled.
        editor.commit();

        // The toolbar must be installed as the support action bar for onCreateOptionsMenu to place
        // its menu on it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Go to page function
        Button choice1Butt = findViewById(R.id.choice1Button);
        choice1Butt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The click sets choice to 1 before building the intent, so the next page receives
                // 1 whichever choice this page resolved.
                choice = 1;
                gotopageActivity();
            }
        });

        // Starts as a newline. Every outcome branch replaces it via setText, so with a choice
        // outside 1 to 3 the view shows only that newline followed by the main text.
        TextView storyView = findViewById(R.id.storyTextView);
        storyView.setText("\n");

        // Each outcome sets a coloured check line with setText, appends its own outcome text, and
        // moves values in steps of 2, bounded at 0 and 20.
        if (choice == 1) {

            // Any positive Alicewraithskill passes; 0 or a negative value fails.
            if (Alicewraithskill>0) {
                Spannable pass = new SpannableString(getResources().getString(R.string.Alicewraithskillcheckpass));
                // The span runs from 0 to the check line's length and is exclusive at both ends,
                // so the text appended afterwards keeps the default colour.
                pass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, pass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyView.setText(pass);
                storyView.append(getResources().getString(R.string.Book2Alice12Choice1_1));
                // Raises affinity by 2 while it is below 20, for example 18 becomes 20; a value at
                // 20 or above is set to 20.
                if (Alicetothalaff<20) {
                    Alicetothalaff=Alicetothalaff+2;
                } else {
                    Alicetothalaff=20;
                }
            } else {
                Spannable fail = new SpannableString(getResources().getString(R.string.Alicewraithskillcheckfail));
                fail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, fail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyView.setText(fail);
                storyView.append(getResources().getString(R.string.Book2Alice12Choice1_2));
                // Lowers affinity by 2 when above 1, for example 5 becomes 3; a value of 1 or less
                // is set to 0.
                if (Alicetothalaff>1) {
                    Alicetothalaff=Alicetothalaff-2;
                } else {
                    Alicetothalaff=0;
                }
            }
        } else if (choice == 2) {
            // Only alignment strictly above 10 counts as good here, so exactly 10 takes the else
            // branch. In both branches alignment and affinity move in the same direction.
            if (Alicealignment>10) {
                Spannable pass = new SpannableString(getResources().getString(R.string.Alicealignmentcheckgood));
                pass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, pass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyView.setText(pass);
                storyView.append(getResources().getString(R.string.Book2Alice12Choice2_1));
                // Same ceiling rule as affinity: 16 becomes 18, and 20 or more is set to 20.
                if (Alicealignment<20) {
                    Alicealignment=Alicealignment+2;
                } else {
                    Alicealignment=20;
                }
                if (Alicetothalaff<20) {
                    Alicetothalaff=Alicetothalaff+2;
                } else {
                    Alicetothalaff=20;
                }
            } else {
                Spannable fail = new SpannableString(getResources().getString(R.string.Alicealignmentcheckevil));
                fail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, fail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyView.setText(fail);
                storyView.append(getResources().getString(R.string.Book2Alice12Choice2_2));
                // Alignment and affinity both drop by 2 with a floor of 0, for example alignment 4
                // and affinity 2 become 2 and 0.
                if (Alicealignment>1) {
                    Alicealignment=Alicealignment-2;
                } else {
                    Alicealignment=0;
                }
                if (Alicetothalaff>1) {
                    Alicetothalaff=Alicetothalaff-2;
                } else {
                    Alicetothalaff=0;
                }
            }

        } else if (choice == 3) {
            // The test here is strictly below 10, so an alignment of exactly 10 takes the else
            // branch, as it does under choice 2. Here the two values move in opposite directions:
            // this branch lowers alignment while raising affinity.
            if (Alicealignment<10) {
                Spannable fail = new SpannableString(getResources().getString(R.string.Alicealignmentcheckevil));
                fail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, fail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyView.setText(fail);
                storyView.append(getResources().getString(R.string.Book2Alice12Choice3_1));
                if (Alicealignment>1) {
                    Alicealignment=Alicealignment-2;
                } else {
                    Alicealignment=0;
                }
                if (Alicetothalaff<20) {
                    Alicetothalaff=Alicetothalaff+2;
                } else {
                    Alicetothalaff=20;
                }
            } else {
                // This outcome raises alignment toward 20 and lowers affinity toward 0, for
                // example 12 and 6 become 14 and 4.
                Spannable pass = new SpannableString(getResources().getString(R.string.Alicealignmentcheckgood));
                pass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, pass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyView.setText(pass);
                storyView.append(getResources().getString(R.string.Book2Alice12Choice3_2));
                if (Alicealignment<20) {
                    Alicealignment=Alicealignment+2;
                } else {
                    Alicealignment=20;
                }
                if (Alicetothalaff>1) {
                    Alicetothalaff=Alicetothalaff-2;
                } else {
                    Alicetothalaff=0;
                }
            }
        }
        // Appended after whatever the branches produced, so the main page text always ends the
        // view, including when no branch ran.
        storyView.append(getResources().getString(R.string.Book2Alice12Main));

    }

    // Options menu on top bar.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu show on the toolbar.
        return true;
    }

    //Menu options
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each handled item opens its screen and returns true to mark the selection as
            // consumed.
            case R.id.map:
                mapActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            // Any other item id, such as the home button, falls through to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Goes to the next page.
    public void gotopageActivity() {
        // Sends the adjusted alignment and affinity, the button's choice and this page's number
        // alongside the unchanged characteristics and companion values.
        Intent intent = new Intent(this,Book2Alice13.class);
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
        // The page extra tells the receiving screen which page launched it; onCreate here ignores
        // any incoming page extra.
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    // Goes to the Alice death page.
    public void gotoAlicedeathActivity() {
        // Carries the same set of extras as gotopageActivity, including choice, but to the Alice
        // death screen.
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
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    // Goes to the character screen.
    public void gotocharacterscreenActivity() {
        // The character screen receives every value except choice.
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
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    // Goes to the Options screen.
    public void gotooptionsscreenActivity() {
        // The options screen gets the full set including choice, unlike the character screen.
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
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    // Goes to the Map Fog of War.
    public void mapActivity() {
        // The map screen gets the same full set as the options screen.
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
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        // Each navigation starts a new activity without finishing this one, so this page stays on
        // the back stack beneath it.
        startActivity(intent);
    }

    // Disables the back button.
    @Override
    public void onBackPressed() { }
}
