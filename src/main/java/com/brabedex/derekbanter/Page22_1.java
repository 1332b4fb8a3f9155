/*
 * Shows the story text for a failed check at page 22, saves the player's stats and companion
 * values to the default shared preferences, and routes the player onward through an interstitial
 * ad. onCreate copies the state from the incoming Intent into fields, records it with lastActivity
 * 221, builds the story text and loads the ad once. Each navigation action either shows the ad and
 * leaves optionsforadclosed for onAdClosed to read, or opens the destination at once when no ad is
 * loaded. The destination methods pass the fields on as Intent extras, except gotopageActivity,
 * which opens StartScreen with none.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

//page 22 first section when player fails STR roll
public class Page22_1 extends AppCompatActivity{
    /**
     * Created and loaded once, in onCreate. Every show() is guarded by isLoaded(), and each caller
     * falls back to the direct navigation method, so an unloaded ad never holds the player on this
     * page.
     */
    private InterstitialAd MinterstitialAd;

    /**
     * Picks the destination in onAdClosed: 0 StartScreen, 1 Options, 2 character screen, 3 map.
     * The menu handlers set it to 1-3; choice1Button sets it back to 0.
     */
    int optionsforadclosed = 0;
    /**
     * Game state copied from the launching Intent in onCreate and forwarded through the navigation
     * methods. The int values default to 0 when an extra is absent, and the strings are null.
     */
    int Alice;
    int Tristan;
    int Haley;
    int Philip;
    int Thalantis;
    int choice;
    String charisma;
    String constitution;
    String dexterity;
    String intellect;
    String strength;
    String wisdom;
    int hitpoints;
    /**
     * Fixed at 221 in onCreate. It is written as lastActivity and passed only to the map screen.
     */
    int page;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page22_1);
        MinterstitialAd = new InterstitialAd(this);
        MinterstitialAd.setAdUnitId(getString(R.string.INTERSTITIALAD));
        MinterstitialAd.loadAd(new AdRequest.Builder().build());
        // Once an ad has been shown, this listener is the only place navigation happens. It reads
        // optionsforadclosed at close time, so the value set by the caller around show() decides
        // the destination.
        MinterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // These are separate ifs, but only one can match a single int. Any value outside
                // 0-3 leaves the player on this page after the ad closes.
                if(optionsforadclosed == 0)
                {
                    gotopageActivity();

                }
                if(optionsforadclosed == 1)
                {
                    gotooptionsscreenActivity();
                }
                if(optionsforadclosed == 2)
                {
                    gotocharacterscreenActivity();
                }
                if(optionsforadclosed == 3)
                {
                    mapActivity();
                }

            }
        });



        // The com.example.ddversion1 keys must match both what the previous page put and what each
        // destination reads.
        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");

        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        page = 221;


        // Stores the state under plain keys so it is kept apart from this Intent. commit() writes
        // synchronously, and its boolean result is ignored. A null string passed to putString
        // removes that key rather than storing a value.
        SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        prefEditor.putString("strength", this.strength);
        prefEditor.putString("dexterity",  this.dexterity);
        prefEditor.putString("constitution",  this.constitution);
        prefEditor.putString("wisdom",  this.wisdom);
        prefEditor.putString("intellect",  this.intellect);
        prefEditor.putString("charisma",  this.charisma);
        prefEditor.putInt("Alice",  this.Alice);
        prefEditor.putInt("Tristan", this.Tristan);
        prefEditor.putInt("Haley",  this.Haley);
        prefEditor.putInt("Philip", this.Philip);
        prefEditor.putInt("Thalantis", this.Thalantis);
        prefEditor.putInt("hitpoints", this.hitpoints);
        prefEditor.putInt("lastActivity", this.page);
        prefEditor.putInt("choice", this.choice);
        prefEditor.commit();

        // The toolbar becomes the action bar, which hosts the menu inflated in
        // onCreateOptionsMenu.
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        TextView storytextbox = findViewById(R.id.storyTextView);
        Spannable word = new SpannableString(getResources().getString(R.string.strcheckfail));
        // The span runs from 0 to the length of the failure string only. With
        // SPAN_EXCLUSIVE_EXCLUSIVE, text appended below does not extend it, so only the first line
        // takes the checkfailed colour.
        word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        storytextbox.setText(word);
        storytextbox.append("\n" + getResources().getString(R.string.page22start));
        storytextbox.append("\n" + getResources().getString(R.string.page22choice1strfail));

        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the ad loaded, navigation waits for onAdClosed with destination 0.
                // Otherwise StartScreen opens at once.
                if (MinterstitialAd.isLoaded()) {
                    optionsforadclosed = 0;
                    MinterstitialAd.show();
                } else{
                    gotopageActivity();
                }

            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        //inflate menu items
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch(id)
        {
            case R.id.settings_id:
                // The assignment comes after show(), but onAdClosed reads it only when the user
                // dismisses the ad, by which time it holds 2. In the else branch the value does
                // not affect the navigation already started.
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 2;
                } else{
                    gotocharacterscreenActivity();
                    optionsforadclosed = 2;
                }
                return true;
            case R.id.options:
                // Same pattern as the case above, with destination 1 for Options.
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 1;
                } else{
                    gotooptionsscreenActivity();
                    optionsforadclosed = 1;
                }
                return true;
            case R.id.map:
                // Same pattern, with destination 3 for the map.
                if (MinterstitialAd.isLoaded()) {
                    MinterstitialAd.show();
                    optionsforadclosed = 3;

                } else{
                    mapActivity();
                    optionsforadclosed = 3;
                }

                return true;
            default:
                // Menu items not handled here go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Left empty, so the system back button does nothing. The player leaves this page only through
     * the choice button or the menu.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Passes the six stat strings, the five companion values and hit points, but neither choice
     * nor page. gotooptionsscreenActivity adds choice, and mapActivity adds both.
     */
    public void gotocharacterscreenActivity(){
        Intent intent = new Intent(this, characterscreenActivity.class);

        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);

        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);

        startActivity(intent);
    }

    public void gotooptionsscreenActivity(){
        Intent intent = new Intent(this, Options.class);

        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);

        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.choice", choice);
        startActivity(intent);
    }

    /**
     * Carries the same fields as gotooptionsscreenActivity, plus page.
     */
    public void mapActivity(){
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);

        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);


        startActivity(intent);
    }
    /**
     * Opens StartScreen without extras. The preferences written in onCreate still hold this page's
     * state.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this, StartScreen.class);

        startActivity(intent);
    }
}
