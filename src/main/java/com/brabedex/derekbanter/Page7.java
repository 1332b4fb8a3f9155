/*
 * Shows story page seven. Like page six, it reads stats, companion values, hit points and choice
 * from the launching Intent and saves them into default SharedPreferences with 7 as lastActivity.
 * It then shows fixed story text with no checks. All three choice buttons lead to Page8 and differ
 * only in the choice value 1, 2 or 3 stored before navigating, so Page8 can tell the branches
 * apart only by that extra. Menu items open the character, map and options screens with the same
 * fields.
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

public class Page7 extends AppCompatActivity {

    /**
     * Copied from the incoming Intent. Nothing on this page changes a stat or companion value, so
     * each passes to every next screen as received.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    int choice, Alice, Haley, Tristan, Philip, Thalantis;
    /**
     * page is fixed to 7 in onCreate. hitpoints passes through unchanged.
     */
    int page, hitpoints;

    AdView mAdView;

    //onCreate is activated whenever the activity is opened
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_page7);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Retrieve Character Stats
        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // Integer extras fall back to 0 when missing. String stats fall back to null, which
        // putString stores as given.
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);

        //Current page
        page = 7;

        //Initializing SharedPreferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor=sharedPreferences.edit();

        //Store Character Stats
        editor.putString ("strength", strength);
        editor.putString ("dexterity",dexterity);
        editor.putString ("constitution",constitution);
        editor.putString ("wisdom",wisdom);
        editor.putString ("intellect",intellect);
        editor.putString ("charisma",charisma);
        editor.putInt ("Alice",Alice);
        editor.putInt ("Tristan",Tristan);
        editor.putInt ("Haley",Haley);
        editor.putInt ("Philip",Philip);
        editor.putInt ("Thalantis", Thalantis);
        editor.putInt ("hitpoints",hitpoints);
        editor.putInt ("lastActivity", page);
        // The saved choice is the one made on the previous page. The buttons here change the field
        // only after this commit.
        editor.putInt ("choice",choice);
        // commit writes synchronously, so the saved page is already 7 when the story text appears.
        editor.commit();           //ENSURES SAVED ON COMPLETION

        //Set up toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        //Story TextView
        TextView textVwShown =  findViewById(R.id.storyTextView);

        // The story is the page7 text and then the escape text after a blank line. The incoming
        // choice does not change what is shown.
        textVwShown.setText(getResources().getString (R.string.page7));
        textVwShown.append("\n\n" + getResources().getString (R.string.page7_escape));

        //Choice 1 Button
        Button choice1Button = findViewById(R.id.choice1Button);
        // The three listeners differ only in the number they store. Each sets choice before
        // calling gotopageActivity, because that method reads the field when it builds its Intent.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();
            }
        });

        //Choice 2 Button
        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target as the first button. Only choice 2 marks this branch.
                choice = 2;
                gotopageActivity();
            }
        });

        //Choice 3 Button
        Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target again, marked by choice 3.
                choice = 3;
                gotopageActivity();
            }
        });
    }

    //Disables hardware back button
    @Override
    public void onBackPressed() {
    }

    // Inflate the menu; this adds items to the action bar if it is present.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as page six, so the handler below serves the same three ids.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    //Set button actions
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true. Any other id falls through to the superclass.
        switch(item.getItemId()){
            case R.id.settings_id:  //Character Stat Screen
                gotocharacterscreenActivity();
                return true;
            case R.id.map:          //Map
                mapActivity();
                return true;
            case R.id.options:      //Options Menu
                gotooptionsscreenActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    //METHODS TO MOVE BETWEEN ACTIVITIES
    public void gotocharacterscreenActivity(){
        // Sends the stats, companions, hit points and page, but no choice extra.
        Intent intent = new Intent (this, characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }

    /**
     * All three buttons end here, so Page8 is always the next story page.
     */
    public void gotopageActivity(){
        Intent intent = new Intent (this, Page8.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        // choice carries the value of the button just pressed, not the value received.
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }

    /**
     * The options screen receives every field, including choice.
     */
    public void gotooptionsscreenActivity(){
        Intent intent = new Intent (this, Options.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        startActivity(intent);
    }

    /**
     * The map screen receives the same fields as the options screen.
     */
    public void mapActivity(){
        Intent intent = new Intent (this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        startActivity(intent);
    }
}
