/*
 * An Android screen for one story page that receives the player's ability strings and companion
 * and party numbers from the launching Intent. It saves them to default SharedPreferences with
 * this page's id so the game can resume here, then builds the story text according to the earlier
 * choice. That branch can lower the Alice and Tristan values. All state lives in instance fields,
 * read in onCreate and forwarded by the goto methods as extras under the same key strings to the
 * next page, the death screen, the character screen, options or the map. Because the save runs
 * before the choice branch, the stored Alice and Tristan values are the ones from before any
 * penalty, while every later Intent carries the adjusted values.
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

public class Book2Main6Without extends AppCompatActivity {
    /**
     * Shared state filled from the incoming Intent in onCreate and read back by every navigation
     * method; int fields default to 0 when the sender omitted the extra.
     */
    int choice, hitpoints, Alicehitpoints, Alicetothalaff, page, returnpage, Alicewraithskill, Alicealignment;
    int Alice, Haley, Tristan, Philip, Thalantis, Fyric;
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * Banner view that receives a default ad request once, in onCreate.
     */
    AdView mAdView;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main6_without);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Every extra is read under a key built as the same prefix plus a short name, so senders
        // and receivers must spell the keys identically or the value silently falls back to null
        // or 0.
        Intent intent=getIntent();
        strength=intent.getStringExtra("com.example.ddversion1.str");
        dexterity=intent.getStringExtra("com.example.ddversion1.dex");
        constitution=intent.getStringExtra("com.example.ddversion1.con");
        intellect=intent.getStringExtra("com.example.ddversion1.int");
        wisdom=intent.getStringExtra("com.example.ddversion1.wis");
        charisma=intent.getStringExtra("com.example.ddversion1.char");
        Alice = intent.getIntExtra("com.example.ddversion1.Alice",0);
        Haley = intent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan = intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip = intent.getIntExtra("com.example.ddversion1.Philip",0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric",0);
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints=intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage",0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);
        // Fixed page identifier, stored as lastActivity for resuming and passed as the page extra
        // to every screen launched from here.
        page= 3116;
        //save the current state to the shared preferences so the game can be resumed from this page.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Batches every field into one edit so the whole state is written together by the commit
        // below.
        SharedPreferences.Editor spe = sp.edit();
        spe.putString("strength", strength);
        spe.putString("dexterity", dexterity);
        spe.putString("constitution", constitution);
        spe.putString("wisdom", wisdom);
        spe.putString("intellect", intellect);
        spe.putString("charisma", charisma);
        spe.putInt("Alice", Alice);
        spe.putInt("Tristan", Tristan);
        spe.putInt("Haley", Haley);
        spe.putInt("Philip", Philip);
        spe.putInt("Thalantis", Thalantis);
        spe.putInt("Fyric", Fyric);
        spe.putInt("hitpoints", hitpoints);
        spe.putInt("Alicehitpoints", Alicehitpoints);
        spe.putInt("Alicetothalaff", Alicetothalaff);
        spe.putInt("Alicealignment", Alicealignment);
        spe.putInt("lastActivity", page);
        spe.putInt("choice", choice);
        spe.putInt("returnpage", returnpage);
        spe.putInt("Alicewraithskill", Alicewraithskill);
        // commit writes synchronously and its boolean result is ignored; it runs before the choice
        // branch, so a resumed game gets Alice and Tristan without this page's deductions.
        spe.commit();

        Toolbar mytoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mytoolbar);


        // The single button is the only forward path out of this page, because back navigation is
        // disabled below.
        Button choice1button = findViewById(R.id.choice1Button);


        // The click always sets choice to 1 before forwarding, so the next page receives 1
        // whatever choice value arrived here.
        choice1button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                choice = 1;
                gotopageActivity();
            }
        });
        TextView storyTextView = findViewById(R.id.storyTextView);
        SpannableString strSpannable;
        // setText replaces any layout text with a leading newline, and every later piece is
        // appended after it in order.
        storyTextView.setText("\n");
        // Chooses the recap text from the choice made on the previous page; a choice other than 1
        // or 2, including the default 0, adds no recap and goes straight to the common page text.
        if (choice==1){
            // Check threshold: Alice 15 passes, while Alice 14 fails and takes the branch below.
            if (Alice>14){
                strSpannable = new SpannableString(getResources().getString(R.string.Alicepass));
                // Colours the whole pass banner with the passed colour; the outcome text appended
                // after it keeps the default colour.
                strSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, strSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(strSpannable);
                storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage5choice1Alicepass));
            }else{
                strSpannable = new SpannableString(getResources().getString(R.string.Alicefail));
                // Same colouring as the pass case but with the failed colour, so the reader can
                // tell the result apart.
                strSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, strSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(strSpannable);
                // Subtracts 2 only when Alice is at least 2, so a positive value never drops below
                // zero: 5 becomes 3, 2 becomes 0, 1 stays 1.
                if (Alice>1){
                    Alice=Alice-2;
                }
                storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage5choice1Alicefail));
            }
        }else if (choice==2){
            // Subtracts 4 but clamps at zero: Alice 6 becomes 2, while 3 becomes 0 instead of -1.
            if (Alice>3){
                Alice=Alice-4;
            }else{
                Alice = 0;
            }
            // Same clamped deduction of 4 for Tristan: 10 becomes 6, 2 becomes 0.
            if (Tristan>3){
                Tristan=Tristan-4;
            }else{
                Tristan = 0;
            }
            storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage5choice2));
        }
        // This page's main text is appended in every case, after whichever recap was chosen above.
        storyTextView.append(getResources().getString(R.string.mainbook2withoutAlicepage6));
        // The death check runs only after the text is built and starts the death screen on top of
        // this one without finishing it; it passes the possibly reduced Alice and Tristan values.
        if (hitpoints<1){
            gotoDerekdeathActivity();
        }
    }


    /**
     * Inflates the shared menu resource into the toolbar set as the action bar above; returning
     * true makes the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater mymenu = getMenuInflater();
        mymenu.inflate(R.menu.menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Each recognised item launches a screen with the current state and reports the event as
        // handled; any other id goes to the default handling.
        switch(item.getItemId()){
            case R.id.options:
                gotooptionsscreenActivity();
                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();
                return true;
            case R.id.map:
                mapActivity();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }




    /**
     * Opens the character screen with the stats, companion values, hitpoints, page and returnpage,
     * so it can show the current state and knows which page it came from.
     */
    public void gotocharacterscreenActivity(){
        Intent characterscreen = new Intent(this, characterscreenActivity.class);
        characterscreen.putExtra("com.example.ddversion1.str", strength);
        characterscreen.putExtra("com.example.ddversion1.dex", dexterity);
        characterscreen.putExtra("com.example.ddversion1.con", constitution);
        characterscreen.putExtra("com.example.ddversion1.int", intellect);
        characterscreen.putExtra("com.example.ddversion1.wis", wisdom);
        characterscreen.putExtra("com.example.ddversion1.char", charisma);
        characterscreen.putExtra("com.example.ddversion1.Alice", Alice);
        characterscreen.putExtra("com.example.ddversion1.Haley", Haley);
        characterscreen.putExtra("com.example.ddversion1.Tristan", Tristan);
        characterscreen.putExtra("com.example.ddversion1.Fyric", Fyric);
        characterscreen.putExtra("com.example.ddversion1.Philip", Philip);
        characterscreen.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        characterscreen.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        characterscreen.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        characterscreen.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        characterscreen.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        characterscreen.putExtra("com.example.ddversion1.page",page);
        characterscreen.putExtra("com.example.ddversion1.returnpage", returnpage);
        characterscreen.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(characterscreen);
    }

    /**
     * Sends the full current state, including choice and page, to the death screen; it reads the
     * fields at call time, after the deductions made in onCreate.
     */
    public void gotoDerekdeathActivity(){
        Intent deadDerek = new Intent(this, Derekdead.class);
        deadDerek.putExtra("com.example.ddversion1.str", strength);
        deadDerek.putExtra("com.example.ddversion1.dex", dexterity);
        deadDerek.putExtra("com.example.ddversion1.con", constitution);
        deadDerek.putExtra("com.example.ddversion1.int", intellect);
        deadDerek.putExtra("com.example.ddversion1.wis", wisdom);
        deadDerek.putExtra("com.example.ddversion1.char", charisma);
        deadDerek.putExtra("com.example.ddversion1.Alice", Alice);
        deadDerek.putExtra("com.example.ddversion1.Haley", Haley);
        deadDerek.putExtra("com.example.ddversion1.Tristan", Tristan);
        deadDerek.putExtra("com.example.ddversion1.Fyric", Fyric);
        deadDerek.putExtra("com.example.ddversion1.Philip", Philip);
        deadDerek.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        deadDerek.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        deadDerek.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        deadDerek.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        deadDerek.putExtra("com.example.ddversion1.choice", choice);
        deadDerek.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        deadDerek.putExtra("com.example.ddversion1.page",page);
        deadDerek.putExtra("com.example.ddversion1.returnpage", returnpage);
        deadDerek.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(deadDerek);
    }

    /**
     * Left empty so the system back action does nothing, keeping the player from returning to a
     * page whose state was already saved and changed.
     */
    @Override
    public void onBackPressed(){
        //back navigation is disabled
    }

    /**
     * Forwards the full state to the next page in the sequence; its page extra is this page's id,
     * and its choice is 1 when called from the button.
     */
    public void gotopageActivity(){
        Intent page7 = new Intent(this, Book2Main7Without.class);
        page7.putExtra("com.example.ddversion1.str", strength);
        page7.putExtra("com.example.ddversion1.dex", dexterity);
        page7.putExtra("com.example.ddversion1.con", constitution);
        page7.putExtra("com.example.ddversion1.int", intellect);
        page7.putExtra("com.example.ddversion1.wis", wisdom);
        page7.putExtra("com.example.ddversion1.char", charisma);
        page7.putExtra("com.example.ddversion1.Alice", Alice);
        page7.putExtra("com.example.ddversion1.Haley", Haley);
        page7.putExtra("com.example.ddversion1.Tristan", Tristan);
        page7.putExtra("com.example.ddversion1.Philip", Philip);
        page7.putExtra("com.example.ddversion1.Fyric", Fyric);
        page7.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        page7.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        page7.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        page7.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        page7.putExtra("com.example.ddversion1.choice", choice);
        page7.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        page7.putExtra("com.example.ddversion1.page",page);
        page7.putExtra("com.example.ddversion1.returnpage", returnpage);
        page7.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(page7);
    }

    /**
     * Opens the options screen with the full state and this page id, so it can act on the current
     * game and page.
     */
    public void gotooptionsscreenActivity(){
        Intent optionsscreen = new Intent(this, Options.class);
        optionsscreen.putExtra("com.example.ddversion1.str", strength);
        optionsscreen.putExtra("com.example.ddversion1.dex", dexterity);
        optionsscreen.putExtra("com.example.ddversion1.con", constitution);
        optionsscreen.putExtra("com.example.ddversion1.int", intellect);
        optionsscreen.putExtra("com.example.ddversion1.wis", wisdom);
        optionsscreen.putExtra("com.example.ddversion1.char", charisma);
        optionsscreen.putExtra("com.example.ddversion1.Alice", Alice);
        optionsscreen.putExtra("com.example.ddversion1.Haley", Haley);
        optionsscreen.putExtra("com.example.ddversion1.Tristan", Tristan);
        optionsscreen.putExtra("com.example.ddversion1.Fyric", Fyric);
        optionsscreen.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        optionsscreen.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        optionsscreen.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        optionsscreen.putExtra("com.example.ddversion1.Philip", Philip);
        optionsscreen.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        optionsscreen.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        optionsscreen.putExtra("com.example.ddversion1.page",page);
        optionsscreen.putExtra("com.example.ddversion1.choice", choice);
        optionsscreen.putExtra("com.example.ddversion1.returnpage", returnpage);
        optionsscreen.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(optionsscreen);
    }

    /**
     * Opens the map with the six stats, hitpoints, page, choice, returnpage, Alicewraithskill and
     * the Alice, Haley, Tristan, Philip and Thalantis values.
     */
    public void mapActivity(){
        Intent map = new Intent(this, FogofwarMap.class);
        map.putExtra("com.example.ddversion1.str", strength);
        map.putExtra("com.example.ddversion1.dex", dexterity);
        map.putExtra("com.example.ddversion1.con", constitution);
        map.putExtra("com.example.ddversion1.int", intellect);
        map.putExtra("com.example.ddversion1.wis", wisdom);
        map.putExtra("com.example.ddversion1.char", charisma);
        map.putExtra("com.example.ddversion1.Alice", Alice);
        map.putExtra("com.example.ddversion1.Haley", Haley);
        map.putExtra("com.example.ddversion1.Tristan", Tristan);
        map.putExtra("com.example.ddversion1.Philip", Philip);
        map.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        map.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        map.putExtra("com.example.ddversion1.page",page);
        map.putExtra("com.example.ddversion1.choice", choice);
        map.putExtra("com.example.ddversion1.returnpage", returnpage);
        map.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(map);
    }

}
