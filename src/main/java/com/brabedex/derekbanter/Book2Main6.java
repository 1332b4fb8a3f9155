/*
 * One page of an Android story game that reads the character's stats, companion values, hit
 * points, the earlier choice and the return page from the launching Intent. It saves them to the
 * default SharedPreferences under page 1116 so play can resume here. It then builds the story text
 * from the incoming choice and the Alice value, adjusting Alice and Tristan as it goes. The single
 * button leads either to Book2Main7 or, once Alice is 8 or lower, to the Book2Alice1 branch. Menu
 * items open the character, map and options screens, and every navigation method copies the
 * current field values into the new Intent's extras under the same keys they were read from.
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

public class Book2Main6 extends AppCompatActivity {
    /**
     * Player hit points; a value below 1 on arrival starts the death screen.
     */
    int hitpoints;
    /**
     * Companion value read from the extras and changed by this page: choice 1 tests it against 14,
     * and the later test against 8 decides which page the button opens.
     */
    int Alice;
    int Tristan;
    int Haley;
    int Philip;
    int Fyric;
    int Thalantis;
    /**
     * The choice made on the previous page, 0 if absent; it selects which story branch is shown
     * and becomes 1 when the main button is pressed.
     */
    int choice;
    int Alicehitpoints;
    int Alicetothalaff;
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    int Alicewraithskill;
    int Alicealignment;
    /**
     * Fixed id of this page, saved as lastActivity and forwarded to every screen this page opens.
     */
    int page;
    /**
     * Page to come back to; it is read from the extras and overwritten with page + 1 (1117) only
     * on the Alice break-off path.
     */
    int returnpage;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_book2_main6);

        // The banner ad loads on its own, separately from the story logic below.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // Missing string extras arrive as null and missing int extras as 0, so a page opened
        // without extras starts from zeroed companions and hit points.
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
        page = 1116;

        // save progress so the game can resume from this page
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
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
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill",Alicewraithskill);
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The first listener sets choice to 1 and opens the next page; the Alice break-off branch
        // below may replace this listener.
        final Button Choice1Button = findViewById(R.id.choice1Button);
        Choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                choice = 1;
                gotopageActivity();
            }
        });

        final TextView storyTextView = findViewById(R.id.storyTextView);
        // setText rather than append clears any earlier text, so all the story paragraphs below
        // are appended after this single newline.
        storyTextView.setText("\n");



        //text choice 1
        if (choice == 1){
            // A strict test: 15 passes and 14 fails.
            if (Alice > 14) {
                SpannableString message = new SpannableString(getResources().getString(R.string.Alicepass));
                // The colour span covers the whole pass message, so only this line is tinted and
                // the story text appended after it keeps the default colour.
                message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(message);
                storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage5choice1Alicepass));
            } else {
                SpannableString message = new SpannableString(getResources().getString(R.string.Alicefail));
                message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(message);
                // Subtracts 2 without going negative: 10 becomes 8, while 1 or 0 is clamped to 0.
                if (Alice > 1) {
                    Alice = Alice - 2;
                } else {
                    Alice = 0;
                }
                storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage5choice1Alicefail));
            }
        } else {
            // Subtracts 4 from each companion, clamped at 0: 5 becomes 1, and 3 becomes 0.
            if (Alice > 3){
                Alice = Alice-4;
            } else {
                Alice = 0;
            }
            if (Tristan > 3){
                Tristan = Tristan-4;
            } else {
                Tristan = 0;
            }

            storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage5choice2));
        }

        // This paragraph is shown whichever branch ran above.
        storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage6));

        // hitpoints is not changed on this page, so this tests the incoming value. The death
        // screen is started, but onCreate still finishes building this page.
        if (hitpoints < 1){
            gotoDerekdeathActivity();
        }
        // Alice above 8 keeps the original button, which leads to Book2Main7. At 8 or below the
        // button text and target change. For example, an incoming 10 that fails choice 1 drops to
        // 8 and triggers the break-off.
        if (Alice >8){

        } else {
            storyTextView.append(getResources().getString(R.string.mainbook2alicebreaksoff));
            Choice1Button.setText(getResources().getString(R.string.mainbook2nextpage));
            // Points the return page at the page after this one before handing off to the Alice
            // branch.
            returnpage = page +1;
            Choice1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replaces the first listener, so on this path choice is not set to 1 and
                    // keeps its incoming value.
                    gotoAliceActivity();
                }
            });

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu visible in the toolbar set up in onCreate.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Each handled item opens its screen and returns true; any other id falls through to the
        // default handling.
        switch (id) {
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;

            case R.id.map:
                mapActivity();
                return true;

            case R.id.options:
                gotooptionsscreenActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the character screen with the stats, companion values, hit points, page and
     * returnpage, so that screen can show this state and know which page to come back to.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(this, characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

    /**
     * Advances to the next page. The forwarded Alice and Tristan values already include this
     * page's changes, and choice is 1 when this is reached from the main button.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main7.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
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
     * Opens the death screen with the full state, including Alicewraithskill, so it can report or
     * restore the run.
     */
    public void gotoDerekdeathActivity() {
        Intent intent = new Intent(this, Derekdead.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Enters the Alice branch with returnpage already set to 1117 by the break-off path in
     * onCreate.
     */
    public void gotoAliceActivity() {
        Intent intent = new Intent(this, Book2Alice1.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

    /**
     * Opens the options screen with the same state and the current page and returnpage.
     */
    public void gotooptionsscreenActivity() {
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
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
     * Opens the fog-of-war map with the stats, the companion values it lists, hit points, page,
     * choice and returnpage.
     */
    public void mapActivity() {
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }

    /**
     * The empty body overrides the default back behaviour, so the system back button does nothing
     * on this page and the player moves on only through the button or the menu.
     */
    @Override
    public void onBackPressed() {

    }
}
