/*
 * Shows one story page whose opening text depends on the choice made on the previous page. It
 * reads the character's state from the launching intent and saves a snapshot of it to the default
 * shared preferences, marked as page 9. It then adjusts some of that state according to the
 * choice. The fields hold this state between onCreate, the click handlers and the four navigation
 * methods, each of which copies the fields into a new intent. The three choice buttons all go to
 * Page10, and the toolbar menu opens the map, character or options screens.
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

public class Page9 extends AppCompatActivity {
    /**
     * The six ability values stay as the strings received; they are never parsed here and are
     * forwarded unchanged.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Per-character ints read from extras, defaulting to 0 when absent; only Alice and Tristan are
     * changed on this screen.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Thalantis;
    int hitpoints;
    /**
     * Always 9 here; sent onward as the page extra and saved as lastActivity.
     */
    int page;
    /**
     * On entry this is the option picked on the previous page; each button overwrites it with 1, 2
     * or 3 just before leaving.
     */
    int choice;
    AdView mAdView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page9);

        // Requests a banner ad for the layout's AdView; the page works the same whether or not an
        // ad loads.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        // Missing string extras come back null and missing int extras as 0, so a bare launch
        // yields null abilities and zeroed counters.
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
        page = 9;
        // The snapshot is written before Tristan is reset and before the choice adjustments, so
        // the stored Alice and Tristan are the incoming values. commit writes synchronously before
        // the UI is built.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editorpage = sharedPref.edit();
        editorpage.putString("strength",strength);
        editorpage.putString("dexterity",dexterity);
        editorpage.putString("constitution",constitution);
        editorpage.putString("wisdom",wisdom);
        editorpage.putString("intellect",intellect);
        editorpage.putString("charisma",charisma);
        editorpage.putInt("Alice",Alice);
        editorpage.putInt("Tristan",Tristan);
        editorpage.putInt("Haley",Haley);
        editorpage.putInt("Philip",Philip);
        editorpage.putInt("Thalantis",Thalantis);
        editorpage.putInt("hitpoints",hitpoints);
        editorpage.putInt("lastActivity",page);
        editorpage.putInt("choice",choice);
        editorpage.commit();


        Toolbar topToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(topToolBar);
        // Overrides whatever Tristan value arrived; it is this value, not the saved one, that
        // every outgoing intent carries.
        Tristan = 16;
        TextView textView9 = findViewById(R.id.storyTextView);
        // Only choices 1 and 2 set the story text; any other value, such as the default 0, leaves
        // the text view as the layout defines it and Alice unchanged.
        if (choice == 1) {
            // No lower bound is applied, so Alice 2 becomes -2.
            Alice -= 4;
            textView9.setText(getResources().getString(R.string.page9choice1));
            textView9.append("\n" + getResources().getString(R.string.page9));
        }
        else if (choice == 2) {
            // These three checks run in sequence and can stack: 10 goes to 12 then 16; 17 goes to
            // 19; 19 goes to 21 and is clamped to 20; 20 skips both raises; 25 is clamped to 20.
            if (Alice < 20) {
                Alice += 2;
            }

            if (Alice < 18) {
                Alice += 4;
            }
            if (Alice > 20) {
                Alice = 20;
            }

            textView9.setText(getResources().getString(R.string.page9choice2));
            textView9.append("\n" + getResources().getString(R.string.page9));
        }
        // All three buttons record their number in choice and take the same path to Page10; the
        // next page reads the choice to tell them apart.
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

    /**
     * Returning true makes the inflated menu visible in the toolbar set as the action bar.
     */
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

        // Each handled item starts another screen and returns true to consume the click.
        switch (id) {
            case R.id.map:
                mapActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            default:
                break;
        }

        // Items not matched above are left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    // stop going back
    @Override
    public void onBackPressed() {}
    /**
     * Unlike the other three navigation methods, this one does not include choice in the intent.
     */
    public void gotocharacterscreenActivity() {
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
        startActivity(intent);
    }

    /**
     * Sends the current fields, including Alice and Tristan as adjusted in onCreate and the choice
     * just set by a button. startActivity is called without finishing this activity.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Page10.class);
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

        startActivity(intent);
    }

    /**
     * Carries the same extras as the Page10 path; choice is the value received, unless a button
     * has set it first.
     */
    public void gotooptionsscreenActivity() {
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
        startActivity(intent);
    }

    /**
     * Same extras as the options path, so the map receives the page number and the current choice
     * alongside the character state.
     */
    public void mapActivity() {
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
        startActivity(intent);
    }


}
