/*
 * Lets the player set six ability scores on a point-buy screen and then passes them to the first
 * game page. Each stat has a minus and a plus button that move one point between that stat's
 * displayed number and the shared points-left counter, so the on-screen TextViews hold the working
 * scores. Six preset buttons overwrite all six numbers at once and zero the counter. The start
 * button shows a warning dialog while points remain, and otherwise copies the scores into an
 * Intent for Page1. When destroyed, the screen records its class name in private preferences.
 */
package com.brabedex.derekbanter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Every handler looks up its views again with findViewById on each click instead of caching them.
 * It parses their text, so any stat or points view whose text is not a plain integer makes
 * Integer.parseInt throw NumberFormatException inside the click.
 */
public class StartScreen extends AppCompatActivity {

    /**
     * These five counters and hitpoints are never changed in this class. Both navigation methods
     * send them as int extras with these starting values: 20, four zeros and 10.
     */
    int Alice=20, Haley=0, Tristan=0, Philip=0, Thalantis=0, hitpoints=10;

    /**
     * These six strings are filled by the start handler with the displayed stat texts at the
     * moment start is tapped. Nothing else in this class assigns them.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;

    //standard player stats


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and findViewById, because the activity's
        // window and layout are set up from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar from the layout becomes the action bar, which is why the layout must contain
        // a view with the toolbar id.
        setSupportActionBar(toolbar);


        Typeface.createFromAsset(getAssets(),
                "fonts/Merriweather-Black.ttf");
        // The font is loaded once here and applied to both the welcome text and the start button
        // below.
        Typeface charmonman = Typeface.createFromAsset(getAssets(), "fonts/Charmonman-Bold.ttf");

        TextView welcome = findViewById(R.id.welcomeTextView);
        welcome.setTypeface(charmonman);

        // The twelve adjust buttons come in pairs, a minus and a plus for each of the six stats.
        // Every pair works on one stat TextView and the same points-left TextView.
        final Button strminusButton = findViewById(R.id.strminusButton);
        final Button straddButton = findViewById(R.id.straddButton);
        final Button dexminusButton = findViewById(R.id.dexminusButton);
        final Button dexaddButton = findViewById(R.id.dexaddButton);
        final Button conminusButton = findViewById(R.id.conminusButton);
        final Button conaddButton = findViewById(R.id.conaddButton);
        final Button intminusButton = findViewById(R.id.intminusButton);
        final Button intaddButton = findViewById(R.id.intaddButton);
        final Button wisminusButton = findViewById(R.id.wisminusButton);
        final Button wisaddButton = findViewById(R.id.wisaddButton);
        final Button charminusButton = findViewById(R.id.charminusButton);
        final Button charaddButton = findViewById(R.id.charaddButton);
        final Button start =findViewById(R.id.startButton);

        // These six preset buttons each write a fixed spread of scores.
        final Button warrior = findViewById(R.id.warriorButton);
        final Button wizard = findViewById(R.id.wizardButton);
        final Button cleric = findViewById(R.id.clericButton);
        final Button rogue = findViewById(R.id.rogueButton);
        final Button bard = findViewById(R.id.bardButton);
        final Button monk = findViewById(R.id.monkButton);

        start.setTypeface(charmonman);

        // The minus handler lowers strength by one and refunds one point, but only while strength
        // is above 6, which makes 6 the floor. For example, with strength 10 and 3 points left, a
        // tap gives strength 9 and 4 points left.
        strminusButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
               TextView str= findViewById(R.id.strnumTextView);

               // Both values are read back from the displayed text on every tap, so the screen
               // itself is the source of truth between taps.
               int intstring=Integer.parseInt(str.getText().toString());
               int intpoints=Integer.parseInt(ptsleft.getText().toString());
               // The points test here passes for any count of zero or more, so only the floor of 6
               // decides whether the tap does anything.
               if( intpoints>-1 && intstring>6) {
                   intstring = intstring - 1;
                   str.setText(intstring + "");
                   intpoints = intpoints + 1;
                   ptsleft.setText("" + intpoints);
               }
           }
        });
        // The plus handler spends one point to raise strength by one. It needs at least one point
        // left and strength below 18, which makes 18 the cap. For example, at strength 17 with 2
        // points, a tap gives 18 and 1 point, and a further tap changes nothing.
        straddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView str= findViewById(R.id.strnumTextView);

                int intstring=Integer.parseInt(str.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                // Checking points greater than 0 keeps the counter from going negative, because
                // each successful tap subtracts exactly one.
                if( intpoints>0 && intstring<18) {
                    intstring = intstring + 1;
                    str.setText(intstring + "");
                    intpoints = intpoints - 1;
                    ptsleft.setText("" + intpoints);
                }
            }
        });
        // This works the same as the strength minus handler, applied to the dexterity number:
        // floor of 6 and one point refunded per tap.
        dexminusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView dex= findViewById(R.id.dexnumTextView);

                int intstring=Integer.parseInt(dex.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                if( intpoints>-1 && intstring>6) {
                    intstring = intstring - 1;
                    dex.setText(intstring + "");
                    intpoints = intpoints + 1;
                    ptsleft.setText("" + intpoints);
                }
            }
        });
        // This works the same as the strength plus handler for dexterity: cap of 18 and one point
        // spent per tap.
        dexaddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView dex= findViewById(R.id.dexnumTextView);

                int intstring=Integer.parseInt(dex.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                if( intpoints>0 && intstring<18) {
                    intstring = intstring + 1;
                    dex.setText(intstring + "");
                    intpoints = intpoints - 1;
                    ptsleft.setText("" + intpoints);
                }
            }
        });
        // This is the constitution minus handler, with the same floor of 6 and one point refunded
        // per tap.
        conminusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView con= findViewById(R.id.connumTextView);

                int intstring=Integer.parseInt(con.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                if( intpoints>-1 && intstring>6) {
                    intstring = intstring - 1;
                    con.setText(intstring + "");
                    intpoints = intpoints + 1;
                    ptsleft.setText("" + intpoints);
                }

            }
        });
        // This is the constitution plus handler, with the same cap of 18 and one point spent per
        // tap.
        conaddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView con= findViewById(R.id.connumTextView);

                int intstring=Integer.parseInt(con.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                if( intpoints>0 && intstring<18) {
                    intstring = intstring + 1;
                    con.setText(intstring + "");
                    intpoints = intpoints - 1;
                    ptsleft.setText("" + intpoints);
                }
            }
        });
        // This is the intellect minus handler, with the same floor of 6 and one point refunded per
        // tap.
        intminusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView in= findViewById(R.id.intnumTextView);

                int intstring=Integer.parseInt(in.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                if( intpoints>-1 && intstring>6) {
                    intstring = intstring - 1;
                    in.setText(intstring + "");
                    intpoints = intpoints + 1;
                    ptsleft.setText("" + intpoints);
                }

            }
        });
        // This is the intellect plus handler, with the same cap of 18 and one point spent per tap.
        intaddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView in= findViewById(R.id.intnumTextView);

                int intstring=Integer.parseInt(in.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                if( intpoints>0 && intstring<18) {
                    intstring = intstring + 1;
                    in.setText(intstring + "");
                    intpoints = intpoints - 1;
                    ptsleft.setText("" + intpoints);
                }
            }
        });
        // This is the wisdom minus handler, with the same floor of 6 and one point refunded per
        // tap.
        wisminusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView wis= findViewById(R.id.wisnumTextView);

                int intstring=Integer.parseInt(wis.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                if( intpoints>-1 && intstring>6) {
                    intstring = intstring - 1;
                    wis.setText(intstring + "");
                    intpoints = intpoints + 1;
                    ptsleft.setText("" + intpoints);
                }

            }
        });
        // This is the wisdom plus handler, with the same cap of 18 and one point spent per tap.
        wisaddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView wis= findViewById(R.id.wisnumTextView);

                int intstring=Integer.parseInt(wis.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                if( intpoints>0 && intstring<18) {
                    intstring = intstring + 1;
                    wis.setText(intstring + "");
                    intpoints = intpoints - 1;
                    ptsleft.setText("" + intpoints);
                }
            }
        });
        // This is the charisma minus handler, with the same floor of 6 and one point refunded per
        // tap.
        charminusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView cha= findViewById(R.id.charnumTextView);

                int intstring=Integer.parseInt(cha.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                if( intpoints>-1 && intstring>6) {
                    intstring = intstring - 1;
                    cha.setText(intstring + "");
                    intpoints = intpoints + 1;
                    ptsleft.setText("" + intpoints);
                }

            }
        });
        // This is the charisma plus handler, with the same cap of 18 and one point spent per tap.
        charaddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView cha= findViewById(R.id.charnumTextView);

                int intstring=Integer.parseInt(cha.getText().toString());
                int intpoints=Integer.parseInt(ptsleft.getText().toString());
                if( intpoints>0 && intstring<18) {
                    intstring = intstring + 1;
                    cha.setText(intstring + "");
                    intpoints = intpoints - 1;
                    ptsleft.setText("" + intpoints);
                }

            }
        });
       // autofill buttons

        warrior.setOnClickListener(new View.OnClickListener() {
            // The preset ignores the current scores and points, overwriting all six numbers and
            // setting the points left to 0. Start then proceeds straight to the game without the
            // warning dialog.
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView str= findViewById(R.id.strnumTextView);
                TextView dex= findViewById(R.id.dexnumTextView);
                TextView con= findViewById(R.id.connumTextView);
                TextView in= findViewById(R.id.intnumTextView);
                TextView wis= findViewById(R.id.wisnumTextView);
                TextView cha= findViewById(R.id.charnumTextView);

                // The warrior spread sums to 18+18+17+6+6+6 = 71, and every value stays within the
                // 6 to 18 range that the plus and minus buttons keep.
                str.setText("18");
                dex.setText("18");
                con.setText("17");
                in.setText("6");
                wis.setText("6");
                cha.setText("6");
                ptsleft.setText("0");



            }
        });
        // The wizard spread, 6+6+6+18+18+17, also sums to 71 and zeroes the points.
        wizard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView str= findViewById(R.id.strnumTextView);
                TextView dex= findViewById(R.id.dexnumTextView);
                TextView con= findViewById(R.id.connumTextView);
                TextView in= findViewById(R.id.intnumTextView);
                TextView wis= findViewById(R.id.wisnumTextView);
                TextView cha= findViewById(R.id.charnumTextView);

                str.setText("6");
                dex.setText("6");
                con.setText("6");
                in.setText("18");
                wis.setText("18");
                cha.setText("17");
                ptsleft.setText("0");



            }
        });
        // The cleric spread is 18 intellect, 18 wisdom, 17 constitution and 6 for the rest, which
        // also sums to 71.
        cleric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView str= findViewById(R.id.strnumTextView);
                TextView dex= findViewById(R.id.dexnumTextView);
                TextView con= findViewById(R.id.connumTextView);
                TextView in= findViewById(R.id.intnumTextView);
                TextView wis= findViewById(R.id.wisnumTextView);
                TextView cha= findViewById(R.id.charnumTextView);

                in.setText("18");
                wis.setText("18");
                con.setText("17");
                str.setText("6");
                dex.setText("6");
                cha.setText("6");
                ptsleft.setText("0");



            }
        });
        // The rogue spread, 14+18+15+6+6+12 for strength through charisma, sums to 71.
        rogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView str= findViewById(R.id.strnumTextView);
                TextView dex= findViewById(R.id.dexnumTextView);
                TextView con= findViewById(R.id.connumTextView);
                TextView in= findViewById(R.id.intnumTextView);
                TextView wis= findViewById(R.id.wisnumTextView);
                TextView cha= findViewById(R.id.charnumTextView);

                con.setText("15");
                dex.setText("18");
                str.setText("14");
                cha.setText("12");
                in.setText("6");
                wis.setText("6");
                ptsleft.setText("0");


            }
        });
        // The bard spread, 8+12+10+12+12+17, sums to 71.
        bard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView str= findViewById(R.id.strnumTextView);
                TextView dex= findViewById(R.id.dexnumTextView);
                TextView con= findViewById(R.id.connumTextView);
                TextView in= findViewById(R.id.intnumTextView);
                TextView wis= findViewById(R.id.wisnumTextView);
                TextView cha= findViewById(R.id.charnumTextView);


                str.setText("8");
                dex.setText("12");
                con.setText("10");
                in.setText("12");
                wis.setText("12");
                cha.setText("17");
                ptsleft.setText("0");


            }
        });
        // The monk spread, 14+14+14+6+6+17, sums to 71.
        monk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView str= findViewById(R.id.strnumTextView);
                TextView dex= findViewById(R.id.dexnumTextView);
                TextView con= findViewById(R.id.connumTextView);
                TextView in= findViewById(R.id.intnumTextView);
                TextView wis= findViewById(R.id.wisnumTextView);
                TextView cha= findViewById(R.id.charnumTextView);


                str.setText("14");
                dex.setText("14");
                con.setText("14");
                in.setText("6");
                wis.setText("6");
                cha.setText("17");
                ptsleft.setText("0");

            }
        });

        // Start copies the six displayed scores into the string fields. It then checks the points
        // left, so a positive count blocks navigation, while zero or less opens Page1.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView ptsleft= findViewById(R.id.pointsToSpendTextView);
                TextView str= findViewById(R.id.strnumTextView);
                TextView dex= findViewById(R.id.dexnumTextView);
                TextView con= findViewById(R.id.connumTextView);
                TextView in= findViewById(R.id.intnumTextView);
                TextView wis= findViewById(R.id.wisnumTextView);
                TextView cha= findViewById(R.id.charnumTextView);

                // The values are captured before the points check, so the fields are updated even
                // when the dialog stops the start.
                strength=str.getText().toString();
                dexterity=dex.getText().toString();
                constitution=con.getText().toString();
                intellect=in.getText().toString();
                wisdom=wis.getText().toString();
                charisma=cha.getText().toString();



                // unspent points: warn instead of starting the game
                if(Integer.parseInt(ptsleft.getText().toString())>0) {


                    // The dialog is built on StartScreen.this, because inside the anonymous
                    // listener plain this refers to the listener and not to an Activity context.
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(StartScreen.this);

                    // Set the message shown in the dialog
                    builder.setMessage(R.string.dialog_message);

                    // Set Alert Title
                    builder.setTitle(R.string.dialog_title);

                    // Both dialog buttons only dismiss the dialog and leave the screen as it was,
                    // so the player goes back to spending points.
                    builder.setPositiveButton(
                            "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {

                                    dialog.dismiss();
                                }
                            });

                    // Set the Negative button named Cancel
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        // Cancel behaves exactly like Ok here: it dismisses the dialog and does
                        // nothing else.
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // Create the Alert dialog
                    AlertDialog alertDialog = builder.create();

                    // Show the Alert Dialog box
                    alertDialog.show();


                }
                else{gotopage1Activity();}

            }});


    }
    /**
     * Leaving out the call to super.onBackPressed means the system back action never finishes this
     * activity.
     */
    @Override
    public void onBackPressed() {

        // back navigation is disabled on this screen
    }

