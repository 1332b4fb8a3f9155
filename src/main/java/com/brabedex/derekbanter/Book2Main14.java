/*
 * Shows one story page of a text adventure and saves the player's progress. onCreate reads the
 * character's stats and companion values from the launching Intent and copies them into fields. It
 * writes those fields and a fixed page number to the default SharedPreferences, then builds the
 * story text from the incoming choice. The fields are the state every navigation method shares:
 * each one copies them back into extras under the same "com.example.ddversion1." keys for the next
 * screen. The single choice button goes on to Book2Main15, and the menu opens the options, map or
 * character screens. If hitpoints is below 1 after setup, the death screen starts at once.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Book2Main14 extends AppCompatActivity {

    /**
     * Saving variables and reading variables
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * These ints default to 0 whenever the launching Intent lacks their key, because every
     * getIntExtra call below passes 0 as the fallback.
     */
    int Alice;
    int Philip;
    int Haley;
    int Tristan;
    int Fyric;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int Thalantis;
    int hitpoints;
    /**
     * Holds the choice made on the previous page while the text is built, then is overwritten with
     * the choice made here once the button is tapped.
     */
    int choice;
    /**
     * Never read from the Intent; onCreate fixes it so that the saved progress and every outgoing
     * Intent name this page.
     */
    int page;
    /**
     * Read from the Intent and passed on unchanged; this page never alters it.
     */
    int returnpage;
    int Alicewraithskill;
    AdView mAdView;

    /**
     * Takes variables from the intent of the previous activity and saves them
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main14);

        // The banner loads with a default ad request before any story logic runs.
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
        // Set after the Intent is read, so whatever page the sender passed has no effect here.
        page = 1124;

        // Progress is saved before the text is built and before the hitpoints check, so even a run
        // that goes straight to the death screen records this page as the last one reached.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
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
        // The page number is stored under "lastActivity", not under "page" as in the Intent
        // extras.
        editor.putInt("lastActivity", page);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);
        // commit() writes synchronously, so the saved values are in place before any of the
        // navigation methods can start another screen.
        editor.commit();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Displays choices for decision where no dice rolling is needed.
        final Button choice1Button = findViewById(R.id.choice1Button);
        // Tapping the only choice button records choice 1 and moves on; no dice roll is involved.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Overwrites the incoming choice, so Book2Main15 receives 1. The choice that came
                // in from the previous page has already been stored in preferences by this point.
                choice = 1;
                gotopageActivity();
            }
        });

        //Displays the basic text of the story and the text of the choice selected.
        TextView storyTextView = findViewById(R.id.storyTextView);
        // setText replaces any layout text with a single newline; everything after is appended.
        storyTextView.setText("\n");

        // The previous page's choice picks the lead-in text. For example, choice 2 gives a
        // newline, then the page-13 choice-2 string, then a newline and the page-14 string. Any
        // other value, such as 0 when the extra was missing, shows only the page-14 string.
        if(choice == 1){
            storyTextView.append("\n" + getResources().getString(R.string.mainbook2page13choice1));
        }
        else if (choice == 2){
            storyTextView.append("\n" + getResources().getString(R.string.mainbook2page13choice2));
        }
        storyTextView.append("\n" + getResources().getString(R.string.mainbook2page14));

        //Sends user to Derekdeath page if hitpoints drop below 1
        if(hitpoints < 1) {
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
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.options) {
            gotooptionsscreenActivity();
            return true;
        }
        else if (id == R.id.map) {
            mapActivity();
            return true;
        }
        else if (id == R.id.settings_id) {
            gotocharacterscreenActivity();
            return true;
        }

        // Ids not matched above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disables android system back button
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    /**
     * Takes user to character screen after clicking on settings in options menu.
     */
    public void gotocharacterscreenActivity() {
        // Passes every stat and companion value plus page and returnpage, but not choice.
        // startActivity without finish() leaves this page in the task beneath the character
        // screen.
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
        // Passing page tells the opened screen which story page it was launched from.
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Takes user to next page
     */
    public void gotopageActivity() {
        // Passes every field under the same keys that onCreate reads, including choice, which the
        // button has just set to 1, so the next page can pick its lead-in text the same way.
        Intent intent = new Intent(this, Book2Main15.class);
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
     * Takes Derek to death screen if hitpoints drop below 1
     */
    public void gotoDerekdeathActivity(){
        // Called from onCreate after the progress save, so the death screen receives the same
        // values that were just written to preferences, including this page number.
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
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }


    /**
     * Takes user to options screen when options selected from menu
     */
    public void gotooptionsscreenActivity() {
        // Carries the full state, choice included, so the options screen has everything needed to
        // return the player to this page.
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
     * Opens the FogofwarMap screen from the map menu item. It passes the stat strings, several
     * companion values, hitpoints, page, choice, returnpage and Alicewraithskill under the shared
     * keys. Like the other navigation methods, it starts the new screen without finishing this
     * one.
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
