/*
 * An Android character-creation screen where the player spreads ability points over six stats,
 * either one point at a time with plus and minus buttons or by picking one of six presets, and
 * then starts the book. The stat TextViews and the points-to-spend TextView hold the only live
 * state: every listener reads their text, parses it, and writes the new values back. The start
 * button blocks progress with a dialog while points remain. Otherwise it calls gotopage1Activity,
 * which packs the current stat text and six fixed int fields into Intent extras for the next
 * screen. Back presses are swallowed, and onDestroy records this class as the last activity in
 * shared preferences.
 */
package com.brabedex.derekbanter;

import android.app.AlertDialog;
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
 * Activity holding the point-buy rules. Each stat stays between 6 and 18, and each point moved
 * onto a stat comes out of the pool shown in pointsToSpendTextView. Each point taken off a stat
 * goes back into that pool.
 */
public class StartScreenBook2 extends AppCompatActivity {


    /**
     * Filled from the six stat views only when the start button is tapped. The navigation methods
     * read the views again rather than these fields.
     */
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;

    /**
     * Fixed starting values, sent as int extras by both navigation methods. No shown code changes
     * them, so every launch forwards these same numbers.
     */
    int Alice = 14; int Haley = 12; int Tristan = 14; int Philip = 4; int Thalantis = 14; int hitpoints = 8;