    /**
     * super.onDestroy runs first, and the preference write follows on the same path each time the
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The file is opened with MODE_PRIVATE under the name X, so only this app can read the
        // stored value.
        SharedPreferences prefs = getSharedPreferences("X", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The fully qualified class name is stored under lastActivity, overwriting any earlier
        // value.
        editor.putString("lastActivity", this.getClass().getName());
        // commit writes the change synchronously on the calling thread before returning, unlike
        // apply.
        editor.commit();

    }
    /**
     * This builds the same extras as gotopage1Activity, but it targets characterscreenActivity.
     */
    public void gotocharacterscreenActivity(){

        Intent intent=new Intent(this,characterscreenActivity.class);

        TextView strg= findViewById(R.id.strnumTextView);
        TextView dexg= findViewById(R.id.dexnumTextView);
        TextView cong= findViewById(R.id.connumTextView);
        TextView ing= findViewById(R.id.intnumTextView);
        TextView wisg= findViewById(R.id.wisnumTextView);
        TextView chag= findViewById(R.id.charnumTextView);

        // The stats are sent as the displayed strings, not as ints, so a receiver must use
        // getStringExtra for these keys.
        intent.putExtra("com.example.ddversion1.str", strg.getText().toString());
        intent.putExtra("com.example.ddversion1.dex", dexg.getText().toString());
        intent.putExtra("com.example.ddversion1.con", cong.getText().toString());
        intent.putExtra("com.example.ddversion1.int", ing.getText().toString());
        intent.putExtra("com.example.ddversion1.wis", wisg.getText().toString());
        intent.putExtra("com.example.ddversion1.char", chag.getText().toString());
        // These are int extras, so a receiver must use getIntExtra with its own default for each
        // key.
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);

