/*
 * One story screen in the page chain, and the first one shown here to change carried state. Like
 * the previous page, it reads stats, companion scores, hitpoints and choice from the Intent and
 * saves them with 12 as lastActivity. It then runs a standing check on Alice: a score above 10
 * shows pass text in the checkpassed colour and raises the score, otherwise fail text in the
 * checkfailed colour lowers it. The changed score is not saved here; it only reaches later screens
 * through the extras. Two buttons set choice to 1 or 2 and move to Page13, and the menu opens the
 * character, options or map screen with the same state.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Page12 extends AppCompatActivity {
    AdView mAdView;
    String strength, dexterity, constitution, wisdom, intellect, charisma;
    /**
     * Alice is the one value this screen modifies. The others are only read, saved and forwarded.
     */
    int Alice, Haley, Tristan, Philip, Thalantis, hitpoints, page, choice;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page12);

        //Ad stuff
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A default ad request; loading happens asynchronously.
        mAdView.loadAd(adRequest);

        //Get info from previous pages
        Intent intent = getIntent();
        // Keys must match the sender's exactly. A missing string yields null, and each missing int
        // falls back to 0.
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
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        // The incoming choice is saved but does not affect the text here. Both buttons overwrite
        // it before leaving.
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        // page marks this screen for lastActivity and for the screens launched from the menu.
        page = 12;

        //Save to Sharedpreference
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The save happens before the Alice check below, so SharedPreferences keeps Alice's
        // pre-check value. For example, an incoming 15 is saved as 15 even though 17 is forwarded.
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
        editor.putInt("hitpoints", hitpoints);
        editor.putInt("lastActivity", page);
        editor.putInt("choice",choice);

        // A synchronous write on the main thread; its boolean result is not checked.
        editor.commit();

        Toolbar toolbar= findViewById(R.id.toolbar);
        // The toolbar must be the action bar for the inflated menu to show.
        setSupportActionBar(toolbar);

        //Set text views
        TextView storyTextView = findViewById(R.id.storyTextView);

        //Adding dialog based on Alice's standing
        if(Alice > 10){
            // The check passes strictly above 10. For example, 11 passes and 10 fails.
            SpannableString s1= new SpannableString(getResources().getString(R.string.Alicepass));
            // The colour span covers the whole string. EXCLUSIVE_EXCLUSIVE stops text appended
            // afterwards from inheriting the colour.
            s1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)),0,s1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText replaces anything already in the view, and the story lines are appended
            // after the check result.
            storyTextView.setText(s1);
            //Alice outcome
            if(Alice < 20){
                // The raise applies only below 20. So 18 becomes 20 and 19 becomes 21, while 20 or
                // more stays unchanged.
                Alice += 2;
            }
            // The Alice-specific line comes first, then the shared page12 text, matching the order
            // used in the fail branch.
            storyTextView.append("\n"+getResources().getString(R.string.page12alicepositive));
            storyTextView.append("\n"+getResources().getString(R.string.page12));
        }
        else{
            SpannableString s1= new SpannableString(getResources().getString(R.string.Alicefail));
            // The same whole-string span as the pass branch, using the failure colour.
            s1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)),0,s1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            storyTextView.setText(s1);
            //Alice outcome
            if(Alice >0){
                // Only positive scores drop. So 2 becomes 0 and 1 becomes -1, while 0 or below
                // stays unchanged.
                Alice -=2;
            }
            storyTextView.append("\n"+getResources().getString(R.string.page12alicenegative));
            storyTextView.append("\n"+getResources().getString(R.string.page12));
        }

        //setup onclick for option 1
        Button choice1Button = findViewById(R.id.choice1Button);
        // Sets choice 1 for Page13 to read as its incoming choice.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 1;
                gotopageActivity();
            }
        });

        //setup onclick for option 3
        Button choice3Button = findViewById(R.id.choice3Button);
        // This button sends choice 2, whatever its id suggests. Page13 sees only the number.
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice = 2;
                gotopageActivity();
            }
        });

    }

    //can't go back from here
    @Override
    public void onBackPressed(){ }

    /**
     * Returning true makes the inflated menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each of the three known ids launches its screen and reports the event handled. Other items
     * go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if(id == R.id.settings_id){
            gotocharacterscreenActivity();
            return true;
        }else if(id == R.id.options){
            gotooptionsscreenActivity();
            return true;
        }
        else if (id == R.id.map){
            mapActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the current state, including the adjusted Alice, to the character screen; choice is
     * not among these extras.
     */
    public void gotocharacterscreenActivity(){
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
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);

        startActivity(intent);
    }

    /**
     * Moves to Page13 with the full state and the choice set by the button. This activity is not
     * finished and stays underneath.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this, Page13.class);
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
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);


        startActivity(intent);
    }

    /**
     * Sends the same extras as gotopageActivity to the options screen, with page identifying this
     * screen.
     */
    public void gotooptionsscreenActivity(){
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
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);

        startActivity(intent);
    }

    /**
     * Sends the same extras to the map screen, including page and the current choice.
     */
    public void mapActivity(){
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
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);

        startActivity(intent);
    }
}
