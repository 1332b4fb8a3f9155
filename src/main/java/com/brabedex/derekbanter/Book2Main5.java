/*
 * Shows one page of a branching text game: it takes the player's state from the launching intent,
 * saves it to shared preferences under page number 1115 so play can resume here, and then builds
 * the story text from the incoming choice and the ability scores. Reading the intent has to come
 * first, because the save, the text branches and every navigation method all use the fields it
 * fills. Each navigation method copies the fields into a new intent for its target screen, so the
 * state travels from page to page as extras. The two choice buttons, the toolbar menu, a hitpoints
 * value below 1 and an Alice value of 8 or less decide which screen comes next.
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

public class Book2Main5 extends AppCompatActivity {
    /**
     * Ability scores arrive and leave as strings; only charisma is parsed to an int, and only in
     * the story branch below.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * Integer state carried between pages, where any extra the sender left out reads as 0; of
     * these counters, only Tristan and Haley are changed on this page and the rest are passed
     * along or saved unchanged.
     */
    int hitpoints, Alice, Haley, Tristan, Philip, Fyric, Alicehitpoints, Alicetothalaff, Alicealignment;
    /**
     * page is fixed in onCreate. choice starts as the value sent by the previous page and is
     * overwritten when a choice button is pressed. returnpage is reassigned only in the Alice
     * branch.
     */
    int Thalantis, choice, page, returnpage, Alicewraithskill;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main5);
        // Requests a banner ad for the view in the layout; this happens before any game state is
        // read and does not touch it.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

//reads the values passed on from the previous page
        Intent intent = getIntent();
        // getStringExtra returns null for a key the sender did not add; a null charisma makes the
        // parse in the story branch throw.
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        // getIntExtra falls back to 0, so a counter missing from the previous page quietly becomes
        // 0 here rather than failing.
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


        // This screen's number, written as lastActivity and sent as the page extra; the Alice
        // branch derives returnpage from it.
        page = 1115;

//saves all values so the game can be resumed from this page.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The values saved are the ones received, so the stored Tristan and Haley do not include
        // the changes this page makes further down.
        SharedPreferences.Editor editor = prefs.edit();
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
            // commit writes synchronously, so the save is finished before the screen is built.
            editor.commit();

//Puts strings in their required TextViews
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Assigned only on the charisma path.
        int abilityscore;

        Button choice1Button = findViewById(R.id.choice1Button);
        // Each choice button stores its number in choice before navigating, so gotopageActivity
        // sends 1 or 2 to the next page.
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
            TextView textView = findViewById(R.id.storyTextView);

        // Replaces any layout text with a single newline so the appends below build the page from
        // scratch.
        textView.setText("\n");
        // Branches on the choice sent by the previous page, not on this page's buttons; any value
        // other than 1, including the default 0, takes the charisma path.
        if (choice == 1) {
            // Adds 2 with a ceiling of 20: 18 becomes 20, and 19 becomes 20 through the else
            // branch.
            if (Tristan <= 18) {
                Tristan = (Tristan + 2);
            } else {
                Tristan = 20;
            }
            textView.append(getResources().getString(R.string.mainbook2withAlicepage4choice1));
        }
            else {
                // Integer.parseInt throws NumberFormatException when charisma is null or not a
                // whole number, which would end onCreate here.
                abilityscore = Integer.parseInt(charisma);
                // Only a score of 15 or more passes; 14 fails.
                if (abilityscore > 14) {
                    // The pass heading is coloured across its whole length before it is appended,
                    // and the plain story text for that outcome follows it.
                    Spannable text = new SpannableString(getResources().getString(R.string.charcheckpass));
                    text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.append(text);
                    textView.append(getResources().getString(R.string.mainbook2withAlicepage4choice2charpass));
                } else {
                    // Subtracts 2 with a floor of 0: 3 becomes 1, 2 becomes 0, and 1 becomes 0
                    // through the else branch.
                    if (Tristan > 1) {
                        Tristan = (Tristan - 2);
                    } else {
                        Tristan = 0;
                    }
                    // Adds 2 with a ceiling of 20: 17 becomes 19, 18 becomes 20, and 19 becomes 20
                    // through the else branch.
                    if (Haley < 19) {
                        Haley = Haley + 2;
                    } else
                        Haley = 20;
                    // The fail heading gets the fail colour in the same way as the pass heading,
                    // then the fail story text is appended.
                    Spannable text = new SpannableString(getResources().getString(R.string.charcheckfail));
                    text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.append(text);
                    textView.append(getResources().getString(R.string.mainbook2withAlicepage4choice2charfail));
                }//end else
            }
            // Appended on every branch, after the text for the choice and the charisma outcome.
            textView.append(getResources().getString(R.string.mainbook2withAlicepage5));
            // gotoDerekdeathActivity starts the death screen without returning or finishing, so
            // the Alice check and the rest of onCreate still run after this call.
            if (hitpoints < 1) {
                gotoDerekdeathActivity();
            }
            // With Alice at 8 or below, the page offers a single button to the Alice screen in
            // place of the two choices.
            if (Alice <= 8) {
                textView.append(getResources().getString(R.string.mainbook2alicebreaksoff));
                choice2Button.setVisibility(View.GONE);
                choice1Button.setText(getResources().getString(R.string.mainbook2nextpage));
                // With page at 1115 this gives 1116, and every navigation method sends that value
                // on from here.
                returnpage = (page + 1);
                // Setting a new listener replaces the one that set choice to 1, so choice keeps
                // the previous page's value when the Alice screen opens.
                choice1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoAliceActivity();
                    }
                });
            }

    }
    //Creates and inflates the menu within the toolbar.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear in the toolbar that onCreate set as the
        // action bar.
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }
//adds functionality to the options menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the three known ids opens its screen and returns true; any other id falls
        // through to the superclass.
        int id = item.getItemId();
        if (id == R.id.settings_id)
        {
            gotocharacterscreenActivity();
            return true;
        }if (id == (R.id.options))
        {
            gotooptionsscreenActivity();
            return true;
        } if (id == (R.id.map))
        {
            mapActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
    /**
     * Sends the abilities, the counters, hitpoints, page and returnpage, but neither choice nor
     * Alicewraithskill.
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

        startActivity(intent);

    }
    /**
     * Sends every value except Alicewraithskill, with choice already set by the pressed button;
     * none of the navigation methods call finish, so this page stays beneath the screen it starts.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main6.class);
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
     * The only navigation method that also sends Alicewraithskill; it sends the same values as
     * gotopageActivity.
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
     * Sends the same extras as gotopageActivity, but opens the Alice screen, with returnpage
     * already set to 1116 by the Alice branch.
     */
    public void gotoAliceActivity() {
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
     * Sends the same extras as gotocharacterscreenActivity, plus choice.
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

        startActivity(intent);

    }
    /**
     * Sends a smaller set: Fyric, Alicewraithskill and the Alice-prefixed values other than Alice
     * are left out.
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
        startActivity(intent);

    }
    /**
     * An empty body that does not call super, so the system back button does nothing here and the
     * page can only be left through the buttons or the menu.
     */
    @Override
    public void onBackPressed() {
    }

    }
