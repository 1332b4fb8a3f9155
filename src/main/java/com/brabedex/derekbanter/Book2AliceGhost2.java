/*
 * Shows one page of a branching story in an Android app. On creation it reads the character's six
 * ability scores and a set of integer party values from Intent extras, saves them with this page's
 * fixed id to the default SharedPreferences, and picks the story text from the incoming choice
 * value. If Alice's hit points are below 1, it opens the death screen at once. Its one button and
 * three toolbar menu items each copy every field into a new Intent under the same key strings that
 * onCreate reads. The state therefore travels from screen to screen this way and is also saved to
 * preferences.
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

public class Book2AliceGhost2 extends AppCompatActivity {
    /**
     * The six ability scores arrive as strings and are passed on as strings; each stays null if
     * the sending screen left its extra out.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * These integer values default to 0 when their extra is absent, so a missing extra and a real
     * 0 cannot be told apart here.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Thalantis;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    /**
     * Holds the incoming choice that selects the story text; the button then overwrites it with 1
     * before forwarding.
     */
    int choice;
    int hitpoints;
    int Alicewraithskill;
    /**
     * This screen's own id, set in onCreate and not read from the Intent; it is saved as
     * lastActivity and sent to every screen this one opens.
     */
    int page;
    /**
     * Read from the Intent, saved, and forwarded unchanged; this screen never changes it.
     */
    int returnpage;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice_ghost2);

        // Requests and shows a banner ad before any game state is read.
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

        // Each int extra falls back to 0. For example, a missing Alicehitpoints extra reads as 0,
        // which fails the Alicehitpoints<1 check below and sends the player to the death screen.
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);

        // Set after the extras are read, so the lastActivity value saved below points at this page
        // whatever page value the sender passed.
        page = 22302;

        // Saves the full game state under short preference keys rather than the Intent key
        // strings; note that page is stored under "lastActivity".
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        edit.putString("strength", strength);
        edit.putString("dexterity", dexterity);
        edit.putString("constitution", constitution);
        edit.putString("wisdom", wisdom);
        edit.putString("intellect", intellect);
        edit.putString("charisma", charisma);

        edit.putInt("Alice", Alice);
        edit.putInt("Tristan", Tristan);
        edit.putInt("Haley", Haley);
        edit.putInt("Philip", Philip);
        edit.putInt("Thalantis", Thalantis);
        edit.putInt("Fyric", Fyric);
        edit.putInt("hitpoints", hitpoints);
        edit.putInt("Alicehitpoints", Alicehitpoints);
        edit.putInt("Alicetothalaff", Alicetothalaff);
        edit.putInt("Alicealignment", Alicealignment);
        edit.putInt("lastActivity", page);
        edit.putInt("choice", choice);
        edit.putInt("returnpage", returnpage);
        edit.putInt("Alicewraithskill",Alicewraithskill);

        // commit() writes synchronously, so the saved state is on disk before the death check
        // below can start another screen.
        edit.commit();
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        Button choice1Button = this.findViewById(R.id.choice1Button);
        // This button's only action: it forces choice to 1, whatever value came in, and moves on
        // to the next story page with all state.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();



            }

        });

        TextView story = findViewById(R.id.storyTextView);
        // Starts the text with a blank line; the chosen passage is appended after it.
        story.setText("\n");
