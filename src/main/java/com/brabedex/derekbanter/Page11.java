/*
 * One story screen in a chain of page activities. On creation it reads the character's stat
 * strings, five companion scores, hitpoints and the previous choice from the launching Intent. It
 * saves them, with 11 as lastActivity, to the default SharedPreferences, then shows story text
 * picked by the incoming choice. Every way out of this screen carries the same state onward as
 * Intent extras, under the same keys it was read with: to Page12 through the single choice button,
 * or to the character, options or map screen through the toolbar menu.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Page11 extends AppCompatActivity {
    AdView mAdView;
    /**
     * The six stat values travel as strings and are only passed along, never parsed here.
     */
    String strength, dexterity, constitution, wisdom, intellect, charisma;
    /**
     * page is fixed to this screen's number. choice first holds the value from the previous page,
     * then the button pressed here.
     */
    int Alice, Haley, Tristan, Philip, Thalantis, hitpoints, page, choice;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page11);

        //Ad stuff
        mAdView = findViewById(R.id.adView);
        // A default ad request; loadAd runs asynchronously, so the rest of onCreate does not wait
        // for the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Get info from previous pages
        Intent intent = getIntent();
        // Keys must match those the sending screen used exactly. A missing string key yields null,
        // while each int read below falls back to 0.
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
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        // page marks this screen, both for the saved lastActivity and for the screens launched
        // from the menu.
        page = 11;

        //Save to Sharedpreference
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // This saves a snapshot of the incoming state so play can resume at this page. It is taken
        // before any button changes choice.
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
        editor.putInt("hitpoints", hitpoints);
        editor.putInt("lastActivity", page);
        editor.putInt("choice", choice);

        // commit writes synchronously on the main thread and returns whether the write succeeded;
        // that result is not checked.
        editor.commit();

        Toolbar toolbar= findViewById(R.id.toolbar);
        // The toolbar must be the action bar for the menu inflated in onCreateOptionsMenu to
        // appear.
        setSupportActionBar(toolbar);

        //Set text views
        TextView storyTextView = findViewById(R.id.storyTextView);

        //generates text based on choice
        if(choice==1) {
            // Choice 1 or 2 picks a different opening line, and both then append the shared page11
            // text. Any other value, including 0 when no choice extra arrived, sets no story text
            // here.
            storyTextView.setText("\n"+getResources().getString(R.string.page11choice1));
            storyTextView.append("\n"+getResources().getString(R.string.page11));
        }
        else if(choice==2){
            storyTextView.setText("\n"+getResources().getString(R.string.page11choice2));
            storyTextView.append("\n"+getResources().getString(R.string.page11));
        }


        //setup onclick for option 1
        Button choice1Button = findViewById(R.id.choice1Button);
        // Only one button is wired. It records choice 1 before navigating, so Page12 receives 1 as
        // its incoming choice.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 1;
                gotopageActivity();

            }
        });

    }

    //can't go back from here
    @Override
    public void onBackPressed(){ }

    /**
     * Returning true makes the inflated menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each of the three known menu ids launches its screen and returns true to mark the event
     * handled. Any other item falls through to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if(id == R.id.settings_id){
            gotocharacterscreenActivity();
            return true;
        }else if(id == R.id.options){
            gotooptionsscreenActivity();
            return true;
        }
        else if (id == R.id.map){
            mapActivity();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the stats, companion scores, hitpoints and page to the character screen; choice is not
     * among these extras.
     */
    public void gotocharacterscreenActivity(){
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
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);

        startActivity(intent);
    }

    /**
     * Moves to Page12 with the full state, including the choice just set. This activity is not
     * finished, so it stays below the new one.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this, Page12.class);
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
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);

        startActivity(intent);
    }

    /**
     * Sends the same extras as gotopageActivity to the options screen; page tells it which story
     * screen opened it.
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
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);

        startActivity(intent);
    }

    /**
     * Sends the same extras to the map screen, again including page and choice.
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
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);

        startActivity(intent);
    }
}
