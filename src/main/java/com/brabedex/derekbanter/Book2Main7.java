/*
 * Shows one page of an Android gamebook. It reads the character's scores and companion values from
 * the launching Intent, saves them to the default SharedPreferences with page 1117 as
 * lastActivity, then builds the story text from a check on Haley. Both choice buttons normally
 * start Book2Main8 with the chosen number. If Alice is 8 or less, the second button is hidden and
 * the first starts Book2Alice1 instead. The toolbar menu opens the character, options and map
 * screens, and each screen receives copies of the fields as extras under the same keys used for
 * reading.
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

public class Book2Main7 extends AppCompatActivity {

    /**
     * Ability scores arrive and leave as strings. This page stores and forwards them but never
     * parses them, so a missing extra stays null.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;

    /**
     * Companion and game values come from int extras, and a missing key reads as 0. This page only
     * changes Haley, choice and returnpage; the rest pass through unchanged.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Alicehitpoints;
    int Alicealignment;
    int Alicetothalaff;
    int Thalantis;
    int hitpoints;
    /**
     * Set to 1117 in onCreate. It is saved as lastActivity and sent to every screen started from
     * here.
     */
    int page;
    /**
     * Holds the incoming value until a choice button sets it to 1 or 2, just before Book2Main8 is
     * started.
     */
    int choice;
    /**
     * Forwarded as received, unless Alice is 8 or less. In that case it becomes page + 1, which is
     * 1118.
     */
    int returnpage;
    /**
     * Read, saved and forwarded only to Derekdead. None of the other started screens receive it.
     */
    int Alicewraithskill;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main7);

        // Ad loading starts first and does not depend on any of the game state read below.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Every key shares the same prefix. The screens started below write with identical keys,
        // which is how state travels from page to page.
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
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        // Fixed for this activity. Both the saved lastActivity and the returnpage arithmetic below
        // depend on it.
        page = 1117;


        // Saves the values exactly as they arrived, before the Haley check changes anything. A
        // Haley of 16 is therefore saved as 16, even though 18 is passed on to the next page.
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
        editor.putInt("lastActivity", page);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);

        // commit() writes synchronously, so the save finishes before the page is drawn. Its
        // boolean result is ignored.
        editor.commit();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Each listener reads the fields when it is clicked, not when it is created. It sets
        // choice first so that gotopageActivity sends 1 or 2.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 1;
                gotopageActivity();
            }
        });

        // When Alice is 8 or less, this button is hidden further down, and only the first button's
        // replaced handler is then reachable.
        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 2;
                gotopageActivity();
            }
        });

        TextView storyTextView = findViewById(R.id.storyTextView);


        // Resets the view to a single newline. Everything after this appends to that text, and
        // order matters: check result first, then branch text, then the shared page text.
        storyTextView.setText("\n");

        // The check passes only when Haley is above 15. At 15 it fails and Haley stays unchanged;
        // at 16 it passes.
        int check = 0;
        if (Haley > 15) {
            check = 1;
        }
        if (check == 1) {
            // The check text is coloured over its full length, from 0 to failure.length(). This
            // makes the pass or fail line stand out from the plain story text appended after it.
            Spannable failure = new SpannableString(getResources().getString(R.string.Haleypass));
            failure.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, failure.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            storyTextView.append(failure);
            // Adds 2 but keeps the result at most 20. For example, 16 becomes 18, 18 becomes 20,
            // and 19 becomes 20. Any value of 19 or more, including anything above 20, is set to
            // 20.
            if (Haley < 19) {
                Haley = Haley + 2;
            }
            else {
                Haley = 20;
            }
            storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage7love));
        }
        else {
            // On failure Haley keeps its incoming value. The failure text uses the checkfailed
            // colour instead.
            Spannable failure = new SpannableString(getResources().getString(R.string.Haleyfail));
            failure.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, failure.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            storyTextView.append(failure);
            storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage7nolove));
        }

        // The shared page text follows whichever branch text was appended above.
        storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage7));

        // A hitpoints value of 0 or less starts the death screen. This includes the default 0 when
        // the extra is missing. The rest of onCreate still runs after this call, because the
        // method neither returns here nor finishes.
        if (hitpoints < 1) {
            gotoDerekdeathActivity();
        }

        // With Alice at 9 or more, both choices stay as set up above. At 8 or less, the page
        // appends the break-off text, leaves a single "next page" button, and points it at
        // Book2Alice1.
        if(Alice > 8) {
        } else {
            storyTextView.append(getResources().getString(R.string.mainbook2alicebreaksoff));
            choice2Button.setVisibility(View.GONE);
            choice1Button.setText(getResources().getString(R.string.mainbook2nextpage));
            // With page at 1117 this gives 1118. The value is carried to Book2Alice1 as the
            // returnpage extra.
            returnpage = page + 1;
            // Replaces the earlier listener, so choice keeps its incoming value instead of
            // becoming 1.
            choice1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoAliceActivity();
                }
            });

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
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Three menu ids each start a screen and report the click as handled. Any other id,
        // including Home/Up, goes to the default handling.
        switch(id) {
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
     * Overridden with an empty body and without calling super, so Back does nothing. The player
     * leaves this page only through a button or a menu item.
     */
    public void onBackPressed() {
        return;
    }


    /**
     * Sends scores, companion values, hitpoints, page and returnpage. Neither choice nor
     * Alicewraithskill is sent. This activity is not finished, so it stays beneath the new screen.
     */
    public void gotocharacterscreenActivity () {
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

        startActivity(intent);
    }

    /**
     * Sends Haley after the check has run, together with the choice number set by the button.
     * Book2Main8 is given every extra this page read except Alicewraithskill.
     */
    public void gotopageActivity () {
        Intent intent = new Intent(this, Book2Main8.class);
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

        startActivity(intent);
    }

    /**
     * The only start here that forwards every field, including Alicewraithskill. It can fire
     * during onCreate, before any button is pressed.
     */
    public void gotoDerekdeathActivity () {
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
     * Reached only when Alice is 8 or less. By then returnpage has already been set to 1118, so
     * the Alice screen receives that value.
     */
    public void gotoAliceActivity () {
        Intent intent = new Intent(this, Book2Alice1.class);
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

        startActivity(intent);
    }

    /**
     * Sends the same set of values as the character screen, plus choice. Alicewraithskill is not
     * sent.
     */
    public void gotooptionsscreenActivity () {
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


        startActivity(intent);
    }

    /**
     * Sends a smaller set than the other screens: Fyric, Alicealignment, Alicehitpoints,
     * Alicetothalaff and Alicewraithskill are not included.
     */
    public void mapActivity () {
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

        startActivity(intent);
    }
}
