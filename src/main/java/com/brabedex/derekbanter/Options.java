/*
 * Serves as the in-game options screen of a branching story. It takes the whole game state from
 * the launching intent, saves it to default shared preferences, reloads it and jumps back into the
 * matching story screen, and also links to store listings, an about screen and the start screens.
 * The state lives in this activity's fields: onCreate fills them from the intent before any
 * listener runs, and each click handler reads or overwrites those same fields when it is clicked.
 * Both resume buttons end in gotonumberActivity, which turns the page number into a target
 * activity and forwards every field under the keys onCreate reads.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.MobileAds;

/**
 * Extends AppCompatActivity so that the Toolbar from the layout can be installed as the support
 * action bar in onCreate.
 */
public class Options extends AppCompatActivity {

/**
 * The six ability scores travel as strings, not ints. They are read with getStringExtra and saved
 * with putString, so a score absent from the launching intent stays null in these fields.
 */
String strength;
String constitution;
String dexterity;
/**
 * Integer state falls back to 0 when the launching intent has no matching extra, because every
 * getIntExtra call in onCreate passes 0 as its default.
 */
int hitpoints;
int Alice;
int Tristan;
int Haley;
int Philip;
int Fyric;
int Alicehitpoints;
int Alicetothalaff;
int Alicewraithskill;
int Thalantis;
String wisdom;
String intellect;
String charisma;
int Alicealignment;
/**
 * Number of the story screen the player was on when this screen opened. gotonumberActivity maps it
 * to an activity class. A value of 0 or less leaves choice1Button at its layout visibility and
 * sends choice4Button2 down its saved-game branch.
 */
int page;
/**
 * choice and returnpage are only copied between the intent, preferences and the outgoing intent;
 * nothing in this class reads their values.
 */
int choice;
int returnpage;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before the findViewById calls below, which would otherwise
        // find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        // Each extra key read here is also written by gotonumberActivity, so a screen started from
        // here receives the state under the same names this screen reads.
        Intent starterIntent = getIntent();
        strength = starterIntent.getStringExtra("com.example.ddversion1.str");
        dexterity = starterIntent.getStringExtra("com.example.ddversion1.dex");
        constitution = starterIntent.getStringExtra("com.example.ddversion1.con");
        intellect = starterIntent.getStringExtra("com.example.ddversion1.int");
        wisdom = starterIntent.getStringExtra("com.example.ddversion1.wis");
        charisma = starterIntent.getStringExtra("com.example.ddversion1.char");
        // Missing integer extras become 0. For example, an intent that carries only the six scores
        // yields page 0, and choice4Button2 then loads the saved slot instead of the unprefixed
        // keys.
        Alice = starterIntent.getIntExtra("com.example.ddversion1.Alice", 0);
        Haley = starterIntent.getIntExtra("com.example.ddversion1.Haley", 0);
        Tristan = starterIntent.getIntExtra("com.example.ddversion1.Tristan", 0);
        Philip = starterIntent.getIntExtra("com.example.ddversion1.Philip", 0);
        Thalantis = starterIntent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        Fyric = starterIntent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Alicehitpoints = starterIntent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = starterIntent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = starterIntent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        hitpoints = starterIntent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        page = starterIntent.getIntExtra("com.example.ddversion1.page", 0);
        choice = starterIntent.getIntExtra("com.example.ddversion1.choice", 0);
        returnpage = starterIntent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = starterIntent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);


        // The layout has to contain a Toolbar with this id, because it is installed as the action
        // bar right after being looked up.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.APPID));

