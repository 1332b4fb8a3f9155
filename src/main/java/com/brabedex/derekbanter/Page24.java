/*
 * Shows one story page: onCreate reads the character's stats, companion values, hit points and
 * previous choice from the launching Intent, saves them to default SharedPreferences with this
 * page number as "lastActivity", then builds the story text from a wisdom check whose passage
 * depends on that previous choice. The two buttons store 1 or 2 in the choice field and pass the
 * whole state on to Page25. The toolbar menu opens the map, character or options screen with the
 * same extras. The navigation methods read only the fields that onCreate fills, so they rely on
 * onCreate having run first.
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
 * Game state moves between pages only as Intent extras whose keys start with
 * "com.example.ddversion1."; a key renamed here must also be renamed where Page25 reads it, or
 * that value arrives as null or 0.
 */
public class Page24 extends AppCompatActivity 
{

                /**
                 * Banner view looked up in activity_page24; each onCreate sends it one new ad
                 * request.
                 */
                AdView mAdView;

                /**
                 * Ability scores are kept as the strings received in the extras and are parsed
                 * only where a check needs a number, as wisdom is below.
                 */
                String strength;
                String dexterity;
                String constitution;
                String intellect;
                String wisdom;
                String charisma;
                /**
                 * Companion values and hit points arrive as int extras and fall back to 0 when the
                 * Intent lacks them; this page passes them on unchanged.
                 */
                int Alice;
                int Haley;
                int Tristan;
                int Philip;
                int Thalantis;
                /**
                 * Holds the incoming choice from the previous page while the text is built, then
                 * is overwritten with 1 or 2 by the button tapped here before being sent on.
                 */
                int choice;
                int hitpoints;
                /**
                 * Fixed to 24 in onCreate, then sent as the "page" extra and stored as
                 * "lastActivity", so the value identifies this page to the next screen and in
                 * preferences.
                 */
                int page;

