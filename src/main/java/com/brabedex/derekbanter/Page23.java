/*
 * Shows the story for page 23 with a banner ad, picking its text from the choice value it was
 * started with, and sends the player on to Page24 with the choice made here. onCreate copies stats
 * and companion values from the incoming Intent and saves them to the default shared preferences
 * with lastActivity 23. When the incoming choice is not 1, it then raises Haley, Tristan, Alice
 * and Thalantis without pushing any of them past 20. The two buttons overwrite choice with 1 or 2
 * before navigating. Every navigation method forwards the fields as Intent extras, so boosts made
 * here reach later screens through those extras.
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

public class Page23 extends AppCompatActivity{



    /**
     * Banner taken from the layout. Its single load request is made in onCreate with no listener,
     * so nothing on the page waits on the ad.
     */
    AdView mAdView;
    /**
     * Loaded from the launching Intent, with ints defaulting to 0 and strings to null when absent.
     * choice arrives as the previous page's pick and is later replaced by the button pressed here.
     */
    int Alice;
    int Tristan;
    int Haley;
    int Philip;
    int Thalantis;
    int choice;
    String charisma;
    String constitution;
    String dexterity;
    String intellect;
    String strength;
    String wisdom;
    int hitpoints;
    /**
     * Set to 23. Every navigation method in this class passes it on, including the character
     * screen.
     */
    int page;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page23);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");

        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        page = 23;

        // Written before the companion boosts below. The preferences therefore keep the values as
        // they arrived, while the boosted ones travel in the outgoing extras.
        SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        prefEditor.putString("strength", this.strength);
        prefEditor.putString("dexterity",  this.dexterity);
        prefEditor.putString("constitution",  this.constitution);
        prefEditor.putString("wisdom",  this.wisdom);
        prefEditor.putString("intellect",  this.intellect);
        prefEditor.putString("charisma",  this.charisma);
        prefEditor.putInt("Alice",  this.Alice);
        prefEditor.putInt("Tristan", this.Tristan);
        prefEditor.putInt("Haley",  this.Haley);
        prefEditor.putInt("Philip", this.Philip);
        prefEditor.putInt("Thalantis", this.Thalantis);
        prefEditor.putInt("hitpoints", this.hitpoints);
        prefEditor.putInt("lastActivity", this.page);
        prefEditor.putInt("choice", this.choice);
        prefEditor.commit();
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        TextView storytextbox = findViewById(R.id.storyTextView);
            // The text starts with a line break, and each append adds another, so two empty lines
            // sit above the first paragraph.
            storytextbox.setText("\n");


        // An incoming choice of 1 shows only the choice-1 text. Any other value, including the
        // default 0 when the extra is missing, takes the else branch and applies the boosts.
        if(choice == 1)
        {
            storytextbox.append("\n" + getResources().getString(R.string.page23choice1));
            storytextbox.append("\n" + getResources().getString(R.string.page23));

        }
        else{
            // Each boost applies only when it cannot exceed 20. Haley at 16 becomes 20, but at 17
            // she stays 17. Tristan, Alice and Thalantis at 18 become 20, and at 19 they stay 19.
            // Philip is unchanged. onCreate reloads the fields from the Intent each time it runs,
            // so a recreated activity starts again from the incoming values and does not boost
            // twice.
            if (Haley <= 16)
                Haley += 4;
            if (Tristan <= 18)
                Tristan += 2;
            if (Alice <= 18)
                Alice += 2;
            if (Thalantis <= 18)
                Thalantis += 2;
            storytextbox.append("\n" + getResources().getString(R.string.page23choice2));
            storytextbox.append("\n" + getResources().getString(R.string.page23));
        }
        // Both buttons set choice before navigating, so Page24 receives the pick made here rather
        // than the incoming one.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();

            }
        });
        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();

            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        //inflate menu items
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Menu items navigate immediately, since this page shows no interstitial.
        switch(id)
        {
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
     * Left empty, so the back button does nothing on this page.
     */
    @Override
    public void onBackPressed() {
    }

    public void gotocharacterscreenActivity(){
        Intent intent = new Intent(this, characterscreenActivity.class);

        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);

        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);

        // Passes page as well as the stats, companions and hit points, but not choice.
        intent.putExtra("com.example.ddversion1.page", page);        startActivity(intent);
    }
    /**
     * Carries every field into Page24, including the choice just set by a button and any boosted
     * companion values.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this, Page24.class);

        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);

        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);

        startActivity(intent);
    }

    /**
     * Passes choice and page along with the stats, companions and hit points.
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
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.page", page);
        startActivity(intent);
    }

    /**
     * Sends the same set of extras as gotooptionsscreenActivity, aimed at FogofwarMap.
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
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);

        startActivity(intent);
    }
}
