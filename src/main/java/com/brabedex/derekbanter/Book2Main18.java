/*
 * Shows one story page of a game. It reads the character's ability scores and companion values
 * from the launching Intent, saves them with this page's number to the default SharedPreferences,
 * and builds the story text from string resources chosen by Haley, wisdom and the previous page's
 * choice. The three buttons record 1, 2 or 3 in the shared choice field and forward every value to
 * Book2Main19 as Intent extras under the same keys. The menu opens the character, map and options
 * screens the same way. Hit points below 1 send the player to a death screen once the page is
 * built.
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

/**
 * The fields carry the whole game state between pages; a value reaches the next screen only if a
 * launcher method below puts it into that screen's Intent.
 */
public class Book2Main18 extends AppCompatActivity {
    /**
     * The six ability scores stay as the strings received; only wisdom is parsed here, so it must
     * hold a decimal integer or Integer.parseInt throws while the page is built.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Companion and Alice values arrive as ints; Haley is compared against 16 below, and a missing
     * extra reads as 0.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int Thalantis;
    /**
     * Holds the choice made on the previous page until a button overwrites it, so the story text
     * uses the old value and the launchers send the new one.
     */
    int choice;
    int hitpoints;
    /**
     * Not read from the Intent; onCreate sets it to this page's fixed number.
     */
    int page;
    /**
     * Passed through unchanged from the Intent to every launcher.
     */
    int returnpage;
    int Alicewraithskill;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Ad loading and extra reading happen before anything else, so every field is filled
        // before it is saved or used to build the text.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main18);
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
        // getIntExtra falls back to 0 for a missing key, which for hitpoints or Alicehitpoints is
        // below 1 and later triggers a death screen; for example, an Intent without the hitpoints
        // extra leaves hitpoints at 0 and opens Derekdead.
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


        // This number is what gets stored under "lastActivity" and sent as the page extra by the
        // launchers.
        page = 1128;


        // The preference keys are the plain names ("strength", "Alice", and so on), not the Intent
        // extra keys; anything that reads this state back must use these names.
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
        editor.putInt("Fyric", Fyric);
        editor.putInt("hitpoints", hitpoints);
        // page is saved under "lastActivity" rather than "page".
        editor.putInt("lastActivity", page);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);
        // commit writes synchronously, so the saved state is on disk before the buttons or death
        // checks can start another activity.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        Button button = findViewById(R.id.choice1Button);
        // Each button only sets choice and calls gotopageActivity; all three go to the same next
        // page, which receives the number through the choice extra.
        button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                choice = 1;

                gotopageActivity();

            }
        });

        Button button2 = findViewById(R.id.choice2Button);
        button2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {


                choice = 2;
                gotopageActivity();

            }
        });

        Button button3 = findViewById(R.id.choice3Button);
        button3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {


                choice = 3;
                gotopageActivity();

            }
        });

        TextView storytextView = findViewById(R.id.storyTextView);
        // setText replaces any layout text with a single newline, and everything after is appended
        // in a fixed order: colored check notices first, then the previous choice's outcome, then
        // this page's text with its optional additions.
        storytextView.setText("\n");
        // Strictly greater than 16: a Haley of 17 shows the green notice and the extra passage
        // below, while 16 shows neither.
        if(Haley > 16) {
            String unstyledText = getResources().getString(R.string.Haleypass);
            SpannableString styledText = new SpannableString(unstyledText);
            // The span covers the whole string from 0 to its length, so the entire notice takes
            // the checkpassed color; SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to
            // text appended after it.
            styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            storytextView.append(styledText);
        }

        // Wisdom is parsed from its string each time it is tested; a wisdom of "13" passes, "12"
        // does not.
        if(Integer.parseInt(wisdom) > 12) {
            String unstyledText = getResources().getString(R.string.wischeckpass);
            SpannableString styledText = new SpannableString(unstyledText);
            styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            storytextView.append(styledText);
        }

        // Uses the incoming choice from the previous page; a choice of 3 or a missing extra (0)
        // adds no outcome text here.
        if(choice == 1) {
            storytextView.append("\n" + getResources().getString(R.string.mainbook2page17choice1));
        }

        else if (choice == 2) {
            storytextView.append("\n" + getResources().getString(R.string.mainbook2page17choice2));
        }

        if(Haley > 16) {
            storytextView.append("\n" + getResources().getString(R.string.mainbook2page18haleypass));
        }

        // This paragraph is always shown, whatever the checks or choice.
        storytextView.append("\n" + getResources().getString(R.string.mainbook2page18));


        if(Integer.parseInt(wisdom) > 12) {
            storytextView.append("\n" + getResources().getString(R.string.mainbook2page18wisdompass));
        }

        // The death checks run after the text is built, so the page is fully set up before the new
        // activity starts; it is not finished and stays on the back stack.
        if(hitpoints < 1) {
            gotoDerekdeathActivity();
        }

        // Not an else branch: when both hitpoints and Alicehitpoints are below 1, Derekdead is
        // started first and Alicedead right after it.
        if(Alicehitpoints < 1) {
            gotoAlicedeathActivity();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    // Back navigation is disabled on story pages.
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item ids from the inflated menu pick the target screen; unknown ids go to the superclass
        // handler, which returns false for items it does not handle.
        int id = item.getItemId();

        switch(id) {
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
     * Sends every field except choice, plus page, to characterscreenActivity; this activity is not
     * finished, so it remains beneath the opened screen.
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
     * Called from all three buttons after choice is set; the extras carry the updated choice
     * together with all stats, page and returnpage to Book2Main19.
     */
    public void gotopageActivity() {



        Intent intent = new Intent(this, Book2Main19.class);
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
     * Started from onCreate when Alicehitpoints is below 1; it receives the same full set of
     * extras as the next page, including choice and page.
     */
    public void gotoAlicedeathActivity() {



        Intent intent = new Intent(this, Alicedead.class);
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
     * Started from onCreate when hitpoints is below 1, with the same full set of extras as the
     * next page.
     */
    public void gotoDerekdeathActivity() {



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
     * Sends every field, including choice and page, to the options screen.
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
     * Sends the ability scores, Alice, Haley, Tristan, Philip, Thalantis, hitpoints, page, choice,
     * returnpage and Alicewraithskill; Fyric, Alicealignment, Alicehitpoints and Alicetothalaff
     * are not put into this Intent.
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
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
}
