/*
 * An Android activity that shows one page of an interactive story. It reads the character's stats
 * and companion values from the launching Intent, saves them with page number 1121 to the default
 * SharedPreferences, and then builds the story text from the previous page's choice and an
 * intellect check. Both choice buttons pass the same state on to Book2Main12, differing only in
 * the choice value. Menu items open the character, map and options screens with that state
 * attached, and hitpoints below 1 send the reader to the death screen instead.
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

public class Book2Main11 extends AppCompatActivity  {

    /**
     * Stats are kept as the strings received; intellect is parsed with Integer.parseInt while the
     * text is built, so it must hold a decimal integer string or parseInt throws
     * NumberFormatException.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;

    /**
     * Companion values, copied from the Intent, saved to preferences and forwarded unchanged; each
     * is 0 when its extra is absent.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Thalantis;

    /**
     * Fixed at 1121 in onCreate; it is stored as lastActivity and sent as the page extra to every
     * screen this activity opens.
     */
    int page;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int Alicewraithskill;

    /**
     * Received and forwarded without being read or changed here.
     */
    int returnpage;

    /**
     * On entry this holds the choice made on the previous page, and it selects the opening
     * paragraph; a button click then overwrites it with 1 or 2 before it is forwarded.
     */
    int choice;

    /**
     * Read only at the end of onCreate, where any value below 1 sends the reader to the death
     * screen.
     */
    int hitpoints;

    AdView mAdView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main11);
        // A new ad request is built and loaded every time this page is created.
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

        // getIntExtra falls back to 0 when a key is absent; for hitpoints this means an Intent
        // without that extra gives 0, and 0 < 1 triggers the death screen.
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

        // Set before the preferences are written, so lastActivity records this page.
        page = 1121;
        //this sets restart to latest used page
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The snapshot uses the incoming values, so the saved choice is the one that led here, not
        // one picked on this page.
        SharedPreferences.Editor editor = preferences.edit();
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


        // commit writes synchronously, so the snapshot is stored before the buttons can start
        // another page.
        editor.commit();



        final Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what lets onCreateOptionsMenu place its
        // items there.
        setSupportActionBar(toolbar);


        // Neither button calls finish, so this page stays on the back stack beneath Book2Main12.
        Button choice1button = findViewById(R.id.choice1Button);
        choice1button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();

            }
        });
        Button choice2button = findViewById(R.id.choice2Button);
        choice2button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();

            }
        });


        TextView story = findViewById(R.id.storyTextView);
        // Starts the text with a blank line; the choice 1 branch replaces it through setText,
        // while the choice 2 branch and the no-choice case keep it.
        story.setText("\n");

        // Any choice other than 1 or 2, including the default 0, skips the opening paragraph and
        // goes straight to part 1.
        if (choice == 1) {
            // The check is strictly greater than 14: intellect "15" passes, and "14" gets the fail
            // label and paragraph.
            if (Integer.parseInt(intellect) > 14) {
                Spannable spannable = new SpannableString(getResources().getString(R.string.intcheckpass));
                // The span covers the whole label, from 0 to its length, and is exclusive at both
                // ends, so text appended after it does not take the color.
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                story.setText(spannable);
                story.append("\n"+getResources().getString(R.string.mainbook2page10choice1intpass));
            } else {
                Spannable spannable = new SpannableString(getResources().getString(R.string.intcheckfail));
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                story.setText(spannable);
                story.append("\n"+getResources().getString(R.string.mainbook2page10choice1intfail));
            }
        } else if (choice == 2) {
            story.append("\n"+getResources().getString(R.string.mainbook2page10choice2));
        }
        story.append("\n"+getResources().getString(R.string.mainbook2page11part1));
        // This check does not depend on choice, so a reader with choice 1 and intellect above 14
        // sees both the pass paragraph and this extra one.
        if (Integer.parseInt(intellect) > 14){
            story.append("\n"+getResources().getString(R.string.mainbook2page11inthigh));
        }
        story.append("\n"+getResources().getString(R.string.mainbook2page11part2));





        // This runs after the state has been saved with lastActivity 1121 and after the text is
        // set; this activity stays under the death screen.
        if (hitpoints < 1) {
            gotoDerekdeathActivity();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handled ids return true to consume the selection; anything else goes to the superclass.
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

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Forwards the stats, companions, hitpoints, page and returnpage, but no choice extra.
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

        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }

    /**
     * Carries the choice just set by the clicked button; every other value is forwarded as it was
     * received in onCreate.
     */
    public void gotopageActivity () {
        Intent intent = new Intent(this, Book2Main12.class);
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
     * Started from onCreate when hitpoints is below 1, carrying the same extras as the next-page
     * Intent.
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
     * Carries the same set of extras as the next-page Intent, choice included.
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
     * Unlike the other targets, this Intent leaves out Fyric, Alicealignment, Alicehitpoints and
     * Alicetothalaff, so the map screen receives only the remaining values.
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

        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }

    /**
     * Because the body is empty and super is not called, the back button does nothing here; the
     * reader can leave this page only through the choice buttons, the menu or the death redirect.
     */
    @Override
    public void onBackPressed() {
    }
}
