/*
 * Fourth story page: reads the character's values from the launching intent, saves them to the
 * default shared preferences with 4 as the last page, and writes story text that depends on the
 * incoming choice. For choice 1 it also runs a dexterity check that colours a result line and can
 * cost two hit points. The three buttons set a new choice and, depending on ability thresholds,
 * send every field to Page5 or to Page4_1. The toolbar menu opens the character, options or map
 * screens with the same values, and the back key is ignored.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Page4 extends AppCompatActivity {

    /**
     * Ability scores arrive as strings and are parsed with Integer.parseInt wherever a check needs
     * them, so they must hold decimal integers. A null or non-numeric value throws
     * NumberFormatException at that check.
     */
    String strength;
    String dexterity;
    String constitution;
    String charisma;
    String wisdom;
    String intellect;
    int    Alice;
    int    Tristan;
    int    Haley;
    int    Philip;
    int    Thalantis;
    /**
     * Can be lowered by 2 in onCreate after the preferences are saved. The stored value is the one
     * received, and the intents sent from here carry the lowered one.
     */
    int    hitpoints;
    int    page;
    /**
     * Holds the pick from Page3 and selects the text; the buttons overwrite it with 1, 2 or 3
     * before leaving.
     */
    int    choice;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page4);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Keys must match those Page3 sends; a missing int falls back to 0 and a missing string to
        // null.
        Intent intent = getIntent();

        //Retrieve stats
        strength = intent.getStringExtra( "com.example.ddversion1.str" );
        dexterity = intent.getStringExtra( "com.example.ddversion1.dex" );
        constitution = intent.getStringExtra( "com.example.ddversion1.con" );
        intellect = intent.getStringExtra( "com.example.ddversion1.int" );
        wisdom = intent.getStringExtra( "com.example.ddversion1.wis" );
        charisma = intent.getStringExtra( "com.example.ddversion1.char" );
        Alice = intent.getIntExtra( "com.example.ddversion1.Alice",0 );
        Haley = intent.getIntExtra( "com.example.ddversion1.Haley",0 );
        Tristan = intent.getIntExtra( "com.example.ddversion1.Tristan",0 );
        Philip = intent.getIntExtra( "com.example.ddversion1.Philip",0 );
        Thalantis = intent.getIntExtra( "com.example.ddversion1.Thalantis",0 );
        choice = intent.getIntExtra( "com.example.ddversion1.choice",0 );
        hitpoints = intent.getIntExtra( "com.example.ddversion1.hitpoints",0 );
        // Set after reading, so any incoming page extra is ignored.
        page = 4;

        //Store in shared preferences
        SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(Page4.this);
        // Runs before the dexterity penalty below, so lastActivity is 4 and hitpoints keeps its
        // received value in storage.
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString( "strength",strength );
        prefsEditor.putString( "dexterity",dexterity );
        prefsEditor.putString( "constitution",constitution );
        prefsEditor.putString( "wisdom",wisdom );
        prefsEditor.putString( "intellect",intellect );
        prefsEditor.putString( "charisma",charisma );
        prefsEditor.putInt( "Alice",Alice );
        prefsEditor.putInt( "Tristan",Tristan );
        prefsEditor.putInt( "Haley",Haley );
        prefsEditor.putInt( "Philip",Philip );
        prefsEditor.putInt( "Thalantis",Thalantis );
        prefsEditor.putInt( "hitpoints",hitpoints );
        prefsEditor.putInt( "lastActivity",page );
        prefsEditor.putInt( "choice",choice );
        prefsEditor.commit();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        TextView story = findViewById(R.id.storyTextView);

        // Only choice 1 triggers the check; any other value, including the 0 default, shows the
        // second text with no check and no hit point change.
        if (choice == 1){
            // The check passes strictly above 14: a dexterity of 15 passes, 14 fails.
            if (Integer.parseInt(dexterity)>14){
                //dex>14
                Spannable spRed = new SpannableString(getResources().getString(R.string.dexcheckpass));
                // The colour span covers the whole result line, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
                // it from spreading, so the story text appended afterwards stays uncoloured.
                spRed.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)),
                        0,
                        0 + spRed.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                story.setText(spRed);
                story.append(getResources().getString(R.string.page4dexpass));
                story.append("\n" + this.getResources().getString(R.string.page4));
            }
            else{
                //dex<15
                hitpoints = hitpoints - 2;
                // The failure line joins the check-failed text with the hit point loss text, then
                // colours both. Because hitpoints is re-read from the intent each time onCreate
                // runs, the 2-point loss is taken from the received value and does not accumulate.
                // For example, 10 becomes 8.
                Spannable spGreen = new SpannableString(getResources().getString(R.string.dexcheckfail)+getResources().getString(R.string.hpmin));
                spGreen.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)),
                        0,
                        0 + spGreen.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                story.setText(spGreen);
                story.append(getResources().getString(R.string.page4dexfail));
                story.append("\n" + this.getResources().getString(R.string.page4));
            }
        }
        else{
            story.setText(getResources().getString(R.string.page4choice2));
            story.append("\n" + this.getResources().getString(R.string.page4));

        }

        // The first button always goes to Page5 with choice 1, with no check.
        findViewById(R.id.choice1Button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                choice = 1;
                gotopageActivity();
            }
        });

        // The second button reuses the dexterity threshold: above 14 goes to Page5, otherwise to
        // Page4_1. Any hit point loss from the choice 1 check has already been taken.
        findViewById(R.id.choice2Button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                choice = 2;
                if (Integer.parseInt(dexterity)>14){
                    gotopageActivity();
                }
                else {
                    gotopagedeathActivity();
                }
            }
        });

        // Both wisdom and constitution must exceed 14. With wisdom 15 and constitution 14 the
        // player goes to Page4_1. If wisdom fails, constitution is never parsed.
        findViewById(R.id.choice3Button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                choice = 3;
                if (Integer.parseInt(wisdom)>14 && Integer.parseInt(constitution)>14){
                    gotopageActivity();
                }
                else {
                    gotopagedeathActivity();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        // Inflates the shared toolbar menu; returning true makes it visible.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    //Menu items click events
    @Override
    public boolean onOptionsItemSelected (MenuItem item){

        int selected = item.getItemId();

        // Each handled item starts its screen and returns true; other ids go to the superclass.
        switch (selected) {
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

    /** Opens character screen */
    public void gotocharacterscreenActivity() {
        // Sends the stats, companion values, hit points and page number to the character screen.
        Intent intent = new Intent(this, characterscreenActivity.class);
        intent.putExtra( "com.example.ddversion1.str",strength );
        intent.putExtra( "com.example.ddversion1.dex",dexterity );
        intent.putExtra( "com.example.ddversion1.con",constitution );
        intent.putExtra( "com.example.ddversion1.int",intellect );
        intent.putExtra( "com.example.ddversion1.wis",wisdom );
        intent.putExtra( "com.example.ddversion1.char",charisma );
        intent.putExtra( "com.example.ddversion1.Alice",Alice );
        intent.putExtra( "com.example.ddversion1.Haley",Haley );
        intent.putExtra( "com.example.ddversion1.Tristan",Tristan );
        intent.putExtra( "com.example.ddversion1.Philip",Philip );
        intent.putExtra( "com.example.ddversion1.Thalantis",Thalantis );
        intent.putExtra( "com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra( "com.example.ddversion1.page",page);
        startActivity(intent);
    }
    /** Opens page 5 */
    public void gotopageActivity() {
        // Sends every field, including the new choice and any reduced hit points.
        Intent intent = new Intent(this, Page5.class);
        intent.putExtra( "com.example.ddversion1.str",strength );
        intent.putExtra( "com.example.ddversion1.dex",dexterity );
        intent.putExtra( "com.example.ddversion1.con",constitution );
        intent.putExtra( "com.example.ddversion1.int",intellect );
        intent.putExtra( "com.example.ddversion1.wis",wisdom );
        intent.putExtra( "com.example.ddversion1.char",charisma );
        intent.putExtra( "com.example.ddversion1.Alice",Alice );
        intent.putExtra( "com.example.ddversion1.Haley",Haley );
        intent.putExtra( "com.example.ddversion1.Tristan",Tristan );
        intent.putExtra( "com.example.ddversion1.Philip",Philip );
        intent.putExtra( "com.example.ddversion1.Thalantis",Thalantis );
        intent.putExtra( "com.example.ddversion1.choice",choice );
        intent.putExtra( "com.example.ddversion1.hitpoints",hitpoints );
        intent.putExtra( "com.example.ddversion1.page",page );
        startActivity(intent);
    }

    /**
     * Starts Page4_1 with the same extras as the Page5 route, including choice, so the target can
     * tell which button failed its check.
     */
    public void gotopagedeathActivity() {
        Intent intent = new Intent(this, Page4_1.class);
        intent.putExtra( "com.example.ddversion1.str",strength );
        intent.putExtra( "com.example.ddversion1.dex",dexterity );
        intent.putExtra( "com.example.ddversion1.con",constitution );
        intent.putExtra( "com.example.ddversion1.int",intellect );
        intent.putExtra( "com.example.ddversion1.wis",wisdom );
        intent.putExtra( "com.example.ddversion1.char",charisma );
        intent.putExtra( "com.example.ddversion1.Alice",Alice );
        intent.putExtra( "com.example.ddversion1.Haley",Haley );
        intent.putExtra( "com.example.ddversion1.Tristan",Tristan );
        intent.putExtra( "com.example.ddversion1.Philip",Philip );
        intent.putExtra( "com.example.ddversion1.Thalantis",Thalantis );
        intent.putExtra( "com.example.ddversion1.choice",choice );
        intent.putExtra( "com.example.ddversion1.hitpoints",hitpoints );
        intent.putExtra( "com.example.ddversion1.page",page );
        startActivity(intent);
    }

    public void gotooptionsscreenActivity(){
        // Sends the full set of values, including choice, to the options screen.
        Intent intent = new Intent(this, Options.class);
        intent.putExtra( "com.example.ddversion1.str",strength );
        intent.putExtra( "com.example.ddversion1.dex",dexterity );
        intent.putExtra( "com.example.ddversion1.con",constitution );
        intent.putExtra( "com.example.ddversion1.int",intellect );
        intent.putExtra( "com.example.ddversion1.wis",wisdom );
        intent.putExtra( "com.example.ddversion1.char",charisma );
        intent.putExtra( "com.example.ddversion1.Alice",Alice );
        intent.putExtra( "com.example.ddversion1.Haley",Haley );
        intent.putExtra( "com.example.ddversion1.Tristan",Tristan );
        intent.putExtra( "com.example.ddversion1.Philip",Philip );
        intent.putExtra( "com.example.ddversion1.Thalantis",Thalantis );
        intent.putExtra( "com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra( "com.example.ddversion1.page",page);
        intent.putExtra( "com.example.ddversion1.choice",choice);
        startActivity(intent);
    }

    public void mapActivity() {
        // Sends the stats, companion values, hit points and page number to the map screen.
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra( "com.example.ddversion1.str",strength );
        intent.putExtra( "com.example.ddversion1.dex",dexterity );
        intent.putExtra( "com.example.ddversion1.con",constitution );
        intent.putExtra( "com.example.ddversion1.int",intellect );
        intent.putExtra( "com.example.ddversion1.wis",wisdom );
        intent.putExtra( "com.example.ddversion1.char",charisma );
        intent.putExtra( "com.example.ddversion1.Alice",Alice );
        intent.putExtra( "com.example.ddversion1.Haley",Haley );
        intent.putExtra( "com.example.ddversion1.Tristan",Tristan );
        intent.putExtra( "com.example.ddversion1.Philip",Philip );
        intent.putExtra( "com.example.ddversion1.Thalantis",Thalantis );
        intent.putExtra( "com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra( "com.example.ddversion1.page",page);
        startActivity(intent);
    }

    /** Disable Backbutton */
    @Override
    public void onBackPressed() {
    }
}