//ratings dialogue
        RatingDialog ratingDialog = new RatingDialog.Builder(Options.this)
                .session(2)
                .title("Are you enjoying the game?")
                .playstoreUrl("https://play.google.com/store/apps/details?id=com.brabedex.derekbanter")
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    // The form listener has an empty body, so any feedback text submitted through
                    // the rating dialog is dropped here.
                    @Override
                    public void onFormSubmitted(String feedback) {
                    }
                }).build();

        // show() is called on every creation of this screen, after the toolbar and ads setup, with
        // the session value of 2 and the store link set on the builder above.
        ratingDialog.show();



        // Finishing this activity returns to whatever screen sits beneath it on the back stack.
        // Fields loaded or saved here are not handed back to that screen.
        Button choice1Button = findViewById(R.id.choice1Button);
        // need to have a listener for the button
        choice1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {

                 Options.this.finish();

            }
        });

        // Opens this app's own store listing.
        Button rateButton = findViewById(R.id.rateButton);
        // need to have a listener for the button
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                Intent openLinkIntent = new Intent(Intent.ACTION_VIEW);
                openLinkIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brabedex.derekbanter"));
                // Limiting the intent to the com.android.vending package sends the link only to
                // the Play Store app. If that app is not installed, startActivity throws
                // ActivityNotFoundException because no other handler may take the intent.
                openLinkIntent.setPackage("com.android.vending");
                startActivity(openLinkIntent);

            }
        });


        // Opens the About activity through gotoaboutActivity with an intent that carries none of
        // the game state.
        Button privacyButton = findViewById(R.id.privacyButton);
        // need to have a listener for the button
        privacyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {

                gotoaboutActivity();

            }
        });



        // Follows the same Play Store pattern as rateButton, but points at the listing of a
        // different package.
        Button playstoreButton = findViewById(R.id.playstoreButton);
        // need to have a listener for the button
        playstoreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                Intent openLinkIntent = new Intent(Intent.ACTION_VIEW);
                openLinkIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brabedex.ddversion1"));
                openLinkIntent.setPackage("com.android.vending");
                startActivity(openLinkIntent);

            }
        });

        // This only ever shows choice1Button and never hides it. With page 0 or less, the button
        // keeps whatever visibility the layout gives it. Its click listener is attached either
        // way.
        if (page >0) {
            choice1Button.setVisibility(View.VISIBLE);
        }

        // Opens StartScreen through gotostartActivity with a new intent that has no extras, so the
        // current fields are not passed on.
        Button choice2Button = findViewById(R.id.choice2Button);
        // need to have a listener for the button
        choice2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {

               gotostartActivity();

            }
        });


        // Manual save slot. It copies every field into default shared preferences under keys
        // prefixed with s and overwrites any earlier save. choice4Button and the first branch of
        // choice4Button2 read these same keys back.
        Button choice3Button = findViewById(R.id.choice3Button);
        // need to have a listener for the button
        choice3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                //save the data for future use

                SharedPreferences PrefSave = PreferenceManager.getDefaultSharedPreferences(Options.this);
                // All twenty values go through one editor, so the single commit below writes them
                // together.
                SharedPreferences.Editor editorSave = PrefSave.edit();
                editorSave.putString("sstrength", strength);
                editorSave.putString("sdexterity", dexterity);
                editorSave.putString("sconstitution", constitution);
                editorSave.putString("swisdom", wisdom);
                editorSave.putString("sintellect", intellect);
                editorSave.putString("scharisma", charisma);
                editorSave.putInt("sAlice", Alice);
                editorSave.putInt("sTristan", Tristan);
                editorSave.putInt("sHaley", Haley);
                editorSave.putInt("sPhilip", Philip);
                editorSave.putInt("sThalantis", Thalantis);
                editorSave.putInt("shitpoints", hitpoints);
                editorSave.putInt("sAlicehitpoints", Alicehitpoints);
                editorSave.putInt("sAlicetothalaff", Alicetothalaff);
                editorSave.putInt("sAlicealignment", Alicealignment);
                editorSave.putInt("sFyric", Fyric);
                editorSave.putInt("schoice", choice);
                // The page is saved along with the stats so that a later load can reopen the same
                // story screen through gotonumberActivity.
                editorSave.putInt("spage",page);
                editorSave.putInt("sreturnpage",returnpage);
                editorSave.putInt("sAlicewraithskill",Alicewraithskill);




                // commit writes before it returns, so the save already exists when the toast
                // appears. Its boolean result is not checked.
                editorSave.commit();