    /**
     * Looks up every button, sets the fonts, and attaches all listeners. The listeners find their
     * TextViews again on each click instead of caching them, so they always act on whatever the
     * layout currently shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen_book2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Typeface.createFromAsset(this.getAssets(), "fonts/Merriweather-Black.ttf");
        Typeface face2 = Typeface.createFromAsset(this.getAssets(), "fonts/Charmonman-Bold.ttf");

        TextView welcomeTextView = findViewById(R.id.welcomeTextView);
        welcomeTextView.setTypeface(face2);

        final Button strminus = findViewById(R.id.strminusButton);
        Button straddButton = findViewById(R.id.straddButton);

        final Button dexminus = findViewById(R.id.dexminusButton);
        Button dexaddButton = findViewById(R.id.dexaddButton);

        final Button conminus = findViewById(R.id.conminusButton);
        Button conaddButton = findViewById(R.id.conaddButton);

        final Button intminus = findViewById(R.id.intminusButton);
        Button intaddButton = findViewById(R.id.intaddButton);

        final Button wisminus = findViewById(R.id.wisminusButton);
        Button wisaddButton = findViewById(R.id.wisaddButton);

        final Button charminus = findViewById(R.id.charminusButton);
        Button charaddButton = findViewById(R.id.charaddButton);

        Button startButton = findViewById(R.id.startButton);

        Button warriorButton = findViewById(R.id.warriorButton);
        Button wizardButton = findViewById(R.id.wizardButton);
        Button clericButton = findViewById(R.id.clericButton);
        Button rogueButton = findViewById(R.id.rogueButton);
        Button bardButton = findViewById(R.id.bardButton);
        Button monkButton = findViewById(R.id.monkButton);


        startButton.setTypeface(face2);

        // Removes one point of strength and refunds it to the pool. For example, strength 10 with
        // 2 points left becomes strength 9 with 3 points left.
        strminus.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.strnumTextView);



                // Integer.parseInt throws NumberFormatException unless the view's text is a plain
                // integer. The layout's starting text and every value written back here must
                // therefore stay numeric.
                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                // The pool check passes whenever the pool is zero or more, so in practice the
                // floor of 6 is the limit. A stat at 6 ignores further taps and the pool stays
                // unchanged.
                if (intTwitView > -1 && intStr > 6) {
                    intStr = intStr - 1;
                    numView.setText("" + intStr);

                    intTwitView++;
                    twitView.setText(""+ intTwitView);
                }

            }

        });

        // Spends one pool point on strength. Both conditions must hold: at least one point left,
        // and strength below the ceiling of 18. With strength 17 and 1 point, a tap gives 18 and
        // 0; a second tap does nothing.
        straddButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.strnumTextView);



                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                // Because of the `> 0` check, the pool can never go negative through these
                // buttons. The start button relies on that when it treats anything other than a
                // positive count as ready.
                if (intTwitView > 0 && intStr < 18) {
                    intStr = intStr + 1;
                    numView.setText("" + intStr);

                    intTwitView--;
                    twitView.setText(""+ intTwitView);
                }

            }
        });

        // Dexterity minus, with the same floor-of-6 rule as strength. Dexterity 7 with 0 points
        // becomes 6 with 1 point; the next tap is refused.
        dexminus.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.dexnumTextView);



                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                if (intTwitView > -1 && intStr > 6) {
                    intStr = intStr - 1;
                    numView.setText("" + intStr);

                    intTwitView++;
                    twitView.setText(""+ intTwitView);
                }

            }
        });

        // Dexterity plus, capped at 18 and paid for from the shared pool. Every stat draws on the
        // same pointsToSpendTextView, so spending here reduces what the other five can use.
        dexaddButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.dexnumTextView);

                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                if (intTwitView > 0 && intStr < 18) {
                    intStr = intStr + 1;
                    numView.setText("" + intStr);

                    intTwitView--;
                    twitView.setText(""+ intTwitView);
                }

            }
        });


        // Constitution minus. It reads connumTextView and refunds into the shared pool under the
        // same 6 floor.
        conminus.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.connumTextView);



                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                if (intTwitView > -1 && intStr > 6) {
                    intStr = intStr - 1;
                    numView.setText("" + intStr);

                    intTwitView++;
                    twitView.setText(""+ intTwitView);
                }

            }
        });

        // Constitution plus. Constitution 12 with 4 points becomes 13 with 3 points.
        conaddButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.connumTextView);


                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                if (intTwitView > 0 && intStr < 18) {
                    intStr = intStr + 1;
                    numView.setText("" + intStr);

                    intTwitView--;
                    twitView.setText(""+ intTwitView);
                }

            }
        });

        // Intellect minus. Only the target view differs from the strength handler; the limits and
        // the refund are identical.
        intminus.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.intnumTextView);


                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                if (intTwitView > -1 && intStr > 6) {
                    intStr = intStr - 1;
                    numView.setText("" + intStr);

                    intTwitView++;
                    twitView.setText(""+ intTwitView);
                }

            }
        });

        // Intellect plus, refused once the pool reaches 0 or intellect reaches 18.
        intaddButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.intnumTextView);


                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                if (intTwitView > 0 && intStr < 18) {
                    intStr = intStr + 1;
                    numView.setText("" + intStr);


                    intTwitView--;
                    twitView.setText(""+ intTwitView);
                }

            }
        });


        // Wisdom minus, refunding one point to the pool while wisdom is above 6.
        wisminus.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.wisnumTextView);



                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                if (intTwitView > -1 && intStr > 6) {
                    intStr = intStr - 1;
                    numView.setText("" + intStr);

                    intTwitView++;
                    twitView.setText(""+ intTwitView);
                }

            }
        });

        // Wisdom plus. Wisdom 18 with 5 points left stays unchanged, because the ceiling check
        // fails even though points remain.
        wisaddButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.wisnumTextView);



                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                if (intTwitView > 0 && intStr < 18) {
                    intStr = intStr + 1;
                    numView.setText("" + intStr);

                    intTwitView--;
                    twitView.setText(""+ intTwitView);
                }

            }
        });



        // Charisma minus, with the same 6 floor and one-point refund.
        charminus.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.charnumTextView);



                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                if (intTwitView > -1 && intStr > 6) {
                    intStr = intStr - 1;
                    numView.setText("" + intStr);

                    intTwitView++;
                    twitView.setText(""+ intTwitView);
                }

            }
        });

        // Charisma plus, the last of the six per-stat spend handlers. All of them share the pool
        // view, so the order in which the player taps them decides where the points go.
        charaddButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView numView = findViewById(R.id.charnumTextView);


                String intString = numView.getText().toString();
                int intStr = Integer.parseInt(intString);

                String intTwit = twitView.getText().toString();
                int intTwitView = Integer.parseInt(intTwit);

                if (intTwitView > 0 && intStr < 18) {
                    intStr = intStr + 1;
                    numView.setText("" + intStr);

                    intTwitView--;
                    twitView.setText(""+ intTwitView);
                }

            }
        });

        // Warrior preset. It overwrites all six stats and empties the pool no matter what was
        // spent before. Its values add up to 71 (18+18+17+6+6+6), the same total as every other
        // preset here.
        warriorButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView strnumView = findViewById(R.id.strnumTextView);
                TextView dexnumView = findViewById(R.id.dexnumTextView);
                TextView connumView = findViewById(R.id.connumTextView);
                TextView intnumView = findViewById(R.id.intnumTextView);
                TextView wisnumView = findViewById(R.id.wisnumTextView);
                TextView charnumView = findViewById(R.id.charnumTextView);


                // warrior
                strnumView.setText("18");
                dexnumView.setText("18");
                connumView.setText("17");
                intnumView.setText("6");
                wisnumView.setText("6");
                charnumView.setText("6");

                // Setting the pool to 0 lets start proceed immediately. Any minus tap afterwards
                // refunds points into the pool, and those points then have to be spent again
                // before starting.
                twitView.setText("0");

            }
        });

        // Wizard preset: 6+6+6+18+18+17 = 71. Every value sits inside 6..18, so the plus and minus
        // buttons keep working normally afterwards.
        wizardButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView strnumView = findViewById(R.id.strnumTextView);
                TextView dexnumView = findViewById(R.id.dexnumTextView);
                TextView connumView = findViewById(R.id.connumTextView);
                TextView intnumView = findViewById(R.id.intnumTextView);
                TextView wisnumView = findViewById(R.id.wisnumTextView);
                TextView charnumView = findViewById(R.id.charnumTextView);



                //wizard
                strnumView.setText("6");
                dexnumView.setText("6");
                connumView.setText("6");
                intnumView.setText("18");
                wisnumView.setText("18");
                charnumView.setText("17");

                twitView.setText("0");

            }
        });

        // Cleric preset. It writes the same numbers as the warrior preset, placed on intellect,
        // wisdom and constitution instead of strength and dexterity.
        clericButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView strnumView = findViewById(R.id.strnumTextView);
                TextView dexnumView = findViewById(R.id.dexnumTextView);
                TextView connumView = findViewById(R.id.connumTextView);
                TextView intnumView = findViewById(R.id.intnumTextView);
                TextView wisnumView = findViewById(R.id.wisnumTextView);
                TextView charnumView = findViewById(R.id.charnumTextView);


                //cleric
                intnumView.setText("18");
                wisnumView.setText("18");
                connumView.setText("17");
                strnumView.setText("6");
                dexnumView.setText("6");
                charnumView.setText("6");

                twitView.setText("0");

            }
        });

        // Rogue preset: 15+18+14+12+6+6 = 71. It is the only preset with mid-range values on four
        // stats.
        rogueButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView strnumView = findViewById(R.id.strnumTextView);
                TextView dexnumView = findViewById(R.id.dexnumTextView);
                TextView connumView = findViewById(R.id.connumTextView);
                TextView intnumView = findViewById(R.id.intnumTextView);
                TextView wisnumView = findViewById(R.id.wisnumTextView);
                TextView charnumView = findViewById(R.id.charnumTextView);



                // rogue
                connumView.setText("15");
                dexnumView.setText("18");
                strnumView.setText("14");
                charnumView.setText("12");
                intnumView.setText("6");
                wisnumView.setText("6");

                twitView.setText("0");

            }
        });

        // Bard preset: 8+12+10+12+12+17 = 71. It raises no stat to 18.
        bardButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView strnumView = findViewById(R.id.strnumTextView);
                TextView dexnumView = findViewById(R.id.dexnumTextView);
                TextView connumView = findViewById(R.id.connumTextView);
                TextView intnumView = findViewById(R.id.intnumTextView);
                TextView wisnumView = findViewById(R.id.wisnumTextView);
                TextView charnumView = findViewById(R.id.charnumTextView);


                //bard
                strnumView.setText("8");
                dexnumView.setText("12");
                connumView.setText("10");
                intnumView.setText("12");
                wisnumView.setText("12");
                charnumView.setText("17");

                twitView.setText("0");

            }
        });

        // Monk preset: 14+14+14+6+6+17 = 71, ending with the pool at 0 like the other five
        // presets.
        monkButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView strnumView = findViewById(R.id.strnumTextView);
                TextView dexnumView = findViewById(R.id.dexnumTextView);
                TextView connumView = findViewById(R.id.connumTextView);
                TextView intnumView = findViewById(R.id.intnumTextView);
                TextView wisnumView = findViewById(R.id.wisnumTextView);
                TextView charnumView = findViewById(R.id.charnumTextView);


                //monk
                strnumView.setText("14");
                dexnumView.setText("14");
                connumView.setText("14");
                intnumView.setText("6");
                wisnumView.setText("6");
                charnumView.setText("17");

                twitView.setText("0");

            }
        });





        // Snapshots the six stats into the fields, then decides between warning and navigating
        // based only on the remaining pool.
        startButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                TextView twitView = findViewById(R.id.pointsToSpendTextView);
                TextView strnumView = findViewById(R.id.strnumTextView);
                TextView dexnumView = findViewById(R.id.dexnumTextView);
                TextView connumView = findViewById(R.id.connumTextView);
                TextView intnumView = findViewById(R.id.intnumTextView);
                TextView wisnumView = findViewById(R.id.wisnumTextView);
                TextView charnumView = findViewById(R.id.charnumTextView);



                // These assignments run before the pool check, so the fields are updated even when
                // the dialog then keeps the player on this screen.
                strength = strnumView.getText().toString();
                dexterity = dexnumView.getText().toString();
                constitution = connumView.getText().toString();
                intellect = intnumView.getText().toString();
                wisdom = wisnumView.getText().toString();
                charisma = charnumView.getText().toString();


                // Warn if there are still points left to spend.
                String twitIntString = twitView.getText().toString();
                // The same numeric-text precondition applies here as in the stat handlers. A
                // non-integer pool text would throw before either branch runs.
                int twitInt = Integer.parseInt(twitIntString);

                // Only a positive pool shows the dialog. Both of its buttons just dismiss it, so
                // the player stays here until the pool is spent, for example with 3 points left
                // tapping start only shows the warning.
                if (twitInt > 0) {


                    // The builder needs the activity as its context. Inside the anonymous
                    // listener, `this` refers to the listener itself, hence the qualified
                    // reference.
                    AlertDialog.Builder builder = new AlertDialog.Builder(StartScreenBook2.this);
                    // Set the alert dialog title
                    builder.setTitle(R.string.dialog_title);

// Display a message on alert dialog
                    builder.setMessage(R.string.dialog_message);

// Set a positive button and its click listener on alert dialog
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        // Dismissing is the only action; nothing is reset, so the stats and the
                        // pool remain exactly as they were.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });


                    // Behaves the same as the positive button. Neither choice leads onward.
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });




                    // Finally, make the alert dialog using builder
                    AlertDialog dialog = builder.create();

// Display the alert dialog on app interface
                    dialog.show();


                } // eov twitInt if statement



                else {
                    // Reached when the pool is 0. No negative value can be produced by the shown
                    // handlers.
                    gotopage1Activity();
                }





            }
        }); // eov on click listener start button






    }

    /**
     * Runs after the superclass teardown. It stores this class's fully qualified name under
     * "lastActivity" in the private preferences file opened here, where other screens can read it.
     * commit writes synchronously, and its boolean result is ignored.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();

        // remember this screen as the last activity
        SharedPreferences sp  = getSharedPreferences("X", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lastActivity", this.getClass().getName());
        editor.commit();
    }

    /**
     * Not calling super means the default behaviour of finishing the activity never runs. The
     * start button, once the pool is empty, is the only shown way off this screen.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen

    }





    /**
     * Builds the same extras as gotopage1Activity but targets characterscreenActivity. The
     * receiver must read the stat keys as Strings and the remaining six keys as ints, because that
     * is how they are put.
     */
    public void gotocharacterscreenActivity() {
        Intent intent = new Intent(this, characterscreenActivity.class);


        // Stats are read from the views at call time, not from the String fields, so they reflect
        // the screen even if start was never tapped.
        TextView strnumView = findViewById(R.id.strnumTextView);
        TextView dexnumView = findViewById(R.id.dexnumTextView);
        TextView connumView = findViewById(R.id.connumTextView);
        TextView intnumView = findViewById(R.id.intnumTextView);
        TextView wisnumView = findViewById(R.id.wisnumTextView);
        TextView charnumView = findViewById(R.id.charnumTextView);


        // The stat extras are the raw view text, for example "18". The key strings must match
        // exactly what the receiving activity looks up.
        intent.putExtra("com.example.ddversion1.str", strnumView.getText().toString());
        intent.putExtra("com.example.ddversion1.dex", dexnumView.getText().toString());
        intent.putExtra("com.example.ddversion1.con", connumView.getText().toString());
        intent.putExtra("com.example.ddversion1.int", intnumView.getText().toString());
        intent.putExtra("com.example.ddversion1.wis", wisnumView.getText().toString());
        intent.putExtra("com.example.ddversion1.char", charnumView.getText().toString());



        // Each putExtra here passes an int, so a getStringExtra on these keys at the receiver
        // would not find them.
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);



