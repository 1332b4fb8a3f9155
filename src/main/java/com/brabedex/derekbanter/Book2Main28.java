/*
 * An Android screen for one story page, numbered 1138. It reads the character's ability strings
 * and party values from the launching Intent, saves them with the page number to the default
 * SharedPreferences, and shows story text picked by the incoming choice. It then sends the player
 * to a death screen when hitpoints or Alicehitpoints are below 1. The fields hold the state shared
 * by onCreate and the goto methods. Each goto method copies the fields into a new Intent under
 * "com.example.ddversion1." keys, the same keys onCreate reads.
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
 * Back is disabled, so the player can leave this page only through the choice button, a menu item
 * or a death-screen redirect.
 */
public class Book2Main28 extends AppCompatActivity {

    /**
     * The six ability values travel as strings, not ints. getStringExtra yields null for a missing
     * key, and that null is saved and forwarded unchanged.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    /**
     * Each int below defaults to 0 when its extra is missing, because every getIntExtra call in
     * onCreate passes 0 as the default.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Thalantis;
    int Fyric;
    int hitpoints;
    /**
     * On entry, 1 or 2 picks which earlier-choice text goes above this page's story, and any other
     * value adds none. A click overwrites it with 1 before it is forwarded.
     */
    int choice;
    /**
     * A value below 1 makes onCreate start the Alicedead screen.
     */
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    /**
     * Never changed here, only read, saved and passed on to every target screen.
     */
    int returnpage;
    int Alicewraithskill;
    /**
     * Fixed at 1138 in onCreate. It is saved under "lastActivity" and sent as the "page" extra.
     */
    int page;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main28);

        // Ad loading is started before the extras are read, so it does not wait on the save or
        // text steps below.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Because missing int extras become 0, launching without a hitpoints extra gives hitpoints
        // 0, and the check at the end of onCreate then starts Derekdead.
        Intent intent = getIntent();
        Book2Main28.this.strength = intent.getStringExtra("com.example.ddversion1.str");
        Book2Main28.this.dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        Book2Main28.this.constitution = intent.getStringExtra("com.example.ddversion1.con");
        Book2Main28.this.intellect = intent.getStringExtra("com.example.ddversion1.int");
        Book2Main28.this.wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        Book2Main28.this.charisma = intent.getStringExtra("com.example.ddversion1.char");
        Book2Main28.this.Alice = intent.getIntExtra("com.example.ddversion1.Alice",0);
        Book2Main28.this.Haley = intent.getIntExtra("com.example.ddversion1.Haley",0);
        Book2Main28.this.Tristan = intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Book2Main28.this.Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Book2Main28.this.Fyric = intent.getIntExtra("com.example.ddversion1.Fyric",0);
        Book2Main28.this.Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Book2Main28.this.Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Book2Main28.this.Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        Book2Main28.this.Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        Book2Main28.this.choice  = intent.getIntExtra("com.example.ddversion1.choice",0);
        Book2Main28.this.hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        Book2Main28.this.returnpage = intent.getIntExtra("com.example.ddversion1.returnpage",0);
        Book2Main28.this.Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);

        // page is set before the save so that "lastActivity" records 1138 rather than 0.
        Book2Main28.this.page = 1138;
        // Preference keys are the bare names, not the Intent keys. The page number goes under
        // "lastActivity" rather than "page". The choice saved is the one received, not a later
        // click.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Book2Main28.this).edit();
        editor.putString("strength",Book2Main28.this.strength);
        editor.putString("dexterity",Book2Main28.this.dexterity);
        editor.putString("constitution",Book2Main28.this.constitution);
        editor.putString("wisdom",Book2Main28.this.wisdom);
        editor.putString("intellect",Book2Main28.this.intellect);
        editor.putString("charisma",Book2Main28.this.charisma);
        editor.putInt("Alice",Book2Main28.this.Alice);
        editor.putInt("Tristan",Book2Main28.this.Tristan);
        editor.putInt("Haley",Book2Main28.this.Haley);
        editor.putInt("Philip",Book2Main28.this.Philip);
        editor.putInt("Thalantis",Book2Main28.this.Thalantis);
        editor.putInt("Fyric",Book2Main28.this.Fyric);
        editor.putInt("hitpoints",Book2Main28.this.hitpoints);
        editor.putInt("lastActivity",Book2Main28.this.page);
        editor.putInt("Alicehitpoints",Book2Main28.this.Alicehitpoints);
        editor.putInt("Alicetothalaff",Book2Main28.this.Alicetothalaff);
        editor.putInt("Alicealignment",Book2Main28.this.Alicealignment);
        editor.putInt("choice",Book2Main28.this.choice);
        editor.putInt("returnpage",Book2Main28.this.returnpage);
        editor.putInt("Alicewraithskill",Book2Main28.this.Alicewraithskill);
        // commit writes synchronously and finishes before the layout is filled in; its boolean
        // result is not checked.
        editor.commit();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        Button choice1Button = findViewById(R.id.choice1Button);

        // The click sets choice to 1 and then calls gotopageActivity, which reads that field, so
        // Book2Main29 receives choice 1. Preferences are not rewritten on click.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Book2Main28.this.choice = 1;
                gotopageActivity();
            }
        });

        TextView storyTextView = findViewById(R.id.storyTextView);
        // setText clears the view before the appends. With choice 2, the text becomes "\n", then
        // "\n" plus the page27 choice2 string, then "\n" plus the page28 string.
        storyTextView.setText("\n");
        if(Book2Main28.this.choice == 1){
            storyTextView.append("\n" + getResources().getString(R.string.mainbook2page27choice1));}
        else if (Book2Main28.this.choice == 2){
            storyTextView.append("\n" + getResources().getString(R.string.mainbook2page27choice2));}
        storyTextView.append("\n" + getResources().getString(R.string.mainbook2page28));

        // The death checks run after the text is set, and the activity is not finished afterwards.
        // If both values are below 1, Derekdead is started first and Alicedead second, and this
        // page stays beneath them.
        if(hitpoints < 1){
            gotoDerekdeathActivity();
        }
        if(Alicehitpoints < 1){
            gotoAlicedeathActivity();
        }

    }




    /**
     * Returning true shows the inflated menu in the toolbar set up in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Three item ids are handled here and consume the event. Any other id falls through to the
        // superclass handling.
        int id = item.getItemId();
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
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty on purpose, per its comment: the superclass is not called, so the system Back action
     * never runs on this page.
     */
    @Override
    public void onBackPressed() {
        //disable back button
    }

    /**
     * Passes every field except choice; "page" carries 1138 so the character screen receives this
     * page's number.
     */
    public void gotocharacterscreenActivity(){
        Intent intent = new Intent(this , characterscreenActivity.class);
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
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);

        startActivity(intent);
    }
    /**
     * Moves on to Book2Main29 with every field, including the choice set by the click handler.
     * This page is not finished, so it stays on the back stack under the next one.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this , Book2Main29.class);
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
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);

        startActivity(intent);
    }

    /**
     * Sends the full field set, including the incoming choice, to Alicedead. onCreate calls this
     * only when Alicehitpoints is below 1.
     */
    public void gotoAlicedeathActivity(){
        Intent intent = new Intent(this , Alicedead.class);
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
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);

        startActivity(intent);
    }
    /**
     * Same full field set as the Alicedead redirect, sent to Derekdead. onCreate calls this only
     * when hitpoints is below 1, before the Alice check.
     */
    public void gotoDerekdeathActivity(){
        Intent intent = new Intent(this , Derekdead.class);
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
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);

        startActivity(intent);
    }

    /**
     * Options receives the complete set, including choice and the page number 1138.
     */
    public void gotooptionsscreenActivity(){
        Intent intent = new Intent(this , Options.class);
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
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }

    /**
     * The map Intent leaves out Fyric, Alicealignment, Alicehitpoints and Alicetothalaff. It still
     * carries choice, page, returnpage and Alicewraithskill.
     */
    public void mapActivity(){
        Intent intent = new Intent(this , FogofwarMap.class);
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
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(intent);
    }
}
