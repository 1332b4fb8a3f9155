/*
 * Shows the next story page, reached from Page16 with the choice the player made there. onCreate
 * copies the player's state from the Intent extras into fields, saves it to the default
 * SharedPreferences as page 17, and then writes story text that depends on that choice. On choice
 * 2 an intellect check decides which outcome text appears, and it changes no companion value. All
 * three buttons store a new choice and forward the full state to Page18. The toolbar menu offers
 * the map, options and character screens with the same state attached.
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

public class Page17 extends AppCompatActivity {
    String strength;
    String dexterity;
    String wisdom;
    String charisma;
    String constitution;
    String intellect;
    /**
     * Companion values are only passed through on this page: none of the branches below changes
     * them.
     */
    int Alice;
    int Haley;
    int Philip;
    int Tristan;
    /**
     * Set to 17, saved as lastActivity and sent onward as the page extra.
     */
    int page;
    /**
     * Holds the choice made on Page16 while the text is built, then is replaced by the button
     * pressed here.
     */
    int choice;
    int hitpoints;
    int Thalantis;
    AdView mAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page17);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Absent int extras become 0, and absent string extras become null.
        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        Alice = intent.getIntExtra("com.example.ddversion1.Alice",0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        page = 17;

        //PREFERENCES
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Page17.this);

        // Nothing here is adjusted after the commit, so the saved values match what is sent
        // onward, apart from the choice the buttons set later.
        SharedPreferences.Editor editor = preferences.edit();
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
        editor.putInt("hitpoints",hitpoints);
        editor.putInt("lastActivity",page);
        editor.putInt("choice",choice);
        editor.commit();

        // The toolbar becomes the action bar so the options menu can attach to it.
        Toolbar mTopToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mTopToolbar);

        TextView textView = findViewById(R.id.storyTextView);
        // A single newline starts the text so the appended paragraphs follow it.
        textView.setText("\n");

        // Page16 sends choice 1 here only when wisdom is above 12, so this branch shows the passed
        // wisdom check without testing it again.
        if (choice==1) {
            Spannable wischeck = new SpannableString(getResources().getString(R.string.wischeckpass));
            wischeck.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)),0,wischeck.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(wischeck);
            textView.append("\n" + getResources().getString(R.string.page17choice1wispass));
            textView.append("\n" + getResources().getString(R.string.page17));
        }
        if (choice==2) {
            // The check is strictly greater than 15: an intellect of "16" shows the pass text and
            // "15" the fail text.
            if (Integer.parseInt(intellect)>15) {
                Spannable intcheck = new SpannableString(getResources().getString(R.string.intcheckpass));
                // The span colours the whole check label with the passed colour; the fail branch
                // uses the failed colour in the same way.
                intcheck.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, intcheck.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(intcheck);
                textView.append("\n" + getResources().getString(R.string.page17choice2intpass));
                textView.append("\n" + getResources().getString(R.string.page17));
            }
            else{
                Spannable intcheck = new SpannableString(getResources().getString(R.string.intcheckfail));
                intcheck.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, intcheck.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(intcheck);
                textView.append("\n" + getResources().getString(R.string.page17choice2intfail));
                textView.append("\n" + getResources().getString(R.string.page17));
            }
        }
        // Choice 3 involves no check and shows its outcome text straight before the shared page
        // text.
        if (choice==3){
            textView.append("\n"+getResources().getString(R.string.page17choice3));
            textView.append("\n"+getResources().getString(R.string.page17));
        }

        // All three buttons open Page18 and differ only in the choice value they send.
        Button button1 = findViewById(R.id.choice1Button);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The field is set first because gotopageActivity reads it when building the
                // extras.
                choice=1;
                gotopageActivity();
            }
        });

        Button button2 = findViewById(R.id.choice2Button);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice=2;
                gotopageActivity();
            }
        });

        Button button3 = findViewById(R.id.choice3Button);
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice=3;
                gotopageActivity();
            }
        });

    }

    /**
     * Back is swallowed by returning without calling super, so the player cannot step back to
     * Page16 this way.
     */
    @Override
    public void onBackPressed() {
     return;
    }

    /**
     * Uses the same menu resource as the other pages; returning true shows it.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Known items open the map, options or character screen; unknown ids are handed to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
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

    /**
     * The character screen gets stats, companion values, hitpoints and page, but no choice extra.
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
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }

    /**
     * Carries the full state, including the button's choice, forward to Page18.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Page18.class);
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
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }

    /**
     * Opens Options with every state extra, choice and page included.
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
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        startActivity(intent);
    }

    /**
     * Opens FogofwarMap with the same extras as the options screen.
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
        startActivity(intent);
    }
}
