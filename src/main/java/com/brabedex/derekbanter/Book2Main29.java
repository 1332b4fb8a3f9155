/*
 * Shows one story page, number 1139, and hands the player's state on to whichever screen comes
 * next. onCreate reads six stat strings and a set of integer state values from the launching
 * Intent, saves them all to the default SharedPreferences with the page number under
 * "lastActivity", and loads a banner ad plus an interstitial ad. The choice button and the three
 * menu items all follow the same pattern: if the interstitial is loaded, it is shown and
 * optionsforadclosed records where to go, and onAdClosed then opens that screen; otherwise the
 * screen opens at once. Each goto method builds a fresh Intent that copies the fields back out
 * under the same extra keys they were read from.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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

public class Book2Main29 extends AppCompatActivity
{

int Alice;
int Alicehitpoints;
/**
 * The six ability scores are kept as Strings exactly as received, so each is null when the
 * launching Intent lacks that extra, and that null is then stored and forwarded.
 */
String strength, dexterity, constitution, intellect, wisdom, charisma;
int Haley;
int Tristan;
int Fyric;
int Philip;
/**
 * Not read from the Intent; onCreate fixes it at 1139, and that value is both stored as
 * "lastActivity" and sent onward as the "page" extra.
 */
int page;
int Thalantis;
int choice;
int hitpoints;
/**
 * Passed through unchanged: read from the incoming Intent, saved, and copied into every outgoing
 * Intent.
 */
int returnpage;
int Alicewraithskill;
    int Alicealignment;

AdView mAdView;

    int Alicetothalaff;

    /**
     * Created and loaded once in onCreate; every navigation path checks isLoaded() first, so a
     * show is only attempted once an ad is ready.
     */
    private InterstitialAd MinterstitialAd;
    /**
     * Picks the destination when the interstitial closes: 0 opens Book2Main1, 1 Options, 2 the
     * character screen, 3 the map. Any other value opens nothing. It starts at 0, so a close with
     * no prior assignment goes to the story page.
     */
    int optionsforadclosed = 0;
@Override
protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main29);

    // The banner ad is requested as soon as the layout is set, independently of the interstitial
    // below.
    mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);

        // Each getIntExtra falls back to 0 when its key is absent, so a screen that omits a value
        // resets it to 0 here and in everything saved and forwarded afterwards.
        Intent startingIntent = getIntent();
        strength = startingIntent.getStringExtra("com.example.ddversion1.str");
        dexterity = startingIntent.getStringExtra("com.example.ddversion1.dex");
        constitution = startingIntent.getStringExtra("com.example.ddversion1.con");
        intellect = startingIntent.getStringExtra("com.example.ddversion1.int");
        wisdom = startingIntent.getStringExtra("com.example.ddversion1.wis");
        charisma = startingIntent.getStringExtra("com.example.ddversion1.char");
        Alice = startingIntent.getIntExtra("com.example.ddversion1.Alice",0);
        Haley = startingIntent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = startingIntent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip = startingIntent.getIntExtra("com.example.ddversion1.Philip",0);
        Fyric = startingIntent.getIntExtra("com.example.ddversion1.Fyric",0);
        Alicehitpoints = startingIntent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff = startingIntent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment = startingIntent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        Thalantis = startingIntent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = startingIntent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = startingIntent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = startingIntent.getIntExtra("com.example.ddversion1.returnpage",0);
        Alicewraithskill = startingIntent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);

        // Must be set before the preferences block, because "lastActivity" is written from this
        // field.
        page = 1139;

        // Snapshots the whole state on entering this page, so a later launch can read back the
        // current page and stats from default preferences.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("strength", strength);
        edit.putString("dexterity", dexterity);
        edit.putString("constitution", constitution);
        edit.putString("wisdom", wisdom);
        edit.putString("intellect", intellect);
        edit.putString("charisma", charisma);

        edit.putInt("Alice",Alice);
        edit.putInt("Tristan",Tristan);
        edit.putInt("Haley",Haley);
        edit.putInt("Philip",Philip);
        edit.putInt("Thalantis",Thalantis);
        edit.putInt("Fyric",Fyric);
        edit.putInt("hitpoints",hitpoints);
        edit.putInt("lastActivity", page);
        edit.putInt("Alicehitpoints",Alicehitpoints);
        edit.putInt("Alicetothalaff",Alicetothalaff);
        edit.putInt("Alicealignment",Alicealignment);
        edit.putInt("choice",choice);
        edit.putInt("returnpage",returnpage);
        edit.putInt("Alicewraithskill",Alicewraithskill);


        // commit() writes synchronously on the main thread, so the snapshot is on disk before any
        // button or menu handler can start another screen.
        edit.commit();

