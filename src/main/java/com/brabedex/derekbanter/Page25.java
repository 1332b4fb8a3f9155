/*
 * Shows the page after Page24: onCreate takes the state Page24 sends, saves it to default
 * SharedPreferences with 25 as "lastActivity", and writes story text from a charisma check whose
 * threshold depends on the choice made on Page24. Choice 1 needs charisma 8 or more, choice 2
 * needs 10 or more, and any other value shows no check text at all. The buttons record a new
 * choice and hand everything to Page26. The menu opens the map, character or options screens from
 * the same fields.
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

/**
 * Reads and writes the same "com.example.ddversion1." extra keys as Page24, so the two classes
 * must keep those key strings identical.
 */
public class Page25 extends AppCompatActivity 
{
               /**
                * Banner view from activity_page25; a new ad request is sent on every onCreate.
                */
               AdView mAdView;

                /**
                 * Stats are kept as strings from the extras; only charisma is parsed here, and
                 * only when choice is 1 or 2.
                 */
                String strength;
                String dexterity;
                String constitution;
                String intellect;
                String wisdom;
                String charisma;
                /**
                 * Companion values and hit points default to 0 when an extra is absent and are
                 * passed on to the next screen unchanged.
                 */
                int Alice;
                int Haley;
                int Tristan;
                int Philip;
                int Thalantis;
                /**
                 * Page24 only ever sends 1 or 2; any other value, including the 0 default, skips
                 * the charisma check, leaving the text as a single newline.
                 */
                int choice;
                int hitpoints;
                /**
                 * Set to 25 in onCreate; the "page" extra that Page24 sends is never read here, so
                 * this value never depends on the sender.
                 */
                int page;

