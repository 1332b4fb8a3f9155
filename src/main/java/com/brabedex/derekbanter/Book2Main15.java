/*
 * Shows one story page and carries the player's game state through it. onCreate reads every stat
 * from the launching Intent, writes them to the default SharedPreferences with this page's number
 * as lastActivity, and then shows the page text. The two choice buttons set choice to 1 or 2 and
 * start Book2Main16. The toolbar menu opens the character sheet, options or map screen. Each
 * navigation method copies the fields back into extras under the same com.example.ddversion1 keys,
 * so those keys must match what the receiving activities read. If hitpoints is below 1 on arrival,
 * the death screen is started right away.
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

public class Book2Main15 extends AppCompatActivity {

    /**
     * Ability scores arrive as String extras and are passed on unchanged; each is null if the
     * launching Intent lacked that extra.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Companion and progress counters read from int extras; a missing extra becomes 0 here rather
     * than failing.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int hitpoints;
    /**
     * Fixed number identifying this page, assigned in onCreate and sent to every next screen and
     * stored as lastActivity.
     */
    int page;
    /**
     * Holds the incoming choice until a button overwrites it with 1 or 2 just before moving to the
     * next page.
     */
    int choice;
    int Alicehitpoints;
    int Thalantis;
    int Alicewraithskill;
    /**
     * Read from the Intent and passed on untouched; this page never changes it.
     */
    int returnpage;
    int Alicetothalaff;
    int Alicealignment;
    /**
     * Banner ad view; it is looked up and loaded before any game state is read.
     */
    AdView mAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main15);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Every int read defaults to 0, so a missing hitpoints extra counts as 0 and sends the
        // player to the death screen further down.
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
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage",0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);
        // Overwrites whatever page number came in, so every later save and every outgoing Intent
        // names this page, 1125.
        page = 1125;
        //saving values to utilise as current values on loadup
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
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
        // Page number goes under the key lastActivity rather than page, unlike the Intent extras.
        editor.putInt("lastActivity",page);
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        // Saves the choice received on entry, not the one the player is about to make here.
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);
        editor.commit();


        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // Both buttons lead to the same Book2Main16 screen; only the choice value they set before
        // calling gotopageActivity tells the two apart.
        Button diechoice = findViewById(R.id.choice1Button);
        diechoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();
            }
        });

        Button charchoice = findViewById(R.id.choice2Button);
        charchoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });

        // Clears the view with a single newline, then appends another newline and the page text,
        // so the story starts two lines down.
        TextView txt = findViewById(R.id.storyTextView); //init text for screen
        txt.setText("\n");
        txt.append("\n" + getResources().getString(R.string.mainbook2page15));
        // Checked after the state has been saved and the page drawn; the death screen is launched
        // on top, and this activity is not finished.
        if (hitpoints < 1){
            gotoDerekdeathActivity();
        }






    }
    /**
     * Inflates the toolbar menu whose item ids are handled in onOptionsItemSelected; returning
     * true makes it show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    /**
     * Maps each of the three menu ids to its navigation method and returns true to mark the tap
     * handled; any other item falls back to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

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

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Left empty without calling super, so the back button does nothing and the player cannot step
     * back to an earlier page.
     */
    public void onBackPressed() {

    }

    /**
     * Sends the stats, companion values, hitpoints, page and returnpage to the character screen;
     * choice is not among the extras here.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(this, characterscreenActivity.class);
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
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }

    /**
     * Passes the complete state, including the choice just set by a button, to the next story
     * page, which will save it on arrival in the same way.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main16.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }
    /**
     * Sends the same full set of extras as gotopageActivity, so the death screen receives this
     * page's number and the final hitpoints.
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
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Sends the full state, including choice and page, to the options screen.
     */
    public void gotooptionsscreenActivity() {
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
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);



        startActivity(intent);
    }
    /**
     * Sends the ability scores, the Alice, Haley, Tristan, Philip and Thalantis values, hitpoints,
     * page, choice, returnpage and Alicewraithskill to the map screen.
     */
    public void mapActivity() {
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
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);



    }
}
