/*
 * Shows one of Alice's story pages. It reads her stats, companion values and counters from the
 * launching Intent and writes them to the default SharedPreferences, with this page's number as
 * lastActivity. The saved values are the ones received, because the choice adjustments only happen
 * after the commit. It then builds the story text from the earlier choice and an alignment check,
 * which can change Alicehitpoints and Alicetothalaff. If her hit points end up below 1 it opens
 * the death screen. The choice button and the menu items copy every field into extras for the next
 * screen.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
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

public class Book2Alice14 extends AppCompatActivity {
    /**
     * The six ability scores are kept as the strings received. They are only saved and forwarded,
     * never parsed.
     */
    String strength;
    String dexterity;
    String constitution;
    String wisdom;
    String intellect;
    String charisma;
    /**
     * These six values are not changed on this page. They are read from the Intent, saved and
     * forwarded as they are.
     */
    int Alice;
    int Tristan;
    int Fyric;
    int Haley;
    int Philip;
    int Thalantis;
    int hitpoints;
    /**
     * Lowered by 4 when the evil alignment check fails, with a floor of 0. A value below 1 after
     * the story logic sends the player to the death screen.
     */
    int Alicehitpoints;
    /**
     * Lowered on a failed check and raised on a passed one. The new value is forwarded, but it is
     * not written to preferences on this page.
     */
    int Alicetothalaff;
    /**
     * Alignment score tested against 10 when choice is 1.
     */
    int Alicealignment;
    /**
     * Holds the choice made on the earlier page, which picks the opening text. The button
     * overwrites it with 1 before forwarding.
     */
    int choice;
    int returnpage;
    /**
     * Set to this page's fixed number. It is stored as lastActivity and sent with the page extra.
     */
    int page;
    int Alicewraithskill;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice14);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        // Get the values passed by the calling activity
        final Intent intent = getIntent();
        // getStringExtra gives null for a missing key, and getIntExtra gives the default 0 for a
        // missing key. A missing hitpoint extra therefore leads straight to the death screen.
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
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        page = 22214;



        // The snapshot is written synchronously with commit, so it is on disk before any of the
        // navigation below can start.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("strength",strength);
        editor.putString("dexterity",dexterity);
        editor.putString("constitution",constitution);
        editor.putString("wisdom",wisdom);
        editor.putString("intellect",intellect);
        editor.putString("charisma",charisma);
        editor.putInt("Alice",Alice);
        editor.putInt("Tristan",Tristan);
        editor.putInt("Haley", Haley);
        editor.putInt("Philip", Philip);
        editor.putInt("Thalantis", Thalantis);
        editor.putInt("Fyric", Fyric);
        editor.putInt("hitpoints", hitpoints);
        editor.putInt("Alicehitpoints", Alicehitpoints);
        editor.putInt("Alicetothalaff", Alicetothalaff);
        editor.putInt("Alicealignment", Alicealignment);
        // The preference key name differs from the page extra name used in the forwarding methods.
        editor.putInt("lastActivity", page);
        editor.putInt("choice", choice);
        editor.putInt("returnpage", returnpage);
        editor.putInt("Alicewraithskill", Alicewraithskill);
        editor.commit();
        // The toolbar becomes the action bar, which lets onCreateOptionsMenu inflate the menu into
        // it.
        setSupportActionBar(myToolbar);

        final Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is set before gotopageActivity reads the field, so the transition
                // screen receives 1.
                choice=1;
                gotopageActivity();
            }
        });

        TextView storyTextView = findViewById(R.id.storyTextView);
        // A newline is placed first. The choice 2 branch and the final text append after it, while
        // the choice 1 branches replace it through setText.
        storyTextView.setText("\n");
        if(choice==1){
            // A value below 10 fails, so 9 takes this path and 10 takes the else branch.
            if(Alicealignment<10){
                // The whole alignment message is coloured with the failed-check colour, from index
                // 0 to its length.
                SpannableString news = new SpannableString(Book2Alice14.this.getResources().getString(R.string.Alicealignmentcheckevil));
                news.setSpan(new ForegroundColorSpan(Book2Alice14.this.getResources().getColor(R.color.checkfailed)), 0, news.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(news);
                // A separate coloured line announces the hit point loss before the story text for
                // this outcome.
                SpannableString hp = new SpannableString(Book2Alice14.this.getResources().getString(R.string.hpmin4));
                hp.setSpan(new ForegroundColorSpan(Book2Alice14.this.getResources().getColor(R.color.checkfailed)), 0, hp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(hp);
                storyTextView.append(getResources().getString(R.string.Book2Alice13Choice1_1));
                // The loss of 4 is floored at 0. For example, 3 becomes 0 and 10 becomes 6.
                if(Alicehitpoints<4){
                    Alicehitpoints=0;
                } else {
                    Alicehitpoints = Alicehitpoints - 4;
                }

                // The affinity drops by 2 and is floored at 0, so 9 becomes 7 and 1 becomes 0.
                if(Alicetothalaff>1){
                    Alicetothalaff=Alicetothalaff-2;
                } else {
                    Alicetothalaff=0;
                }
            } else{
                // Passed check: the message uses the passed colour and no hit points are lost.
                SpannableString news = new SpannableString(Book2Alice14.this.getResources().getString(R.string.Alicealignmentcheckgood));
                news.setSpan(new ForegroundColorSpan(Book2Alice14.this.getResources().getColor(R.color.checkpassed)), 0, news.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.setText(news);
                storyTextView.append(getResources().getString(R.string.Book2Alice13Choice1_2));
                // Values below 20 gain 2, so 18 becomes 20. Values of 20 or more are set to
                // exactly 20.
                if(Alicetothalaff<20){
                    Alicetothalaff=Alicetothalaff+2;
                } else {
                    Alicetothalaff = 20;
                }
            }
        } else if(choice==2){
            // Choice 2 only adds its text and leaves every stat unchanged. Any other value,
            // including the default 0, adds no opening text.
            storyTextView.append(getResources().getString(R.string.Book2Alice13Choice2));
        }
        // This runs after the choice 1 adjustments, so a failed check at 4 hit points or fewer
        // triggers it. onCreate keeps going after startActivity, so the main text below is still
        // appended.
        if(Alicehitpoints<1){
            gotoAlicedeathActivity();
        }
        // The page's main text always comes last, after whichever opening was shown.
        storyTextView.append(getResources().getString(R.string.Book2Alice14Main));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * The body is empty and super is not called, so pressing Back does nothing on this page.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Each known item opens its screen and returns true to mark the event as handled. Unknown
     * items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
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
     * Sends the character screen the full set of state extras plus the page number. choice is the
     * one field not included here.
     */
    public void gotocharacterscreenActivity(){
        Intent intent = new Intent(this, alicecharacterscreenActivity.class);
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
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        // The new screen is started without finish, so this activity stays in the back stack.
        startActivity(intent);
    }

    /**
     * Forwards the current state, including the choice set by the button and any changed hit
     * points or affinity, to the transition screen.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this, Book2Alice14Transition.class);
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
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);

        startActivity(intent);
    }
    /**
     * Called from onCreate when Alicehitpoints is below 1. It carries the same extras as
     * gotopageActivity, including choice.
     */
    public void gotoAlicedeathActivity(){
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
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Opens the options screen with the same extras, including choice and the page number.
     */
    public void gotooptionsscreenActivity(){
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
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * Opens the map screen with the same extras as the options screen.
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
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
}
