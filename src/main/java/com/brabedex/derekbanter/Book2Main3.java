/*
 * Shows one story page: it reads the character's ability scores, companion values, hitpoints and
 * navigation numbers from the launching Intent, saves them to the default SharedPreferences with
 * this page's number, then shows the page text and two choice buttons. The values are kept in
 * fields so the button and menu handlers can copy them into the Intent for whichever activity
 * comes next; each navigation method builds a fresh Intent with the same extra key strings. When
 * Alice is 8 or less, onCreate turns the page into a single button that leads to Book2Alice1
 * instead of Book2Main4. The back button does nothing, so the player can only leave through a
 * button or the menu.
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

public class Book2Main3 extends AppCompatActivity {

    /**
     * Ability scores arrive as strings and are saved and passed on unchanged; this class never
     * parses them, so a missing extra simply stays null.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * choice holds the picked button (1 or 2) and is set in the click handler just before
     * navigation; returnpage is passed through from the Intent unless the Alice branch in onCreate
     * overwrites it.
     */
    int hitpoints, choice, returnpage;
    /**
     * Companion and Alice values are read with a default of 0, so an Intent without the Alice
     * extra gives 0, which falls into the break-off branch in onCreate.
     */
    int Alice, Haley, Tristan, Philip, Fyric, Alicehitpoints, Alicetothalaff, Alicealignment, Thalantis;
    AdView mAdView;

    /**
     * Fixed number of this page, set to 1113 in onCreate, saved as lastActivity and sent as the
     * page extra by every outgoing Intent.
     */
    int page;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main3);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Keys must be spelled exactly as the sending activity wrote them; a mismatch gives null
        // for a string and 0 for an int rather than an error.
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

        // Set before the preferences write so lastActivity records 1113.
        page = 1113;

        // Saves the whole state under short key names; commit writes synchronously and returns
        // only once the write finishes, so the values are stored before the page is drawn.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        // add key-value pairs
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

        // commit changes
        editor.commit();


        //set header bar, this has the menu button in it.
        Toolbar myToolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what makes onCreateOptionsMenu place the
        // menu on it.
        setSupportActionBar(myToolbar);

        final TextView textView = findViewById(R.id.storyTextView);

        // setText replaces any existing text, so the page starts from one blank line and the story
        // text is appended after it.
        textView.setText("\n");

        textView.append(getResources().getString(R.string.mainbook2withAlicepage3));

        // Both buttons go to the same next activity; the only thing that tells the two outcomes
        // apart is the choice value stored here.
        final Button Choice1 = findViewById(R.id.choice1Button);
        Choice1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The field is assigned before the call because gotopageActivity reads choice when
                // it builds the Intent.
                choice = 1;
                gotopageActivity();
            }
        });

        final Button Choice2 = findViewById(R.id.choice2Button);
        Choice2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });


       // Break-off branch, for Alice at 8 or below, including the default 0: extra text is
       // appended, the second button is hidden and the first is relabelled. Its listener is then
       // replaced, since setOnClickListener keeps only the latest one, so Choice1 opens
       // Book2Alice1 and no longer sets choice.
       if (Alice <= 8) {
           textView.append(getResources().getString(R.string.mainbook2alicebreaksoff));
           Choice2.setVisibility(View.GONE);
           Choice1.setText(getResources().getString(R.string.mainbook2nextpage));
           // returnpage becomes 1113 + 1 = 1114 and is carried by each later Intent; because this
           // runs after the commit, the stored returnpage keeps the value that came in.
           returnpage = page + 1;
           Choice1.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                   gotoAliceActivity();
               }
           });
       }
    }


    //this creates the menu button on the header.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu appear on the toolbar.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    //this makes sure the menu button does things when it is clicked.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle menu item selection
        switch (item.getItemId()) {
            // Each handled item opens another activity and returns true to mark the selection as
            // consumed; any other id goes to the superclass.
            case R.id.map:
                mapActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    //these go to all the other activities.
    public void gotocharacterscreenActivity() {
        // The character screen receives the stats, companion values, hitpoints, page and
        // returnpage, but not choice.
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

    //this takes players from choices to the next page.
    public void gotopageActivity() {
        // Both choice buttons end here; choice is sent as 1 or 2 alongside the rest of the state.
        Intent intent = new Intent(this, Book2Main4.class);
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

    //this takes players to Alice's storyline.
    public void gotoAliceActivity() {
        // Reached only from the break-off branch, whose listener does not touch choice, so the
        // choice sent here is the value that came in with this page's Intent; returnpage is 1114
        // at this point.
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

    public void gotooptionsscreenActivity() {
        // The options screen receives the same extras as the character screen plus choice.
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

    public void mapActivity() {
        // The map receives a smaller set: the stats, Alice, Haley, Tristan, Philip, Thalantis,
        // hitpoints, page, choice and returnpage, without Fyric or the three Alice-prefixed
        // values.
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


    //this disables the back button.
    @Override
    public void onBackPressed() {
    }
}
