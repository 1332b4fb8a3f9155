/*
 * Shows one story page of a text adventure as an Android screen. onCreate reads the character's
 * stat strings and party integers from the launching Intent, saves them to the default
 * SharedPreferences with a fixed page number, and builds the story text from the incoming choice
 * and Alice's alignment. The two buttons set the choice field to 1 or 2 and forward all values to
 * Book2Alice7. The toolbar menu forwards the same values to the map, options or character screen.
 * The fields carry state from onCreate to the click and menu handlers, and the Intent extras and
 * saved preferences carry it between screens.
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

public class Book2Alice6 extends AppCompatActivity {
    AdView mAdView;
    /**
     * The six ability scores arrive as strings and are only saved and passed on; nothing here
     * parses them.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Every int field is read with a default of 0, so a missing extra leaves it at 0 rather than
     * failing.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Alicehitpoints;
    int Thalantis;
    int Alicetothalaff;
    int Alicealignment;
    /**
     * On entry this holds the choice made on the previous page and selects the story text. The
     * buttons then overwrite it with 1 or 2 before forwarding it.
     */
    int choice;
    int hitpoints;
    /**
     * Set to a constant in onCreate; it is stored as lastActivity and sent as the page extra to
     * every screen opened from here.
     */
    int page;
    /**
     * Not used on this page beyond being copied into preferences and into each outgoing Intent.
     */
    int returnpage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice6);

        // A fresh banner ad request is built on each creation of the activity.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // For example, an Intent without the Alicealignment extra gives 0 here, which later takes
        // the alignment-below-10 branch.
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage",0);
        // This page's fixed identifier, saved below as lastActivity.
        page = 2226;

        // The values are written before any button can be pressed, so the stored state always
        // reflects this page on arrival. commit() writes synchronously and blocks the UI thread
        // until it finishes.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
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
        // The preference key is lastActivity, while the same value travels between screens as the
        // page extra.
        editor.putInt("lastActivity", page);
        // This saves the incoming choice. A later button press changes only the field, and nothing
        // re-saves it.
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.commit();

        Toolbar appBar = findViewById(R.id.toolbar);
        setSupportActionBar(appBar);

        // Each button sets choice before calling gotopageActivity, which reads the field. Because
        // the field stays changed, a menu screen opened later from this same instance receives the
        // new value.
        Button choice1 = findViewById(R.id.choice1Button);
        choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 1;
                gotopageActivity();
            }
        });

        Button choice2 = findViewById(R.id.choice2Button);
        choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 2;
                gotopageActivity();
            }
        });

        // Declared final because it is only read after assignment. No listener captures it.
        final TextView story = findViewById(R.id.storyTextView);

        // Resets the text to a newline. If choice is neither 1 nor 2, such as 0 when the extra was
        // missing, only this newline and the main text appear.
        story.setText("\n");
        // The previous choice picks the paragraph pair, and Alice's alignment then picks which of
        // the pair is shown.
        if(choice==1) {
            // Values below 10 count as the evil outcome. For example, 9 shows the failed check in
            // the checkfailed colour, and 10 shows the passed check.
            if (Alicealignment < 10) {
                Spannable spannable = new SpannableString(getResources().getString(R.string.Alicealignmentcheckevil));
                // The colour span covers the whole check heading only. setText installs it, and
                // the plain strings appended after it stay uncoloured.
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                story.setText(spannable);
                story.append(getResources().getString(R.string.Book2Alice6Choice1evil));
            } else {
                Spannable spannable = new SpannableString(getResources().getString(R.string.Alicealignmentcheckgood));
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                story.setText(spannable);
                story.append(getResources().getString(R.string.Book2Alice6Choice1good));
            }
        }else if(choice==2){
            // Same alignment test as the choice 1 branch, with the choice 2 story strings.
            if (Alicealignment < 10) {
                Spannable spannable = new SpannableString(getResources().getString(R.string.Alicealignmentcheckevil));
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                story.setText(spannable);
                story.append(getResources().getString(R.string.Book2Alice6Choice2evil));
            } else {
                Spannable spannable = new SpannableString(getResources().getString(R.string.Alicealignmentcheckgood));
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                story.setText(spannable);
                story.append(getResources().getString(R.string.Book2Alice6Choice2good));
            }
        }
        // Appended in every case, after any choice-dependent text.
        story.append(getResources().getString(R.string.Book2Alice6Main));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Returning true makes the inflated menu visible in the toolbar.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each handled item launches its screen and returns true to mark the selection consumed.
        switch (id) {
            case R.id.map:
                mapActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            // Unhandled items go to the superclass, which returns false for items it does not
            // handle.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed(){

    }
    /**
     * Passes the same values as the other launchers, with one difference: it omits the choice
     * extra.
     */
    public void gotocharacterscreenActivity(){
        // This activity is not finished here, so the new screen stacks on top of it.
        Intent intent = new Intent(this, alicecharacterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

    /**
     * Uses the same extra keys that onCreate reads, so the next page can pick up the state the
     * same way. It also adds the page extra, which this class does not read.
     */
    public void gotopageActivity(){
        // The current choice field, set by the button just pressed, is included below.
        Intent intent = new Intent(this, Book2Alice7.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

    /**
     * Sends the full set of values, including choice and page, so the options screen receives this
     * page's state.
     */
    public void gotooptionsscreenActivity(){
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }
    /**
     * Same extras as the options launcher, sent to the fog-of-war map activity. This activity
     * stays on the back stack beneath it.
     */
    public void mapActivity(){
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }
}