                @Override
                protected void onCreate(Bundle savedInstanceState) {
                //savedInstanceState stores the current information about the activity
                                super.onCreate(savedInstanceState);
                                // Must come before every findViewById call, which search this
                                // layout for the ad view, toolbar, story text and buttons.
                                setContentView(R.layout.activity_page25);

                                // add banner
                                mAdView = findViewById(R.id.adView);
                                AdRequest adRequest = new AdRequest.Builder().build();
                                // The request is sent and onCreate carries on; the banner fills in
                                // whenever the ad arrives.
                                mAdView.loadAd(adRequest);

                                // String extras come back null when absent, int extras fall back
                                // to the default given, so only a missing charisma can break the
                                // check below.
                                Intent intent = getIntent();
                                strength = intent.getStringExtra("com.example.ddversion1.str"); // gets str value from activity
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
                                // This is Page24's button choice, not a choice made on this page;
                                // it picks which charisma threshold applies below.
                                choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
                                hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
                                page = 25;

                                // Saved before any button press, so preferences hold the choice
                                // that led here, not the one made on this page.
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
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
                                // commit blocks until the values are written, so the snapshot is
                                // stored before the text and buttons are set up.
                                editor.commit();

                                Toolbar myToolbar = findViewById(R.id.toolbar);
                                // The toolbar has to be the action bar for onCreateOptionsMenu to
                                // place the menu in it.
                                setSupportActionBar(myToolbar);

                                //reference story text view
                                TextView storyTextView =  findViewById(R.id.storyTextView);

                                //reset story text view to just a linebreak
                                storyTextView.setText("\n");

                                // Unlike Page24, choice 2 is tested explicitly below, so a value
                                // outside 1 and 2 matches neither branch.
                                if (choice == 1)
                                {
                                                // charisma must parse as a decimal integer; a null
                                                // or non-numeric string makes parseInt throw
                                                // NumberFormatException. Example: "8" passes, "7"
                                                // fails.
                                                if(Integer.parseInt(charisma)>=8) // 8 Charisma
                                                {
                                                                Spannable CharCheckPass= new SpannableString(getResources().getString(R.string.charcheckpass));
                                                                // EXCLUSIVE_EXCLUSIVE over the label's full length
                                                                // colors only the label; text appended later falls
                                                                // outside the span.
                                                                CharCheckPass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, CharCheckPass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                storyTextView.append(CharCheckPass);
                                                                // Passage first, then the general page25 text, each
                                                                // on its own line after the coloured label.
                                                                storyTextView.append("\n"+getResources().getString(R.string.page25choice1charpass));
                                                                storyTextView.append("\n"+getResources().getString(R.string.page25));
                                                }
                                                else
                                                {
                                                                Spannable CharCheckFail= new SpannableString(getResources().getString(R.string.charcheckfail));
                                                                // The fail label gets the checkfailed colour
                                                                // instead, so colour alone tells pass from fail.
                                                                CharCheckFail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, CharCheckFail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                storyTextView.append(CharCheckFail);
                                                                storyTextView.append("\n"+getResources().getString(R.string.page25choice1charfail));
                                                                storyTextView.append("\n"+getResources().getString(R.string.page25));
                                                }
                                }
                                else
                                {
                                                // Without this test any non-1 value would reach the
                                                // charisma-10 branch; with it, 0 or 3 appends
                                                // nothing.
                                                if(choice == 2)
                                                {
                                                                // Higher bar than choice 1: with charisma 9 the
                                                                // check passes after choice 1 but fails here, while
                                                                // 10 passes both.
                                                                if(Integer.parseInt(charisma)>=10) // 10 Charisma
                                                                {
                                                                                Spannable CharCheckPass= new SpannableString(getResources().getString(R.string.charcheckpass));
                                                                                CharCheckPass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, CharCheckPass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                                storyTextView.append(CharCheckPass);
                                                                                // Uses the choice-2 passage resources, followed by
                                                                                // the same page25 text as every other branch.
                                                                                storyTextView.append("\n"+getResources().getString(R.string.page25choice2charpass));
                                                                                storyTextView.append("\n"+getResources().getString(R.string.page25));
                                                                }
                                                                else
                                                                {
                                                                                Spannable CharCheckFail= new SpannableString(getResources().getString(R.string.charcheckfail));
                                                                                // Same coloured fail label as in the choice-1
                                                                                // branch; only the passage after it differs.
                                                                                CharCheckFail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, CharCheckFail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                                storyTextView.append(CharCheckFail);
                                                                                storyTextView.append("\n"+getResources().getString(R.string.page25choice2charfail));
                                                                                storyTextView.append("\n"+getResources().getString(R.string.page25));
                                                                }
                                                }
                                }
                                // react to choice 1
                                Button choice1Button = findViewById(R.id.choice1Button);
                                // The field is set first because gotopageActivity reads choice
                                // from the field when it builds the Intent for Page26.
                                choice1Button.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                                choice = 1;
                                                                gotopageActivity();
                                                } });

                                // react to choice 2
                                Button choice2Button = findViewById(R.id.choice2Button);
                                choice2Button.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                                // Overwrites the incoming choice, so the value saved
                                                                // in preferences above and the one sent onward can
                                                                // differ.
                                                                choice = 2;
                                                                gotopageActivity();
                                                } });
                }

                /**
                 * An empty override means the back key has no effect, and this activity is never
                 * finished by it.
                 */
                @Override
                public void onBackPressed() { // override the back Button function so that the user cannot go back
                }
                // the first part of the menu override brings up the menu
                @Override
                public boolean onCreateOptionsMenu(Menu menu) {
                                // Returning true after inflating is what makes the menu visible.
                                MenuInflater inflater = getMenuInflater();
                                inflater.inflate(R.menu.menu, menu);
                                return true;
                }
                @Override
                public boolean onOptionsItemSelected(MenuItem item) {
                                // Handle action bar item clicks here.
                                int id = item.getItemId();

                                // Three menu ids open other screens and report the click as
                                // handled; any other id is left to the superclass.
                                switch(id) {
                                                case R.id.map :
                                                                mapActivity();
                                                                return true;

                                                case R.id.settings_id :
                                                                gotocharacterscreenActivity();
                                                                return true;

                                                case R.id.options :
                                                                gotooptionsscreenActivity();
                                                                return true;
                                                default :
                                                                return super.onOptionsItemSelected(item);
                                }
                }
                /**
                 * Sends thirteen extras; choice is the one value not put here, though the map and
                 * options screens get it.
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
                                // Always 25 from this page.
                                intent.putExtra("com.example.ddversion1.page", page);
                                startActivity(intent); //starts new activity
                }

                /**
                 * Forwards the full state to Page26 with the choice set by the button just tapped.
                 */
                public void gotopageActivity() {
                                Intent intent = new Intent(this, Page26.class);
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
                                startActivity(intent); //starts new activity
                }

                /**
                 * Sends the same fourteen extras as the map screen; this activity stays open
                 * beneath it, as no finish call follows.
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
                                startActivity(intent); //starts new activity
                }
                /**
                 * Opens FogofwarMap with every field, choice and page included, and leaves this
                 * page running underneath.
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
                                intent.putExtra("com.example.ddversion1.choice", choice); // hold this information for the map
                                startActivity(intent); //starts new activity
                }

}
