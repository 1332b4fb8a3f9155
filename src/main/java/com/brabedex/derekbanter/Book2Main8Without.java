/*
 * An Android story page that takes the hero's ability scores, companion values, hitpoints and the
 * previous choice from Intent extras, saves them to the default SharedPreferences under this
 * page's number, and builds the story text. The opening text and a change to Haley depend on the
 * incoming choice. The choice buttons overwrite choice and forward every field to
 * Book2Main9Without. The toolbar menu opens the map, character or options screens with the same
 * values. A hitpoints value below 1 sends the player to Derekdead. Fields must be filled from the
 * intent before the save and the comparisons run.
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

public class Book2Main8Without extends AppCompatActivity {
    AdView mAdView;
    /**
     * The six ability scores stay strings throughout. They are copied between extras and
     * preferences under matching keys, and this page never parses or changes them.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    /**
     * Companion values default to 0 when an extra is missing. Only Haley is changed on this page;
     * the others pass through unchanged.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Fyric;
    int Philip;
    int Thalantis;
    /**
     * choice first holds the option picked on the previous page, which selects the opening text in
     * onCreate. A button tap then overwrites it with 1 or 2 before it is forwarded.
     */
    int choice;
    int Alicehitpoints;
    int Alicetothalaff;
    int hitpoints;
    /**
     * page is this screen's own number. It is saved as lastActivity and sent as the page extra to
     * every screen opened from here.
     */
    int page;
    int returnpage;
    int Alicewraithskill;
    int Alicealignment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main8_without);

        // get banner ad
        mAdView = findViewById(R.id.adView);
        // A default AdRequest loads the banner each time the page is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //retrieve the loading values from the intent.
        Intent myIntent = getIntent();
        // String extras come back null when absent, while int extras fall back to 0. A missing
        // hitpoints extra therefore ends in the death screen at the end of onCreate.
        strength = myIntent.getStringExtra("com.example.ddversion1.str");
        dexterity = myIntent.getStringExtra("com.example.ddversion1.dex");
        constitution = myIntent.getStringExtra("com.example.ddversion1.con");
        intellect = myIntent.getStringExtra("com.example.ddversion1.int");
        wisdom = myIntent.getStringExtra("com.example.ddversion1.wis");
        charisma = myIntent.getStringExtra("com.example.ddversion1.char");
        Alice = myIntent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = myIntent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = myIntent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = myIntent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = myIntent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = myIntent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = myIntent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = myIntent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = myIntent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice = myIntent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = myIntent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = myIntent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = myIntent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        // page is never read from the intent; it is fixed here so that the save below stores it as
        // lastActivity.
        page = 3118;
        // save it to local storage
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();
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
        // commit writes synchronously, so the state is stored before the page renders or any
        // button can navigate away.
        editor.commit();
        //attach the toolbar menu

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Setting the toolbar as the action bar is what lets onCreateOptionsMenu place its items
        // on it.
        setSupportActionBar(toolbar);
        //go to the next page with the chosen option.

        Button choice1 = findViewById(R.id.choice1Button);
        choice1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // This replaces the incoming choice. gotopageActivity reads the field, so the next
                // page receives 1 along with Haley as adjusted in onCreate.
                choice = 1;
                gotopageActivity();
            }
        });
        Button choice2 = findViewById(R.id.choice2Button);
        choice2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same as the first button but sends 2, again with the already adjusted Haley.
                choice = 2;
                gotopageActivity();
            }
        });

        TextView ba = findViewById(R.id.storyTextView);

        // set up the comparisons and update stats.
        ba.setText("\n");
        // Choice 1 checks Haley against 12, so 13 or more passes. Any choice other than 1 or 2,
        // including the default 0, adds no branch text and leaves Haley unchanged.
        if (choice == 1) {
            if (Haley > 12) {
                Spannable wordtoSpan = new SpannableString(getResources().getString(R.string.Haleypass));
                // The pass color covers the whole check-result string, from index 0 to its length.
                // The story text appended after it stays plain.
                wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ba.append(wordtoSpan);
                ba.append(getResources().getString(R.string.mainbook2withoutAlicepage7choice1Alicepass));


            } else {
                Spannable wordtoSpan = new SpannableString(getResources().getString(R.string.Haleyfail));
                // A failed check gets the same treatment in the failure color, followed by the
                // failure text and a Haley penalty.
                wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ba.append(wordtoSpan);
                ba.append(getResources().getString(R.string.mainbook2withoutAlicepage7choice1Alicefail));
                // Haley drops by 2 without going below 0: 12 becomes 10 and 2 becomes 0, while 1,
                // 0 or a negative value becomes 0.
                if (Haley > 1){
                    Haley = Haley - 2;
                }
                else {
                    Haley = 0;
                }
            }
        } else if (choice == 2) {
            // Haley rises by 2 with a cap of 20: 17 becomes 19 and 18 becomes 20, while 19 or more
            // is set to 20.
            if (Haley < 19){
                Haley = Haley + 2;
            }
            else{
                Haley = 20;
            }
            ba.append(getResources().getString(R.string.mainbook2withoutAlicepage7choice2));
        }

        // The page's main text comes after whichever branch text was appended, and it appears for
        // every choice.
        ba.append((getResources().getString(R.string.mainbook2withoutAlicepage8)));

        // hitpoints is not changed on this page, so this tests only the value received. At 0 or
        // below, the death screen starts after the page is built, with Haley already adjusted.
        if (hitpoints < 1) {
            gotoDerekdeathActivity();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // Each recognised item opens a screen carrying the current field values and returns true
        // to mark the tap as handled.
        switch (id)

        {
            case R.id.map:
                mapActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();

                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);

        }


    }

    /**
     * Starts the character screen from the current fields, so Haley is sent as adjusted by this
     * page, together with page and returnpage.
     */
    public void gotocharacterscreenActivity() {
        Intent intent1 = new Intent(this,
                characterscreenActivity.class);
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
        intent1.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent1.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent1.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent1.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent1.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent1.putExtra("com.example.ddversion1.page", page);
        intent1.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent1.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent1);


    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Called from onCreate when hitpoints is below 1. It forwards the same set of values as the
     * next-page transition, including choice.
     */
    public void gotoDerekdeathActivity() {

        Intent intent3 = new Intent(this,
                Derekdead.class);

        intent3.putExtra("com.example.ddversion1.str", strength);
        intent3.putExtra("com.example.ddversion1.dex", dexterity);
        intent3.putExtra("com.example.ddversion1.con", constitution);
        intent3.putExtra("com.example.ddversion1.int", intellect);
        intent3.putExtra("com.example.ddversion1.wis", wisdom);
        intent3.putExtra("com.example.ddversion1.char", charisma);
        intent3.putExtra("com.example.ddversion1.Alice", Alice);
        intent3.putExtra("com.example.ddversion1.Haley", Haley);
        intent3.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent3.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent3.putExtra("com.example.ddversion1.Philip", Philip);
        intent3.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent3.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent3.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent3.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent3.putExtra("com.example.ddversion1.choice", choice);
        intent3.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent3.putExtra("com.example.ddversion1.page", page);
        intent3.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent3.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent3);
    }

    /**
     * Builds the move to Book2Main9Without from the current fields. Only the two button listeners
     * call it, after each has set choice.
     */
    public void gotopageActivity() {

        Intent intent1 = new Intent(this,
                Book2Main9Without.class);
        intent1.putExtra("com.example.ddversion1.str", strength);
        intent1.putExtra("com.example.ddversion1.dex", dexterity);
        intent1.putExtra("com.example.ddversion1.con", constitution);
        intent1.putExtra("com.example.ddversion1.int", intellect);
        intent1.putExtra("com.example.ddversion1.wis", wisdom);
        intent1.putExtra("com.example.ddversion1.char", charisma);
        intent1.putExtra("com.example.ddversion1.Alice", Alice);
        intent1.putExtra("com.example.ddversion1.Haley", Haley);
        intent1.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent1.putExtra("com.example.ddversion1.Philip", Philip);
        intent1.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent1.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent1.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent1.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent1.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent1.putExtra("com.example.ddversion1.choice", choice);
        intent1.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent1.putExtra("com.example.ddversion1.page", page);
        intent1.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent1.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent1);


    }


    /**
     * Opens the options screen with the current values, including choice, page and returnpage.
     */
    public void gotooptionsscreenActivity() {

        Intent intent1 = new Intent(this,
                Options.class);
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
        intent1.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent1.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent1.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent1.putExtra("com.example.ddversion1.Philip", Philip);
        intent1.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent1.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent1.putExtra("com.example.ddversion1.page", page);
        intent1.putExtra("com.example.ddversion1.choice", choice);
        intent1.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent1.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent1);


    }

    // make sure we pass the hero values AND we want to return to this page
    public void mapActivity() {

        // The extras are read from the fields at tap time, so the map receives Haley after this
        // page's change and page as this page's number.
        Intent intent2 = new Intent(this,
                FogofwarMap.class);
        intent2.putExtra("com.example.ddversion1.str", strength);
        intent2.putExtra("com.example.ddversion1.dex", dexterity);
        intent2.putExtra("com.example.ddversion1.con", constitution);
        intent2.putExtra("com.example.ddversion1.int", intellect);
        intent2.putExtra("com.example.ddversion1.wis", wisdom);
        intent2.putExtra("com.example.ddversion1.char", charisma);
        intent2.putExtra("com.example.ddversion1.Alice", Alice);
        intent2.putExtra("com.example.ddversion1.Haley", Haley);
        intent2.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent2.putExtra("com.example.ddversion1.Philip", Philip);
        intent2.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent2.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent2.putExtra("com.example.ddversion1.page", page);
        intent2.putExtra("com.example.ddversion1.choice", choice);
        intent2.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent2.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent2);


    }


}
