/*
 * Shows story page 22, whose text depends on the choice forwarded from the previous page. It reads
 * the character values from the launching intent and saves them with page number 22 to the default
 * shared preferences. It then runs a check for that choice, which adjusts the named counters and
 * appends a colored pass or fail line followed by the story text. The adjusted counters are kept
 * only in fields and sent onward in intents, so the saved progress keeps the values as they were
 * received. Two buttons record a new choice and both open Page23. The toolbar menu opens the
 * character, options and map screens.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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

public class Page22 extends AppCompatActivity {

    /**
     * Banner ad view, which requests an ad once when the page is created.
     */
    AdView mAdView;
    //Intent variables
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Thalantis;
    int hitpoints;
    /**
     * Fixed at 22 in onCreate. It is sent as the page extra and saved as lastActivity.
     */
    int page;
    /**
     * Holds the choice from the previous page while the text is built, then the button pressed
     * here overwrites it.
     */
    int choice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page22);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // Ability scores arrive as decimal strings. The choice 1 and choice 2 checks parse
        // strength and intellect with Integer.parseInt, so those must hold integers.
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
        // The choice defaults to 0 when absent. In that case none of the three branches below
        // runs, and only the leading newline is shown.
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);

        page = 22;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        //Save current progress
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
        // The save happens before any counter is adjusted below, so the stored values are the ones
        // this page received.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView storyTextView = findViewById(R.id.storyTextView);
        // Starts the view with a single newline. Every later piece of text is appended after it.
        String storyText = "\n";
        storyTextView.setText(storyText);

        // The Thalantis counter gains 2 on every visit, whatever the choice. The guard stops
        // growth at 20: 18 becomes 20, while 19 or 20 stay unchanged.
        if (Thalantis <= 18) {
            Thalantis = Thalantis + 2;
        }

        // Choice 1 appends text only when strength is 14 or more. For a lower strength nothing is
        // added after the leading newline.
        if (choice == 1) {
            int strengthInt;
            strengthInt = Integer.parseInt(strength);
            //Choice 1: Strength check
            if (strengthInt >= 14) {
                Spannable spanText1 = new SpannableString(getResources().getString(R.string.strcheckpass));
                // The span covers the whole string, from 0 to its length. The exclusive flags mean
                // text appended after it does not take on the pass color.
                spanText1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spanText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(spanText1);
                // Each of these three counters gains 2 under the same 18 guard. For example, 17
                // becomes 19, and 19 stays 19.
                if (Haley <= 18) {
                    Haley = Haley + 2;
                }
                if (Tristan <= 18) {
                    Tristan = Tristan + 2;
                }
                if (Alice <= 18) {
                    Alice = Alice + 2;
                }
                storyText = "\n" + getResources().getString(R.string.page22start);
                storyTextView.append(storyText);
                storyText = "\n" + getResources().getString(R.string.page22choice1strpass);
                storyTextView.append(storyText);
                // On this branch the closing text is the variant without Alice, and it is appended
                // only when the strength check passes.
                storyText = "\n" + getResources().getString(R.string.page22noalice);
                storyTextView.append(storyText);
            }
        } else if (choice == 2) {
            int intellectInt;
            // Intellect is parsed here, independently of the strength check on the previous page.
            intellectInt = Integer.parseInt(intellect);
            //Choice 2: Intelligence check
            if (intellectInt >= 14) {
                Spannable spanText1 = new SpannableString(getResources().getString(R.string.intcheckpass));
                spanText1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spanText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(spanText1);
                if (Haley <= 18) {
                    Haley = Haley + 2;
                }
                storyText = "\n" + getResources().getString(R.string.page22start);
                storyTextView.append(storyText);
                storyText = "\n" + getResources().getString(R.string.page22choice2intpass);
                storyTextView.append(storyText);
            } if (intellectInt < 14) {
                Spannable spanText1 = new SpannableString(getResources().getString(R.string.intcheckfail));
                spanText1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, spanText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(spanText1);
                // The Haley counter gains 2 under the same 18 guard in both outcomes, so only the
                // text differs between a pass and a fail.
                if (Haley <= 18) {
                    Haley = Haley + 2;
                }
                storyText = "\n" + getResources().getString(R.string.page22start);
                storyTextView.append(storyText);
                storyText = "\n" + getResources().getString(R.string.page22choice2intfail);
                storyTextView.append(storyText);
            }
            // The closing text without Alice is appended after either intellect outcome.
            storyText = "\n" + getResources().getString(R.string.page22noalice);
            storyTextView.append(storyText);
            } else if (choice == 3) {
            //Choice 3: Alice check
            if (Alice >= 14) {
                Spannable spanText1 = new SpannableString(getResources().getString(R.string.Alicepass));
                spanText1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spanText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(spanText1);
                storyText = "\n" + getResources().getString(R.string.page22start);
                storyTextView.append(storyText);
                storyText = "\n" + getResources().getString(R.string.page22choice3alipass);
                storyTextView.append(storyText);
            } if (Alice < 14) {
                //fail Haley and Alice
                Spannable spanText1 = new SpannableString(getResources().getString(R.string.Alicefail));
                spanText1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, spanText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(spanText1);
                // Each counter drops by 2 only if it is at least 2. For example, 3 becomes 1,
                // while 1 stays 1.
                if (Alice >= 2) {
                    Alice = Alice - 2;
                }
                if (Haley >= 2) {
                    Haley = Haley - 2;
                }
                storyText = "\n" + getResources().getString(R.string.page22start);
                storyTextView.append(storyText);
                storyText = "\n" + getResources().getString(R.string.page22choice3alifail);
                storyTextView.append(storyText);
            }
            // The closing text with Alice is appended after either outcome of the Alice check.
            storyText = "\n" + getResources().getString(R.string.page22withalice);
            storyTextView.append(storyText);
        }

        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons lead to Page23 and differ only in the choice they forward.
                choice = 1;
                gotopageActivity();
            }
        });

        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each handled menu item returns true to consume the click. Any other item falls through
        // to the default handling.
        switch (id) {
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
     * Sends the adjusted counters and the page to the character screen, but no choice extra.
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
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        startActivity(intent);
    }

    /**
     * Page23 receives the counters as adjusted by this page's check, together with the choice just
     * pressed.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Page23.class);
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
     * Opens the options screen with every value, including the page and the current choice.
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
     * Opens the map screen with the same extras as the options screen.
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

    /**
     * The empty override disables the back button, so the earlier check cannot be rerun by going
     * back to the previous page.
     */
    @Override
    public void onBackPressed(){
        //Do Nothing
    }
}
