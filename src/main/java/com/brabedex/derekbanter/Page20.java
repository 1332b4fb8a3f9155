/*
 * Runs story page 20, a linear step with a single way forward. On creation it takes the player's
 * scores, companion values, hitpoints and previous choice from the launching Intent. It stores
 * them with page number 20 in the default SharedPreferences and shows this page's text. Its one
 * button records choice 1 and forwards every value to Page21 as Intent extras. Menu items open the
 * character, options or map screens, each rebuilt from the extras this page sends.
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

public class Page20 extends AppCompatActivity {

    /**
     * Ability scores arrive and leave as strings; this page only saves and forwards them.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Companion values pass through unchanged, because no choice on this page alters them.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Thalantis;
    /**
     * Holds the previous page's choice until the button replaces it with 1.
     */
    int choice;
    int hitpoints;
    /**
     * Fixed page number, forwarded as an extra and stored as "lastActivity".
     */
    int page;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page20);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Get player attributes from last screen
        Intent intent = getIntent();
        // The key prefix must match the sender's exactly; an absent string extra becomes null.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // Absent int extras default to 0, so a bare launch starts every companion and hitpoints at
        // 0.
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);

        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);

        // Assigned before saving so that the stored "lastActivity" is 20 instead of 0.
        page=20;

        //Write to SharedPreferences
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Under the SharedPreferences contract, a null string passed to putString deletes that
        // key.
        prefsEditor.putString("strength", strength);
        prefsEditor.putString("dexterity", dexterity);
        prefsEditor.putString("constitution", constitution);
        prefsEditor.putString("wisdom", wisdom);
        prefsEditor.putString("intellect", intellect);
        prefsEditor.putString("charisma", charisma);
        prefsEditor.putInt("Alice", Alice);
        prefsEditor.putInt("Tristan", Tristan);
        prefsEditor.putInt("Haley", Haley);
        prefsEditor.putInt("Philip", Philip);
        prefsEditor.putInt("Thalantis", Thalantis);
        prefsEditor.putInt("hitpoints", hitpoints);
        prefsEditor.putInt("lastActivity", page);
        prefsEditor.putInt("choice", choice);



        // commit blocks until the data is written; its boolean result is not checked.
        prefsEditor.commit();

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar lets the menu inflated later appear in it.
        setSupportActionBar(toolbar);



        //Story Text
        TextView story = findViewById(R.id.storyTextView);
        // The leading newline adds a blank line before the page text; unlike Page2, the previous
        // choice does not change what is shown.
        String text="\n" + getResources().getString(R.string.page20);
        story.setText(text);

        //Choice 1
        Button choice1Button = findViewById(R.id.choice1Button);
        // The only way forward: it fixes choice at 1 whatever came before, then moves on with the
        // updated value.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice=1;
                gotopageActivity();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Without a call to super, Back is ignored, so the player cannot step back through earlier
        // pages.
        return;//disables back button press
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true is required for the menu to be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id  = item.getItemId();

        // Known ids open a screen and return true to mark the event consumed; other ids are left
        // to the base class.
        switch (id){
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
     * Sends the scores, companions, hitpoints and page to the character screen; this activity is
     * not finished, so it remains underneath.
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
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);


        this.startActivity(intent);
    }

    /**
     * Moves to Page21 carrying choice 1 and page 20 along with the rest of the state.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this, Page21.class);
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
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);

        this.startActivity(intent);

    }

    /**
     * Opens the options screen with the complete state, choice included.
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
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);

        this.startActivity(intent);
    }

    /**
     * Opens the map with the complete state, including the current choice.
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
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);

        this.startActivity(intent);

    }
}
