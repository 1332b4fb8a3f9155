/*
 * Shows one story page of an interactive adventure. It restores the player's and companions' state
 * from the launching Intent, saves a snapshot of it to the default SharedPreferences, and picks
 * the opening text from the incoming choice. onCreate fills plain fields first. The button
 * listeners and menu handlers then copy those same fields into a fresh Intent for the next screen.
 * The two story buttons set choice to 1 or 2 before leaving, so the following screen receives the
 * branch taken. If Alice's hit points are below 1 on arrival, the death screen is started from
 * inside onCreate.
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
 * Each instance holds the full carried state for one visit to this page; no field is static, so
 * state outlives the instance only through Intent extras and the saved preferences.
 */
public class Book2Alice10 extends AppCompatActivity {

    /**
     * Read from the "hitpoints" extra, 0 when absent, and forwarded unchanged by every navigation
     * method.
     */
    int hitpoints;
    /**
     * Alice's hit points; any value below 1 on arrival, including the default 0, sends the player
     * to the death screen.
     */
    int Alicehitpoints;
    /**
     * Integer counters carried through the story; this screen only reads, saves and forwards them
     * and never changes them.
     */
    int Alice, Haley, Tristan, Philip, Fyric, Thalantis, Alicetothalaff, Alicealignment;
    /**
     * Forwarded unchanged in every outgoing Intent and saved under "returnpage".
     */
    int returnpage;
    /**
     * Ability scores kept as strings; a missing extra leaves a field null, and that null is what
     * gets saved and forwarded.
     */
    String strength,dexterity, constitution, intellect, wisdom, charisma;
    /**
     * Fixed in onCreate rather than read from the Intent; saved as "lastActivity" and sent as the
     * "page" extra.
     */
    int page;
    /**
     * Holds the incoming choice while the opening text is picked, then is overwritten with 1 or 2
     * by whichever story button is pressed.
     */
    int choice;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice10);

        // The ad view is looked up only after setContentView, since before that findViewById has
        // no layout to search; the banner request starts as the page opens.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Every int extra defaults to 0, so opening this page without extras gives zeroed
        // counters, a choice of 0 and Alicehitpoints of 0, which makes the death check below fire.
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
        // Assigned after the extras are read, so any incoming "page" value is ignored and this
        // constant is what the preferences and outgoing Intents carry.
        page = 22210;


        // Saves the whole state before any button can be pressed, so the snapshot matches what
        // this page received. The keys are the short names, not the prefixed extra keys, and
        // "choice" is the incoming value, not a button choice. commit() writes synchronously and
        // its boolean result is ignored.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("strength",strength);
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
        editor.commit();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Choice 1 leads to the ghost branch and choice 2 to the next numbered page; each listener
        // sets choice first so the value travels in the outgoing Intent.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice=1;
                gotoghostActivity();
            }
        });

        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice=2;
                gotopageActivity();
            }
        });

        TextView textView = findViewById(R.id.storyTextView);
        // Starts from a single newline and appends everything after it. Choices 1, 2 and 3 each
        // add their own intro text, and 0 or any other value adds none. For example, choice 3
        // fails both the 1 and 2 tests, so the separate if below appends the Choice3 text.
        textView.setText("\n");
        if(choice==(1)){
           textView.append(getResources().getString(R.string.Book2Alice10Choice1));
        }
        else if(choice==(2)){
            textView.append(getResources().getString(R.string.Book2Alice10Choice2));
        }
        if (choice==3){
            textView.append(getResources().getString(R.string.Book2Alice10Choice3));
        }

        // startActivity does not stop onCreate. With Alicehitpoints of 0, the death screen is
        // started, yet the main text is still appended below and this activity stays on the back
        // stack.
        if (Alicehitpoints<1){
            gotoAlicedeathActivity();
        }
        // Appended last and unconditionally, so it always follows whatever intro text the choice
        // selected.
        textView.append(getResources().getString(R.string.Book2Alice10Main));
    }
    /**
     * The empty body swallows the back button, so the player can leave this page only through the
     * two story buttons or the toolbar menu.
     */
    @Override
    public void onBackPressed(){
        //do nothing
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after inflating is what makes the toolbar show this menu.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each known item starts another screen and returns true to mark the event consumed; any
        // other id falls through to the superclass default.
        int id = item.getItemId();

        switch (id) {

            case R.id.settings_id: {

                gotocharacterscreenActivity();
                return true;
            }
            case R.id.options:{
                gotooptionsscreenActivity();
                return true;
            }
            case R.id.map:{
                mapActivity();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Unlike the other navigation methods, this one sends no "choice" extra. Its remaining keys
     * are the ones onCreate reads, plus "page". This activity is not finished, so it stays
     * underneath the started screen.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(this, alicecharacterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }
    /**
     * Reached from the second button after choice is set to 2, so the next page always receives
     * choice 2 from here. The payload is the full state, including choice and page.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Alice11.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }
    /**
     * Reached from the first button after choice is set to 1, so the ghost screen always receives
     * choice 1 from here.
     */
    public void gotoghostActivity() {
        Intent intent = new Intent(this, Book2AliceGhost1.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }
    /**
     * Called from onCreate, so the choice sent here is still the incoming value, not one set by a
     * button. This activity is not finished after the call.
     */
    public void gotoAlicedeathActivity() {
        Intent intent = new Intent(this, Alicedead.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }
    /**
     * Carries the same payload as the story navigation, including the current choice, so the
     * options screen gets the full state.
     */
    public void gotooptionsscreenActivity() {
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

    /**
     * Sends the same full payload as the options screen, current choice included, before opening
     * the map.
     */
    public void mapActivity() {
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }
}
