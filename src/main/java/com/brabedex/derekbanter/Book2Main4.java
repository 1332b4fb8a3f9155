/*
 * Android screen for story page 1114. It reads the character's stats and companion values from the
 * launching Intent and saves them, with this page number, to the default SharedPreferences. It
 * then adjusts Haley and hitpoints according to the choice made on the previous page and builds
 * the story text from string resources. Two buttons record a new choice and forward every value to
 * Book2Main5. A hitpoints check can redirect to Derekdead, and a low Alice value replaces the two
 * choices with a single button to Book2Alice1. Menu items open the map, options and character
 * screens, each given the current values as extras.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Book2Main4 extends AppCompatActivity {
    /**
     * Ability scores stay as the strings received from the Intent and are passed on unchanged;
     * this screen never parses them.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    /**
     * Companion and story counters; each defaults to 0 when the Intent lacks the matching extra.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Fyric;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int Philip;
    int Thalantis;
    int hitpoints;
    /**
     * Fixed to 1114 in onCreate and sent onward as the "page" extra and as "lastActivity" in
     * preferences.
     */
    int page;
    /**
     * Passed through unchanged unless Alice is 8 or less, in which case onCreate sets it to
     * page+1, that is 1115.
     */
    int returnpage;
    /**
     * Holds the previous page's choice on arrival, which selects the text branch in onCreate; the
     * button listeners then overwrite it with 1 or 2 before forwarding.
     */
    int choice;
    AdView mAdView;
    /**
     * Saved to preferences here, but of the outgoing intents only the one to Derekdead carries it.
     */
    int Alicewraithskill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main4);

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
        Alice = intent.getIntExtra("com.example.ddversion1.Alice",0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric",0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage",0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);

        // Must be set before the preferences write below, which stores it as "lastActivity".
        page = 1114;

        // The write happens before the choice branch runs, so preferences hold hitpoints and Haley
        // as received, not the adjusted values that the buttons later forward.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        //        edit these based on the last activity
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
        editor.putInt("Fyric", Fyric);
        editor.putInt("hitpoints", hitpoints);
        editor.putInt("lastActivity", page); //this activity number
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill",Alicewraithskill);

        // commit writes synchronously and returns a success flag that is ignored here.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button button1 = findViewById(R.id.choice1Button);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is stored in the field because gotopageActivity reads it from there
                // when building the extras.
                choice = 1;
                gotopageActivity();
            }
        });

        Button button2 = findViewById(R.id.choice2Button);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 2;
                gotopageActivity();
            }
        });

        TextView storyText = findViewById(R.id.storyTextView);
        // setText replaces any layout text with a single newline; every later piece of the page is
        // appended after it.
        storyText.setText("\n");

        //add the page text
        if (choice == 1) {
            //Haley
            if (Haley <=18) {
                // Adds 2 and caps at 20: 17 becomes 19 and 18 becomes 20, while 19 or anything
                // above 18 is set to 20.
                Haley = Haley + 2;
            } else {
                Haley = 20;
            }

            if (hitpoints > 1) {
                // Subtracts 2 but never goes below 0: 5 becomes 3, 2 becomes 0, and 1, 0 or a
                // negative value becomes 0.
                hitpoints = hitpoints-2;
            } else {
                hitpoints = 0;
            }

            // The hitpoint-loss notice is coloured with checkfailed across its whole length, so it
            // stands out before the choice text that follows.
            SpannableString spanString = new SpannableString(
                    getResources().getString(R.string.hpmin));
            spanString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0,
                    spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            storyText.append(spanString);
            storyText.append(getResources().getString(R.string.mainbook2withAlicepage3choice1));
        }

        else{

            // Any choice other than 1, including the default 0, shows the second branch's text and
            // leaves Haley and hitpoints untouched.
            storyText.append(getResources().getString(R.string.mainbook2withAlicepage3choice2));
        }

        // The page's main text is appended whichever branch ran.
        storyText.append(getResources().getString(R.string.mainbook2withAlicepage4));
        // check that alive
        if (hitpoints<1) {
            // With hitpoints at 0 or below after the deduction above, the death screen is started.
            // startActivity does not return early, so the Alice check and the rest of onCreate
            // still run on this screen.
            gotoDerekdeathActivity();
        }

        // An Alice value of 8 or less ends the normal choices; for example 8 takes this branch
        // while 9 keeps both buttons.
        if (Alice<=8) {
            storyText.append(getResources().getString(R.string.mainbook2alicebreaksoff));
            //hide the second button
            button2.setVisibility(View.GONE);
            // Button 1 is relabelled and reused as the only way forward, since button 2 is hidden.
            button1.setText(getResources().getString(R.string.mainbook2nextpage));
            returnpage = page+1;
            // This replaces the earlier listener, so choice is not set here and Book2Alice1
            // receives the value that came in with the Intent.
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoAliceActivity();
                }
            });
        }


    }

    /**
     * Returning true makes the inflated menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Each recognised item starts another screen and reports the click as handled. Any other
        // id falls through to the superclass.
        if (id == R.id.map) {
            mapActivity();
            return true;
        } else if (id == R.id.options) {
            gotooptionsscreenActivity();
            return true;
        } else if (id == R.id.settings_id) {
            gotocharacterscreenActivity();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Sends the stats, companion values, page and returnpage but no choice or Alicewraithskill
     * extra. This screen is not finished, so it stays on the back stack.
     */
    public void gotocharacterscreenActivity(){
        Intent intent = new Intent(this, characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

    /**
     * Moves to the next page, Book2Main5, with choice as set by the clicked button and hitpoints
     * already reduced when the incoming choice was 1.
     */
    public  void gotopageActivity(){
        Intent intent = new Intent(this, Book2Main5.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

    /**
     * Opens the death screen. It is the only outgoing intent here that also includes
     * Alicewraithskill.
     */
    public  void gotoDerekdeathActivity(){
        Intent intent = new Intent(this, Derekdead.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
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
     * Opens Book2Alice1 with returnpage set to 1115 by the Alice check in onCreate, alongside page
     * 1114.
     */
    public void gotoAliceActivity(){
        Intent intent = new Intent(this, Book2Alice1.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }


    /**
     * Opens the options screen with the same values as the character screen plus choice.
     */
    public  void gotooptionsscreenActivity(){
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
}
        /**
         * Opens the map screen. This intent carries fewer extras than the others: Fyric, the three
         * Alice counters and Alicewraithskill are not included.
         */
        public  void mapActivity(){
            Intent intent = new Intent(this, FogofwarMap.class);
            intent.putExtra("com.example.ddversion1.str",strength);
            intent.putExtra("com.example.ddversion1.dex",dexterity);
            intent.putExtra("com.example.ddversion1.con",constitution);
            intent.putExtra("com.example.ddversion1.int",intellect);
            intent.putExtra("com.example.ddversion1.wis",wisdom);
            intent.putExtra("com.example.ddversion1.char",charisma);
            intent.putExtra("com.example.ddversion1.Alice", Alice);
            intent.putExtra("com.example.ddversion1.Haley", Haley);
            intent.putExtra("com.example.ddversion1.Tristan", Tristan);
            intent.putExtra("com.example.ddversion1.Philip",Philip);
            intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
            intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
            intent.putExtra("com.example.ddversion1.page",page);
            intent.putExtra("com.example.ddversion1.choice",choice);
            intent.putExtra("com.example.ddversion1.returnpage",returnpage);
            startActivity(intent);
        }
    /**
     * Because super is not called, the system's default back handling never runs, so this screen
     * can only be left through the buttons or the menu.
     */
    @Override
    public void onBackPressed() {
        //nothing here so the back button does nothing
    }
}
