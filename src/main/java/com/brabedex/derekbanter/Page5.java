/*
 * Shows the story passage for the choice made on the previous screen, applies any hitpoint loss
 * and lets the player go on to Page6. onCreate reads stats and counters from the launching Intent,
 * saves them to default SharedPreferences as page 5, and then builds the text from choice. Choice
 * 2 runs a dexterity check, any choice other than 1 or 2 shows wisdom and constitution passes, and
 * both lose 2 hitpoints. The saved prefs hold the hitpoints before that loss, while the lowered
 * value travels only in the Intent to Page6 and the other screens. A banner ad loads with the
 * screen; menu items open screens directly.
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

public class Page5 extends AppCompatActivity {
    /**
     * page is set to 5; hitpoints may drop by 2 in onCreate; choice is overwritten by the buttons
     * before moving on.
     */
    int page, hitpoints, choice;
    int Philip, Haley, Tristan, Thalantis, Alice;
    /**
     * Stats stay strings; dexterity is parsed only when choice is 2, and it must be a decimal
     * integer then.
     */
    String strength, dexterity, constitution, wisdom, intellect, charisma;
    /**
     * Banner ad loaded once in onCreate; it never gates navigation.
     */
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page5);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs in the background and does not block building the passage.
        mAdView.loadAd(adRequest);
    //recieve stuff
        Intent intent = getIntent();
        // Keys must match the sending screen; missing strings are null, missing ints default to 0.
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
        choice = intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
//save data
        page=5;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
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
        editor.putInt("hitpoints",hitpoints);
        editor.putInt("lastActivity",page);
        editor.putInt("choice",choice);
        // Written before the hitpoint changes below, so preferences keep the incoming value: with
        // hitpoints 10 and a failed dexterity check, 10 is saved while 8 is forwarded.
        editor.commit();
        //actionbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
//passage
        TextView textView= findViewById(R.id.storyTextView);
        // Choice 1 has no check: its own passage, then the shared page5 passage on a new line.
        if (choice==1){
            textView.setText(getResources().getString(R.string.page5choice1));
            textView.append("\n"+getResources().getString(R.string.page5)); }

        else if (choice==2){//dex
            // Dexterity 15 or more passes, 14 or less fails; the check line is coloured and the
            // choice text follows it on the same line.
            if (Integer.parseInt(dexterity) > 14) {//pass dex
                SpannableString spannableString = new SpannableString(getResources().getString(R.string.dexcheckpass));
                ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(getResources().getColor(R.color.checkpassed));
                spannableString.setSpan(foregroundColorSpan, 0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                textView.append(getResources().getString(R.string.page5choice2dexpass));
                textView.append("\n"+getResources().getString(R.string.page5)); }
            else { // dex fail
                // The failure text and the hit point loss text form one span, so both take the
                // failed colour.
                SpannableString spannableString = new SpannableString(getResources().getString(R.string.dexcheckfail)+getResources().getString(R.string.hpmin));
                ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(getResources().getColor(R.color.checkfailed));
                spannableString.setSpan(foregroundColorSpan, 0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                // Example: 10 becomes 8; no lower bound is applied.
                hitpoints-=2; //minus 2 hp
                textView.append(getResources().getString(R.string.page5choice2dexfail));
                textView.append("\n"+getResources().getString(R.string.page5));
            }
        }else {//wis & con, choice 3
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.wischeckpass));
            ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(getResources().getColor(R.color.checkpassed));
            spannableString.setSpan(foregroundColorSpan, 0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

            SpannableString spannableString1 = new SpannableString(getResources().getString(R.string.concheckpass));
            ForegroundColorSpan foregroundColorSpan1= new ForegroundColorSpan(getResources().getColor(R.color.checkpassed));
            spannableString1.setSpan(foregroundColorSpan1, 0,spannableString1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spannableString1);

            // The hit point loss line uses the failed colour after the two passed lines.
            SpannableString spannableString2 = new SpannableString(getResources().getString(R.string.hpmin));
            ForegroundColorSpan foregroundColorSpan2= new ForegroundColorSpan(getResources().getColor(R.color.checkfailed));
            spannableString2.setSpan(foregroundColorSpan2, 0,spannableString2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(spannableString2);

            // Costs 2 hitpoints even though both checks show as passed.
            hitpoints-=2;
            textView.append(getResources().getString(R.string.page5choice3));
            textView.append("\n"+getResources().getString(R.string.page5));
        }
//simple extras
    Button choice1 = findViewById(R.id.choice1Button);
    choice1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
         choice=1; gotopageActivity();
        }});
    // The field behind choice3Button sets choice to 2, which Page6 receives.
    Button choice2 = findViewById(R.id.choice3Button);
    choice2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            choice=2; gotopageActivity();
        }});
}
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Unlike ad-gated screens, each item opens its screen immediately.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.settings_id:
                gotocharacterscreenActivity(); return true;
            case R.id.options:
                gotooptionsscreenActivity(); return true;
            case R.id.map:
                mapActivity(); return true;
            default: return super.onOptionsItemSelected(item);
        }}
    @Override
    public void onBackPressed() {}
    public void gotocharacterscreenActivity() {
        // Forwards stats, counters, page and the hitpoints as changed above.
        Intent intent = new Intent(this, characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }
    public void gotopageActivity() {
        // Carries the button's choice and the hitpoints after any deduction to Page6.
        Intent intent = new Intent(this, Page6.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice", choice);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }
    public void gotooptionsscreenActivity() {
        // Same state, including choice, sent to Options.
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        startActivity(intent);
    }
    public void mapActivity() {
        // Same state sent to FogofwarMap.
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice", choice);
        startActivity(intent);
    }
}
