/*
 * Shows the next story page. It reads the same character and companion state from the launching
 * Intent, saves it with this page's number to the default SharedPreferences, and offers three
 * buttons. Each button writes its number into choice and forwards the state to Book2Alice5, which
 * receives the pick as the choice extra. The incoming choice decides the text: a value of 1
 * appends this page's passage, and any other value leaves only a newline. The toolbar menu opens
 * the character, options or map screen with the same extras, and the back button is ignored.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Book2Alice4 extends AppCompatActivity {

    /**
     * Ability scores stay Strings throughout. A missing extra leaves the field null, and that null
     * is what gets saved and forwarded.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    /**
     * Companion values; getIntExtra gives 0 for absent keys. This page reads and passes them on
     * without changing them.
     */
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Thalantis;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    /**
     * Holds the incoming pick while the text is chosen. A tapped button then replaces it with 1, 2
     * or 3 before forwarding.
     */
    int choice;
    int hitpoints;
    /**
     * Set to 2224 in onCreate, saved as lastActivity and sent as the page extra by every launcher.
     */
    int page;
    /**
     * Carried unchanged from the incoming Intent into preferences and every outgoing Intent.
     */
    int returnpage;
    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_alice4);
        // The ad request is independent of the story state and is issued first.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //get previous page info
        Intent pageintent = getIntent();

        // Keys match those Book2Alice3 writes, so the state arrives under the same names.
        strength = pageintent.getStringExtra("com.example.ddversion1.str");
        dexterity = pageintent.getStringExtra("com.example.ddversion1.dex");
        constitution = pageintent.getStringExtra("com.example.ddversion1.con");
        intellect = pageintent.getStringExtra("com.example.ddversion1.int");
        wisdom = pageintent.getStringExtra("com.example.ddversion1.wis");
        charisma = pageintent.getStringExtra("com.example.ddversion1.char");
        // Int extras default to 0 when the sender omitted them.
        Alice = pageintent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = pageintent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = pageintent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = pageintent.getIntExtra("com.example.ddversion1.Philip", 0);
        Fyric = pageintent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Thalantis = pageintent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Alicehitpoints = pageintent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = pageintent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = pageintent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        // Book2Alice3's button sends choice 1, which is the value that shows this page's passage.
        choice = pageintent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints = pageintent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = pageintent.getIntExtra("com.example.ddversion1.returnpage", 0);


        //update page
        page = 2224;

        //save progress on the page
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        // Unlike the previous page, nothing is adjusted here, so the saved values equal those
        // later forwarded, except choice, which the buttons change.
        SharedPreferences.Editor editor=prefs.edit();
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
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        //page
        editor.putInt("lastActivity",page);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        // commit writes synchronously before the buttons are wired. Its result is ignored.
        editor.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar lets the menu below appear on it.
        setSupportActionBar(toolbar);

        //option 1 btn
        Button option1Btn = findViewById(R.id.choice1Button);
        // The three listeners differ only in the number they write to choice. All of them forward
        // to the same next page.
        option1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting choice first matters because gotopageActivity reads the field when it
                // builds the extras.
                choice = 1;
                gotopageActivity();
            }

        });

        //option 2 btn
        Button option2Btn = findViewById(R.id.choice2Button);
        option2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Book2Alice5 tells this pick from the others only by the value 2.
                choice = 2;
                gotopageActivity();
            }

        });

        //option 3 btn
        Button option3Btn = findViewById(R.id.choice3Button);
        option3Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Book2Alice5 tells this pick from the others only by the value 3.
                choice = 3;
                gotopageActivity();
            }

        });

        //set text and setup choice if special
        TextView storyPageTextView = findViewById(R.id.storyTextView);
        // Starting with a newline clears any text from the layout.
        storyPageTextView.setText("\n");
        // Only choice 1 appends text. With 0 (a missing extra), 2 or 3, the view holds just the
        // newline.
        if (choice == 1) {
            String choice1Text = getResources().getString(R.string.Book2Alice4Main);
            storyPageTextView.append(choice1Text);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true displays the inflated menu.
        return true;
    }

    /**
     * Each recognised item opens another screen and returns true to mark the click handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.settings_id) {
            // Opens the character screen with the current page attached.
            gotocharacterscreenActivity();
            return true;
        }

        if (id == R.id.options) {
            gotooptionsscreenActivity();
            return true;

        }
        if (id == R.id.map) {
            mapActivity();
            return true;
        }

        // Unrecognised ids go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards state, page and returnpage to alicecharacterscreenActivity, without a choice extra.
     */
    public void gotocharacterscreenActivity() {
        //get a page number and send with intent.
        Intent characterscreenintent = new Intent (this, alicecharacterscreenActivity.class);
        characterscreenintent.putExtra("com.example.ddversion1.str", strength);
        characterscreenintent.putExtra("com.example.ddversion1.dex",dexterity);
        characterscreenintent.putExtra("com.example.ddversion1.con", constitution);
        characterscreenintent.putExtra("com.example.ddversion1.int", intellect);
        characterscreenintent.putExtra("com.example.ddversion1.wis", wisdom);
        characterscreenintent.putExtra("com.example.ddversion1.char", charisma);
        characterscreenintent.putExtra("com.example.ddversion1.Alice", Alice);
        characterscreenintent.putExtra("com.example.ddversion1.Haley", Haley);
        characterscreenintent.putExtra("com.example.ddversion1.Tristan", Tristan);
        characterscreenintent.putExtra("com.example.ddversion1.Fyric", Fyric);
        characterscreenintent.putExtra("com.example.ddversion1.Philip", Philip);
        characterscreenintent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        characterscreenintent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        characterscreenintent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        characterscreenintent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        characterscreenintent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        characterscreenintent.putExtra("com.example.ddversion1.page", page);
        characterscreenintent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(characterscreenintent);
    }

    /**
     * Reached from the three buttons, so choice here is 1, 2 or 3.
     */
    public void gotopageActivity() {
        //get a page number and send with intent.
        Intent pageintent = new Intent (this, Book2Alice5.class);
        pageintent.putExtra("com.example.ddversion1.str", strength);
        pageintent.putExtra("com.example.ddversion1.dex",dexterity);
        pageintent.putExtra("com.example.ddversion1.con", constitution);
        pageintent.putExtra("com.example.ddversion1.int", intellect);
        pageintent.putExtra("com.example.ddversion1.wis", wisdom);
        pageintent.putExtra("com.example.ddversion1.char", charisma);
        pageintent.putExtra("com.example.ddversion1.Alice", Alice);
        pageintent.putExtra("com.example.ddversion1.Haley", Haley);
        pageintent.putExtra("com.example.ddversion1.Tristan", Tristan);
        pageintent.putExtra("com.example.ddversion1.Fyric", Fyric);
        pageintent.putExtra("com.example.ddversion1.Philip", Philip);
        pageintent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        pageintent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        pageintent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        pageintent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        pageintent.putExtra("com.example.ddversion1.choice", choice);
        pageintent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        pageintent.putExtra("com.example.ddversion1.page", page);
        pageintent.putExtra("com.example.ddversion1.returnpage", returnpage);
        // The current page is not finished, so it remains below Book2Alice5 in the task.
        startActivity(pageintent);
    }

    /**
     * Sends the same extras as the page launcher, including choice, to the options screen.
     */
    public void gotooptionsscreenActivity() {
        //get a page number and send with intent.
        Intent optionsscreenintent = new Intent (this, Options.class);
        optionsscreenintent.putExtra("com.example.ddversion1.str", strength);
        optionsscreenintent.putExtra("com.example.ddversion1.dex", dexterity);
        optionsscreenintent.putExtra("com.example.ddversion1.con", constitution);
        optionsscreenintent.putExtra("com.example.ddversion1.int", intellect);
        optionsscreenintent.putExtra("com.example.ddversion1.wis", wisdom);
        optionsscreenintent.putExtra("com.example.ddversion1.char", charisma);
        optionsscreenintent.putExtra("com.example.ddversion1.Alice", Alice);
        optionsscreenintent.putExtra("com.example.ddversion1.Haley", Haley);
        optionsscreenintent.putExtra("com.example.ddversion1.Tristan", Tristan);
        optionsscreenintent.putExtra("com.example.ddversion1.Fyric", Fyric);
        optionsscreenintent.putExtra("com.example.ddversion1.Philip", Philip);
        optionsscreenintent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        optionsscreenintent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        optionsscreenintent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        optionsscreenintent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        optionsscreenintent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        optionsscreenintent.putExtra("com.example.ddversion1.page", page);
        optionsscreenintent.putExtra("com.example.ddversion1.choice", choice);
        optionsscreenintent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(optionsscreenintent);
    }

    /**
     * Sends the same extras to FogofwarMap; page tells the map which story page it was opened
     * from.
     */
    public void mapActivity() {
        //get a page number and send with intent.
        Intent mapIntent = new Intent (this, FogofwarMap.class);
        mapIntent.putExtra("com.example.ddversion1.str", strength);
        mapIntent.putExtra("com.example.ddversion1.dex", dexterity);
        mapIntent.putExtra("com.example.ddversion1.con", constitution);
        mapIntent.putExtra("com.example.ddversion1.int", intellect);
        mapIntent.putExtra("com.example.ddversion1.wis", wisdom);
        mapIntent.putExtra("com.example.ddversion1.char", charisma);
        mapIntent.putExtra("com.example.ddversion1.Alice", Alice);
        mapIntent.putExtra("com.example.ddversion1.Haley", Haley);
        mapIntent.putExtra("com.example.ddversion1.Tristan", Tristan);
        mapIntent.putExtra("com.example.ddversion1.Fyric", Fyric);
        mapIntent.putExtra("com.example.ddversion1.Philip", Philip);
        mapIntent.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
        mapIntent.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
        mapIntent.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
        mapIntent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        mapIntent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        mapIntent.putExtra("com.example.ddversion1.page", page);
        mapIntent.putExtra("com.example.ddversion1.choice", choice);
        mapIntent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(mapIntent);
    }
    /**
     * The empty override skips super, so the back button does nothing; the screen is left through
     * the buttons or the menu.
     */
    @Override
    public void onBackPressed()  {
    }

}
