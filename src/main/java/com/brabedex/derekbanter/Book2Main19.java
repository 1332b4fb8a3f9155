/*
 * Shows one story page: it reads the game state passed in by the previous page's Intent, saves
 * that state to the default SharedPreferences with this page's number, and builds the story text.
 * The text is an outcome chosen by the incoming choice value, plus a pass or fail check where that
 * outcome has one, and then the fixed page text. Death checks on the two hit point values can send
 * the player straight to a death screen. Otherwise the single button moves on to the next page,
 * and the toolbar menu opens side screens. Each navigation method copies the fields into a new
 * Intent under the same extra keys onCreate reads.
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

public class Book2Main19 extends AppCompatActivity {
    /**
     * The six ability scores travel as Strings and are passed along and saved without being
     * parsed.
     */
    String charisma;
    String wisdom;
    String intellect;
    String constitution;
    String dexterity;
    String strength;
    /**
     * Plain ints filled from Intent extras in onCreate; a missing extra reads as 0.
     */
    int hitpoints;
    int choice;
    int returnpage;
    int page;
    int Alice;
    int Haley;

    int Tristan;
    int Philip;
    int Fyric;
    int Thalantis;

    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int Alicewraithskill;

    /**
     * Banner ad view; onCreate starts one ad load each time the activity is created.
     */
    AdView mAdView;

    /**
     * Order matters here: fields are filled from the Intent before they are saved, before the
     * outcome branch reads choice, and before the death checks read the hit points.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main19);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each key read here is written back under the same key by the navigation methods below,
        // so state passes from page to page only through Intent extras.
        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // Default 0 applies when a key is absent. For hitpoints and Alicehitpoints that means 0 <
        // 1, so the death checks at the end of onCreate will fire.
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
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);

        // The page number is fixed for this activity rather than read from the Intent, and it is
        // forwarded as the "page" extra by every navigation method.
        page = 1129;
        // Saves a snapshot of the current state so it survives outside the Intent chain;
        // "lastActivity" records this page as 1129.
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor ed = mPrefs.edit();
        ed.putString("strength",strength);
        ed.putString("dexterity",dexterity);
        ed.putString("constitution",constitution);
        ed.putString("wisdom",wisdom);
        ed.putString("intellect",intellect);
        ed.putString("charisma",charisma);
        ed.putInt("Alice",Alice);
        ed.putInt("Tristan",Tristan);
        ed.putInt("Haley",Haley);
        ed.putInt("Philip",Philip);
        ed.putInt("Thalantis",Thalantis);
        ed.putInt("Fyric",Fyric);
        ed.putInt("hitpoints",hitpoints);
        // Only this key gets the page number; returnpage is stored separately, exactly as it
        // arrived.
        ed.putInt("lastActivity",page);
        ed.putInt("Alicehitpoints",Alicehitpoints);
        ed.putInt("Alicetothalaff",Alicetothalaff);
        ed.putInt("Alicealignment",Alicealignment);
        ed.putInt("choice", choice);
        ed.putInt("returnpage", returnpage);
        ed.putInt("Alicewraithskill", Alicewraithskill);
        // commit() writes synchronously, so the snapshot is on disk before the page goes on to
        // build its text or navigate away.
        ed.commit();

        // The toolbar becomes the action bar so that onCreateOptionsMenu can attach the settings,
        // options and map items to it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This page offers one button; it overwrites whatever choice arrived with 1 before
        // forwarding, so the next page always sees choice 1 from here.
        Button choice1 = findViewById(R.id.choice1Button);
        choice1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();
            }
        });
        //Get the text view
        TextView storyTextView = findViewById(R.id.storyTextView);
        // Replaces any layout text with a single newline, so everything after this is appended to
        // a known starting value.
        storyTextView.setText("\n");



        // The incoming choice picks the outcome text shown first. Values other than 1, 2 or 3,
        // including the default 0, show no outcome and go straight to the page text.
        if (choice == 1) {
            if (Haley > 14) { //Haley must be above 14 to pass the check
                // Worked example: Haley 15 gives the green pass line and the pass outcome, while
                // Haley 14 or lower gives the failed check line and the fail outcome.
                Spannable colorText = new SpannableString(getResources().getString(R.string.Haleypass));
                // The span covers the whole check line, from 0 to its length, so only that line is
                // coloured; later appends are plain text.
                colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, colorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(colorText);
                storyTextView.append("\n"+getResources().getString(R.string.mainbook2page18choice1haleypass));
            } else {
                Spannable colorText = new SpannableString(getResources().getString(R.string.Haleyfail));
                colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, colorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(colorText);
                storyTextView.append("\n"+getResources().getString(R.string.mainbook2page18choice1haleyfail));
            }
        }else if (choice == 2) {
            // Choice 2 has no check, so it appends its outcome text without a coloured line.
            storyTextView.append("\n"+getResources().getString(R.string.mainbook2page18choice2));
        }else if (choice == 3) {//Alice alignment check

            // The threshold is inclusive: Alicealignment 10 passes and shows the good result, 9
            // shows the evil result.
            if (Alicealignment >= 10) {
                Spannable colorText = new SpannableString(getResources().getString(R.string.Alicealignmentcheckgood));
                colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, colorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(colorText);
                storyTextView.append("\n"+getResources().getString(R.string.mainbook2page18choice3alicepass));
            } else {
                Spannable colorText = new SpannableString(getResources().getString(R.string.Alicealignmentcheckevil));
                colorText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, colorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(colorText);
                storyTextView.append("\n"+getResources().getString(R.string.mainbook2page18choice3alicefail));
            }

        }
        // The page's own text is appended after any outcome, so it always comes last.
        storyTextView.append("\n"+getResources().getString(R.string.mainbook2page19));



        // Both checks run independently after the text is built; if both values are below 1, both
        // death activities are started, Derekdead first and then Alicedead.
        if (hitpoints < 1) {
            gotoDerekdeathActivity();
        }
        if (Alicehitpoints < 1) {
            gotoAlicedeathActivity();
        }




    }

    /**
     * Fills the action bar from R.menu.menu; returning true makes the menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each handled item starts another screen and returns true to mark the event as used; unknown
     * ids go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id)
        {
            // The settings item opens the character screen rather than the options screen.
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;

            // Opens the map screen with the current state.
            case R.id.map:
                mapActivity();
                return true;


            // Lets the framework handle items this page does not know about.
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Leaving the method empty, without calling super, means the back key does not finish this
     * activity, so the player can leave only through the button, the menu or a death screen.
     */
    @Override
    public void onBackPressed()
    {
        // Back navigation is disabled on this page.
    }


    /**
     * Sends the full state to the character screen, except choice, which is not included. This
     * activity is not finished, so it stays on the back stack underneath.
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
        // The screen that is started receives page 1129, which tells it which page was showing.
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Opens the next page with every field, including the choice set by the button. Because
     * finish() is not called, this page stays on the back stack.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main20.class);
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
        // Carries the choice set in the button's click handler, which is always 1 when reached
        // from that button.
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Called from onCreate when Alicehitpoints is below 1. It passes the same extra set as
     * gotopageActivity, so the death screen sees the state exactly as this page had it.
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
     * Called from onCreate when hitpoints is below 1. Like the other death route, it starts the
     * screen without finishing this one.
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
     * The options screen gets the same keys as the next page, listed in a different order; the
     * order of putExtra calls does not matter.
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
     * The map screen gets the ability scores, hit points, page, choice, returnpage,
     * Alicewraithskill and five of the companion values; Fyric and the Alice alignment, hit point
     * and tothalaff values are not put on this Intent.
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
        // As with the other side screens, page 1129 identifies where the map was opened from.
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
}
