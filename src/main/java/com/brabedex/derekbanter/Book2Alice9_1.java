/*
 * Shows one story page and saves the character's state before the player moves on. onCreate reads
 * the stats and companion values from the launching intent into fields, writes them to the default
 * shared preferences with a fixed page number, and wires two choice buttons. The two buttons and
 * three menu items all navigate the same way: they store a destination code in optionsforadclosed
 * and show the interstitial ad if it has loaded, and the ad's close listener uses that code to
 * pick the next activity. If no ad is ready, the handler starts that activity directly. Each goto
 * method copies the fields back into intent extras for the next screen.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * None of the goto methods calls finish(), so this activity stays on the back stack under every
 * screen it starts.
 */
public class Book2Alice9_1 extends AppCompatActivity {
    /**
     * Read from the intent and forwarded to the options, character, map and Alice screens, but
     * gotopageActivity does not put it on the Book2Main1 intent.
     */
    int returnpage;
    /**
     * The six stats are carried as strings. getStringExtra gives null when the launching intent
     * lacks the key, and that null is then saved and forwarded as is.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    /**
     * Companion and character numbers default to 0 when the incoming intent lacks the matching
     * extra, so a missing value looks the same as a real 0.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Fyric;
    int Philip;
    int Thalantis;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int choice;
    int hitpoints;
    /**
     * Set to the constant 22291 in onCreate, whatever page came in. It is saved as "lastActivity"
     * and sent on as the "page" extra.
     */
    int page;

    /**
     * Created and asked to load once per onCreate. Every handler calls isLoaded() before show(),
     * so an ad that has not finished loading is skipped rather than waited for.
     */
    private InterstitialAd MinterstitialAd;
    int optionsforadclosed=0;  //determines which screen is opened once the ad is closed
    /**
     * Left empty so the system back button does nothing here. Only the choice buttons and the menu
     * items lead away from this page.
     */
    @Override
    public void onBackPressed() {
// don't allow back button
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice9_1);

        // Loading starts here, before the extras are read. If the user taps a button before the
        // load finishes, they go straight to the destination with no ad.
        MinterstitialAd = new InterstitialAd(this);
        MinterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        MinterstitialAd.loadAd(new AdRequest.Builder().build());
        MinterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Codes map to screens as follows: 0 is Book2Main1, 1 Options, 2 the character
                // screen, 3 the map and 4 Book2Alice1. A code outside 0 to 4 would start nothing
                // after the ad closes.
                if (optionsforadclosed==0){gotopageActivity();}
                if (optionsforadclosed==1){gotooptionsscreenActivity();}
                if (optionsforadclosed==2){gotocharacterscreenActivity();}
                if (optionsforadclosed==3){mapActivity();}
                if (optionsforadclosed==4){gotoAlicepageActivity();}
            }});

        // Every extra key shares the "com.example.ddversion1." prefix. The same keys are used
        // again when the goto methods build the outgoing intents.
        Intent ent = getIntent();
        strength = ent.getStringExtra("com.example.ddversion1.str");
        dexterity = ent.getStringExtra("com.example.ddversion1.dex");
        constitution = ent.getStringExtra("com.example.ddversion1.con");
        intellect = ent.getStringExtra("com.example.ddversion1.int");
        wisdom= ent.getStringExtra("com.example.ddversion1.wis");
        charisma= ent.getStringExtra("com.example.ddversion1.char");
        Alice= ent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley= ent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan= ent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip=ent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric=ent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis=ent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints=ent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff=ent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment=ent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice=ent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints=ent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage=ent.getIntExtra("com.example.ddversion1.returnpage", 0);
        page=22291;
        ///now put data into shared preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Book2Alice9_1.this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("strength", strength);
        editor.putString("dexterity", dexterity);
        editor.putString("constitution", constitution);
        editor.putString("wisdom", wisdom);
        editor.putString("intellect", intellect);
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
        editor.putInt("lastActivity",page);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);

        // commit() writes to storage synchronously before the UI is set up. Its boolean success
        // result is not checked.
        editor.commit();  //must commit to implement changes

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        TextView storyText = findViewById(R.id.storyTextView);
        // The newline puts a blank line above the story text taken from the string resource named
        // after this class.
        storyText.setText("\n" + getResources().getString(R.string.Book2Alice9_1));
// code for button
                Button choice1Button = findViewById(R.id.choice1Button);
                // The first choice sets code 0 before showing the ad, so closing the ad leads to
                // Book2Main1. With no ad loaded, it goes there at once.
                choice1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsforadclosed=0;
                        if (MinterstitialAd.isLoaded()) {
                            MinterstitialAd.show();
                        } else {
                            gotopageActivity();
                        }
                    }
                });
        Button choice1Button2 = findViewById(R.id.choice1Button2);
        // The second choice sets code 4, which leads to Book2Alice1 either after the ad closes or
        // at once.
        choice1Button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsforadclosed=4;
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                } else {
                    gotoAlicepageActivity();
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu visible. The handler below acts on its map,
        // options and settings items.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // Here the code is set after show(). That still works, because onAdClosed runs only
            // when the user dismisses the ad. In the else branch the assignment comes after
            // navigation has already started and has no effect on it.
            case R.id.map:
                if (MinterstitialAd.isLoaded())
                {MinterstitialAd.show();optionsforadclosed=3;}
                else {mapActivity();optionsforadclosed=3;}
                return true;
            // Code 1, so the Options screen opens after the ad or immediately.
            case R.id.options:
                if (MinterstitialAd.isLoaded())
                {MinterstitialAd.show();optionsforadclosed=1;}
                else {gotooptionsscreenActivity();optionsforadclosed=1;}

                return true;

            // The settings item maps to code 2, which opens the character screen, not a settings
            // screen.
            case R.id.settings_id:
                if (MinterstitialAd.isLoaded())
                {MinterstitialAd.show();optionsforadclosed=2;}
                else {gotocharacterscreenActivity();optionsforadclosed=2;}
                return true;

            // Items this activity does not handle go to the superclass, which returns its own
            // result.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends choice and page but not returnpage, unlike the other four goto methods.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main1.class);
        intent.putExtra("com.example.ddversion1.str",strength);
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
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }
    /**
     * Sends returnpage but not choice, so the character screen gets no choice value from here.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(this, alicecharacterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str",strength);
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
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

    /**
     * Forwards every field, including choice and returnpage, to the Options screen.
     */
    public void gotooptionsscreenActivity() {
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str",strength);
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
     * Forwards the same full set of extras as the options method, to the map screen.
     */
    public void mapActivity() {
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str",strength);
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
     * Restarts the Alice branch at Book2Alice1 with the full set of extras.
     */
    public void gotoAlicepageActivity() {
        Intent intent = new Intent(this, Book2Alice1.class);
        intent.putExtra("com.example.ddversion1.str",strength);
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
