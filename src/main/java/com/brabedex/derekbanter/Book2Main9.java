/*
 * Shows one story page: it reads the character's ability scores, companion values, hit points and
 * earlier choice from the launching Intent, saves them to the default SharedPreferences with
 * lastActivity set to 1119, then builds the story text from the incoming choice and a charisma
 * check. The single button normally sets choice to 1 and forwards the state to Book2Main10. When
 * Alice is 8 or less, the button is rebound to open Book2Alice1 with returnpage set to the
 * following page. Hit points below 1 start Derekdead, and the three menu items open the character
 * screen, the map and the options screen, each with the fields copied into Intent extras.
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

public class Book2Main9 extends AppCompatActivity {

    /**
     * Fixed to 1119 in onCreate; it is saved as lastActivity and passed to every other screen
     * under the "page" key.
     */
    int page;
    /**
     * Companion and tracking values read as int extras with default 0 when absent. Only Alice
     * affects this page: values above 8 keep the normal button.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int Thalantis;
    /**
     * Holds the incoming choice, which picks the opening text. A click on the default button
     * overwrites it with 1 just before forwarding.
     */
    int choice;
    int hitpoints;
    /**
     * Passed along unchanged, except on the Alice branch, where it becomes page + 1, i.e. 1120.
     */
    int returnpage;
    int Alicewraithskill;
    /**
     * Ability scores arrive and leave as text. Only charisma is read as a number, through
     * Integer.parseInt, so it must hold digits when choice is 1; getStringExtra gives null for a
     * missing key, and parseInt then throws.
     */
    String charisma;
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below run in order: load the ad, read the Intent, save a snapshot, wire the
        // toolbar and button, then build the text and possibly redirect.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main9);

        // The banner ad needs a view with id adView in the layout; a request with no extra
        // targeting is built and loaded.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Every key uses the "com.example.ddversion1." prefix, and the go-to methods below write
        // back under the same strings.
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
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints =intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        // This page's own number, set after the extras are read, so any incoming "page" extra is
        // ignored.
        page = 1119;

        // The snapshot holds the values as received. choice and returnpage are saved before the
        // button or the Alice branch can change them. commit writes synchronously, so the save
        // finishes before any later startActivity call.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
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
        editor.putInt("Fyric",Fyric);
        editor.putInt("hitpoints",hitpoints);
        editor.putInt("lastActivity",page);
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        editor.putInt("choice",choice);
        editor.putInt("returnpage" ,returnpage);
        editor.putInt("Alicewraithskill" ,Alicewraithskill);
        editor.commit();
        // Making the toolbar the action bar is what lets onCreateOptionsMenu place the menu items
        // on it.
        Toolbar myToolbar3 = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar3);

        // Default handler for the only button. The Alice branch below may replace it, and then
        // this listener is never called.
        Button button = findViewById(R.id.choice1Button);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // choice is forced to 1 on this path, so Book2Main10 receives 1 whatever value
                // arrived here.
                choice = 1;
                gotopageActivity();
            }
        });

        // The text starts as a single newline, and every later piece is appended after it in
        // order.
        TextView storyTextView = findViewById(R.id.storyTextView); //sets text for textView
        storyTextView.setText("\n");
        // Only an incoming choice of exactly 1 triggers the charisma check. Any other value,
        // including the default 0 for a missing extra, shows the choice-2 text.
        if (choice == 1) {
            // The threshold is strict: a charisma of "15" passes and "14" fails.
            if (Integer.parseInt(charisma) >14) {
                String checkpassed = (getResources().getString(R.string.charcheckpass));
                Spannable spannable1 = new SpannableString(checkpassed);
                // The colour span covers only the pass label from index 0 to its end. The story
                // text appended next is a separate string and stays uncoloured.
                spannable1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(spannable1);
                storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage8choice1charpass));
            }else{
                // On failure the same layout is used with the fail label and colour, followed by
                // the matching fail text.
                String checkfail = (getResources().getString(R.string.charcheckfail));
                Spannable spannable2 = new SpannableString(checkfail);
                spannable2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(spannable2);
                storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage8choice1charfail));
            }
        }else{
            // Path for every choice other than 1; no stat check and no coloured label.
            storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage8choice2));
        }
        // Appended after any branch, so the shared page text always follows the choice-specific
        // opening.
        storyTextView.append(getResources().getString(R.string.mainbook2withAlicepage9));
        // startActivity does not end onCreate, so the remaining text and button setup below still
        // run for this activity after Derekdead is launched.
        if (hitpoints < 1) {
            gotoDerekdeathActivity();
        }
        // Alice above 8 keeps the default button and text. At 8 or below (for example Alice = 8),
        // the break-off text is appended, the button label changes, and returnpage becomes 1119 +
        // 1 = 1120.
        if (Alice > 8) {
        } else {
            storyTextView.append(getResources().getString(R.string.mainbook2alicebreaksoff));
            button.setText(getResources().getString(R.string.mainbook2nextpage));
            // Set before the new listener is attached, so gotoAliceActivity sends 1120 as
            // returnpage. This branch does not set choice, so the incoming value is forwarded.
            returnpage = page +1;
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    gotoAliceActivity();
                }
            });
        }
    }
    /**
     * Left empty, so the system back button does nothing on this page; leaving is only possible
     * through the button or the menu.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Inflates R.menu.menu into the toolbar set up in onCreate; returning true makes the menu
     * show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Only the three ids below are handled here and report the click as consumed. Any other
        // item, including Home/Up, falls through to the superclass.
        switch (id) {
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.map:
                mapActivity();
                return true;
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends page and returnpage but no choice, unlike the story-page targets.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(Book2Main9.this, characterscreenActivity.class);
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
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Forward path for the default button; choice is 1 by the time this runs. It carries every
     * field this class reads, plus page.
     */
    public void gotopageActivity () {
        Intent intent = new Intent(Book2Main9.this, Book2Main10.class);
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
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Same extras as gotopageActivity but aimed at Derekdead. It is called only from onCreate when
     * hitpoints is below 1.
     */
    public void gotoDerekdeathActivity () {
        Intent intent = new Intent(Book2Main9.this, Derekdead.class);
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
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Target of the rebound button on the Alice branch; returnpage is 1120 here and choice keeps
     * its incoming value.
     */
    public void gotoAliceActivity () {
        Intent intent = new Intent(Book2Main9.this, Book2Alice1.class);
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
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Carries the same set of keys as the story-page targets. Only the order of the puts differs,
     * which does not matter for Intent extras.
     */
    public void gotooptionsscreenActivity() {
        Intent intent = new Intent(Book2Main9.this, Options.class);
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
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * The map receives a subset of the state: Fyric, Alicealignment, Alicehitpoints and
     * Alicetothalaff are not put into this Intent. None of these methods finish this activity, so
     * it stays on the back stack.
     */
    public void mapActivity() {
        Intent intent = new Intent(Book2Main9.this, FogofwarMap.class);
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
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
}
