/*
 * Shows story page 10 and applies the outcome of the choice made on the previous page. onCreate
 * reads the scores and choice from the intent and saves them to SharedPreferences with
 * lastActivity 10. It then branches on choice to build the story text and adjust Alice and
 * Tristan. One branch runs a check on Alice and colours a pass or fail prefix. Both buttons record
 * a new choice and start Page11 with the adjusted values. The toolbar menu opens the map, options
 * or character screen with the same extras.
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

public class Page10 extends AppCompatActivity {
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * choice first holds the value sent by the previous page, which picks the text and score
     * changes below. A button later overwrites it with the choice made on this page.
     */
    int Alice, Haley, Tristan, Philip, Thalantis, hitpoints, page, choice;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page10);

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
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        // Defaults to 0 when absent, which matches none of the branches below.
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        page = 10;

        // This runs before the choice effects, so preferences hold the incoming Alice and Tristan
        // and the incoming choice. The adjusted scores reach Page11 only through the intent.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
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
        editor.putInt("choice", choice);
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView storyTextView = findViewById(R.id.storyTextView);

        // Choice 1 lowers both Alice and Tristan by 4 without any bound check, e.g. Alice 8
        // becomes 4. It then shows the choice text followed by the shared page text.
        if (choice==1) {
            Alice=Alice-4;
            Tristan = Tristan-4;
            storyTextView.setText(getResources().getString(R.string.page10choice1));
            storyTextView.append("\n" + getResources().getString(R.string.page10));
        }

        else if (choice==2) {
            // The check passes only when Alice is strictly above 10, so a score of 10 fails. On a
            // pass, the whole Alicepass string is coloured with checkpassed before the outcome
            // text is appended.
            if (Alice>10) {
                Spannable word = new SpannableString(getResources().getString(R.string.Alicepass));
                word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)),0,word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(word);
                // The two raises and the cap give up to +4 for lower scores and less near the top.
                // For example, 11 becomes 15, and 14 becomes 16, skipping the second step because
                // 16 is not below 16. Also, 17 becomes 19, and 19 becomes 21, which the cap turns
                // into 20.
                if (Alice<20) {
                    Alice = Alice + 2;
                }
                if (Alice<16) {
                    Alice = Alice + 2;
                }
                if (Alice>20) {
                    Alice =20;
                }
                // Tristan gains 2 on every pass, with no cap.
                Tristan = Tristan + 2;
                storyTextView.append(getResources().getString(R.string.page10choice2alicepass));
                storyTextView.append("\n" + getResources().getString(R.string.page10));
            } else {
                // A failed check colours the Alicefail prefix with checkfailed and leaves every
                // score unchanged.
                Spannable word = new SpannableString(getResources().getString(R.string.Alicefail));
                word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)),0,word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(word);

                storyTextView.append(getResources().getString(R.string.page10choice2alicefail));
                storyTextView.append("\n" + getResources().getString(R.string.page10));
            }        }

        else if (choice==3) {
            // Choice 3 shows only the shared page text after a leading newline. Any other value,
            // including the default 0, sets no text, so the view keeps whatever its layout
            // defines.
            storyTextView.setText("\n" + getResources().getString(R.string.page10));
        }

        // Neither button changes scores here; choice1Button records 1 and choice3Button records 2
        // before both move to Page11.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();
            }
        });

        Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });
    }

    /**
     * The empty body swallows the back press, so pressing back does not leave this page.
     */
    @Override
    public void onBackPressed() {
        //nothing
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each of the three menu ids opens its screen with the current, already adjusted state; any
     * other id falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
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
     * The character screen gets the scores and page but no choice extra.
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
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        startActivity(intent);
    }public void gotopageActivity () {
        Intent intent = new Intent(this, Page11.class);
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
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        startActivity(intent);
    }
    /**
     * The options screen receives choice along with the scores and page.
     */
    public void gotooptionsscreenActivity () {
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
        intent.putExtra("com.example.ddversion1.choice",choice);
        startActivity(intent);
    }
    /**
     * Unlike the map call on Page1, this one also sends choice.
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
        startActivity(intent);
    }
}
