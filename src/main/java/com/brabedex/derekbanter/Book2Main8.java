/*
 * A story page screen that takes the character's six ability strings and the party and companion
 * integers from the launching Intent. It marks itself as page 1118 and saves everything to the
 * default SharedPreferences. It then settles the choice made on the previous page with a check
 * against Alice, which may change that value, and appends this page's text. Two buttons record a
 * new choice and pass the whole state to the next page. If Alice ends below 9, only one button is
 * left and it leads to Alice's branch instead. Menu items and a hit point check open other
 * screens, which get the same state as Intent extras.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Book2Main8 extends AppCompatActivity {
    /**
     * Game state copied in from the Intent. On arrival, choice holds the pick from the previous
     * page, and a button tap overwrites it before moving on. returnpage stays at the received
     * value unless the Alice-below-9 branch sets it.
     */
    int Alice,Haley, Tristan, Philip, Fyric, Thalantis,Alicehitpoints,choice,hitpoints, Alicetothalaff, page,returnpage, Alicewraithskill;
    int Alicealignment;
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book2_main8);
        // Loads a banner ad into the layout's AdView each time the screen is created.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();

        // Any missing string extra comes back as null, and any missing int extra as 0. With choice
        // 0 neither check branch below runs, and only the page text is shown.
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
        Alicehitpoints=intent.getIntExtra("com.example.ddversion1.Alicehitpoints",0);
        Alicetothalaff=intent.getIntExtra("com.example.ddversion1.Alicetothalaff",0);
        Alicealignment=intent.getIntExtra("com.example.ddversion1.Alicealignment",0);
        Thalantis=intent.getIntExtra("com.example.ddversion1.Thalantis",0);
        choice=intent.getIntExtra("com.example.ddversion1.choice",0);
        hitpoints=intent.getIntExtra("com.example.ddversion1.hitpoints",0);
        returnpage=intent.getIntExtra("com.example.ddversion1.returnpage",0);
        // Alicewraithskill is read and saved here, but only the death screen's Intent passes it
        // on.
        Alicewraithskill=intent.getIntExtra("com.example.ddversion1.Alicewraithskill",0);

        // Fixed id of this page, saved as lastActivity and sent on as the page extra.
        page=1118;


        // Runs before the choice is settled, so the stored Alice is the value received, not the
        // one changed by the pass, fail or choice-2 steps below.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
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
        editor.putInt("Fyric", Fyric);
        editor.putInt("hitpoints",hitpoints);
        editor.putInt("lastActivity",page);
        editor.putInt("Alicehitpoints",Alicehitpoints);
        editor.putInt("Alicetothalaff",Alicetothalaff);
        editor.putInt("Alicealignment",Alicealignment);
        editor.putInt("choice",choice);
        editor.putInt("returnpage",returnpage);
        editor.putInt("Alicewraithskill",Alicewraithskill);


        // commit writes synchronously, so the saved state is on disk before the page is built.
        editor.commit();





        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This listener applies only while Alice stays at 9 or above; the Alice-below-9 branch
        // replaces it.
        Button choice1 = findViewById(R.id.choice1Button);
        choice1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sets choice before forwarding, so the next page gets this page's pick and not
                // the one read from the Intent.
                choice = 1;
                gotopageActivity();
            }
        });

        Button choice2 = findViewById(R.id.choice2Button);
        choice2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choice = 2;
                gotopageActivity();
            }
        });

        TextView textView = findViewById(R.id.storyTextView);
        // Clears any layout text with a single newline; every later piece of story is appended
        // after it.
        textView.setText("\n");

        // Tests the choice made on the previous page, as read from the Intent; the buttons change
        // choice only later.
        if(choice == 1) {
            // The check passes from 15 up: Alice 15 shows the pass text, and Alice 14 falls to the
            // fail branch.
            if(Alice >14){
                SpannableString buttontxt = new SpannableString(getResources().getString(R.string.Alicepass)); // check result header
                // Colours the whole header, from index 0 to its length, so pass and fail headers
                // look different.
                buttontxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, buttontxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // text color
                textView.append(buttontxt);



                textView.append(getResources().getString(R.string.mainbook2withAlicepage7choice1Alicepass));



            } else{
                SpannableString buttontxt = new SpannableString(getResources().getString(R.string.Alicefail)); // check result header
                buttontxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, buttontxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // text color
                textView.append(buttontxt);
                textView.append(getResources().getString(R.string.mainbook2withAlicepage7choice1Alicefail));

                // A failed check costs 2 points with a floor of 0: Alice 5 becomes 3, and Alice 1,
                // 0 or any negative value becomes 0.
                if (Alice >1){
                    Alice = Alice -2;
                } else {
                    Alice = 0;
                }

            }
        }
        else if (choice == 2){
            // Choice 2 adds 2 points capped at 20: Alice 17 becomes 19 and 18 becomes 20. Alice 19
            // or above is set straight to 20, so 19 also lands on 20.
            int AliceChange = Alice;
            if (AliceChange <19) {
                AliceChange = Alice + 2;
                Alice = AliceChange;
            } else {
                AliceChange = 20;
                Alice = AliceChange;
            }
            textView.append(getResources().getString(R.string.mainbook2withAlicepage7choice2));
        }


        // Appended in every case, after any check result text.
        textView.append(getResources().getString(R.string.mainbook2withAlicepage8));

        // hitpoints is not changed on this page, so this acts on the value received. startActivity
        // does not end onCreate, so the code below still runs after the death screen is launched.
        if(hitpoints < 1){
            gotoDerekdeathActivity();
        }

        // Uses Alice after the check has changed it. For example, 10 that fails choice 1 drops to
        // 8 and breaks off here, while 7 with choice 2 rises to 9 and keeps both buttons.
        if (Alice <9){
            textView.append(getResources().getString(R.string.mainbook2alicebreaksoff));
            // Hides the second button, so the only way forward is the relabelled first button.
            choice2.setVisibility(View.GONE);
            choice1.setText(getResources().getString(R.string.mainbook2nextpage));
            // For page 1118 this gives 1119, sent on through gotoAliceActivity.
            returnpage = page + 1;


            // Replaces the first listener, so this button no longer sets choice or opens
            // Book2Main9.
            choice1.setOnClickListener(new View.OnClickListener() { // the only remaining button leads to Alice's branch

                @Override
                public void onClick(View v) {
                    gotoAliceActivity();
                }
            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated menu; its items are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each handled item opens a screen carrying the current state and returns true; other ids
        // go to the superclass.
        switch (id){
            case R.id.options:
                gotooptionsscreenActivity();

                return true;
            case R.id.settings_id:
                gotocharacterscreenActivity();

                return true;
            case R.id.map:
                mapActivity();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * With an empty body the back key does nothing, so the player leaves this page only through
     * the buttons or the menu.
     */
    @Override
    public void onBackPressed(){

    }

    /**
     * Sends stats, companion values, hit points, page and returnpage; choice and Alicewraithskill
     * are left out of this Intent.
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
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page", page);
        intent.putExtra("com.example.ddversion1.returnpage", returnpage);
        startActivity(intent);
    }


    /**
     * Sends the state, with the choice just set by the button, to Book2Main9. This screen does not
     * call finish, so it stays on the back stack behind the next page.
     */
    public void gotopageActivity() {

        Intent intent = new Intent(this, Book2Main9.class);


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
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

    /**
     * The only forward method here that also sends Alicewraithskill. It runs from onCreate when
     * hitpoints is below 1.
     */
    public void gotoDerekdeathActivity(){
        Intent intent = new Intent(this,Derekdead.class);

        intent.putExtra("com.example.ddversion1.str", strength);
        intent.putExtra("com.example.ddversion1.dex", dexterity);
        intent.putExtra("com.example.ddversion1.con", constitution);
        intent.putExtra("com.example.ddversion1.int", intellect);
        intent.putExtra("com.example.ddversion1.wis", wisdom);
        intent.putExtra("com.example.ddversion1.char", charisma);
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        intent.putExtra("com.example.ddversion1.Alicewraithskill",Alicewraithskill);


        startActivity(intent);
    }

    /**
     * Reached only from the replacement listener, after returnpage has been set to page + 1, which
     * is 1119.
     */
    public void gotoAliceActivity(){
        Intent intent = new Intent(this,Book2Alice1.class);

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
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);


        startActivity(intent);
    }

    /**
     * Opens Options with the stats, every companion value except Alicewraithskill, hit points,
     * page, choice and returnpage.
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
        intent.putExtra("com.example.ddversion1.Fyric", Fyric);
        intent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        intent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        intent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

    /**
     * Sends fewer extras than the other screens: Fyric, Alicealignment, Alicehitpoints,
     * Alicetothalaff and Alicewraithskill are not included for FogofwarMap.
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
        intent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints",hitpoints);
        intent.putExtra("com.example.ddversion1.page",page);
        intent.putExtra("com.example.ddversion1.choice",choice);
        intent.putExtra("com.example.ddversion1.returnpage",returnpage);
        startActivity(intent);
    }

}
