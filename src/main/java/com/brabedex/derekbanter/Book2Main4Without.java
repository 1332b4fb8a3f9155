/*
 * Shows one story page of a branching game. It takes the character's stats and companion values
 * from the launching intent, saves them with this page number to the default shared preferences,
 * applies the outcome of the previous choice to Haley and hitpoints, and builds the story text.
 * Two choice buttons record 1 or 2 in the choice field and hand every value on to the next page's
 * activity. The toolbar menu opens character, options or map screens with the same values. The
 * fields are the state each launch method copies into its intent, and falling below 1 hitpoint
 * here opens the death screen.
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
 * Game state lives in fields so the click listeners and menu handlers, which run after onCreate
 * returns, forward the values as onCreate left them.
 */
public class Book2Main4Without extends AppCompatActivity {

    /**
     * Ability scores travel as strings and are never parsed here; each is null when the launching
     * intent lacks that extra.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;

    /**
     * Companion and Alice values; each reads as 0 when its extra is missing.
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

    /**
     * On entry this holds the choice made on the previous page and selects which outcome text is
     * shown; a button click later overwrites it with 1 or 2 before it is forwarded.
     */
    int choice;

    /**
     * Choice 1 lowers this by 2, floored at 0, and any value below 1 after that step opens the
     * death screen.
     */
    int hitpoints;

    /**
     * Fixed to 3114 in onCreate; saved as lastActivity and sent as the page extra by every launch
     * method.
     */
    int page;

    /**
     * Read and passed along; nothing in this activity changes it.
     */
    int returnpage;


    int Alicewraithskill;

    /**
     * Banner ad view found in the layout and given one request in onCreate.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.activity_book2_main4_without);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Extras use the same key strings that the launch methods below write, so a key renamed in
        // one place must be renamed in each.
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

        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);

        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);

        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);


        // Set before saving so the preferences record this screen as lastActivity.
        page = 3114;

        // Values are saved as they arrived, before the choice 1 adjustments below change Haley and
        // hitpoints, so the stored copy holds the pre-change numbers.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefseditor = prefs.edit();

        prefseditor.putString("strength", strength);
        prefseditor.putString("dexterity", dexterity);
        prefseditor.putString("constitution", constitution);
        prefseditor.putString("wisdom", wisdom);
        prefseditor.putString("intellect", intellect);
        prefseditor.putString("charisma", charisma);

        prefseditor.putInt("Alice", Alice);
        prefseditor.putInt("Tristan", Tristan);
        prefseditor.putInt("Haley", Haley);
        prefseditor.putInt("Philip", Philip);
        prefseditor.putInt("Thalantis", Thalantis);
        prefseditor.putInt("Fyric", Fyric);

        prefseditor.putInt("hitpoints", hitpoints);
        prefseditor.putInt("Alicehitpoints", Alicehitpoints);
        prefseditor.putInt("Alicetothalaff", Alicetothalaff);
        prefseditor.putInt("Alicealignment", Alicealignment);

        prefseditor.putInt("lastActivity", page);
        prefseditor.putInt("choice", choice);
        prefseditor.putInt("returnpage", returnpage);
        prefseditor.putInt("Alicewraithskill", Alicewraithskill);

        // commit writes synchronously and returns only after the values are stored, unlike apply.
        prefseditor.commit();

        Toolbar mytoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mytoolbar);

        Button choice1Button = findViewById(R.id.choice1Button);

        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Overwrites the incoming choice; the forwarded value tells the next page which
                // option was taken here.
                choice = 1;

                gotopageActivity();


            } });

        Button choice2Button = findViewById(R.id.choice2Button);

        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                choice = 2;

                gotopageActivity();


            } });


        TextView storyTextView = findViewById(R.id.storyTextView);

        // Resets the text to a single newline so the appends below start on a fresh line.
        storyTextView.setText("\n");

        // Only 1 and 2 are handled; any other value, including the 0 default when the extra is
        // missing, adds no outcome text.
        if (choice == 1) {
            // Raises Haley by 2 and caps it at 20: 17 becomes 19, 18 becomes 20, and any value
            // above 18 becomes exactly 20.
            if (Haley <=18) {
                Haley = Haley + 2;
            }
            else {
                Haley = 20;
            }


            // Lowers hitpoints by 2 without going negative: 5 becomes 3, 2 becomes 0, and 1 or
            // less becomes 0.
            if (hitpoints > 1) {
                hitpoints = hitpoints - 2;
            }
            else {
                hitpoints = 0;
            }

            // The hit point loss message is coloured over its full length with the checkfailed
            // colour, then the outcome text follows.
            Spannable spannable = new SpannableString(getResources().getString(R.string.hpmin));
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0,
                    spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            storyTextView.append(spannable);

            storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage3choice1));

        }
        else if (choice == 2) {
            storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage3choice2));
        }

        // This page's main text is added after whichever outcome text was shown.
        storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage4));



        // Checked after the choice 1 damage, so a player arriving with 2 hitpoints who took choice
        // 1 is sent to the death screen; an arriving 0, as when the hitpoints extra is absent,
        // also leads there.
        if (hitpoints < 1) {
            gotoDerekdeathActivity();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Handled items return true; any other id falls through to the superclass.
        switch (id) {

            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;

            case R.id.options:
                gotooptionsscreenActivity();
                return true;

            case R.id.map:
                mapActivity();
                return true;

        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, so pressing back does nothing and the player stays on this page.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Opens the character screen with the stats, companion values, hitpoints, page, returnpage and
     * Alicewraithskill; unlike the page and death launches its intent has no choice extra.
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
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);

        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);

        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }

    /**
     * Launched from onCreate when hitpoints drop below 1; forwards choice and hitpoints as they
     * stand after the choice 1 adjustment.
     */
    public void gotoDerekdeathActivity() {
        Intent intent = new Intent(this, Derekdead.class);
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




    /**
     * Called from either choice button with choice already set; passes the adjusted Haley and
     * hitpoints, not the values saved to preferences.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main5Without.class);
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
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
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

    /**
     * Opens the options screen with the same set of values as the page launch, choice included.
     */
    public void gotooptionsscreenActivity() {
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
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);

        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);

        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);

        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }

    /**
     * Opens the map screen; its intent carries no Fyric, Alicealignment, Alicehitpoints or
     * Alicetothalaff extras.
     */
    public void mapActivity() {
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
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }


}