                @Override
                protected void onCreate(Bundle savedInstanceState) {
                //savedInstanceState stores the current information about the activity
                                super.onCreate(savedInstanceState);
                                // The layout must be set before the findViewById calls below,
                                // which look up the ad view, toolbar, story text and buttons
                                // inside it.
                                setContentView(R.layout.activity_page24);

                                // add banner
                                mAdView = findViewById(R.id.adView);
                                AdRequest adRequest = new AdRequest.Builder().build();
                                // A default request with no extra options; loadAd returns at once
                                // and the ad arrives later, so the story setup that follows is not
                                // held up.
                                mAdView.loadAd(adRequest);

                                // getStringExtra gives null for a missing key, whereas getIntExtra
                                // returns the 0 passed in, so a missing stat string only shows up
                                // when it is parsed.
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
                                // A missing extra yields 0, which the if/else below treats like 2,
                                // since only the value 1 takes the first branch.
                                choice = intent.getIntExtra("com.example.ddversion1.choice",0);
                                hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
                                page = 24;

                                // The state is saved as it arrived, before any button is pressed,
                                // so the stored "choice" is the incoming one and not the choice
                                // made on this page.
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
                                // commit writes synchronously and returns before the text is
                                // built, so the save has finished by the time the page is shown.
                                editor.commit();

                                Toolbar myToolbar = findViewById(R.id.toolbar);
                                // Makes the layout's toolbar the action bar so the menu from
                                // onCreateOptionsMenu appears in it.
                                setSupportActionBar(myToolbar);

                                //reference story text view
                                TextView storyTextView =  findViewById(R.id.storyTextView);

                                //reset story text view to just a linebreak
                                storyTextView.setText("\n");
                                
                                // The previous choice only decides which pass or fail passage is
                                // shown; both branches run the same wisdom check and end with the
                                // shared page24 text.
                                if (choice == 1)
                                {
                                                // wisdom must be a decimal integer string; a null or
                                                // non-numeric extra makes parseInt throw
                                                // NumberFormatException and onCreate stops here.
                                                // Example: "14" passes, "13" fails.
                                                if(Integer.parseInt(wisdom)>=14) // 14 Wisdom
                                                {
                                                                Spannable WisCheckPass= new SpannableString(getResources().getString(R.string.wischeckpass));
                                                                // The span runs from 0 to the label's length and,
                                                                // being EXCLUSIVE_EXCLUSIVE, does not grow when text
                                                                // is added at its end, so only the label takes the
                                                                // checkpassed colour.
                                                                WisCheckPass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, WisCheckPass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                storyTextView.append(WisCheckPass);
                                                                // Order of output: colored label, then the branch
                                                                // passage, then the general page text, each after a
                                                                // newline, all below the leading blank line set
                                                                // above.
                                                                storyTextView.append("\n"+getResources().getString(R.string.page24choice1wispass));
                                                                storyTextView.append("\n"+getResources().getString(R.string.page24));
                                                }
                                                else
                                                {
                                                                Spannable WisCheckFail= new SpannableString(getResources().getString(R.string.wischeckfail));
                                                                // Same span setup as the pass case but with the
                                                                // checkfailed colour, so the label's colour alone
                                                                // shows the outcome.
                                                                WisCheckFail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, WisCheckFail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                storyTextView.append(WisCheckFail);
                                                                storyTextView.append("\n"+getResources().getString(R.string.page24choice1wisfail));
                                                                storyTextView.append("\n"+getResources().getString(R.string.page24));
                                                }
                                }
                                else
                                {
                                                // Reached for every choice except 1; the threshold
                                                // is the same 14 as in the first branch, and only
                                                // the passage resources differ.
                                                if(Integer.parseInt(wisdom)>=14) // 14 Wisdom
                                                {
                                                                Spannable WisCheckPass= new SpannableString(getResources().getString(R.string.wischeckpass));
                                                                WisCheckPass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, WisCheckPass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                storyTextView.append(WisCheckPass);
                                                                storyTextView.append("\n"+getResources().getString(R.string.page24choice2wispass));
                                                                storyTextView.append("\n"+getResources().getString(R.string.page24));
                                                }
                                                else
                                                {
                                                                Spannable WisCheckFail= new SpannableString(getResources().getString(R.string.wischeckfail));
                                                                WisCheckFail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, WisCheckFail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                storyTextView.append(WisCheckFail);
                                                                storyTextView.append("\n"+getResources().getString(R.string.page24choice2wisfail));
                                                                storyTextView.append("\n"+getResources().getString(R.string.page24));
                                                }
                                }

                                // react to choice 1
                                Button choice1Button = findViewById(R.id.choice1Button);
                                // Each listener sets the choice field before navigating because
                                // gotopageActivity reads the field, not an argument; Page25 then
                                // uses 1 or 2 to pick its charisma threshold.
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
                                                                // Choice 2 sends Page25 into its branch with a
                                                                // charisma threshold of 10 instead of 8, so a
                                                                // character with charisma 9 passes after button 1
                                                                // but fails after button 2.
                                                                choice = 2;
                                                                gotopageActivity();
                                                } });
                }

                /**
                 * With an empty body the default back handling never runs, so the back key does
                 * nothing and does not finish this activity.
                 */
                @Override
                public void onBackPressed() { // override the back Button function so that the user cannot go back
                }
                // the first part of the menu override brings up the menu
                @Override
                public boolean onCreateOptionsMenu(Menu menu) {
                                // Inflates the shared menu resource into the action bar; returning
                                // true makes the menu show.
                                MenuInflater inflater = getMenuInflater();
                                inflater.inflate(R.menu.menu, menu);
                                return true;
                }
                @Override
                public boolean onOptionsItemSelected(MenuItem item) {
                                // Handle action bar item clicks here.
                                int id = item.getItemId();

                                // Each handled item starts another activity and returns true to
                                // mark the click consumed; any other item goes to the superclass.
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
                 * Unlike the other three navigation methods, this one does not put the choice
                 * extra, so the character screen gets every value except the current choice.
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
                                // Always 24 here, telling the opened screen which page launched
                                // it.
                                intent.putExtra("com.example.ddversion1.page", page);
                                startActivity(intent); //starts new activity
                }

                /**
                 * Moves the story on to Page25 with fourteen extras; strings go as String extras
                 * and the rest as ints, matching the getStringExtra and getIntExtra calls in
                 * Page25's onCreate.
                 */
                public void gotopageActivity() {
                                Intent intent = new Intent(this, Page25.class);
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
                 * Carries the same fourteen extras as mapActivity, including page and choice; this
                 * activity is not finished, so it stays beneath the options screen.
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
                 * Opens FogofwarMap with the same fourteen extras; no finish call follows, so this
                 * page remains under the map.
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
