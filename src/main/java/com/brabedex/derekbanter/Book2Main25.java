/*
 * Shows one page of a branching story. It takes the player's stats and companion values from the
 * launching Intent's extras and saves a backup copy to the default SharedPreferences. It builds
 * the page text from the previous choice and Alice's alignment, and that choice also moves Haley
 * within 0 to 20. The one button sets choice to 1 and opens Book2Main26, either when an
 * interstitial ad closes or at once if no ad has loaded. The toolbar menu and the two lose
 * conditions open other screens, each of which receives the same "com.example.ddversion1." keyed
 * extras again, so the keys must match at both ends.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Every game value lives in the fields below. onCreate fills them from the Intent, and each goto
 * method copies them back into a new Intent, so a value added here needs a getExtra line in
 * onCreate and a putExtra line in every method that should forward it.
 */
public class Book2Main25 extends AppCompatActivity
{

    /**
     * Ability scores arrive and leave as Strings, not ints, so they stay null when the extra is
     * absent.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    /**
     * Each int below defaults to 0 when its extra is missing, because every getIntExtra call
     * passes 0.
     */
    int Alice;
    int Philip;
    int Fyric;
    int Haley;
    /**
     * On entry this holds the option picked on the page before. The button overwrites it with 1
     * before it is forwarded to the next page.
     */
    int choice;
    int hitpoints;
    int Tristan;
    int Thalantis;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int returnpage;
    int Alicewraithskill;
    AdView mAdView;

    /**
     * Must be created and asked to load in onCreate before the button can use it, because the
     * click handler calls isLoaded() and show() on this instance.
     */
    private InterstitialAd MinterstitialAd;

    // Used in save and restore the menu
    int page;

