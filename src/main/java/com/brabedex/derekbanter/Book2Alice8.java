/*
 * Shows one story page and keeps the player's character state moving from screen to screen.
 * onCreate reads the ability scores, companion values and hit points from the launching Intent,
 * saves them to the default SharedPreferences with this page's number, then shows the story text
 * and three choice buttons. Each button records its choice number and opens the next page. Choice
 * 1 goes to Book2Alice9_1, and choices 2 and 3 both go to Book2Alice9. The toolbar menu opens the
 * character, options and map screens, and each of them gets the same state as extras.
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

/**
 * Every navigation method below sends the same set of "com.example.ddversion1.*" extras it reads
 * in onCreate, so a key renamed here must also be renamed in each receiving screen.
 */
public class Book2Alice8 extends AppCompatActivity {
    // instance variables
    String strength;
    /**
     * Together with strength, these six ability values stay strings from Intent to preferences to
     * the next Intent and are never parsed here; a missing extra leaves them null.
     */
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * The int fields default to 0 when the Intent lacks the matching extra.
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
     * Holds the incoming choice until a button overwrites it with 1, 2 or 3 just before leaving.
     */
    int choice;
    int hitpoints;
    /**
     * Set to this page's fixed number and sent onward both as lastActivity in preferences and as
     * the "page" extra.
     */
    int page;
    /**
     * Only passed through; nothing on this page reads or changes it.
     */
    int returnpage;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice8);

        // The banner ad request is sent on every creation of this screen, before any state is
        // read.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // String extras come back null if the previous screen did not send them.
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
        // Kept as received so the menu screens still see the previous choice if no button has been
        // pressed yet.
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        // 2228 identifies this page; it is written to preferences below and passed to every screen
        // this one opens.
        page = 2228;


        // The preference keys are short names ("strength", "Alice") rather than the long Intent
        // keys, so code that restores a saved game must use these names.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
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
        // lastActivity records this page (2228) as the last screen reached.
        editor.putInt("lastActivity", page);
        editor.putInt("choice",choice);
        editor.putInt("returnpage", returnpage);

        // commit writes synchronously, so the snapshot is on disk before the user can tap a button
        // and leave.
        editor.commit();



        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what makes the menu from onCreateOptionsMenu
        // appear on it.
        setSupportActionBar(toolbar);

        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored in the field before navigating because the navigation
                // methods read the field, not the button.
                choice = 1;
                gotopagedeathActivity();
            }
        });

        // Choice 2 and choice 3 open the same page. Book2Alice9 can only tell them apart by the
        // "choice" extra, for example 2 versus 3.
        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });

        Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 3;
                gotopageActivity();
            }
        });

        TextView storyTextView = findViewById(R.id.storyTextView);
        // The text starts with a single newline and then gets the page's string resource appended,
        // which leaves a blank line above the story.
        storyTextView.setText("\n");
        storyTextView.append(getResources().getString(R.string.Book2Alice8Main));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true is required for the inflated menu to be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id is mapped to one navigation method, and the handler returns true so the
        // event counts as consumed.
        int id = item.getItemId();

        switch(id) {
            case R.id.settings_id: gotocharacterscreenActivity();
                return true;
            case R.id.options: gotooptionsscreenActivity();
                return true;
            case R.id.map: mapActivity();
                return true;
        }

        // Items not matched above are passed to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unlike the other navigation methods, this one sends no "choice" extra, so the character
     * screen would read its default if it asks for one.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(this, alicecharacterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        // startActivity does not finish this screen, so it stays on the back stack under the
        // character screen.
        startActivity(intent);
    }
    /**
     * Sends the full state plus the choice just set (2 or 3) and page 2228 to the next story page.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Alice9.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }
    /**
     * Sends the same state as the page transitions, including the current choice, so the options
     * screen has everything it needs to return to or rebuild a page.
     */
    public void gotooptionsscreenActivity(){
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }

    /**
     * The map screen receives the same extras as the options screen. The "page" value of 2228
     * tells it which page the player is on.
     */
    public void mapActivity(){
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }
    /**
     * Reached only from choice 1, so the "choice" extra it sends is always 1.
     */
    public void gotopagedeathActivity() {
        Intent intent = new Intent(this, Book2Alice9_1.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }
    /**
     * The empty body never calls super, so the back button neither closes this screen nor returns
     * to the previous page, and the player has to move on with a choice or a menu item.
     */
    @Override
    public void onBackPressed() {
    }
}
