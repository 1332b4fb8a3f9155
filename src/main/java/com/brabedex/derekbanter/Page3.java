/*
 * Third story page: reads the character's ability scores, companion values, hit points and
 * previous choice from the launching intent, saves them to the default shared preferences with 3
 * as the last page, and shows story text picked by that choice. The fields filled in onCreate are
 * the shared state: the button listeners change choice (and possibly Alice), then a navigation
 * method copies every field into a fresh intent. The toolbar menu opens the character, options or
 * map screens with the same values, and the back key does nothing, so the player leaves only
 * through a button or the menu.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Page3 extends AppCompatActivity {

    /**
     * Ability scores stay strings exactly as received; this page only saves and forwards them and
     * never parses them, so any text passes through unchecked.
     */
    String strength;
    String dexterity;
    String constitution;
    String charisma;
    String wisdom;
    String intellect;
    /**
     * Companion values default to 0 when the extra is absent; on this page only Alice changes, and
     * only through the third button.
     */
    int    Alice;
    int    Tristan;
    int    Haley;
    int    Philip;
    int    Thalantis;
    int    hitpoints;
    /**
     * Fixed to 3 in onCreate, then saved as lastActivity and sent onward as the page extra.
     */
    int    page;
    /**
     * Holds the pick from the previous page and selects the story text; the button listeners
     * overwrite it with the pick made here before navigating.
     */
    int    choice;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page3);

        // Loads a banner ad into the layout's adView using a default request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Every key shares one prefix, and the sending page must use the same strings: a missing
        // string extra comes back null and a missing int extra falls back to the 0 default.
        Intent intent = getIntent();

        //Retrieve stats
        strength = intent.getStringExtra( "com.example.ddversion1.str" );
        dexterity = intent.getStringExtra( "com.example.ddversion1.dex" );
        constitution = intent.getStringExtra( "com.example.ddversion1.con" );
        intellect = intent.getStringExtra( "com.example.ddversion1.int" );
        wisdom = intent.getStringExtra( "com.example.ddversion1.wis" );
        charisma = intent.getStringExtra( "com.example.ddversion1.char" );
        Alice = intent.getIntExtra( "com.example.ddversion1.Alice",0 );
        Tristan = intent.getIntExtra( "com.example.ddversion1.Tristan",0 );
        Haley = intent.getIntExtra( "com.example.ddversion1.Haley",0 );
        Philip = intent.getIntExtra( "com.example.ddversion1.Philip",0 );
        Thalantis = intent.getIntExtra( "com.example.ddversion1.Thalantis",0 );
        choice = intent.getIntExtra( "com.example.ddversion1.choice",0 );
        hitpoints = intent.getIntExtra( "com.example.ddversion1.hitpoints",0 );
        // Set after reading, so any page extra sent by the previous screen is ignored.
        page = 3;

        //Store in shared preferences
        SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(Page3.this);
        // Saving runs on every creation, before any button is pressed, so the stored snapshot
        // holds the values as received; commit writes synchronously before the UI is built.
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

        // Only choice 1 gets the first intro; any other value, including the 0 default when no
        // choice was sent, gets the second. Both then add the shared page text on a new line.
        if (choice == 1){
            story.setText(getResources().getString(R.string.page3choice1));
            story.append("\n" + this.getResources().getString(R.string.page3));
        }
        else{
            story.setText(getResources().getString(R.string.page3choice2));
            story.append("\n" + this.getResources().getString(R.string.page3));

        }

        // The first button leaves every stat unchanged and sends choice 1 to Page4, which then
        // runs its dexterity check.
        findViewById(R.id.choice1Button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                choice = 1;
                gotopageActivity();
            }
        });

        // The third button sends choice 2. The bound is checked before adding, so 18 becomes 20,
        // 19 becomes 21, and 20 or more stays as it is.
        findViewById(R.id.choice3Button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                choice = 2;
                if (Alice<20){
                    Alice = Alice + 2;
                }
                gotopageActivity();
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

        // Each handled item starts its screen and returns true to consume the click; other ids go
        // to the superclass.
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

    /** Opens page 4 */
    public void gotopageActivity() {
        // Carries the current choice, which Page4 reads to pick its text and to decide whether its
        // dexterity check runs.
        Intent intent = new Intent(this, Page4.class);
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
