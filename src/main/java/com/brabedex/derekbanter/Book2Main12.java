/*
 * An Android story page of a gamebook that takes the character's ability scores and companion
 * values from the launching Intent and saves them, with this page's number, to default
 * SharedPreferences for resuming. It then builds the story text from the incoming choice, which
 * may include colour-coded dexterity and strength checks, and starts the death screen on failure
 * or low hitpoints. Fields filled in onCreate are the shared state that the navigation methods
 * copy into new Intents for the next page, death, character, options and map screens. The button,
 * menu and navigation calls rely on onCreate having filled those fields first.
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

public class Book2Main12 extends AppCompatActivity {

    /**
     * Ability scores arrive as strings and are parsed with Integer.parseInt only in the choice 2
     * branch. A null or non-numeric value there throws NumberFormatException.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * page is fixed at 1122 in onCreate. choice holds the choice made on the previous page until
     * the button overwrites it with 1.
     */
    int hitpoints,returnpage,page,Alice,Haley,Tristan,Philip,Fyric,Thalantis,choice;
    AdView mAdView;
    int Alicehitpoints,Alicetothalaff,Alicealignment,Alicewraithskill;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main12);



        // A banner ad is requested each time this page is created, independent of the story state.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Absent int extras read as 0 and absent string extras as null, so a partial Intent still
        // yields defaults rather than failing here.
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
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric",0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment",0);

        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage",0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);
        // This page's identifier, saved as lastActivity and sent as the page extra by every
        // navigation method.
        page = 1122;

        // Saves the state received from the Intent, so the stored choice is the previous page's
        // choice and not the 1 set later by the button.
        SharedPreferences.Editor storypagesaveddata = PreferenceManager.getDefaultSharedPreferences(this).edit();
        //saved data for resume function
        storypagesaveddata.putString("strength", strength);
        storypagesaveddata.putString("dexterity", dexterity);
        storypagesaveddata.putString("constitution", constitution);
        storypagesaveddata.putString("wisdom", wisdom);
        storypagesaveddata.putString("intellect", intellect);
        storypagesaveddata.putString("charisma", charisma);
        storypagesaveddata.putInt("Alice",Alice);
        storypagesaveddata.putInt("Tristan",Tristan);
        storypagesaveddata.putInt("Haley",Haley);
        storypagesaveddata.putInt("Philip",Philip);
        storypagesaveddata.putInt("Thalantis",Thalantis);
        storypagesaveddata.putInt("Fyric",Fyric);
        storypagesaveddata.putInt("hitpoints",hitpoints);
        // Stored under lastActivity rather than page. Every other value uses its own field name as
        // the key.
        storypagesaveddata.putInt("lastActivity", page);
        storypagesaveddata.putInt("Alicehitpoints",Alicehitpoints);
        storypagesaveddata.putInt("Alicetothalaff",Alicetothalaff);
        storypagesaveddata.putInt("Alicealignment",Alicealignment);
        storypagesaveddata.putInt("choice", choice);
        storypagesaveddata.putInt("returnpage", returnpage);
        storypagesaveddata.putInt("Alicewraithskill", Alicewraithskill);
        // commit writes synchronously before the page is drawn or left. Its boolean result is
        // ignored.
        storypagesaveddata.commit();



        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);


        Button choice1Button = findViewById(R.id.choice1Button);
        // The only button on the page always records choice 1 and moves to the next page with that
        // value.
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice = 1;
                gotopageActivity();

            }
        });
        // show the story passages

        TextView storyTextView = findViewById(R.id.storyTextView);
        // Replaces any earlier text with a single newline, so every passage below is appended
        // after it.
        storyTextView.setText("" + "\n");
        // Shows the outcome of the previous page's choice 1. It needs no checks.
        if(choice ==1){
            storyTextView.append(""+"\n"+getResources().getString(R.string.mainbook2page11choice1));
        }
        else if(choice ==2 ) {
            // Both scores are parsed again at each comparison. The pass path shows the strength
            // result before the dexterity result.
            if(Integer.parseInt(dexterity)>10 && Integer.parseInt(strength)>12 ) {
                Spannable checkText = new SpannableString(getResources().getString(R.string.strcheckpass));
                // The colour span covers the whole message from 0 to its length, so the entire
                // check line is tinted with the checkpassed colour.
                checkText.setSpan((new ForegroundColorSpan(getResources().getColor(R.color.checkpassed))), 0, checkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(checkText);
                checkText = new SpannableString(getResources().getString(R.string.dexcheckpass));
                checkText.setSpan((new ForegroundColorSpan(getResources().getColor(R.color.checkpassed))), 0, checkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                storyTextView.append(checkText);
                storyTextView.append("" + "\n" + getResources().getString(R.string.mainbook2page11choice2pass));
            }
            else {
                // On failure each check is reported separately in dexterity-then-strength order.
                // With dex 11 and str 12 the player sees a green dexterity pass and a red strength
                // fail.
                if (Integer.parseInt(dexterity) <= 10) {
                    Spannable checkText = new SpannableString(getResources().getString(R.string.dexcheckfail));
                    checkText.setSpan((new ForegroundColorSpan(getResources().getColor(R.color.checkfailed))), 0, checkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    storyTextView.append(checkText);
                } else {
                    Spannable checkText = new SpannableString(getResources().getString(R.string.dexcheckpass));
                    checkText.setSpan((new ForegroundColorSpan(getResources().getColor(R.color.checkpassed))), 0, checkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    storyTextView.append(checkText);
                }
                if (Integer.parseInt(strength) <= 12) {
                    Spannable checkText = new SpannableString(getResources().getString(R.string.strcheckfail));
                    checkText.setSpan((new ForegroundColorSpan(getResources().getColor(R.color.checkfailed))), 0, checkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    storyTextView.append(checkText);
                } else {
                    Spannable checkText = new SpannableString(getResources().getString(R.string.strcheckpass));
                    checkText.setSpan((new ForegroundColorSpan(getResources().getColor(R.color.checkpassed))), 0, checkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    storyTextView.append(checkText);
                }
                // startActivity does not end onCreate, so the page text and hitpoint test below
                // still run on this activity after the death screen is requested.
                gotoDerekdeathActivity();
            }
        }

        // The main passage is appended for every choice value, including 0 when no choice extra
        // was sent.
        storyTextView.append(""+"\n"+getResources().getString(R.string.mainbook2page12));
        // The extra passage needs Haley strictly above 15. A value of 16 shows it and 15 does not.
        if(Haley>15){
            storyTextView.append(""+"\n"+getResources().getString(R.string.mainbook2page12love));
        }




        // Hitpoints of 0, which is also the default when the extra is absent, or any negative
        // value send the player to the death screen.
        if (hitpoints<1){
            gotoDerekdeathActivity();
        }








    }

    @Override
    public void onBackPressed() {


        return;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible in the toolbar set up in onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Only the character, options and map items are handled here. Any other item falls through
        // to the superclass.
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
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Sends the stats to the character screen together with page and returnpage. Unlike the other
     * navigation methods it includes no choice extra.
     */
    public void gotocharacterscreenActivity(){
        Intent intent = new Intent(this,characterscreenActivity.class);
            intent.putExtra("com.example.ddversion1.str",strength);
            intent.putExtra("com.example.ddversion1.dex",dexterity);
            intent.putExtra("com.example.ddversion1.con",constitution);
            intent.putExtra("com.example.ddversion1.int",intellect);
            intent.putExtra("com.example.ddversion1.wis",wisdom);
            intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);

        // The character screen receives 1122 as this page's number.
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);



        startActivity(intent);
    }

    /**
     * Advances the story to Book2Main13, forwarding every field including choice. The button sets
     * choice to 1 before this runs.
     */
    public void gotopageActivity() {
        Intent intent = new Intent(this,Book2Main13.class);
            intent.putExtra("com.example.ddversion1.str",strength);
            intent.putExtra("com.example.ddversion1.dex",dexterity);
            intent.putExtra("com.example.ddversion1.con",constitution);
            intent.putExtra("com.example.ddversion1.int",intellect);
            intent.putExtra("com.example.ddversion1.wis",wisdom);
            intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        // The next page reads this to know which choice led to it, as this page does with its own
        // incoming choice.
        intent.putExtra("com.example.ddversion1.choice", choice);

        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);

        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);



        startActivity(intent);
    }
    /**
     * Starts the death screen with the full current state, including the choice that led here and
     * this page's number.
     */
    public void gotoDerekdeathActivity() {
        Intent intent = new Intent(this,Derekdead.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);

        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);

        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);



        startActivity(intent);
    }
    /**
     * Opens the options screen with the same full set of extras as the death screen, in a
     * different order.
     */
    public void gotooptionsscreenActivity(){
        Intent intent = new Intent(this,Options.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Fyric",Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);


        startActivity(intent);
    }
    /**
     * Opens the map screen with this page's number. Fyric and the Alice alignment, hitpoints and
     * tothalaff values are not included in its extras.
     */
    public void mapActivity(){
        Intent intent = new Intent(this,FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice",Alice);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);

        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);



        startActivity(intent);
    }


}
