/*
 * Displays one story page: it reads the player's stats and story state from the launching intent
 * and saves them to default shared preferences with this page's number. It then shows the page
 * text and three choice buttons, and opens a death screen if either hit point value is below 1.
 * Every navigation method copies the same fields into a new intent under the same extra keys. The
 * button handlers, menu handlers and death checks only start the next activity after onCreate has
 * filled the fields.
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

public class Book2Main20 extends AppCompatActivity {

    /**
     * Ability values arrive as strings and are passed on as strings unchanged; nothing here parses
     * them, so a missing extra simply stays null and is forwarded as null.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;

    /**
     * Story state read from the intent in onCreate, mirrored into shared preferences, then
     * forwarded under the same keys to whichever screen opens next. An absent int extra becomes 0
     * here and is forwarded as 0.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Fyric;
    int Philip;
    /**
     * Fixed at 1130 in onCreate regardless of the incoming intent; it is saved as lastActivity and
     * sent as the page extra by every navigation method.
     */
    int page;
    /**
     * Starts as the incoming value and is overwritten with 1, 2 or 3 by the clicked button just
     * before the next page is started, so the older value is only what the menu screens receive if
     * opened first.
     */
    int choice;
    int Alicehitpoints;
    int Thalantis;
    int Alicetothalaff;
    int Alicealignment;
    int returnpage;
    int hitpoints;
    int Alicewraithskill;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main20);

        // The layout must contain the adView id, otherwise findViewById returns null and the
        // loadAd call throws before any state is read.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each key carries the com.example.ddversion1 prefix; the sending page and every target
        // screen must use the identical string, or the value silently falls back to null or 0.
        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        Alice = intent.getIntExtra("com.example.ddversion1.Alice",0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric",0);
        // Default 0 matters: if the previous page omits Alicehitpoints, 0 is below 1 and the check
        // at the end of onCreate sends the player to the Alice death screen. The hitpoints extra
        // behaves the same way for Derekdead.
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage",0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        // Set after the intent reads so the saved lastActivity and every outgoing page extra name
        // this page, not the one that launched it.
        page = 1130;

        //STORAGE

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Preference keys are the short names, not the prefixed intent keys, so code reading them
        // back must use these strings.
        SharedPreferences.Editor editor = preferences.edit();

        //PUT STORAGE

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
        // The page number is stored under lastActivity rather than page; for this screen that is
        // always 1130.
        editor.putInt("lastActivity", page);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);
        editor.putInt("choice", choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);
        // commit writes synchronously on the main thread and returns only when the save has
        // finished, so the stored state is complete before any button or death redirect can leave
        // this page.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button choice1 = findViewById(R.id.choice1Button);
        // All three buttons lead to the same activity; the only difference is the choice value set
        // before gotopageActivity copies it into the intent.
        choice1.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();
            }
        });

        Button choice2 = findViewById(R.id.choice2Button);
        choice2.setOnClickListener((new View.OnClickListener(){
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        }));

        Button choice3 = findViewById(R.id.choice3Button);
        choice3.setOnClickListener((new View.OnClickListener(){
            public void onClick(View v) {
                choice = 3;
                gotopageActivity();
            }
        }));

        TextView storyTextView = findViewById(R.id.storyTextView);
        // setText clears any earlier content to a single line break, then append adds a second one
        // and the page text, so the story starts below two blank lines.
        storyTextView.setText( "\n");
        storyTextView.append("\n" + getResources().getString(R.string.mainbook2page20));

        // The death checks run after the page is fully built and saved. A value of 0 or below
        // starts Derekdead; this activity is not finished and stays underneath it.
        if(hitpoints < 1){
            gotoDerekdeathActivity();
        }

        // Checked separately from the test above: with hitpoints 0 and Alicehitpoints 0 both death
        // screens are started, Alicedead second.
        if(Alicehitpoints < 1){
            gotoAlicedeathActivity();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true lets the inflated menu be shown in the toolbar set up in onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each handled id returns true to mark the click consumed; any other id goes to the
        // superclass so its default handling still applies.
        switch (id){
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.map:
                mapActivity();
                return true;
            default:
            return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Sends the stats, story state and page 1130 to the character screen; choice is not among
     * these extras.
     */
    public void gotocharacterscreenActivity(){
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
     * Carries twenty extras, including the choice just set by the clicked button, to the next
     * story page, which must read them with the same keys to keep the run's state.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this, Book2Main21.class);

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
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }

    /**
     * Sends the same twenty extras as gotopageActivity, so the death screen receives the state at
     * the moment it opened, with page still 1130.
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
     * Same twenty extras again; only the target class differs from gotoAlicedeathActivity, so
     * changes to the state set must be made in every navigation method alike.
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
     * Sends the full set of twenty extras, including the current choice and page, to the options
     * screen.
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
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }

    /**
     * Sends sixteen extras; the Fyric, Alicealignment, Alicehitpoints and Alicetothalaff values
     * are not added to this intent.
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

    // Back navigation is disabled on story pages.
    @Override
    public void onBackPressed(){
    }

}
