/*
 * An Android story page screen that reads the player's stats, companion scores and last choice
 * from the launching Intent and saves them to the default SharedPreferences with the fixed page
 * marker 3115. It then applies the previous choice's effects to the Tristan and Haley scores and
 * builds the story text, and it opens the death screen when hit points are below 1. All state
 * lives in instance fields. Every navigation method copies these fields into Intent extras under
 * the same key prefix, so whatever the fields hold at that moment is what the next screen
 * receives.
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

public class Book2Main5Without extends AppCompatActivity {
    /**
     * The six ability scores arrive as strings; charisma is parsed with Integer.parseInt when the
     * second choice is taken, so it must then hold a decimal integer.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Fixed identifier of this page, set in onCreate; it is saved as "lastActivity" and forwarded
     * as the "page" extra.
     */
    int page;
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int hitpoints;
    /**
     * On entry this holds the choice made on the previous page and selects the story branch; the
     * buttons overwrite it before moving on.
     */
    int choice;
    int Thalantis;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    /**
     * Never changed here; it is only received, saved and forwarded.
     */
    int returnpage;
    int Alicewraithskill;
    AdView mAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main5_without);

        // The ad request is built and loaded before any game state is read, independent of the
        // story logic.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // A missing string extra gives null here, and a missing int extra gives the default 0.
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
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff=intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment=intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice=intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints=intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage=intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill=intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        page=3115;

        // The save happens before the choice effects below, so the stored Tristan and Haley values
        // are the ones received, not the adjusted ones.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("strength",strength);
        editor.putString("dexterity", dexterity);
        editor.putString("constitution", constitution);
        editor.putString("wisdom", wisdom);
        editor.putString("intellect", intellect);
        editor.putString("charisma", charisma);
        editor.putInt("Alice",Alice);
        editor.putInt("Tristan",Tristan);
        editor.putInt("Haley",Haley);
        editor.putInt("Philip",Philip);
        editor.putInt("Thalantis",Thalantis);
        editor.putInt("Fyric",Fyric);
        editor.putInt("hitpoints", hitpoints);
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        // The page number is stored under "lastActivity" rather than "page".
        editor.putInt("lastActivity",page);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill",Alicewraithskill);
        // commit writes synchronously, so the save finishes before the layout is filled in; its
        // boolean result is not checked.
        editor.commit();

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        final Button choice1Button = findViewById(R.id.choice1Button);

        // Setting choice before calling gotopageActivity matters, because that method reads the
        // field when it builds the extras.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice=1;
                gotopageActivity();
            }
        });

        final Button choice2Button = findViewById(R.id.choice2Button);

        choice2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice=2;
                gotopageActivity();
            }
        });

        TextView storyTextView = findViewById(R.id.storyTextView);
        // Resetting the text first means each branch below only appends, after a leading blank
        // line.
        storyTextView.setText("\n");

        if (choice==1) {
            // Raises Tristan by 2 but caps it at 20: 17 becomes 19, 18 becomes 20, and 19 or more
            // becomes exactly 20.
            if (Tristan<=18) {
                Tristan=Tristan+2;
            }
            else {
                Tristan=20;
            }
            storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage4choice1));


        }
        else if (choice==2) {
            // The check needs charisma of 15 or more; a value of 14 fails. A null or non-numeric
            // string throws NumberFormatException here.
            if ((Integer.parseInt(charisma)>14)) {
                Spannable str = new SpannableString(getResources().getString(R.string.charcheckpass));
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after this span is
                // not coloured; the span covers the whole pass message.
                str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, str.length(), 33);
                storyTextView.append(str);
                storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage4choice2charpass));


            }
            else {
                // Lowers Tristan by 2 with a floor of 0: 5 becomes 3, 2 becomes 0, and 1 or less
                // becomes exactly 0.
                if (Tristan>1){
                    Tristan=Tristan-2;
                }
                else {
                    Tristan=0;
                }
                // Raises Haley by 2 with a cap of 20: 17 becomes 19, 18 becomes 20, 19 or more
                // becomes 20.
                if (Haley<19) {
                    Haley=Haley+2;
                }
                else {
                    Haley=20;
                }
                Spannable str = new SpannableString(getResources().getString(R.string.charcheckfail));
                str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, str.length(), 33);
                storyTextView.append(str);
                storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage4choice2charfail));

            }
        }

        // Page 5 text is appended after whichever branch text was chosen; if choice is neither 1
        // nor 2, only this text is shown.
        storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage5));

        // The death check runs after the text is built. The death screen gets the adjusted scores,
        // and this activity is not finished, so it stays on the back stack.
        if(hitpoints<1){
            gotoDerekdeathActivity();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each known item opens another screen with the current state; other items go to the
            // default handling.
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
     * Back does nothing here, so the player cannot return to an earlier page through the back
     * button.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * Sends 19 values to the character screen, including page and returnpage; choice is not
     * included.
     */
    public void   gotocharacterscreenActivity() {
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
     * Sends all 20 state values, including the current choice and the page marker, to the death
     * screen.
     */
    public void   gotoDerekdeathActivity() {
        Intent intent = new Intent(this, Derekdead.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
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
     * Opens the next page with all 20 values, including the choice just set by a button and the
     * Tristan and Haley values adjusted in onCreate.
     */
    public void   gotopageActivity() {
        Intent intent = new Intent(this, Book2Main6Without.class);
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
     * Sends all 20 values to the options screen; the Intent carries the same set of keys as the
     * next-page Intent.
     */
    public void   gotooptionsscreenActivity() {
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
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }
    /**
     * Sends 16 values to the map; Fyric, Alicealignment, Alicehitpoints and Alicetothalaff are not
     * among the extras.
     */
    public void   mapActivity() {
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
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }

}
