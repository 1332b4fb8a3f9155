/*
 * Shows one story page whose text depends on the button the player pressed on the page before, and
 * then offers three new choices. On creation it reads the character's stats, the companion values,
 * hitpoints and the previous choice from the launching intent, and saves them all to the default
 * SharedPreferences with this page's number. It then picks one of three story strings. Each choice
 * button, and each of the three options-menu entries, starts another activity and passes the same
 * set of extras on, so the state moves from page to page through intents.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class Page28 extends AppCompatActivity {
    /**
     * Game state carried between pages: the six ability scores stay strings just as they arrive,
     * the named companion values and hitpoints are ints, choice holds the last button number, and
     * page is this page's own number.
     */
    String strength; String dexterity; String constitution; String intellect; String wisdom; String charisma; int Alice ; int Haley ; int Tristan ; int Philip ; int Thalantis ; int hitpoints; int choice; int page;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page28);


        // A new banner ad request is built and loaded each time the activity is created.
        mAdView= findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A missing string extra leaves the field null, and a missing int extra falls back to 0,
        // so choice is 0 if the previous page sent none.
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
        // This is the button chosen on the previous page; below, it selects which story variant is
        // shown.
        choice =intent.getIntExtra("com.example.ddversion1.choice", 0);
        hitpoints= intent.getIntExtra("com.example.ddversion1.hitpoints", 0);

        // Fixed to this page's number; it is saved as lastActivity and sent to every screen opened
        // from here.
        page = 28;


        // Saves the whole state before the UI is built, using the same key names for the stats and
        // companions as the intent extras. commit() writes synchronously, and its boolean result
        // is ignored.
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
        // Resets the text to a single newline before appending; a choice outside 1 to 3, such as
        // the default 0, leaves only that newline.
        storyText.setText("\n");

        if (choice ==1){
            storyText.append("\n"+getResources().getString(R.string.page28choice1));
        }else if(choice ==2){
            storyText.append("\n"+getResources().getString(R.string.page28choice2));
        }else if(choice==3){
            storyText.append("\n"+getResources().getString(R.string.page28choice3));
        }

        // Each button first stores its own number in choice and then calls gotopageActivity, which
        // reads the field. Page29 uses that number to choose which check it runs.
        Button choice1Button = findViewById(R.id.choice1Button);
        choice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice=1;
                gotopageActivity();

            }
        });

        Button choice2Button = findViewById(R.id.choice2Button);
        choice2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice=2;
                gotopageActivity();

            }
        });

        Button choice3Button = findViewById(R.id.choice3Button);
        choice3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice=3;
                gotopageActivity();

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
        // The same menu resource is used on both pages, so the three menu ids handled below must
        // exist in it.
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

        // Each handled id opens another screen and consumes the click; any other item, such as
        // Home/Up, goes to the superclass.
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
     * Forwards the stats, companions, hitpoints and page number. Unlike the other three navigation
     * methods, it does not put choice.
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
     * Opens Page29 with the full state, including the choice the pressed button has just set.
     */
    public void gotopageActivity(){
        Intent intent = new Intent(this,Page29.class);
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
     * Sends the same full state to the map screen.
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
}