        // The new activity is started without finishing this one, so this activity stays on the
        // back stack.
        startActivity(intent);
    }


    /**
     * Launches Book2Main1, the normal next step reached from the start button once the pool is
     * empty.
     */
    public void gotopage1Activity() {

        Intent intent = new Intent(this, Book2Main1.class);


        // Reads the views again at navigation time. These values match what the start handler just
        // copied into the fields.
        TextView strnumView = findViewById(R.id.strnumTextView);
        TextView dexnumView = findViewById(R.id.dexnumTextView);
        TextView connumView = findViewById(R.id.connumTextView);
        TextView intnumView = findViewById(R.id.intnumTextView);
        TextView wisnumView = findViewById(R.id.wisnumTextView);
        TextView charnumView = findViewById(R.id.charnumTextView);


        // Uses the same six stat keys and String types as gotocharacterscreenActivity, so both
        // destinations can share the same reading code.
        intent.putExtra("com.example.ddversion1.str", strnumView.getText().toString());
        intent.putExtra("com.example.ddversion1.dex", dexnumView.getText().toString());
        intent.putExtra("com.example.ddversion1.con", connumView.getText().toString());
        intent.putExtra("com.example.ddversion1.int", intnumView.getText().toString());
        intent.putExtra("com.example.ddversion1.wis", wisnumView.getText().toString());
        intent.putExtra("com.example.ddversion1.char", charnumView.getText().toString());



        // Forwards the six fixed ints from the field declarations unchanged, including hitpoints
        // at 8.
        intent.putExtra("com.example.ddversion1.Alice", Alice);
        intent.putExtra("com.example.ddversion1.Haley", Haley);
        intent.putExtra("com.example.ddversion1.Tristan", Tristan);
        intent.putExtra("com.example.ddversion1.Philip", Philip);
        intent.putExtra("com.example.ddversion1.Thalantis", Thalantis);
        intent.putExtra("com.example.ddversion1.hitpoints", hitpoints);



        // As with the other navigation method, this activity is not finished. Its onDestroy
        // bookkeeping only runs later, when the system destroys it.
        startActivity(intent);
    }

}
