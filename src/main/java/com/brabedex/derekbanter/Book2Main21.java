/*
 * Shows one story page of a branching text game and saves the player's progress on it. onCreate
 * reads the character's stats and companion values from the launching Intent into fields, writes
 * them to the default SharedPreferences, and then builds the story text from the previous page's
 * choice, stat checks that can cost hit points, and fixed passages. The fields are the shared
 * state: onCreate fills and changes them, and the button and menu handlers read them later.
 * Control leaves through the go methods, each of which copies the fields into a new Intent under
 * the same "com.example.ddversion1." keys so the next Activity picks the game up from there.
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

public class Book2Main21 extends AppCompatActivity {
    /**
     * The six ability scores are kept as text, as they arrive in the extras, and are only turned
     * into numbers with Integer.parseInt where a check needs them.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Companion and character values read from int extras; any that is missing becomes 0 because
     * getIntExtra is called with a default of 0.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Thalantis;
    /**
     * Fixed in onCreate, stored under "lastActivity" in the preferences and sent on as the "page"
     * extra by every go method.
     */
    int page;
    int Alicehitpoints;
    int Alicetothalaff;
    int hitpoints;
    int Alicealignment;
    /**
     * Holds the choice made on the previous page when onCreate runs, where 1, 2 or 3 selects a
     * story branch and any other value selects none; the choice button later overwrites it with 1
     * before moving on.
     */
    int choice;
    /**
     * Read from the extras and passed on unchanged; this page never changes it.
     */
    int returnpage;
    int Alicewraithskill;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or the ad view, toolbar,
        // button and text view would all come back null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main21);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // getStringExtra gives null for a missing key, so any ability score missing from the
        // Intent stays null here.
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
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);

        // Save progress so the game can resume on this page
        page = 1131;
        // The keys written here have no "com.example.ddversion1." prefix, unlike the Intent
        // extras. All values are the ones received, so a hit point loss worked out further down is
        // not saved here and reaches later screens only through the extras.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("strength", strength);
        editor.putString("dexterity" , dexterity);
        editor.putString("constitution", constitution);
        editor.putString("wisdom", wisdom);
        editor.putString("intellect", intellect);
        editor.putString("charisma", charisma);
        editor.putInt("Alice", Alice);
        editor.putInt("Tristan" , Tristan);
        editor.putInt("Haley" , Haley);
        editor.putInt("Philip" , Philip);
        editor.putInt("Thalantis", Thalantis);
        editor.putInt("Fyric", Fyric);
        editor.putInt("hitpoints" , hitpoints);
        editor.putInt("lastActivity" , page);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff" , Alicetothalaff);
        editor.putInt("Alicealignment" , Alicealignment);
        editor.putInt("choice" , choice);
        editor.putInt( "returnpage" , returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);

        // commit writes synchronously and returns only after the write finishes, so the saved
        // state is on disk before the story text is built.
        editor.commit();
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, which is where onCreateOptionsMenu places the menu.
        setSupportActionBar(toolbar);
        Button choice1Button = findViewById(R.id.choice1Button);
        // The page's only button always records choice 1 and goes to Book2Main22, sending the
        // current fields, including any hit points already lost on this page.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before gotopageActivity so that the next page receives 1 under the "choice"
                // extra rather than the value this page arrived with.
                choice = 1;
                gotopageActivity();
            }
        });
        TextView myTextView = findViewById(R.id.storyTextView);
        // Replaces any text from the layout with a single newline; everything after this is
        // appended to it.
        myTextView.setText("\n");
        // Branches on the choice made on the previous page: 1 checks intellect, 2 checks the
        // wraith skill value and 3 checks dexterity. Each outcome appends a coloured result line,
        // the shared prior-choice passage and a passage for that outcome, and any other choice
        // value skips straight to the common text below.
        if(choice == 1){
            // intellect must hold a decimal integer string here or parseInt throws. The test is
            // strict, so 11 passes and 10 fails.
            if(Integer.parseInt(intellect) > 10){
                Spannable intpass = new SpannableString(getResources().getString(R.string.intcheckpass));
                // The span covers the whole result string, from 0 to its length, and colours it
                // with the pass colour resource.
                intpass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, intpass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                myTextView.append(intpass);
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20priorchoice));
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20choise1intpass));
            }
            else{
                Spannable intfail = new SpannableString(getResources().getString(R.string.intcheckfail));
                intfail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, intfail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                myTextView.append(intfail);
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20priorchoice));
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20choise1intfail));
                // Takes 2 hit points but never goes below 0: 5 becomes 3, 2 becomes 0, and 1, 0 or
                // a negative value all become 0.
                if(hitpoints > 1) {
                    hitpoints = hitpoints - 2;
                }
                else{
                    hitpoints = 0;
                }
            }
        }
        else if(choice == 2){
            // Passes for any positive value, so 1 is enough and 0 or a negative value fails.
            // Neither outcome of this branch changes hit points.
            if(Alicewraithskill > 0){
                Spannable Alicewraithpass = new SpannableString(getResources().getString(R.string.Alicewraithskillfromderekpointofviewcheckpass));
                Alicewraithpass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, Alicewraithpass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                myTextView.append(Alicewraithpass);
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20priorchoice));
                myTextView.append( "\n" + getResources().getString(R.string.mainbook2page20choise2alicewraithpass));
            }
            else{
                Spannable Alicewraithfail = new SpannableString(getResources().getString(R.string.Alicewraithskillfromderekpointofviewcheckfail));
                Alicewraithfail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, Alicewraithfail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                myTextView.append(Alicewraithfail);
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20priorchoice));
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20choise2alicewraithfail));

            }
        }
        else if(choice == 3){
            // dexterity must also parse as an integer here; like the intellect check, 11 passes
            // and 10 fails.
            if(Integer.parseInt(dexterity) > 10){
                Spannable dexpass = new SpannableString(getResources().getString(R.string.dexcheckpass));
                dexpass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, dexpass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                myTextView.append(dexpass);
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20priorchoice));
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20choise3dexpass));
            }
            else{
                Spannable dexfail = new SpannableString(getResources().getString(R.string.dexcheckfail));
                dexfail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, dexfail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                myTextView.append(dexfail);
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20priorchoice));
                myTextView.append("\n" + getResources().getString(R.string.mainbook2page20choise3dexfail));
                // Same penalty as the failed intellect check: minus 2 hit points, clamped at 0.
                if(hitpoints > 1) {
                    hitpoints = hitpoints - 2;
                }
                else{
                    hitpoints = 0;
                }
            }
        }
        // Appended whatever the choice was; the "ifalicegood" passage on the next line is appended
        // without any test either.
        myTextView.append("\n" + getResources().getString(R.string.mainbook2page21part1));
        myTextView.append( "\n" + getResources().getString(R.string.mainbook2page21ifalicegood));
        // A second intellect check, independent of the choice branch above, so with choice 1 and
        // intellect 12 the player gets both the pass result and the "withint" passage.
        if(Integer.parseInt(intellect) > 10){
            myTextView.append("\n" + getResources().getString(R.string.mainbook2page21part2withint));
        }
        else{
            myTextView.append("\n" + getResources().getString(R.string.mainbook2page21part2withoutint));
        }
        myTextView.append("\n" + getResources().getString(R.string.mainbook2page21part3));
        // Runs after the text is built, so it sees hit points after any penalty above. For
        // example, arriving with 2 and failing the dexterity check gives 0, which starts
        // Derekdead.
        if(hitpoints < 1){
            gotoDerekdeathActivity();
        }

        // Checked separately from the player's hit points, so both death screens are started when
        // both values are below 1. A missing Alicehitpoints extra defaults to 0 and also starts
        // Alicedead.
        if (Alicehitpoints < 1) {
            gotoAlicedeathActivity();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the action bar with the shared menu resource; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three known item ids each open a screen and report the event handled by returning
        // true; any other item goes to the superclass.
        switch (item.getItemId())
        {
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
     * Carries the stats, companion values, hit points, page, returnpage and wraith skill, but not
     * the choice. None of the go methods call finish, so this page stays on the back stack under
     * the screen it starts.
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Forwards every field, including choice, to the next story page, Book2Main22.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main22.class);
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Sends the full state, with choice and page, to the Alicedead screen; onCreate calls this
     * when Alicehitpoints is below 1.
     */
    public void gotoAlicedeathActivity() {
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Sends the full state to the Derekdead screen; onCreate calls this when hitpoints is below 1,
     * after any penalty on this page.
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Passes the same full set of extras as the story and death screens, only in a different
     * order, so the options screen gets the page and choice along with the rest.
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Passes the ability scores, Alice, Haley, Tristan, Philip, Thalantis, hit points, page,
     * choice, returnpage and wraith skill to the map screen; Fyric and Alice's alignment, hit
     * points and Alicetothalaff are not among its extras.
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    // Back navigation is disabled; the player must pick a choice to continue
    @Override
    public void onBackPressed() {
    }
}