//===================================Actionbar set up--------------------------------------------------------------
        Toolbar mToolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what lets onCreateOptionsMenu place the
        // options, map and settings items on it.
        setSupportActionBar(mToolbar);
//====================================Interstitial Ad!=========================================================================

        MinterstitialAd= new InterstitialAd(this);
        // The ad unit id comes from a string resource, so it can be changed without touching this
        // class.
        MinterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        MinterstitialAd.loadAd(new AdRequest.Builder().build());

        // Navigation that was deferred behind a shown ad resumes only here, using the flag value
        // set just before or just after show().
        MinterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // The checks are independent ifs, but the flag holds one value, so at most one
                // branch runs per close.
                if (optionsforadclosed == 0){
                    gotopageActivity();
                }
                if (optionsforadclosed == 1){
                    gotooptionsscreenActivity();
                }
                if (optionsforadclosed == 2){
                    gotocharacterscreenActivity();
                }
                if (optionsforadclosed == 3){
                    mapActivity();
                }
            }
        });

//---------------------------------button 1------------------------------------------------

        final Button choice1button = findViewById(R.id.choice1Button);
        choice1button.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                                // When an ad is ready, the flag is set to 0 before show() so the
                                // close handler opens the story page; when none is loaded, the
                                // same page opens at once and no ad is shown.
                                if (MinterstitialAd.isLoaded()){
                    optionsforadclosed = 0;
                    MinterstitialAd.show();
                }
                else{
                    gotopageActivity();
                }


            }
        });


        //---------------Storyboard--------------------------------
        TextView storyTextView = findViewById(R.id.storyTextView);
        storyTextView.setTextSize(22);
        // setText resets any layout text, then the page string is appended after a further
        // newline, so the story starts two blank lines down.
        storyTextView.setText("\n");
        // The story body comes from a string resource rather than being built here, so editing the
        // page text needs no code change.
        storyTextView.append("\n" + getResources().getString(R.string.mainbook2page29));

        // Only the heading view gets the custom font; the story view keeps its default typeface at
        // size 22.
        Typeface clothofront = Typeface.createFromAsset(getAssets(), "fonts/Charmonman-Bold.ttf");
        TextView pageheading = findViewById(R.id.storyTextView3);
        pageheading.setTypeface(clothofront);

    }//on create

  //========================================================Navigation===============================================//

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        // Adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Each of the three items handled below returns true to consume the event; an unrecognised id
     * falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.options) {
            // The flag is assigned right after show(). The listener reads it only when the ad
            // closes, so for example selecting Options gives flag 1 and the close opens Options.
            if (MinterstitialAd.isLoaded()){
                MinterstitialAd.show();
                optionsforadclosed = 1;
            }
            else{
                // No ad is involved on this path. The flag is still set to 1 after the navigation,
                // so a later ad close from another path would see whatever value was set last.
                gotooptionsscreenActivity();
                optionsforadclosed = 1;
            }
            return true;
        }

        // Same pattern as Options, with flag value 3 routing the close handler to the map screen.
        if (id == R.id.map) {
            if (MinterstitialAd.isLoaded()){
                MinterstitialAd.show();
                optionsforadclosed = 3;
            }
            else{
                mapActivity();
                optionsforadclosed = 3;
            }
            return true;
        }

        // The settings item leads to the character screen, not a settings screen, and uses flag
        // value 2.
        if (id == R.id.settings_id) {
            if (MinterstitialAd.isLoaded()){
                MinterstitialAd.show();
                optionsforadclosed = 2;
            }
            else{
                gotocharacterscreenActivity();
                optionsforadclosed = 2;
            }
            return true;
        }


        // Lets the framework handle ids this page does not define, such as the home/up item.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Sends the stats, companion values, page and returnpage, but no "choice" extra, so the
     * character screen receives no choice value from here.
     */
    public void gotocharacterscreenActivity() {
        Intent nextscreen = new Intent(this, characterscreenActivity.class);
        nextscreen.putExtra("com.example.ddversion1.str", strength);
        nextscreen.putExtra("com.example.ddversion1.dex", dexterity);
        nextscreen.putExtra("com.example.ddversion1.con", constitution);
        nextscreen.putExtra("com.example.ddversion1.int", intellect);
        nextscreen.putExtra("com.example.ddversion1.wis", wisdom);
        nextscreen.putExtra("com.example.ddversion1.char", charisma);
        nextscreen.putExtra("com.example.ddversion1.Alice",Alice);
        nextscreen.putExtra("com.example.ddversion1.Haley",Haley);
        nextscreen.putExtra("com.example.ddversion1.Tristan",Tristan);
        nextscreen.putExtra("com.example.ddversion1.Fyric",Fyric);
        nextscreen.putExtra("com.example.ddversion1.Philip",Philip);
        nextscreen.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        nextscreen.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        nextscreen.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        nextscreen.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        nextscreen.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        // The fixed 1139 travels as "page", which lets the character screen know which page it was
        // opened from.
        nextscreen.putExtra("com.example.ddversion1.page",page);
        nextscreen.putExtra("com.example.ddversion1.returnpage",returnpage);
        nextscreen.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(nextscreen);
    }

    /**
     * Target of the single story choice: always Book2Main1, whatever the incoming choice value
     * was; choice itself is forwarded unchanged.
     */
    public void gotopageActivity() {
        Intent nextscreen = new Intent(this, Book2Main1.class);
        nextscreen.putExtra("com.example.ddversion1.str", strength);
        nextscreen.putExtra("com.example.ddversion1.dex", dexterity);
        nextscreen.putExtra("com.example.ddversion1.con", constitution);
        nextscreen.putExtra("com.example.ddversion1.int", intellect);
        nextscreen.putExtra("com.example.ddversion1.wis", wisdom);
        nextscreen.putExtra("com.example.ddversion1.char", charisma);
        nextscreen.putExtra("com.example.ddversion1.Alice",Alice);
        nextscreen.putExtra("com.example.ddversion1.Haley",Haley);
        nextscreen.putExtra("com.example.ddversion1.Tristan",Tristan);
        nextscreen.putExtra("com.example.ddversion1.Philip",Philip);
        nextscreen.putExtra("com.example.ddversion1.Fyric",Fyric);
        nextscreen.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        nextscreen.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        nextscreen.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        nextscreen.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        // choice is forwarded as it arrived; this page never changes it.
        nextscreen.putExtra("com.example.ddversion1.choice",choice);
        nextscreen.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        nextscreen.putExtra("com.example.ddversion1.page",page);
        nextscreen.putExtra("com.example.ddversion1.returnpage",returnpage);
        nextscreen.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(nextscreen);
    }

    /**
     * Same full set of extras as gotopageActivity, sent to the Alicedead screen; nothing shown
     * here calls it.
     */
    public void gotoAlicedeathActivity() {
        Intent nextscreen = new Intent(this, Alicedead.class);
        nextscreen.putExtra("com.example.ddversion1.str", strength);
        nextscreen.putExtra("com.example.ddversion1.dex", dexterity);
        nextscreen.putExtra("com.example.ddversion1.con", constitution);
        nextscreen.putExtra("com.example.ddversion1.int", intellect);
        nextscreen.putExtra("com.example.ddversion1.wis", wisdom);
        nextscreen.putExtra("com.example.ddversion1.char", charisma);
        nextscreen.putExtra("com.example.ddversion1.Alice",Alice);
        nextscreen.putExtra("com.example.ddversion1.Haley",Haley);
        nextscreen.putExtra("com.example.ddversion1.Tristan",Tristan);
        nextscreen.putExtra("com.example.ddversion1.Fyric",Fyric);
        nextscreen.putExtra("com.example.ddversion1.Philip",Philip);
        nextscreen.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        nextscreen.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        nextscreen.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        nextscreen.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        nextscreen.putExtra("com.example.ddversion1.choice",choice);
        nextscreen.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        nextscreen.putExtra("com.example.ddversion1.page",page);
        nextscreen.putExtra("com.example.ddversion1.returnpage",returnpage);
        nextscreen.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(nextscreen);
    }

    /**
     * Identical extras to gotoAlicedeathActivity, with Derekdead as the target; nothing shown here
     * calls it either.
     */
    public void gotoDerekdeathActivity() {
        Intent nextscreen = new Intent(this, Derekdead.class);
        nextscreen.putExtra("com.example.ddversion1.str", strength);
        nextscreen.putExtra("com.example.ddversion1.dex", dexterity);
        nextscreen.putExtra("com.example.ddversion1.con", constitution);
        nextscreen.putExtra("com.example.ddversion1.int", intellect);
        nextscreen.putExtra("com.example.ddversion1.wis", wisdom);
        nextscreen.putExtra("com.example.ddversion1.char", charisma);
        nextscreen.putExtra("com.example.ddversion1.Alice",Alice);
        nextscreen.putExtra("com.example.ddversion1.Haley",Haley);
        nextscreen.putExtra("com.example.ddversion1.Tristan",Tristan);
        nextscreen.putExtra("com.example.ddversion1.Fyric",Fyric);
        nextscreen.putExtra("com.example.ddversion1.Philip",Philip);
        nextscreen.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        nextscreen.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        nextscreen.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        nextscreen.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        nextscreen.putExtra("com.example.ddversion1.choice",choice);
        nextscreen.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        nextscreen.putExtra("com.example.ddversion1.page",page);
        nextscreen.putExtra("com.example.ddversion1.returnpage",returnpage);
        nextscreen.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(nextscreen);
    }

    /**
     * Forwards the full state, including choice and page, so the Options screen gets the same data
     * this page received plus page 1139.
     */
    public void gotooptionsscreenActivity() {
        Intent nextscreen = new Intent(this, Options.class);
        nextscreen.putExtra("com.example.ddversion1.str", strength);
        nextscreen.putExtra("com.example.ddversion1.dex", dexterity);
        nextscreen.putExtra("com.example.ddversion1.con", constitution);
        nextscreen.putExtra("com.example.ddversion1.int", intellect);
        nextscreen.putExtra("com.example.ddversion1.wis", wisdom);
        nextscreen.putExtra("com.example.ddversion1.char", charisma);
        nextscreen.putExtra("com.example.ddversion1.Alice",Alice);
        nextscreen.putExtra("com.example.ddversion1.Haley",Haley);
        nextscreen.putExtra("com.example.ddversion1.Tristan",Tristan);
        nextscreen.putExtra("com.example.ddversion1.Fyric",Fyric);
        nextscreen.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        nextscreen.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        nextscreen.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        nextscreen.putExtra("com.example.ddversion1.Philip",Philip);
        nextscreen.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        nextscreen.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        nextscreen.putExtra("com.example.ddversion1.page",page);
        nextscreen.putExtra("com.example.ddversion1.choice",choice);
        nextscreen.putExtra("com.example.ddversion1.returnpage",returnpage);
        nextscreen.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(nextscreen);
    }

    /**
     * Sends a smaller set than the other methods: no Fyric, Alicealignment, Alicehitpoints or
     * Alicetothalaff extras, so the map screen reads those as absent.
     */
    public void mapActivity() {
        Intent nextscreen = new Intent(this, FogofwarMap.class);
        nextscreen.putExtra("com.example.ddversion1.str", strength);
        nextscreen.putExtra("com.example.ddversion1.dex", dexterity);
        nextscreen.putExtra("com.example.ddversion1.con", constitution);
        nextscreen.putExtra("com.example.ddversion1.int", intellect);
        nextscreen.putExtra("com.example.ddversion1.wis", wisdom);
        nextscreen.putExtra("com.example.ddversion1.char", charisma);
        nextscreen.putExtra("com.example.ddversion1.Alice",Alice);
        nextscreen.putExtra("com.example.ddversion1.Haley",Haley);
        nextscreen.putExtra("com.example.ddversion1.Tristan",Tristan);
        nextscreen.putExtra("com.example.ddversion1.Philip",Philip);
        nextscreen.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        nextscreen.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        // The map receives page 1139 together with returnpage, both as plain int extras.
        nextscreen.putExtra("com.example.ddversion1.page",page);
        nextscreen.putExtra("com.example.ddversion1.choice",choice);
        nextscreen.putExtra("com.example.ddversion1.returnpage",returnpage);
        nextscreen.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);
        startActivity(nextscreen);
    }


    /**
     * Leaving the body empty and not calling super.onBackPressed() means the system back key
     * neither finishes this activity nor returns to the previous page; leaving is only possible
     * through the choice button or the menu.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this page.
    }

}
