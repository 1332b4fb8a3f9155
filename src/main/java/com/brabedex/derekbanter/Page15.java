/*
 * Runs the story step that follows Page14: it reads the same stats and scores from the Intent,
 * saves them to default SharedPreferences with page 15 as the resume point, and shows the page
 * text. Before the text it raises hitpoints under 10 to 10. It then applies the outcome of the
 * option picked on Page14: Haley or Alice may rise. The three buttons store a new choice and open
 * Page16 directly, with no interstitial, re-packing every field as extras under the shared keys.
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

public class Page15 extends AppCompatActivity {
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Thalantis;
    int hitpoints;
    /**
     * Read from the Intent, this is the option pressed on Page14 and picks the outcome below; the
     * buttons later overwrite it for Page16.
     */
    int choice;
    int page;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a banner ad is loaded here, so navigation from this page is never delayed by an ad.
        setContentView(R.layout.activity_page15);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Missing int extras default to 0; the string stats are only stored and forwarded here,
        // never parsed, so null values pass through without error.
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
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        // Saved as "lastActivity" and forwarded so other screens and a later resume know this page
        // was reached.
        page = 15;

        // The saved state is the incoming one, written before the hitpoint floor and the Haley or
        // Alice raises below, so resuming replays those adjustments.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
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
        // commit() blocks until the preferences are written, so the resume point is stored before
        // the page is drawn.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView storyTextView = findViewById(R.id.storyTextView);
        // Starting from a single newline clears the layout text and gives any heal message or
        // branch text a leading blank line.
        storyTextView.setText("\n");
        // Hitpoints below 10 are raised to exactly 10 and the heal message is shown; for example 8
        // becomes 10, while 10 or more is left unchanged with no message.
        int hpmin = 10;
        if (hitpoints < hpmin){
            hitpoints = hpmin;
            storyTextView.append(getResources().getString(R.string.page14heal));
        }
        // The three ifs are separate, but choice holds one value, so at most one runs; choice 0
        // from a missing extra shows only the heal text, if any.
        if (choice == 1){
            // Choice 1 raises Haley by 2 without a cap; Haley 12 from Page14 becomes 14.
            Haley = Haley + 2;
            storyTextView.append("\n" + getResources().getString(R.string.page15choice1));
            storyTextView.append("\n" + getResources().getString(R.string.page15));
        }
        if (choice == 2){
            storyTextView.append("\n" + getResources().getString(R.string.page15choice2));
            storyTextView.append("\n" + getResources().getString(R.string.page15));
        }
        if (choice == 3){
            // Alice rises by 2 only while below 20, and the check comes before the addition: 18
            // becomes 20, 20 stays 20, and 19 becomes 21.
            int page18alicemax = 20;
            int aliceup = 2;
            if (Alice < page18alicemax){
                Alice = Alice + aliceup;
            }
            storyTextView.append("\n" + getResources().getString(R.string.page15choice3));
            storyTextView.append("\n" + getResources().getString(R.string.page15));
        }
        // Each button stores its option and opens Page16 immediately; there is no ad listener on
        // this page.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 1;
                gotopageActivity();
            }
        });
        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 2;
                gotopageActivity();
            }
        });
        Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 3;
                gotopageActivity();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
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
     * With an empty body, Back does nothing, so this page can only be left through the buttons or
     * the menu screens.
     */
    @Override
    public void onBackPressed() {
        //onBackPressed is blank to prevent returning to previous screen.
    }
    /**
     * Opens the character screen with stats, scores, hitpoints and page but without the choice
     * extra.
     */
    public void gotocharacterscreenActivity(){
        Intent toCharacterScreen = new Intent(this, characterscreenActivity.class);
        toCharacterScreen.putExtra("com.example.ddversion1.str", strength);
        toCharacterScreen.putExtra("com.example.ddversion1.dex", dexterity);
        toCharacterScreen.putExtra("com.example.ddversion1.con", constitution);
        toCharacterScreen.putExtra("com.example.ddversion1.int", intellect);
        toCharacterScreen.putExtra("com.example.ddversion1.wis", wisdom);
        toCharacterScreen.putExtra("com.example.ddversion1.char", charisma);
        toCharacterScreen.putExtra("com.example.ddversion1.Alice", Alice);
        toCharacterScreen.putExtra("com.example.ddversion1.Haley", Haley);
        toCharacterScreen.putExtra("com.example.ddversion1.Tristan", Tristan);
        toCharacterScreen.putExtra("com.example.ddversion1.Philip", Philip);
        toCharacterScreen.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        toCharacterScreen.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        toCharacterScreen.putExtra("com.example.ddversion1.page", page);
        startActivity(toCharacterScreen);
    }
    /**
     * Forwards the healed hitpoints, any raised Haley or Alice, and the newly pressed choice to
     * Page16 under the shared keys; this page stays in the back stack.
     */
    public void gotopageActivity(){
        Intent newactivity = new Intent(this, Page16.class);
        newactivity.putExtra("com.example.ddversion1.str", strength);
        newactivity.putExtra("com.example.ddversion1.dex", dexterity);
        newactivity.putExtra("com.example.ddversion1.con", constitution);
        newactivity.putExtra("com.example.ddversion1.int", intellect);
        newactivity.putExtra("com.example.ddversion1.wis", wisdom);
        newactivity.putExtra("com.example.ddversion1.char", charisma);
        newactivity.putExtra("com.example.ddversion1.Alice", Alice);
        newactivity.putExtra("com.example.ddversion1.Haley", Haley);
        newactivity.putExtra("com.example.ddversion1.Tristan", Tristan);
        newactivity.putExtra("com.example.ddversion1.Philip", Philip);
        newactivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        newactivity.putExtra("com.example.ddversion1.choice", choice);
        newactivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        newactivity.putExtra("com.example.ddversion1.page", page);
        startActivity(newactivity);
    }
    /**
     * Sends the full state, including page and choice, to the options screen.
     */
    public void gotooptionsscreenActivity(){
        Intent toOptionsScreen = new Intent(this, Options.class);
        toOptionsScreen.putExtra("com.example.ddversion1.str", strength);
        toOptionsScreen.putExtra("com.example.ddversion1.dex", dexterity);
        toOptionsScreen.putExtra("com.example.ddversion1.con", constitution);
        toOptionsScreen.putExtra("com.example.ddversion1.int", intellect);
        toOptionsScreen.putExtra("com.example.ddversion1.wis", wisdom);
        toOptionsScreen.putExtra("com.example.ddversion1.char", charisma);
        toOptionsScreen.putExtra("com.example.ddversion1.Alice", Alice);
        toOptionsScreen.putExtra("com.example.ddversion1.Haley", Haley);
        toOptionsScreen.putExtra("com.example.ddversion1.Tristan", Tristan);
        toOptionsScreen.putExtra("com.example.ddversion1.Philip", Philip);
        toOptionsScreen.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        toOptionsScreen.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        toOptionsScreen.putExtra("com.example.ddversion1.page", page);
        toOptionsScreen.putExtra("com.example.ddversion1.choice", choice);
        startActivity(toOptionsScreen);
    }
    /**
     * Opens the map screen with the same full set of extras as the options screen.
     */
    public void mapActivity(){
        Intent newactivity = new Intent(this, FogofwarMap.class);
        newactivity.putExtra("com.example.ddversion1.str", strength);
        newactivity.putExtra("com.example.ddversion1.dex", dexterity);
        newactivity.putExtra("com.example.ddversion1.con", constitution);
        newactivity.putExtra("com.example.ddversion1.int", intellect);
        newactivity.putExtra("com.example.ddversion1.wis", wisdom);
        newactivity.putExtra("com.example.ddversion1.char", charisma);
        newactivity.putExtra("com.example.ddversion1.Alice", Alice);
        newactivity.putExtra("com.example.ddversion1.Haley", Haley);
        newactivity.putExtra("com.example.ddversion1.Tristan", Tristan);
        newactivity.putExtra("com.example.ddversion1.Philip", Philip);
        newactivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        newactivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        newactivity.putExtra("com.example.ddversion1.page", page);
        newactivity.putExtra("com.example.ddversion1.choice", choice);
        startActivity(newactivity);
    }
}
