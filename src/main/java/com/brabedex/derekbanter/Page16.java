/*
 * Shows one story page of a branching text adventure, carrying the player's state from screen to
 * screen through Intent extras. onCreate reads ability scores, companion values, hitpoints and the
 * previous choice from the incoming extras and saves them to the default SharedPreferences
 * together with this page number. It then builds the story text for whichever choice led here,
 * applying a charisma check on choice 3. Each button stores its own choice and hands the whole
 * state to the next page, with a wisdom check on the first button deciding between two
 * destinations. The toolbar menu opens the map, options or character screens with the same state
 * attached.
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

public class Page16 extends AppCompatActivity {
    /**
     * Ability scores stay strings exactly as received and stored; they are turned into numbers
     * only at the moment a check compares them.
     */
    String strength;
    String dexterity;
    String wisdom;
    String charisma;
    String constitution;
    String intellect;
    /**
     * Companion values (names kept as they stand) are copied in from the extras, may be changed by
     * this page's outcome, and are forwarded by every navigation helper.
     */
    int Alice;
    int Haley;
    int Philip;
    int Tristan;
    /**
     * Set to 16 in onCreate, saved as lastActivity and sent as the page extra by each helper.
     */
    int page;
    /**
     * Holds the option picked on the previous page while the text is built; the button listeners
     * then overwrite it with the option picked here before navigating.
     */
    int choice;
    int hitpoints;
    int Thalantis;
    AdView mAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page16);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Missing int extras fall back to 0, and missing string extras come back as null.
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
        page = 16;

        //PREFERENCES
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Page16.this);

        // The snapshot is written before the choice outcome below is applied, and commit() writes
        // it synchronously, so lastActivity already names this page once onCreate gets past this
        // point.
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

        // The toolbar has to become the action bar for the menu from onCreateOptionsMenu to
        // appear.
        Toolbar mTopToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mTopToolbar);

        TextView textView = findViewById(R.id.storyTextView);
        // Starts the text from a single newline so every paragraph below is appended to a known
        // start.
        textView.setText("\n");

        // Only choices 1 to 3 add text; a choice of 0, the default when the extra is missing,
        // leaves just the leading newline.
        if (choice==1) {
            textView.append("\n" + getResources().getString(R.string.page16choice1));
            textView.append("\n" + getResources().getString(R.string.page16));
        }
        if (choice==2) {
            // This change happens after the preferences were committed, so the saved Haley value
            // is the one from before it, while the extras sent onward carry the adjusted value.
            Haley+=2;
            textView.append("\n" + getResources().getString(R.string.page16choice2));
            textView.append("\n" + getResources().getString(R.string.page16));
        }
        if (choice==3){
            // The check is strictly greater than 8: a charisma of "9" passes and adds 4 to Haley,
            // while "8" fails and takes 2 away.
            if (Integer.parseInt(charisma)>8){
                Spannable charcheck = new SpannableString(getResources().getString(R.string.charcheckpass));
                // The colour span covers the whole check label, from 0 to its length, so the pass
                // or fail line stands out from the story text appended after it.
                charcheck.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)),0,charcheck.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(charcheck);
                Haley+=4;
                textView.append("\n"+getResources().getString(R.string.page16choice3success));
                textView.append("\n"+getResources().getString(R.string.page16));
            }
            else {
                Spannable charcheck = new SpannableString(getResources().getString(R.string.charcheckfail));
                charcheck.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)),0,charcheck.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(charcheck);
                Haley-=2;
                textView.append("\n"+getResources().getString(R.string.page16choice3fail));
                textView.append("\n"+getResources().getString(R.string.page16));
            }
        }

        // Button 1 is the only one that branches: with wisdom "13" it goes to Page17, with "12" it
        // goes to Page17_1.
        Button button1 = findViewById(R.id.choice1Button);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // choice must be set before the helper runs because the helper reads the field
                // when it builds the extras.
                choice=1;
                if (Integer.parseInt(wisdom)>12){
                    gotopageActivity();
                }
                else {
                    gotopage2Activity();
                }
            }
        });

        // Button 2 always goes to Page17, sending choice 2.
        Button button2 = findViewById(R.id.choice2Button);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice=2;
                gotopageActivity();
            }
        });

        // Button 3 always goes to Page17, sending choice 3.
        Button button3 = findViewById(R.id.choice3Button);
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choice=3;
                gotopageActivity();
            }
        });

    }

    /**
     * Returns without calling super, so pressing back leaves the player on this page.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Inflates the shared menu; returning true makes it visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * The map, options and character items each open their screen with the current state; any
     * other item goes to the default handling.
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
     * Sends the stats, companion values, hitpoints and page to the character screen, but no choice
     * extra.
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
     * Sends the full state, including the choice just set by a button, to Page17.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Page17.class);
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
     * Same extras as gotopageActivity, sent to Page17_1; the button 1 listener calls it when
     * wisdom is 12 or lower.
     */
    public void gotopage2Activity() {
        Intent intent = new Intent(this, Page17_1.class);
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
     * Opens Options with the full state, including page and choice.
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
