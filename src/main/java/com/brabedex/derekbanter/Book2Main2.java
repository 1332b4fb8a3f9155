/*
 * An interactive-story page screen. It reads the character's six stats and the companion and
 * progress numbers from the Intent that opened it, and saves them to the default SharedPreferences
 * along with this page's number. It then builds the story text according to the incoming choice,
 * adjusting Haley or Alice along the way. One button carries all values forward: to the next page,
 * or, when Alice has fallen to 8 or less, to an Alice side branch with a return page recorded.
 * Toolbar menu items open the character, options and map screens, passing values as Intent extras
 * rather than through shared state.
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

public class Book2Main2 extends AppCompatActivity {
    /**
     * The six stats are kept as strings and are only passed along; nothing in this class parses
     * them.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    /**
     * Companion and progress values. Of these, only Alice and Haley are changed here, and each
     * change is capped at 20.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int Thalantis;
    /**
     * On entry, this is the option picked on the previous page (0 if absent). Pressing the main
     * button overwrites it with 1 before forwarding.
     */
    int choice;
    int Philip;
    int Fyric;
    /**
     * Fixed at 1112 in onCreate. It is saved as lastActivity and sent as the page extra to every
     * screen this one opens.
     */
    int page;
    /**
     * Holds the incoming value unless the Alice branch is taken, in which case it becomes page +
     * 1, which is 1113.
     */
    int returnpage;
    int hitpoints;
    /**
     * Banner ad view. A request is built and loaded once per onCreate.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main2);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Missing int extras fall back to 0. A missing string extra comes back as null from
        // getStringExtra.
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
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage",  0);
        // Assigned after the extras are read, so an incoming page extra is never used here.
        page = 1112;



        // The save runs before the Haley and Alice adjustments below, so the stored values are the
        // ones this page started with. The returnpage stored is also the incoming one, not page +
        // 1. commit writes synchronously, so the save finishes before the text is built.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Book2Main2.this);
        SharedPreferences.Editor editor = prefs.edit();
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
        editor.commit();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final TextView storyTextView = findViewById(R.id.storyTextView);
        // Starts the text with a blank line; every later piece is appended in order.
        storyTextView.setText("\n");
        // Choice 1 adds 2 to Haley, capped at 20. For example 17 becomes 19. Any value of 19 or
        // more, including values above 20, becomes exactly 20.
        if (choice == 1){
            storyTextView.append(getResources().getString(R.string.mainbook2page2choice1));
            if(Haley < 19){
                Haley = Haley + 2;
            }else{
                Haley = 20;
            }
        }
        // Choice 2 is a check on Alice with a threshold of 12, and the result text is prefixed
        // with a colored pass or fail label.
        if (choice == 2){
            // On a failed check Alice drops by 2 but never below 0. For example 5 becomes 3, 1
            // becomes 0, and a negative value also becomes 0.
            if(Alice < 12){
                if(Alice > 1){
                    Alice = Alice - 2;
                }else{
                    Alice = 0;
                }
                Spannable failed = new SpannableString(getResources().getString(R.string.Alicefail));
                // The span covers the whole label and is exclusive at both ends, so the plain text
                // appended afterwards does not take the color.
                failed.setSpan(new ForegroundColorSpan((getResources().getColor(R.color.checkfailed))), 0, failed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(failed);
                storyTextView.append(getResources().getString(R.string.mainbook2page2choice2Alicefail));
            }else if(Alice >= 12){
                // On a pass Alice gains 2, capped at 20. For example 12 becomes 14, and 19 or more
                // becomes 20.
                if(Alice < 19){
                    Alice = Alice + 2;
                }else{
                    Alice = 20;
                }
                Spannable passed = new SpannableString(getResources().getString(R.string.Alicepass));
                passed.setSpan(new ForegroundColorSpan((getResources().getColor(R.color.checkpassed))), 0, passed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(passed);
                storyTextView.append(getResources().getString(R.string.mainbook2page2choice2Alicepass));
            }
        }
        // Appended for every choice. A choice other than 1 or 2, including the default 0, shows
        // only this text after the blank line.
        storyTextView.append(getResources().getString(R.string.mainbook2page2));
        final Button choice1button = findViewById(R.id.choice1Button);
        // The default action, moving on to the next page. It is replaced below when the break-off
        // case applies.
        choice1button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                choice = 1;
                gotopageActivity();
            }
        });
        // Tested after the choice 2 adjustment, so a failed check can trigger it. For example
        // Alice at 10 fails, drops to 8 and breaks off. A pass from 12 gives 14 and does not.
        // Setting a new listener discards the one above, so the click then goes only to the Alice
        // branch and choice keeps its incoming value.
        if (Alice <= 8) {
            storyTextView.append(getResources().getString(R.string.mainbook2alicebreaksoff));
            choice1button.setText(getResources().getString(R.string.mainbook2nextpage));
            returnpage = page + 1;
            choice1button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    gotoAliceActivity();
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled.
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the shared menu resource. Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the three listed ids are handled here. Any other item goes to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.settings_id: {
                gotocharacterscreenActivity();
                return true;
            }
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            case R.id.map:
                mapActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Sends the stats, the companion values, page and returnpage, but not choice. Haley and Alice
     * carry any change made in onCreate.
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
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        // None of the navigation methods call finish, so this screen stays on the back stack under
        // the one started.
        startActivity(intent);
    }

    /**
     * Reached only from the default listener, so choice is always 1 here. Every field is sent, so
     * the next page receives the adjusted Haley and Alice.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this, Book2Main3.class);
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

    /**
     * Reached only when Alice is 8 or less after onCreate. returnpage is 1113 here, which lets the
     * branch know where the main story resumes.
     */
    public void gotoAliceActivity() {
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

    /**
     * Sends the same values as the next-page method, including choice and returnpage.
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

    /**
     * Sends a smaller set: the stats, Alice, Haley, Tristan, Philip, Thalantis, hitpoints, page,
     * choice and returnpage. Fyric and the three Alice-prefixed values are not included.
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
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }
}
