/*
 * Shows an interlude page whose text depends on the Alice score, then sends the player to the page
 * named by the incoming returnpage value. onCreate copies every stat from the launching Intent
 * into fields, saves them to the default SharedPreferences, and only then builds the toolbar, the
 * single button and the story text. The fields act as the shared state: each navigation method
 * copies them into a fresh Intent under the same "com.example.ddversion1." keys it read them from.
 * The button routes through gotopageActivity, which maps returnpage to one of several page
 * activities, while the menu opens the character, options or map screens.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * One screen of the story. It keeps no state beyond its fields, and those fields are reloaded from
 * getIntent() on every onCreate.
 */
public class Book2Alice14Transition extends AppCompatActivity {
    
    /**
     * Read from the Intent, but set to 0 by the button before the player moves on, so the next
     * page gets choice 0.
     */
    int choice;
    /**
     * The ability scores stay Strings here. They are never parsed, only passed on and saved.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    int Alice, Haley, Tristan, Philip, Fyric, Thalantis, hitpoints;
    /**
     * page is fixed in onCreate. returnpage comes from the Intent and picks the page that follows
     * this one.
     */
    int page, returnpage;
    /**
     * Alicewraithskill is read, saved and passed on like the other stats. Nothing here changes it.
     */
    int Alicehitpoints, Alicetothalaff, Alicealignment, Alicewraithskill;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice14_transition);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A missing int extra reads as 0 and a missing String extra reads as null, so an Intent
        // without returnpage leaves returnpage at 0.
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
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        // This constant is saved as "lastActivity" and sent on as the "page" extra. It is not the
        // page the button goes to.
        page = 22215;
        
        // Nothing changes the fields before this save, so the stored values match what the Intent
        // brought in.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("strength", strength);
        edit.putString("dexterity", dexterity);
        edit.putString("constitution", constitution);
        edit.putString("wisdom", wisdom);
        edit.putString("intellect", intellect);
        edit.putString("charisma", charisma);
        edit.putInt("Alice", Alice);
        edit.putInt("Tristan", Tristan);
        edit.putInt("Haley", Haley);
        edit.putInt("Philip", Philip);
        edit.putInt("Thalantis", Thalantis);
        edit.putInt("Fyric", Fyric);
        edit.putInt("hitpoints", hitpoints);
        edit.putInt("Alicehitpoints", Alicehitpoints);
        edit.putInt("Alicetothalaff", Alicetothalaff);
        edit.putInt("Alicealignment", Alicealignment);
        edit.putInt("lastActivity", page);
        edit.putInt("choice", choice);
        edit.putInt("returnpage", returnpage);
        edit.putInt("Alicewraithskill", Alicewraithskill);
        // commit() writes to disk before returning, so the save is done before the layout is
        // filled in. Its boolean result is ignored.
        edit.commit();

        Toolbar bar = findViewById(R.id.toolbar);
        setSupportActionBar(bar);
        Button nextButton = findViewById(R.id.choice1Button);
        nextButton.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
               // This clears the choice from the earlier page so the next page does not treat it
               // as a new pick.
               choice = 0;
               // The field returnpage is passed as the argument, so the parameter inside
               // gotopageActivity holds the destination number, not this.page.
               gotopageActivity(returnpage);
           }
        });
        TextView textview = findViewById(R.id.textViewTop);
        SpannableString Title = new SpannableString(getResources().getString(R.string.Alicetransitionafterpage14));
        textview.setText(Title);
        TextView text = findViewById(R.id.storyTextView);
        text.setText("\n");
        // The threshold is inclusive: Alice 8 shows the low-affinity text and Alice 9 shows the
        // high one. This text is built once, so a later change to Alice does not update it.
        if(Alice <= 8){
            text.append(getResources().getString(R.string.Book2Alice14affinitylow));
        }else{
            text.append(getResources().getString(R.string.Book2Alice14affinityhigh));
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource supplies the settings_id, options and map items handled below.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    /**
     * Each handled id starts another activity and returns true. Any other id goes to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.settings_id){
            gotocharacterscreenActivity();
            return true;
        }
        if(id == R.id.options){
            gotooptionsscreenActivity();
            return true;
        }
        if(id == R.id.map){
            mapActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Unlike the options and map Intents, this one carries no "choice" extra.
     */
    public void gotocharacterscreenActivity(){
        Intent intent = new Intent(this, alicecharacterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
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
        startActivity(intent);
    }
    /**
     * page here is the destination number (the caller's returnpage) and shadows the field.
     */
    public void gotopageActivity(int page){
        // This is the fallback target. A number matching none of the checks below, such as 0 from
        // a missing extra, reopens this same activity with the same state.
        Intent intent = new Intent(this, Book2Alice14Transition.class);
        // These are separate ifs, not else-if. The values are all different, so at most one
        // replaces the intent. For example, 1116 opens Book2Main6Without.
        if(page == 1113){
            intent = new Intent(this, Book2Main3Without.class);
        }if(page == 1114){
            intent = new Intent(this, Book2Main4Without.class);
        } if(page == 1115){
            intent = new Intent(this, Book2Main5Without.class);
        } if(page == 1116){
            intent = new Intent(this, Book2Main6Without.class);
        } if(page == 1117){
            intent = new Intent(this, Book2Main7Without.class);
        } if(page == 1118){
            intent = new Intent(this, Book2Main8Without.class);
        } if(page == 1119){
            intent = new Intent(this, Book2Main9Without.class);
        } if(page == 1120){
            // 1120 is the only mapped value whose target is not a "Without" class.
            intent = new Intent(this, Book2Main10.class);
        }
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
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
        // this.page sends the fixed page number of this screen, not the destination number held in
        // the parameter.
        intent.putExtra("com.example.ddversion1.page", this.page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
        startActivity(intent);
    }
    /**
     * This hands the full state to Options, including choice, so that screen can pass it on or
     * save it.
     */
    public void gotooptionsscreenActivity(){
        Intent intent = new Intent(this, Options.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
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
     * The map screen gets the same extras as Options.
     */
    public void mapActivity(){
        Intent intent = new Intent(this, FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con",constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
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
    @Override
    public void onBackPressed() {
    }
}
