/*
 * Shows the second Alice page, which starts with a reaction text picked by the incoming choice and
 * then the shared main text, and offers two options that both lead to Book2Alice3. onCreate reads
 * the stats from the launching Intent into fields and saves them to the default SharedPreferences.
 * After that it applies the choice-based changes to Alicealignment and Alicetothalaff. So the
 * saved values are the pre-change ones, while every outgoing Intent carries the changed fields.
 * The buttons set choice to 1 or 2 before gotopageActivity copies all the fields into the next
 * Intent.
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
 * One story screen. Its fields are loaded again from getIntent() on each onCreate, so recreating
 * the activity applies the choice changes again to the original Intent values rather than adding
 * them twice.
 */
public class Book2Alice2 extends AppCompatActivity {

    /**
     * On arrival this holds the earlier page's pick and decides the opening text. A button click
     * then overwrites it with the pick made on this page.
     */
    int choice;
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    int Alice, Haley, Tristan, Philip, Fyric, Thalantis, hitpoints;
    int page, returnpage;
    /**
     * These three values can be changed in onCreate depending on the incoming choice. The other
     * ints pass through unchanged.
     */
    int Alicehitpoints, Alicetothalaff, Alicealignment;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice2);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Missing int extras become 0 and missing String extras become null.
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
        // This constant is saved as "lastActivity" and sent as the "page" extra. It plays no part
        // in choosing the next screen.
        page = 2222;

        // This save runs before the choice branch below, so the stored Alicealignment and
        // Alicetothalaff are the values as received.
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
        // commit() is synchronous and its return value is ignored.
        edit.commit();

        Toolbar bar = findViewById(R.id.toolbar);
        setSupportActionBar(bar);
        Button nextButton = findViewById(R.id.choice1Button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text has already been built by now, so changing choice here affects only
                // what the next page receives.
                choice = 1;
                gotopageActivity();
            }
        });
        nextButton = findViewById(R.id.choice2Button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both buttons go to the same next page. Only the choice value sent with it
                // differs.
                choice = 2;
                gotopageActivity();
            }
        });
        TextView text = findViewById(R.id.storyTextView);
        // The text view is reset to a single newline, then the reaction text and the main text are
        // appended.
        text.setText("\n");
        // choice 1 only adds its text. Any value outside 1 to 3, including the default 0, adds no
        // reaction text, and the main text follows directly.
        if(choice == 1){
            text.append(getResources().getString(R.string.Book2Alice2choice1));
        }else if(choice == 2){
            // Example: an incoming alignment of 5 becomes 7. Book2Alice3 and the menu screens get
            // 7, while the preferences keep 5.
            Alicealignment+=2;
            text.append(getResources().getString(R.string.Book2Alice2choice2));
        }else if(choice == 3){
            // Choice 3 lowers two stats. For example, alignment 5 and Alicetothalaff 4 become 3
            // and 2.
            Alicealignment-=2;
            Alicetothalaff -= 2;
            text.append(getResources().getString(R.string.Book2Alice2choice3));
        }
        // The main text is appended after whichever reaction text was shown.
        text.append(new SpannableString(getResources().getString(R.string.Book2Alice2main)));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    /**
     * The settings_id, options and map items each open their screen and return true. Other ids go
     * to the superclass.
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
     * This sends the possibly changed alignment and affinity values, but no "choice" extra.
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
        startActivity(intent);
    }
    /**
     * This copies the current fields, including the adjusted stats and the button's choice, into
     * the Intent for Book2Alice3.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this, Book2Alice3.class);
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
        // This is the fixed number of this screen, set in onCreate.
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }
    /**
     * This sends the same state as the page Intent, including choice, to Options.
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
        startActivity(intent);
    }
    /**
     * This sends the same extras as Options to the map screen.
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
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
    }
}