// next line displays a toast notification
                Toast.makeText(getApplicationContext(), R.string.dialog_save, Toast.LENGTH_SHORT).show();


            }
        });

        // Loads the s-prefixed save slot into the fields, then jumps to the saved page. Each read
        // uses the current field as its default, so if nothing was ever saved, every field keeps
        // the launching intent's value and the jump goes to the page passed in.
        Button choice4Button = findViewById(R.id.choice4Button);
        // need to have a listener for the button
        choice4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                //use the data from the save

                SharedPreferences PrefSave = PreferenceManager.getDefaultSharedPreferences(Options.this);
               // The reads can run in any order, since each key fills only its own field and no
               // read depends on another.
               strength = PrefSave.getString("sstrength", strength);
               dexterity = PrefSave.getString("sdexterity", dexterity);
               constitution = PrefSave.getString("sconstitution", constitution);
               wisdom = PrefSave.getString("swisdom", wisdom);
               intellect = PrefSave.getString("sintellect", intellect);
               charisma = PrefSave.getString("scharisma", charisma);
               Alice = PrefSave.getInt("sAlice", Alice);
               Tristan = PrefSave.getInt("sTristan", Tristan);
               Haley = PrefSave.getInt("sHaley", Haley);
               Philip = PrefSave.getInt("sPhilip", Philip);
               Thalantis = PrefSave.getInt("sThalantis", Thalantis);
               Fyric = PrefSave.getInt("sFyric", Fyric);
                Alicealignment = PrefSave.getInt("sAlicealignment", Alicealignment);
                Alicehitpoints = PrefSave.getInt("sAlicehitpoints", Alicehitpoints);
                Alicetothalaff = PrefSave.getInt("sAlicetothalaff", Alicetothalaff);
                hitpoints = PrefSave.getInt("shitpoints", hitpoints);
               choice = PrefSave.getInt("schoice", choice);
               // For example, a save made on page 1113 restores page 1113 here, and
               // gotonumberActivity then opens Book2Main3 with all the restored fields attached.
               page =PrefSave.getInt("spage",page);
               returnpage = PrefSave.getInt("sreturnpage",returnpage);
              Alicewraithskill = PrefSave.getInt("sAlicewraithskill",Alicewraithskill);

               // gotonumberActivity is called only after every field has been reassigned, because
               // it reads the fields at call time to fill the outgoing extras.
               gotonumberActivity(page);
            }
        });

        // Continue button that draws on two sources, chosen by the page this screen was opened
        // with.
        Button choice4Button2 = findViewById(R.id.choice4Button2);
        // need to have a listener for the button
        choice4Button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // A page below 1 means this screen was opened before any story page, or without a
                // page extra. In that case the button acts like choice4Button and loads the
                // s-prefixed slot.
                if (page < 1) {
//no page reached yet, so load the saved game
                    SharedPreferences PrefSave = PreferenceManager.getDefaultSharedPreferences(Options.this);
                    strength = PrefSave.getString("sstrength", strength);
                    constitution = PrefSave.getString("sconstitution", constitution);
                    dexterity = PrefSave.getString("sdexterity", dexterity);
                    hitpoints = PrefSave.getInt("shitpoints", hitpoints);
                    Alice = PrefSave.getInt("sAlice", Alice);
                    Tristan = PrefSave.getInt("sTristan", Tristan);
                    Haley = PrefSave.getInt("sHaley", Haley);
                    Philip = PrefSave.getInt("sPhilip", Philip);
                    Thalantis = PrefSave.getInt("sThalantis", Thalantis);
                    Fyric = PrefSave.getInt("sFyric", Fyric);
                    Alicehitpoints = PrefSave.getInt("sAlicehitpoints", Alicehitpoints);
                    Alicetothalaff = PrefSave.getInt("sAlicetothalaff", Alicetothalaff);
                    Alicewraithskill = PrefSave.getInt("sAlicewraithskill",Alicewraithskill);
                    Alicealignment = PrefSave.getInt("sAlicealignment", Alicealignment);
                    wisdom = PrefSave.getString("swisdom", wisdom);
                    charisma = PrefSave.getString("scharisma", charisma);
                    intellect = PrefSave.getString("sintellect", intellect);
                    choice = PrefSave.getInt("schoice", choice);
                    // Only this branch restores page, so the jump below follows the saved slot.
                    // With no save present, page stays below 1 and gotonumberActivity falls back
                    // to StartScreen.
                    page =PrefSave.getInt("spage",page);
                    returnpage = PrefSave.getInt("sreturnpage",returnpage);

                    gotonumberActivity(page);

                }
                else {

                    // This branch reads the keys without the s prefix, which this class only reads
                    // and never writes. Any absent key keeps the value from the launching intent.
                    SharedPreferences PrefSave = PreferenceManager.getDefaultSharedPreferences(Options.this);
                    strength = PrefSave.getString("strength", strength);
                    dexterity = PrefSave.getString("dexterity", dexterity);
                    constitution = PrefSave.getString("constitution", constitution);
                    wisdom = PrefSave.getString("wisdom", wisdom);
                    intellect = PrefSave.getString("intellect", intellect);
                    charisma = PrefSave.getString("charisma", charisma);
                    Alice = PrefSave.getInt("Alice", Alice);
                    Tristan = PrefSave.getInt("Tristan", Tristan);
                    Haley = PrefSave.getInt("Haley", Haley);
                    Philip = PrefSave.getInt("Philip", Philip);
                    Fyric = PrefSave.getInt("Fyric", Fyric);
                    Alicealignment = PrefSave.getInt("Alicealignment", Alicealignment);
                    Alicehitpoints = PrefSave.getInt("Alicehitpoints", Alicehitpoints);
                    Alicetothalaff = PrefSave.getInt("Alicetothalaff", Alicetothalaff);
                    Thalantis = PrefSave.getInt("Thalantis", Thalantis);
                    hitpoints = PrefSave.getInt("hitpoints", hitpoints);
                    // No page key is read here, so the jump below uses the page from the launching
                    // intent. For example, opened from page 7, it reopens Page7 with the
                    // unprefixed values.
                    choice = PrefSave.getInt("choice", choice);
                    returnpage = PrefSave.getInt("returnpage", returnpage);
                    Alicewraithskill = PrefSave.getInt("Alicewraithskill",Alicewraithskill);

                    gotonumberActivity(page);
                }

            }
        });

        // Reads the same unprefixed keys as the second branch of choice4Button2, with the same
        // fallback to the current field values, and then opens StartScreenBook2.
        Button book2Button = findViewById(R.id.book2Button);
        // need to have a listener for the button
        book2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                SharedPreferences PrefSave = PreferenceManager.getDefaultSharedPreferences(Options.this);
                strength = PrefSave.getString("strength", strength);
                dexterity = PrefSave.getString("dexterity", dexterity);
                constitution = PrefSave.getString("constitution", constitution);
                wisdom = PrefSave.getString("wisdom", wisdom);
                intellect = PrefSave.getString("intellect", intellect);
                charisma = PrefSave.getString("charisma", charisma);
                Alice = PrefSave.getInt("Alice", Alice);
                Tristan = PrefSave.getInt("Tristan", Tristan);
                Haley = PrefSave.getInt("Haley", Haley);
                Philip = PrefSave.getInt("Philip", Philip);
                Fyric = PrefSave.getInt("Fyric", Fyric);
                Alicealignment = PrefSave.getInt("Alicealignment", Alicealignment);
                Alicehitpoints = PrefSave.getInt("Alicehitpoints", Alicehitpoints);
                Alicetothalaff = PrefSave.getInt("Alicetothalaff", Alicetothalaff);
                Thalantis = PrefSave.getInt("Thalantis", Thalantis);
                hitpoints = PrefSave.getInt("hitpoints", hitpoints);
                choice = PrefSave.getInt("choice", choice);
                returnpage = PrefSave.getInt("returnpage", returnpage);
                Alicewraithskill = PrefSave.getInt("Alicewraithskill",Alicewraithskill);

                // gotostartBook2Activity builds its intent with no extras, unlike
                // gotonumberActivity.
                gotostartBook2Activity();
            }
        });




        // createFromAsset loads the bundled font from the assets fonts folder each time the screen
        // is created. Only storyTextView receives it; other views keep their default typeface.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Charmonman-Bold.ttf");
        TextView storyTextView = findViewById(R.id.storyTextView);
        //gets the font name from the fonts folder in app
        storyTextView.setTypeface(font);
    }


    /**
     * Starts StartScreenBook2 without finishing this activity, so Options stays on the back stack
     * beneath it.
     */
    public void gotostartBook2Activity(){

        Intent startBook2Intent = new Intent(this, StartScreenBook2.class);
        startActivity(startBook2Intent);
    }

    /**
     * Like the Book 2 launcher, this passes no extras and does not finish Options.
     */
    public void gotostartActivity(){

        Intent startIntent = new Intent(this, StartScreen.class);
        startActivity(startIntent);
    }

    /**
     * Opens About in the same way, with no extras and without finishing this screen.
     */
    public void gotoaboutActivity(){

        Intent privacyIntent = new Intent(this, About.class);
        startActivity(privacyIntent);
    }

    /**
     * Maps a page number to its story activity and forwards the state. 1 to 18 and 20 to 29 open
     * PageN. 41, 71, 171 and 221 open the underscore pages. 1111 to 1139 open Book2Main1 to
     * Book2Main29. 3113 to 3119 open the Without variants 3 to 9. 2221 to 2229 and 22210 to 22214
     * open Book2Alice1 to Book2Alice14. 22301 and 22302 open the two ghost screens.
     */
    public void gotonumberActivity(int activitynumber){

        // StartScreen is the default target. Any number with no branch below, such as 0 or 19,
        // leaves this intent in place, and it is still sent with all the extras.
        Intent nextIntent = new Intent(this, StartScreen.class);
        // The tests are separate ifs rather than else-ifs, but every tested value is distinct, so
        // at most one of them replaces the default and their order makes no difference.
        if (activitynumber == 1) {
            nextIntent = new Intent(this, Page1.class);
        }
        if (activitynumber == 2) {
            nextIntent = new Intent(this, Page2.class);
        }
        if (activitynumber == 3){
            nextIntent = new Intent (this, Page3.class);
        }
        if (activitynumber == 4){
            nextIntent = new Intent (this, Page4.class);
        }
        if (activitynumber == 5){
            nextIntent = new Intent (this, Page5.class);
        }
        if (activitynumber == 6){
            nextIntent = new Intent (this, Page6.class);
        }
        if (activitynumber == 7){
            nextIntent = new Intent(this, Page7.class);
        }
        if (activitynumber == 8){
            nextIntent = new Intent(this, Page8.class);
        }
        if (activitynumber == 9){
            nextIntent = new Intent(this, Page9.class);
        }
        if (activitynumber == 10){
            nextIntent = new Intent(this, Page10.class);
        }
        if (activitynumber == 11){
            nextIntent = new Intent(this, Page11.class);
        }
        if (activitynumber == 12){
            nextIntent = new Intent(this, Page12.class);
        }
        if (activitynumber == 13){
            nextIntent = new Intent (this, Page13.class);
        }
        if (activitynumber == 14){
            nextIntent = new Intent (this, Page14.class);
        }
        if (activitynumber == 15){
            nextIntent = new Intent (this, Page15.class);
        }
        if (activitynumber == 16){
            nextIntent = new Intent (this, Page16.class);
        }
        if (activitynumber == 17){
            nextIntent = new Intent(this, Page17.class);
        }
        if (activitynumber == 18){
            nextIntent = new Intent(this, Page18.class);
        }
        // There is no branch for 19, so that number keeps the StartScreen default.
        if (activitynumber == 20){
            nextIntent = new Intent(this, Page20.class);
        }
        if (activitynumber == 21){
            nextIntent = new Intent (this, Page21.class);
        }
        if (activitynumber == 22){
            nextIntent = new Intent (this, Page22.class);
        }
        if (activitynumber == 23){
            nextIntent = new Intent (this, Page23.class);
        }
        if (activitynumber == 24){
            nextIntent = new Intent (this, Page24.class);
        }
        if (activitynumber == 25){
            nextIntent = new Intent (this, Page25.class);
        }
        if (activitynumber == 26){
            nextIntent = new Intent(this, Page26.class);
        }
        if (activitynumber == 27){
            nextIntent = new Intent(this, Page27.class);
        }
        if (activitynumber == 28){
            nextIntent = new Intent(this, Page28.class);
        }
        if (activitynumber == 29){
            nextIntent = new Intent(this, Page29.class);
        }
        // The underscore pages use the two page digits followed by 1. For example, 41 opens
        // Page4_1 and 171 opens Page17_1.
        if (activitynumber == 41){
            nextIntent = new Intent (this, Page4_1.class);
        }
        if (activitynumber == 71){
            nextIntent = new Intent (this, Page7_1.class);
        }
        if (activitynumber == 171){
            nextIntent = new Intent(this, Page17_1.class);
        }
        if (activitynumber == 221){
            nextIntent = new Intent (this, Page22_1.class);
        }

        // Book 2 main pages count up from 1111 for Book2Main1. For example, 1125 minus 1110 gives
        // 15, so 1125 opens Book2Main15.
        if (activitynumber == 1111){
            nextIntent = new Intent(this, Book2Main1.class);
        }

        if (activitynumber == 1112){
            nextIntent = new Intent(this, Book2Main2.class);
        }

        if (activitynumber == 1113){
            nextIntent = new Intent(this, Book2Main3.class);
        }
        // The Without pages start at 3113. Their last digit is the page number, so 3116 opens
        // Book2Main6Without.
        if (activitynumber == 3113){
            nextIntent = new Intent(this, Book2Main3Without.class);
        }

        if (activitynumber == 3114){
            nextIntent = new Intent(this, Book2Main4Without .class);
        }

        if (activitynumber == 3115){
            nextIntent = new Intent(this, Book2Main5Without.class);
        }

        if (activitynumber == 3116){
            nextIntent = new Intent(this, Book2Main6Without.class);
        }

        if (activitynumber == 3117){
            nextIntent = new Intent(this, Book2Main7Without.class);
        }


        if (activitynumber == 3118){
            nextIntent = new Intent(this, Book2Main8Without.class);
        }


        if (activitynumber == 3119){
            nextIntent = new Intent(this, Book2Main9Without.class);
        }

        if (activitynumber == 1114){
            nextIntent = new Intent(this, Book2Main4.class);
        }

        if (activitynumber == 1115){
            nextIntent = new Intent(this, Book2Main5.class);
        }

        if (activitynumber == 1116){
            nextIntent = new Intent(this, Book2Main6.class);
        }
        if (activitynumber == 1117){
            nextIntent = new Intent(this, Book2Main7.class);
        }

        if (activitynumber == 1118){
            nextIntent = new Intent(this, Book2Main8.class);
        }
        if (activitynumber == 1119){
            nextIntent = new Intent(this, Book2Main9.class);
        }
        if (activitynumber == 1120){
            nextIntent = new Intent(this, Book2Main10.class);
        }
        if (activitynumber == 1121){
            nextIntent = new Intent(this, Book2Main11.class);
        }
        if (activitynumber == 1122){
            nextIntent = new Intent(this, Book2Main12.class);
        }
        if (activitynumber == 1123){
            nextIntent = new Intent(this, Book2Main13.class);
        }
        if (activitynumber == 1124){
            nextIntent = new Intent(this, Book2Main14.class);
        }
        if (activitynumber == 1125){
            nextIntent = new Intent(this, Book2Main15.class);
        }
        if (activitynumber == 1126){
            nextIntent = new Intent(this, Book2Main16.class);
        }
        if (activitynumber == 1127){
            nextIntent = new Intent(this, Book2Main17.class);
        }
        if (activitynumber == 1128){
            nextIntent = new Intent(this, Book2Main18.class);
        }
        if (activitynumber == 1129){
            nextIntent = new Intent(this, Book2Main19.class);
        }
        if (activitynumber == 1130){
            nextIntent = new Intent(this, Book2Main20.class);
        }
        if (activitynumber == 1131){
            nextIntent = new Intent(this, Book2Main21.class);
        }
        if (activitynumber == 1132){
            nextIntent = new Intent(this, Book2Main22.class);
        }
        if (activitynumber == 1133){
            nextIntent = new Intent(this, Book2Main23.class);
        }
        if (activitynumber == 1134){
            nextIntent = new Intent(this, Book2Main24.class);
        }
        if (activitynumber == 1135){
            nextIntent = new Intent(this, Book2Main25.class);
        }
        if (activitynumber == 1136){
            nextIntent = new Intent(this, Book2Main26.class);
        }
        if (activitynumber == 1137){
            nextIntent = new Intent(this, Book2Main27.class);
        }
        if (activitynumber == 1138){
            nextIntent = new Intent(this, Book2Main28.class);
        }
        if (activitynumber == 1139){
            nextIntent = new Intent(this, Book2Main29.class);
        }
        // Alice pages 1 to 9 are 2221 to 2229, with the last digit as the page number.
        if (activitynumber == 2221){
            nextIntent = new Intent(this, Book2Alice1.class);
        }
        if (activitynumber == 2222){
            nextIntent = new Intent(this, Book2Alice2.class);
        }
        if (activitynumber == 2223){
            nextIntent = new Intent(this, Book2Alice3.class);
        }
        if (activitynumber == 2224){
            nextIntent = new Intent(this, Book2Alice4.class);
        }
        if (activitynumber == 2225){
            nextIntent = new Intent(this, Book2Alice5.class);
        }
        if (activitynumber == 2226){
            nextIntent = new Intent(this, Book2Alice6.class);
        }
        if (activitynumber == 2227){
            nextIntent = new Intent(this, Book2Alice7.class);
        }
        if (activitynumber == 2228){
            nextIntent = new Intent(this, Book2Alice8.class);
        }
        if (activitynumber == 2229){
            nextIntent = new Intent(this, Book2Alice9.class);
        }
        // Alice pages from 10 on append two digits to 222, so 22210 opens Book2Alice10 rather than
        // a page near 2221.
        if (activitynumber == 22210){
            nextIntent = new Intent(this, Book2Alice10.class);
        }
        if (activitynumber == 22211){
            nextIntent = new Intent(this, Book2Alice11.class);
        }
        if (activitynumber == 22212){
            nextIntent = new Intent(this, Book2Alice12.class);
        }
        if (activitynumber == 22213){
            nextIntent = new Intent(this, Book2Alice13.class);
        }
        if (activitynumber == 22214){
            nextIntent = new Intent(this, Book2Alice14.class);
        }
        // The ghost pages use the 22301 and 22302 range, separate from the Alice numbering above.
        if (activitynumber == 22301){
            nextIntent = new Intent(this, Book2AliceGhost1.class);
        }
        if (activitynumber == 22302){
            nextIntent = new Intent(this, Book2AliceGhost2.class);
        }

        // These keys match the ones onCreate reads, so the target screen gets the fields as they
        // stand now, including any values just loaded from preferences. Both callers pass page as
        // activitynumber, so the page extra carries the same number used to pick the class.
        nextIntent.putExtra("com.example.ddversion1.str", strength);
        nextIntent.putExtra("com.example.ddversion1.dex", dexterity);
        nextIntent.putExtra("com.example.ddversion1.con", constitution);
        nextIntent.putExtra("com.example.ddversion1.int", intellect);
        nextIntent.putExtra("com.example.ddversion1.wis", wisdom);
        nextIntent.putExtra("com.example.ddversion1.char", charisma);
        nextIntent.putExtra("com.example.ddversion1.Alice",Alice);
        nextIntent.putExtra("com.example.ddversion1.Haley",Haley);
        nextIntent.putExtra("com.example.ddversion1.Tristan",Tristan);
        nextIntent.putExtra("com.example.ddversion1.Fyric",Fyric);
        nextIntent.putExtra("com.example.ddversion1.Philip",Philip);
        nextIntent.putExtra("com.example.ddversion1.Alicealignment",Alicealignment);
        nextIntent.putExtra("com.example.ddversion1.Alicehitpoints",Alicehitpoints);
        nextIntent.putExtra("com.example.ddversion1.Alicetothalaff",Alicetothalaff);
        nextIntent.putExtra("com.example.ddversion1.Thalantis",Thalantis);
        nextIntent.putExtra("com.example.ddversion1.hitpoints", hitpoints);
        nextIntent.putExtra("com.example.ddversion1.page", page);
        nextIntent.putExtra("com.example.ddversion1.choice", choice);
        nextIntent.putExtra("com.example.ddversion1.returnpage", returnpage);
        nextIntent.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);


        // Options is not finished, so it stays on the back stack beneath the story screen it just
        // opened.
        startActivity(nextIntent);

    }
}