        // startActivity launches the next screen without finishing this one, and it does not wait
        // for a result.
        startActivity(intent);


    }


    /**
     * This is the successful path from the start button, reached only when the points left are
     * zero or negative.
     */
    public void gotopage1Activity(){

        // The explicit Intent names Page1 directly, so the class must be declared as an activity
        // in the app manifest.
        Intent intent=new Intent(this, Page1.class);

        TextView strg= findViewById(R.id.strnumTextView);
        TextView dexg= findViewById(R.id.dexnumTextView);
        TextView cong= findViewById(R.id.connumTextView);
        TextView ing= findViewById(R.id.intnumTextView);
        TextView wisg= findViewById(R.id.wisnumTextView);
        TextView chag= findViewById(R.id.charnumTextView);

        // The scores are read fresh from the TextViews here rather than from the string fields set
        // by the start handler, although both hold the same text at this point.
        intent.putExtra("com.example.ddversion1.str", strg.getText().toString());
        intent.putExtra("com.example.ddversion1.dex", dexg.getText().toString());
        intent.putExtra("com.example.ddversion1.con", cong.getText().toString());
        intent.putExtra("com.example.ddversion1.int", ing.getText().toString());
        intent.putExtra("com.example.ddversion1.wis", wisg.getText().toString());
        intent.putExtra("com.example.ddversion1.char", chag.getText().toString());
        // The key names must match exactly on the receiving side, including the shared prefix on
        // every extra.
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);

        // Page1 opens on top of this screen.
        startActivity(intent);


    }
}
