/*
 * Ends the first book. It resolves the choice made on Page28 as an optional ability check and
 * shows the outcome, followed by an end-of-book message. On creation it reads the state from the
 * intent, sets one companion value to a fixed number, and saves everything to the default
 * SharedPreferences. The story text is built as a coloured check result (for choices 1 and 2
 * only), followed by a common opening, a variant middle and a common ending. One button carries
 * the state into Book2Main1; the other opens StartScreen with no extras. The menu offers the same
 * three screens as Page28, and system back is disabled.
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
 * Holds the same state fields as Page28, filled from the intent extras sent by Page28.
 */
public class Page29 extends AppCompatActivity {
    String strength; String dexterity; String constitution; String intellect; String wisdom; String charisma; int Alice ; int Haley ; int Tristan ; int Philip ; int Thalantis ; int hitpoints; int choice; int page;
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page29);


        // A new banner ad request is loaded on every creation, as on Page28.
        mAdView= findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A missing string extra leaves the field null, and a missing int extra falls back to 0.
        Intent intent = getIntent();
        strength = intent.getStringExtra("com.example.ddversion1.str");
        dexterity = intent.getStringExtra("com.example.ddversion1.dex");
        constitution = intent.getStringExtra("com.example.ddversion1.con");
        intellect = intent.getStringExtra("com.example.ddversion1.int");
        wisdom = intent.getStringExtra("com.example.ddversion1.wis");
        charisma = intent.getStringExtra("com.example.ddversion1.char");
        Alice = intent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley= intent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan= intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip= intent.getIntExtra("com.example.ddversion1.Philip", 0);
        Thalantis= intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        choice =intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints= intent.getIntExtra("com.example.ddversion1.hitpoints", 0);

        // This number is saved as lastActivity and forwarded by every navigation method.
        page = 29;

        // This overrides whatever Page28 sent, so 4 is the Philip value that is saved below and
        // passed to every screen opened from here.
        Philip = 4;


        // Runs after the Philip override, so the stored value is 4; commit() writes synchronously
        // before the text is built.
        SharedPreferences myPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor myEditor = myPreferences.edit();
        myEditor.putString("strength", strength);
        myEditor.putString("dexterity", dexterity);
        myEditor.putString("constitution", constitution);
        myEditor.putString("wisdom", wisdom);
        myEditor.putString("intellect", intellect);
        myEditor.putString("charisma", charisma);
        myEditor.putInt("Alice", Alice );
        myEditor.putInt("Tristan", Tristan );
        myEditor.putInt("Haley", Haley);
        myEditor.putInt("Philip", Philip );
        myEditor.putInt("Thalantis", Thalantis );
        myEditor.putInt("hitpoints", hitpoints);
        myEditor.putInt("lastActivity", page);
        myEditor.putInt("choice", choice);
        myEditor.commit();


        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        TextView storyText = findViewById(R.id.storyTextView);
        // Starts the text with a newline. If choice is outside 1 to 3, only this newline and the
        // end text below appear.
        storyText.setText("\n");

        // Choice 1 is a strength check. parseInt expects strength to be a decimal string: "14" or
        // higher passes, while "13" fails. Both branches show a coloured result line, then the
        // first part, the pass or fail variant, and the last part.
        if (choice ==1){ //strength
            if (Integer.parseInt(strength)>=14){
                SpannableString strcheckpass = new SpannableString(getResources().getString(R.string.strcheckpass));
                // The colour span covers the whole string, from index 0 to its length, so the
                // entire pass message takes the checkpassed colour.
                strcheckpass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)),0,strcheckpass.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                storyText.append(strcheckpass);
                storyText.append("\n"+getResources().getString(R.string.page29firstpart));
                storyText.append("\n"+getResources().getString(R.string.page29choice1strpass));
                storyText.append("\n"+getResources().getString(R.string.page29lastpart));
            }else{
                SpannableString strcheckfail = new SpannableString(getResources().getString(R.string.strcheckfail));
                // The fail message is coloured in the same way, using checkfailed.
                strcheckfail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)),0,strcheckfail.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                storyText.append(strcheckfail);
                storyText.append("\n"+getResources().getString(R.string.page29firstpart));
                storyText.append("\n"+getResources().getString(R.string.page29choice1strfail));
                storyText.append("\n"+getResources().getString(R.string.page29lastpart));
            }
        }else if(choice ==2){   //charisma
            // Choice 2 is a charisma check with a higher bar: "16" or above passes, and "15"
            // fails. The text is laid out the same way as the strength branch.
            if (Integer.parseInt(charisma)>=16){
                SpannableString charcheckpass = new SpannableString(getResources().getString(R.string.charcheckpass));
                charcheckpass.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)),0,charcheckpass.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                storyText.append(charcheckpass);
                storyText.append("\n"+getResources().getString(R.string.page29firstpart));
                storyText.append("\n"+getResources().getString(R.string.page29choice2charpass));
                storyText.append("\n"+getResources().getString(R.string.page29lastpart));
            }else{
                SpannableString charcheckfail = new SpannableString(getResources().getString(R.string.charcheckfail));
                charcheckfail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)),0,charcheckfail.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                storyText.append(charcheckfail);
                storyText.append("\n"+getResources().getString(R.string.page29firstpart));
                storyText.append("\n"+getResources().getString(R.string.page29choice2charfail));
                storyText.append("\n"+getResources().getString(R.string.page29lastpart));
            }
        }else if(choice==3){
            // Choice 3 has no check, so no coloured result line is shown, only the shared first
            // and last parts around its own middle.
            storyText.append("\n"+getResources().getString(R.string.page29firstpart));
            storyText.append("\n"+getResources().getString(R.string.page29choice3));
            storyText.append("\n"+getResources().getString(R.string.page29lastpart));
        }

        // Shows the end-of-book message in a separate view; setTextSize with a bare float uses
        // scaled pixels, so this is 22sp.
        TextView storyText2 = findViewById(R.id.storyTextView2);
        storyText2.setTextSize(22);
        storyText2.setText("\n"+getResources().getString(R.string.endofbook1));

        // Sets choice to 1 before gotopageActivity reads it, then continues into Book2Main1.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice =1;
                gotopageActivity();

            }
        });

        // Sets choice to 2, but gotorestartActivity sends no extras, so this value does not leave
        // the page.
        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice =2;
                gotorestartActivity();

            }
        });



    }

    /*
     * creates the options menu for the page
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        // Uses the same menu resource as Page28.
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /*
     *  determines the actions for each item in the options menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Each handled id opens a screen and consumes the click; other items, such as Home/Up,
        // fall through to the superclass.
        switch(id){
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
     * Forwards stats, companions, hitpoints and page, but not choice.
     */
    public void gotocharacterscreenActivity(){
        Intent intent2 = new Intent(this,characterscreenActivity.class);
        intent2.putExtra("com.example.ddversion1.str",strength);
        intent2.putExtra("com.example.ddversion1.dex",dexterity);
        intent2.putExtra("com.example.ddversion1.con",constitution);
        intent2.putExtra("com.example.ddversion1.int",intellect);
        intent2.putExtra("com.example.ddversion1.wis",wisdom);
        intent2.putExtra("com.example.ddversion1.char",charisma);
        intent2.putExtra("com.example.ddversion1.Alice",Alice);
        intent2.putExtra("com.example.ddversion1.Haley",Haley);
        intent2.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent2.putExtra("com.example.ddversion1.Philip",Philip);
        intent2.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent2.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent2.putExtra("com.example.ddversion1.page",page);
        startActivity(intent2);
    }
    /**
     * Moves on to Book2Main1 with the full state. It carries Philip as 4 and choice as 1 when
     * called from the first button.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this,Book2Main1.class);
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
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }
    /**
     * Sends the full state, choice included, to the options screen.
     */
    public void gotooptionsscreenActivity(){
        Intent intent3 = new Intent(this,Options.class);
        intent3.putExtra("com.example.ddversion1.str",strength);
        intent3.putExtra("com.example.ddversion1.dex",dexterity);
        intent3.putExtra("com.example.ddversion1.con",constitution);
        intent3.putExtra("com.example.ddversion1.int",intellect);
        intent3.putExtra("com.example.ddversion1.wis",wisdom);
        intent3.putExtra("com.example.ddversion1.char",charisma);
        intent3.putExtra("com.example.ddversion1.Alice",Alice);
        intent3.putExtra("com.example.ddversion1.Haley",Haley);
        intent3.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent3.putExtra("com.example.ddversion1.Philip",Philip);
        intent3.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent3.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent3.putExtra("com.example.ddversion1.page",page);
        intent3.putExtra("com.example.ddversion1.choice",choice);

        startActivity(intent3);
    }
    /**
     * Sends the full state, choice included, to the map screen.
     */
    public void mapActivity(){
        Intent intent8 = new Intent(this,FogofwarMap.class);
        intent8.putExtra("com.example.ddversion1.str",strength);
        intent8.putExtra("com.example.ddversion1.dex",dexterity);
        intent8.putExtra("com.example.ddversion1.con",constitution);
        intent8.putExtra("com.example.ddversion1.int",intellect);
        intent8.putExtra("com.example.ddversion1.wis",wisdom);
        intent8.putExtra("com.example.ddversion1.char",charisma);
        intent8.putExtra("com.example.ddversion1.Alice",Alice);
        intent8.putExtra("com.example.ddversion1.Haley",Haley);
        intent8.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent8.putExtra("com.example.ddversion1.Philip",Philip);
        intent8.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent8.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent8.putExtra("com.example.ddversion1.page",page);
        intent8.putExtra("com.example.ddversion1.choice",choice);

        startActivity(intent8);
    }

    /**
     * Opens StartScreen with no extras and no intent flags, and this activity is not finished.
     */
    public void gotorestartActivity(){
        Intent intent8 = new Intent(this,StartScreen.class);

        startActivity(intent8);
    }

    /**
     * Because super is not called, the system back action does nothing here; only the buttons and
     * the menu lead away from this page.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this page
    }
}
