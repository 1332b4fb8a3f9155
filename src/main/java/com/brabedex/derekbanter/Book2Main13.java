/*
 * Shows one story page of an interactive book and moves the player's state on to the next screen.
 * onCreate reads character stats and companion values from the launching Intent into fields, saves
 * them to the default shared preferences with this page's number as "lastActivity", then shows the
 * page text and two choice buttons. Each button sets choice to 1 or 2 and forwards the fields to
 * Book2Main14. The toolbar menu opens the character, map and options screens with the same kind of
 * extras. If hitpoints is below 1, the death screen is started as soon as the page is set up.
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

public class Book2Main13 extends AppCompatActivity {
    /**
     * The six ability scores are kept as strings exactly as received; each is null when the
     * launching Intent lacks that extra.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Companion and party values; each defaults to 0 when its extra is missing.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Thalantis;
    int Fyric;
    int hitpoints;
    /**
     * Fixed to 1123 in onCreate; it is saved as "lastActivity" and sent onward as the "page" extra
     * so later screens know where the player came from.
     */
    int page;
    /**
     * Starts as the incoming extra, then a button overwrites it with 1 or 2 just before moving to
     * the next page.
     */
    int choice;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    /**
     * Not changed anywhere here; it is only read from the incoming Intent, saved and passed on.
     */
    int returnpage;
	int Alicewraithskill;
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main13);

        // The banner ad is requested before any game state is read, so a failed ad load does not
        // affect the rest of onCreate.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest =
                new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Every key uses the same "com.example.ddversion1." prefix that the outgoing methods below
        // write, so the screens can hand values to each other.
        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // Missing int extras become 0. For example, an Intent without a hitpoints extra leaves
        // hitpoints at 0, which triggers the death branch at the end of onCreate.
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
		Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);

        // Must be set before the preferences are written, because the editor below stores it as
        // "lastActivity".
        page = 1123;

        // Saves the whole state so progress can be restored from this page. The keys here are
        // short names, unlike the prefixed Intent keys.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();

        editor.putString("strength", strength);
        editor.putString("dexterity", dexterity);
        editor.putString("constitution", constitution);
        editor.putString("wisdom",wisdom);
        editor.putString("intellect",intellect);
        editor.putString("charisma", charisma);
        editor.putInt("Alice",Alice);
        editor.putInt("Tristan",Tristan);
        editor.putInt("Haley",Haley);
        editor.putInt("Philip",Philip);
        editor.putInt("Thalantis",Thalantis);
        editor.putInt("Fyric",Fyric);
        editor.putInt("hitpoints",hitpoints);
        editor.putInt("lastActivity",page);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
		editor.putInt("Alicewraithskill", Alicewraithskill);
        // commit writes synchronously, so the saved state is on disk before the death check or any
        // navigation. Its boolean result is not checked.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        Button buttonchoice1;
        Button buttonchoice2;

        buttonchoice1 = findViewById(R.id.choice1Button);
        buttonchoice1.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v)
            {
                // Set before calling gotopageActivity, which reads the field when building the
                // Intent.
                choice=1;
                gotopageActivity();
            }
        });

        buttonchoice2 = findViewById(R.id.choice2Button);
        buttonchoice2.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v)
            {
                // The same path as the first button, with choice 2, so Book2Main14 can branch on
                // this value.
                choice=2;
                gotopageActivity();
            }
        });






        // Clears the view to a single newline and then appends another newline plus the page text,
        // which leaves blank lines above the story.
        TextView TextViewst=findViewById(R.id.storyTextView);
        TextViewst.setText("\n");
        String storypage = getResources().getString(R.string.mainbook2page13);
        TextViewst.append("\n" + storypage);


        // Runs after the state is saved and the page is drawn. With hitpoints 0 the preferences
        // still record lastActivity 1123, and Derekdead is started on top of this activity, which
        // is not finished here.
        if (hitpoints <1)
        {
            gotoDerekdeathActivity();
        }
    }



    /**
     * Returning true lets the inflated menu be shown in the toolbar set by setSupportActionBar.
     */
    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each recognised item starts its screen and returns true to mark the event as handled. Any
     * other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;

            case R.id.map:
                mapActivity();
                return true;

            case R.id.options:
                gotooptionsscreenActivity();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The empty body consumes the back press. The player can leave only through the choice buttons
     * or the menu screens.
     */
    @Override
    public void onBackPressed()
    {
        //to disable the back button
    }



    /**
     * Opens the character screen with the stats, companion values, hitpoints, page and returnpage.
     * It does not send choice. Because finish is not called, this page stays underneath.
     */
    public void gotocharacterscreenActivity(){
		
        Intent intent = new Intent(this, characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution );
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
		intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
		
        startActivity(intent);

    }

    /**
     * Sends all twenty state fields, including the choice just set, to Book2Main14. That screen is
     * expected to read them with the same keys this class reads in onCreate.
     */
    public void gotopageActivity()
    {
        Intent intent = new Intent(this, Book2Main14.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution );
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
		intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);

    }

    /**
     * Sends the same full set of extras as gotopageActivity, so the death screen receives the
     * state as it was when hitpoints fell below 1.
     */
    public void gotoDerekdeathActivity() 
    {
        Intent intent = new Intent(this, Derekdead.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution );
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
		intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);

    }

    /**
     * Sends the full set of extras, including page 1123, which the options screen can use to
     * identify the current page.
     */
    public void gotooptionsscreenActivity() 
    {
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution );
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
		intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);

    }

     /**
      * The map Intent carries a smaller set. Fyric, Alicealignment, Alicehitpoints and
      * Alicetothalaff are not included, so the map screen gets its defaults for those keys.
      */
     public void mapActivity() 
    {
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution );
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
		intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);

    }
}