    /**
     * The order matters: setContentView comes first so the findViewById calls work, the extras are
     * read before the backup and the story text, and the lose checks run last, once the text and
     * Haley's change are done.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main25);

        // The banner ad loads on its own. The interstitial below is loaded now so it may be ready
        // by the time the button is pressed.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MinterstitialAd = new InterstitialAd(this);
        MinterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        MinterstitialAd.loadAd(new AdRequest.Builder().build());

        // onAdClosed is the only point where the ad path moves on to the next page, so a shown ad
        // that is never closed keeps the player here.
        MinterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
                gotopageActivity();
            }

        });

        // Each key here must match the key used by the sending activity's putExtra. A mismatch
        // silently yields null or 0.
        Intent intent = getIntent();
        // Transfers the date between different actives
        // from the last active
        strength =  intent.getStringExtra("com.example.ddversion1.str");
        dexterity =  intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric",0);
        Alicehitpoints =  intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff =  intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment =  intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        Thalantis =  intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage =  intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill =  intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        // This number identifies this page. It is saved as "lastActivity" and forwarded as the
        // "page" extra to every screen opened from here.
        page = 1135;

        // Back up of the story options
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The backup is written before Haley is adjusted below, so the stored "Haley" is the value
        // as received, while the outgoing Intents carry the adjusted one.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("strength",strength);
        editor.putString("dexterity",dexterity);
        editor.putString("constitution",constitution);
        editor.putString("wisdom",wisdom);
        editor.putString("intellect",intellect);
        editor.putString("charisma",charisma);
        editor.putInt("Alice",Alice);
        editor.putInt("Tristan",Tristan);
        editor.putInt("Haley",Haley);
        editor.putInt("Philip",Philip);
        editor.putInt("Thalantis",Thalantis);
        editor.putInt("Fyric",Fyric);
        editor.putInt("hitpoints",hitpoints);
        editor.putInt("lastActivity",page);// Backs up the current called activity
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill",Alicewraithskill);
        // commit() writes synchronously before the layout work continues. The backup is complete
        // even if a lose condition below leaves this page at once.
        editor.commit();

        // The toolbar becomes the action bar so that onCreateOptionsMenu can inflate its items
        // into it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);




// Buttons
        // Choice1 Button
        Button choice1Button = findViewById(R.id.choice1Button);
        // Exactly one route to Book2Main26 runs per click: the ad if it has loaded, with
        // navigation deferred to onAdClosed, otherwise a direct call.
        choice1Button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // This value reaches Book2Main26 because gotopageActivity reads the field when it
                // builds its Intent, either right away or later when the ad closes.
                choice = 1;

                // The next page is opened when the ad is closed
                if (MinterstitialAd.isLoaded())
                {
                    MinterstitialAd.show();
                }
                else
                {
                    gotopageActivity();
                }
            }
        });


// Story
        // Part 1
        TextView storyTextView = findViewById(R.id.storyTextView);
        // setText resets the view to a single newline, and every passage after it is appended with
        // its own leading newline.
        storyTextView.setText("\n");
        // The incoming choice picks the opening passage. For any value other than 1, 2 or 3
        // (including the default 0), no passage is added and Haley is unchanged.
        if(choice == 1)
        {
            storyTextView.append("\n" + getResources().getString(R.string.mainbook2page24choice1));
            // Haley drops by 2 but not below 0. For example, 5 becomes 3, while 1 or 0 becomes 0.
            if(Haley > 1)
                Haley = Haley -2;
            else
                Haley = 0;

        }
        else if(choice == 2)
        {
            storyTextView.append("\n" + getResources().getString(R.string.mainbook2page24choice2));

            if(Haley > 1)
                Haley = Haley -2;
            else
                Haley = 0;
        }
        else if(choice == 3)
        {
            storyTextView.append("\n" + getResources().getString(R.string.mainbook2page24choice3));

            // Haley rises by 2 but is capped at 20. For example, 17 becomes 19, while 18 or 19
            // becomes 20, and any value of 19 or more is set to exactly 20.
            if(Haley < 19)
                Haley = Haley+2;
            else
                Haley = 20;
        }


        // Part 2
        storyTextView.append("\n" + getResources().getString(R.string.mainbook2page25part1));
        // The choice madeed earlier based on if Alice is good or evil
        if(Alicealignment > 10)
            storyTextView.append("\n" + getResources().getString(R.string.mainbook2page25alicegood));
        else
            storyTextView.append("\n" + getResources().getString(R.string.mainbook2page25aliceevil));
        // This follows the alignment passage. Alicealignment above 10 picks the good text, and 10
        // or less, including a missing extra, picks the evil text. After the text, hitpoints below
        // 1 opens Derekdead, and Alicehitpoints below 1 then opens Alicedead.
        storyTextView.append("\n" + getResources().getString(R.string.mainbook2page25part2));

        // Lose condition
        if(hitpoints < 1)
            gotoDerekdeathActivity();

        // Lose condition
        if(Alicehitpoints < 1)
            gotoAlicedeathActivity();

    }
    /**
     * The returned true makes the inflated menu show. Its item ids are handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each handled id opens one screen and returns true to consume the click. Unknown ids fall
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.settings_id)
        {
            // The settings item opens the character screen, not the options screen.
            gotocharacterscreenActivity();
            return true;
        }
        else if (id == R.id.options)
        {
            gotooptionsscreenActivity();
            return true;
        }
        else if (id == R.id.map)
        {
            // Opens the map screen through mapActivity.
            mapActivity();
            return true;
        }


        // The superclass handles ids this method does not recognise.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an explicit Intent carrying the current field values, including this page's number
     * and the adjusted Haley, then starts the character screen.
     */
    public void gotocharacterscreenActivity()
    {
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
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Starts the next story page with every field, including the choice set by the button. It is
     * reached either from onAdClosed or directly from the click handler.
     */
    public void gotopageActivity()
    {
        Intent intent = new Intent(this, Book2Main26.class);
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
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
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
     * Starts Alicedead with the full set of values. onCreate calls it when Alicehitpoints is below
     * 1.
     */
    public void gotoAlicedeathActivity()
    {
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
     * Starts Derekdead with the full set of values. onCreate calls it when hitpoints is below 1,
     * before the check on Alice.
     */
    public void gotoDerekdeathActivity()
    {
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
     * Starts the Options screen, passing the same values so that screen can see this page's number
     * and the game state.
     */
    public void gotooptionsscreenActivity()
    {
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
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    /**
     * Starts FogofwarMap with this page's number in "page" along with the other values it
     * forwards.
     */
    public void mapActivity()
    {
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
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }

    /**
     * super.onBackPressed() is not called, so the back key does nothing on this page.
     */
    @Override
    public void onBackPressed()
    {
        // Force user to use only buttons
    }
}
