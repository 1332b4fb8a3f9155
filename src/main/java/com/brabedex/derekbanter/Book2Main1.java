/*
 * Shows the first page of the second book's story and carries the player's state forward. onCreate
 * copies ability scores, companion values, hit points and the last choice from the starting Intent
 * into fields. It saves them to the default SharedPreferences twice, under plain keys and under
 * "c"-prefixed keys, then shows the page text. Each of three buttons sets choice and opens
 * Book2Main2, while toolbar items open the character, options or map screens. The fields are the
 * only state here, so every outgoing Intent must copy each value the next screen reads.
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
import com.google.android.gms.ads.MobileAds;

public class Book2Main1 extends AppCompatActivity {

    /**
     * Ability scores are kept as strings exactly as received and are never parsed in this class.
     * getStringExtra returns null when an extra is absent, so any of these can be null.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * The initializer is overwritten in onCreate, which also falls back to 0 when the Fyric extra
     * is missing.
     */
    int Fyric=0;
    int Alice, Haley, Tristan, Philip, Thalantis, hitpoints,Alicehitpoints,Alicetothalaff, Alicealignment;
    /**
     * page identifies this screen and is saved as the last activity. choice holds the incoming
     * choice until a button replaces it with 1, 2 or 3.
     */
    int page,choice;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main1);
        // The SDK is initialized with the app id string resource before the banner view is looked
        // up and its request is built and loaded.
        MobileAds.initialize(this, getString (R.string.APPID));
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Get the intent that started this activity and extract values
        Intent intent=getIntent();
        // Every string extra uses the same "com.example.ddversion1." key prefix, which the
        // outgoing Intents below also use.
        strength=intent.getStringExtra("com.example.ddversion1.str");
        dexterity=intent.getStringExtra("com.example.ddversion1.dex");
        constitution=intent.getStringExtra("com.example.ddversion1.con");
        intellect=intent.getStringExtra("com.example.ddversion1.int");
        wisdom=intent.getStringExtra("com.example.ddversion1.wis");
        charisma=intent.getStringExtra("com.example.ddversion1.char");

        // Each int extra defaults to 0 when absent, so a screen that forgets to send a value
        // starts it at 0 here.
        Alice=intent.getIntExtra("com.example.ddversion1.Alice",0);
        Haley=intent.getIntExtra("com.example.ddversion1.Haley",0);
        Tristan=intent.getIntExtra("com.example.ddversion1.Tristan",0);
        Philip=intent.getIntExtra("com.example.ddversion1.Philip",0);
        Fyric=intent.getIntExtra("com.example.ddversion1.Fyric",0);
        Alicehitpoints=intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff=intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment=intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        Thalantis=intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice=intent.getIntExtra("com.example.ddversion1.choice",0);


        hitpoints=intent.getIntExtra("com.example.ddversion1.hitpoints",0);

        // The fixed id 1111 is written as lastActivity and sent on as the page extra, so later
        // screens can tell where the player came from.
        page=1111;

        // The first save uses unprefixed keys. commit writes synchronously on the UI thread before
        // the toolbar and buttons are set up.
        SharedPreferences sharedPref=PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor=sharedPref.edit();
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
        editor.putInt("lastActivity",page);
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        editor.putInt("choice",choice);

        editor.commit();

        Toolbar myToolbar=findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);


        // getDefaultSharedPreferences returns the same preferences file as above, so this second
        // editor adds "c"-prefixed copies next to the plain keys. Page is stored here as
        // clastActivity.
        SharedPreferences sharedPref1=PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor2=sharedPref1.edit();
        editor2.putString("cstrength",strength);
        editor2.putString("cdexterity",dexterity);
        editor2.putString("cconstitution",constitution);
        editor2.putString("cwisdom",wisdom);
        editor2.putString("cintellect",intellect);
        editor2.putString("ccharisma",charisma);
        editor2.putInt("cAlice",Alice);
        editor2.putInt("cTristan",Tristan);
        editor2.putInt("cHaley",Haley);
        editor2.putInt("cPhilip",Philip);
        editor2.putInt("cThalantis",Thalantis);
        editor2.putInt("cFyric",Fyric);
        editor2.putInt("chitpoints",hitpoints);
        editor2.putInt("cAlicehitpoints",Alicehitpoints);
        editor2.putInt("cAlicetothalaff",Alicetothalaff);
        editor2.putInt("cAlicealignment",Alicealignment);
        editor2.putInt("clastActivity",page);
        editor2.putInt("cchoice",choice);
        editor2.commit();

        // Each read uses a key committed just above, so it returns the value just written and the
        // field keeps its value, for example Alice = 3 is stored as cAlice and read back as 3. A
        // null string removes its key when put, and the get then falls back to the field, which is
        // still null.
        strength=sharedPref1.getString("cstrength",strength);
        dexterity=sharedPref1.getString("cdexterity",dexterity);
        constitution=sharedPref1.getString("cconstitution",constitution);
        wisdom=sharedPref1.getString("cwisdom",wisdom);
        intellect=sharedPref1.getString("cintellect",intellect);
        charisma=sharedPref1.getString("ccharisma",charisma);
        Alice=sharedPref1.getInt("cAlice",Alice);
        Tristan=sharedPref1.getInt("cTristan",Tristan);
        Haley=sharedPref1.getInt("cHaley",Haley);
        Philip=sharedPref1.getInt("cPhilip",Philip);
        Thalantis=sharedPref1.getInt("cThalantis",Thalantis);
        Fyric=sharedPref1.getInt("cFyric",Fyric);
        Alicealignment=sharedPref1.getInt("cAlicealignment",Alicealignment);
        Alicehitpoints=sharedPref1.getInt("cAlicehitpoints",Alicehitpoints);
        Alicetothalaff=sharedPref1.getInt("cAlicetothalaff",Alicetothalaff);
        hitpoints=sharedPref1.getInt("chitpoints",hitpoints);
        choice=sharedPref1.getInt("cchoice",choice);
        // This reads cpage, but the block above writes the page under clastActivity. If no cpage
        // entry already exists in the file, the default is used and page stays 1111.
        page=sharedPref1.getInt("cpage",page);



        // One Button variable is reused for all three buttons. Each listener is attached before
        // the variable is reassigned, so every button keeps its own handler.
        Button button=findViewById(R.id.choice1Button);
        TextView textView=findViewById(R.id.storyTextView);
        // The text view is reset to a single leading newline, and the page text from the string
        // resource is appended after it.
        textView.setText("\n");
        textView.append(getResources().getString(R.string.mainbook2page1));
        // Each handler sets the choice field before calling gotopageActivity. That method reads
        // the field when it builds the Intent, so the button's number is what gets sent.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice=1;
                gotopageActivity();
                return;
            }
        });

        button=findViewById(R.id.choice2Button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice=2;
                gotopageActivity();
                return;
            }
        });

        button=findViewById(R.id.choice3Button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice=3;
                gotopageActivity();
                return;
            }
        });


    }

    /**
     * Returning true lets the inflated menu be shown in the action bar set up in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();

        // Each known item opens its screen and returns true to mark the event handled. Any other
        // id is passed to the superclass.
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
     * The character screen gets the stats, companion values, hit points and page, but not choice.
     */
    public void gotocharacterscreenActivity(){
        Intent intent=new Intent(this,characterscreenActivity.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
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
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }

    /**
     * Book2Main2 gets every field, including the choice number just set by the pressed button and
     * page 1111.
     */
    public void gotopageActivity(){
        Intent intent=new Intent(this,Book2Main2.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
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
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        startActivity(intent);
    }

    /**
     * The options screen gets the full set of values, including page and choice, so it can pass
     * them on again.
     */
    public void gotooptionsscreenActivity(){
        Intent intent=new Intent(this,Options.class);
        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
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
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.choice",choice);
        startActivity(intent);
    }

    /**
     * The map gets page, choice, the ability scores, hit points, Thalantis, Philip, Haley, Tristan
     * and Alice. Fyric and the three Alice-specific values are not included.
     */
    public void mapActivity(){
        Intent intent=new Intent(this,FogofwarMap.class);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.Philip",Philip);
        intent.putExtra("com.example.ddversion1.Haley",Haley);
        intent.putExtra("com.example.ddversion1.Tristan",Tristan);
        intent.putExtra("com.example.ddversion1.Alice",Alice);



        intent.putExtra("com.example.ddversion1.str",strength);
        intent.putExtra("com.example.ddversion1.dex",dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int",intellect);
        intent.putExtra("com.example.ddversion1.wis",wisdom);
        intent.putExtra("com.example.ddversion1.char",charisma);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        startActivity(intent);
    }

    // Back navigation is disabled on this page
    @Override
    public void onBackPressed(){

    }
}