// Runs after the state has been saved and before the text is chosen. startActivity does not end
// onCreate and this activity is not finished, so the story text below is still set behind the
// death screen.
if (Alicehitpoints<1)
{
    gotoAlicedeathActivity();
}
        // Only 1 and 2 select a passage. Any other value, including the default 0, leaves just the
        // newline on screen.
        if (choice==1)
        {
            story.append(getResources().getString(R.string.Book2AliceGhost2Choice1));


        }
        else if (choice==2)
        {
            story.append(getResources().getString(R.string.Book2AliceGhost2Choice2));

        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu visible in the toolbar set up above.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Routes the three known menu items to their screens and returns true for them; any other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        // Handle item selection
        switch (item.getItemId()) {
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
     * Back presses are swallowed, so the player can leave this page only through the button, a
     * menu item or the death redirect.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }
    /**
     * Opens the character screen with every field except choice. The page extra carries this
     * screen's id, and the Intent key strings must match the ones onCreate reads.
     */
    public void gotocharacterscreenActivity() {
        Intent intent7 = new Intent(this, alicecharacterscreenActivity.class);
        intent7.putExtra("com.example.ddversion1.str", strength);
        intent7.putExtra("com.example.ddversion1.dex", dexterity);
        intent7.putExtra("com.example.ddversion1.con", constitution);
        intent7.putExtra("com.example.ddversion1.int", intellect);
        intent7.putExtra("com.example.ddversion1.wis", wisdom);
        intent7.putExtra("com.example.ddversion1.char", charisma);

        intent7.putExtra("com.example.ddversion1.Alice", Alice);
        intent7.putExtra("com.example.ddversion1.Haley", Haley);
        intent7.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent7.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent7.putExtra("com.example.ddversion1.Philip", Philip);
        intent7.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent7.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent7.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent7.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent7.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent7.putExtra("com.example.ddversion1.page", page);
        intent7.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent7.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent7);

    }
    /**
     * Opens the next story page. Unlike the character screen, this one also gets choice, which is
     * always 1 when the call comes from the button.
     */
    public void gotopageActivity()
    {
        Intent intent8 = new Intent(this, Book2Alice11.class);
        intent8.putExtra("com.example.ddversion1.str", strength);
        intent8.putExtra("com.example.ddversion1.dex", dexterity);
        intent8.putExtra("com.example.ddversion1.con", constitution);
        intent8.putExtra("com.example.ddversion1.int", intellect);
        intent8.putExtra("com.example.ddversion1.wis", wisdom);
        intent8.putExtra("com.example.ddversion1.char", charisma);

        intent8.putExtra("com.example.ddversion1.Alice", Alice);
        intent8.putExtra("com.example.ddversion1.Haley", Haley);
        intent8.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent8.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent8.putExtra("com.example.ddversion1.Philip", Philip);
        intent8.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent8.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent8.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent8.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent8.putExtra("com.example.ddversion1.choice", choice);
        intent8.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent8.putExtra("com.example.ddversion1.page", page);
        intent8.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent8.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent8);
    }
    /**
     * Opens the death screen with the same full set of extras as the next-page Intent, including
     * choice as it came in, since the button has not run yet.
     */
    public void gotoAlicedeathActivity()
    {
        Intent intent11 = new Intent(this, Alicedead.class);
        intent11.putExtra("com.example.ddversion1.str", strength);
        intent11.putExtra("com.example.ddversion1.dex", dexterity);
        intent11.putExtra("com.example.ddversion1.con", constitution);
        intent11.putExtra("com.example.ddversion1.int", intellect);
        intent11.putExtra("com.example.ddversion1.wis", wisdom);
        intent11.putExtra("com.example.ddversion1.char", charisma);

        intent11.putExtra("com.example.ddversion1.Alice", Alice);
        intent11.putExtra("com.example.ddversion1.Haley", Haley);
        intent11.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent11.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent11.putExtra("com.example.ddversion1.Philip", Philip);
        intent11.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent11.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent11.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent11.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent11.putExtra("com.example.ddversion1.choice", choice);
        intent11.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent11.putExtra("com.example.ddversion1.page", page);
        intent11.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent11.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent11);
    }

    /**
     * Opens the options screen with the full state, including choice and this screen's page id.
     */
    public void gotooptionsscreenActivity() {
        Intent intent10 = new Intent(this, Options.class);
        intent10.putExtra("com.example.ddversion1.str", strength);
        intent10.putExtra("com.example.ddversion1.dex", dexterity);
        intent10.putExtra("com.example.ddversion1.con", constitution);
        intent10.putExtra("com.example.ddversion1.int", intellect);
        intent10.putExtra("com.example.ddversion1.wis", wisdom);
        intent10.putExtra("com.example.ddversion1.char", charisma);

        intent10.putExtra("com.example.ddversion1.Alice", Alice);
        intent10.putExtra("com.example.ddversion1.Haley", Haley);
        intent10.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent10.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent10.putExtra("com.example.ddversion1.Philip", Philip);
        intent10.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent10.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent10.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent10.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent10.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent10.putExtra("com.example.ddversion1.page", page);
        intent10.putExtra("com.example.ddversion1.choice", choice);
        intent10.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent10.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent10);
    }

    /**
     * Opens the map screen with the same extras as the options screen, so the map receives the
     * whole state as well.
     */
    public void mapActivity() {
        Intent intent13 = new Intent(this, FogofwarMap.class);
        intent13.putExtra("com.example.ddversion1.str", strength);
        intent13.putExtra("com.example.ddversion1.dex", dexterity);
        intent13.putExtra("com.example.ddversion1.con", constitution);
        intent13.putExtra("com.example.ddversion1.int", intellect);
        intent13.putExtra("com.example.ddversion1.wis", wisdom);
        intent13.putExtra("com.example.ddversion1.char", charisma);

        intent13.putExtra("com.example.ddversion1.Alice", Alice);
        intent13.putExtra("com.example.ddversion1.Haley", Haley);
        intent13.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent13.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent13.putExtra("com.example.ddversion1.Philip", Philip);
        intent13.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent13.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent13.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent13.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent13.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent13.putExtra("com.example.ddversion1.page", page);
        intent13.putExtra("com.example.ddversion1.choice", choice);
        intent13.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent13.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent13);
    }
}
