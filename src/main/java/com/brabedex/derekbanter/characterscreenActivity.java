/*
 * Builds the player's character sheet from the launching Intent: six attribute strings, the
 * player's hit points, a standing number for each of several companions, and an optional block of
 * one companion's own stats. Each standing is colored with checkpassed at 10 or more and
 * checkfailed below. Every standing row except the first is made visible only when its value is
 * above zero. The companion block is revealed only when a positive returnpage extra is passed,
 * though its texts are filled in either way. All work runs once in onCreate; the close button
 * finishes the activity and back presses do nothing.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class characterscreenActivity extends AppCompatActivity {

    /**
     * Strings from the Intent; a missing key leaves null, which the concatenation below prints as
     * the text "null".
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * Ints default to 0 when absent; returnpage is only compared with 0 to decide whether the
     * companion block is shown.
     */
    int Alice, Haley, Tristan, Philip, Thalantis, hitpoints, Fyric, Alicehitpoints, Alicetothalaff,Alicealignment,returnpage;
    int Alicewraithskill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_characterscreen);
        //Extras from previous activity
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
        Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        Fyric = intent.getIntExtra("com.example.ddversion1.Fyric", 0);
        Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
        Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
        Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
        // hitpoints is read a second time with the same key and default, so its value is
        // unchanged.
        hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);

        //Adding the custom font to some textview labels
        Typeface fontone = Typeface.createFromAsset(getAssets(),"fonts/Charmonman-Bold.ttf");
        TextView alignmentlabel = findViewById(R.id.attributestextView);
        alignmentlabel.setTypeface(fontone);
        TextView standinglabel = findViewById(R.id.standingstextView);
        standinglabel.setTypeface(fontone);

        //Attribute values

        TextView strnum = findViewById(R.id.attstrengthnumtextView);
        // Concatenating with "" yields a string even for a null attribute, which then shows as
        // "null" instead of throwing.
        strnum.setText(""+strength);
        TextView dexnum = findViewById(R.id.attdexteritynumtextView);
        dexnum.setText(""+dexterity);
        TextView connum = findViewById(R.id.attconstitutionnumtextView);
        connum.setText(""+constitution);
        TextView intnum = findViewById(R.id.attintellectnumtextView);
        intnum.setText(""+intellect);
        TextView wisnum = findViewById(R.id.attwisdomnumtextView);
        wisnum.setText(""+wisdom);
        TextView charnum = findViewById(R.id.attcharismanumtextView);
        charnum.setText(""+charisma);
        TextView alicestandingnum = findViewById(R.id.AlicenumtextView);
        // This first standing row is colored but gets no visibility step, so it keeps whatever
        // visibility the layout gives it.
        int alicestandingnumcheck = Alice;
        //Use the passed color if the standing is 10 or more
        if ( alicestandingnumcheck >= 10){
            Spannable standnum = new SpannableString(""+Alice);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            alicestandingnum.setText(standnum);
        }
        else if (alicestandingnumcheck<10){
            Spannable standnum = new SpannableString(""+Alice);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            alicestandingnum.setText(standnum);
        }
        // Tristan Section
        TextView Tristanstandnum = findViewById(R.id.TristannumtextView);
        TextView Tristannametxt = findViewById(R.id.TristanstandingstextView);
        int Tristanstandingnum = Tristan;
        //Change color to passed or failed depending on progress
        if ( Tristanstandingnum >= 10){
            Spannable standnum = new SpannableString(""+Tristan);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Tristanstandnum.setText(standnum);
        }
        else if (Tristanstandingnum<10){
            Spannable standnum = new SpannableString(""+Tristan);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Tristanstandnum.setText(standnum);
        }
        // Only a positive standing reveals the row; at 0, the default for a missing extra, or
        // below, the visibility stays as the layout sets it, though text and color are still
        // applied. For example, Tristan 7 shows "7" in checkfailed and makes both views visible.
        if(Tristan > 0){
            Tristanstandnum.setVisibility(View.VISIBLE);
            Tristannametxt.setVisibility(View.VISIBLE);
        }
        //Haley Section
        TextView HaleynumTxtView = findViewById(R.id.HaleynumtextView);
        TextView Haleytxt = findViewById(R.id.HaleystandingstextView);
        int Haleystandingnum = Haley;
        // Same rule as the rows above: 10 or more uses checkpassed, anything lower uses
        // checkfailed.
        if ( Haleystandingnum >= 10){
            Spannable standnum = new SpannableString(""+Haley);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            HaleynumTxtView.setText(standnum);
        }
        else if (Haleystandingnum<10){
            Spannable standnum = new SpannableString(""+Haley);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            HaleynumTxtView.setText(standnum);

        }
        // The number and its name label are revealed together, so they never appear apart through
        // this code.
        if(Haley > 0){
            HaleynumTxtView.setVisibility(View.VISIBLE);
            Haleytxt.setVisibility(View.VISIBLE);
        }

        //Philip Section
        TextView PhilipnumTxtView = findViewById(R.id.PhilipnumtextView);
        TextView Philiptxt = findViewById(R.id.PhilipstandingstextView);
        int Philipstandingnum = Philip;
        //Change color to passed or failed depending on progress
        if ( Philipstandingnum >= 10){
            Spannable standnum = new SpannableString(""+Philip);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            PhilipnumTxtView.setText(standnum);
        }
        else if (Philipstandingnum<10){
            Spannable standnum = new SpannableString(""+Philip);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            PhilipnumTxtView.setText(standnum);
        }
        // Reveals the row only for a value above 0, as for the rows above.
        if(Philip > 0){
            PhilipnumTxtView.setVisibility(View.VISIBLE);
            Philiptxt.setVisibility(View.VISIBLE);
        }
        //Thalantis Section
        TextView ThalnumTxtView = findViewById(R.id.ThalantisnumtextView);
        TextView Thaltxt = findViewById(R.id.ThalantisstandingstextView);
        int Thalstandingnum = Thalantis;
        //change color to passed or failed depending on progress
        if ( Thalstandingnum >= 10){
            Spannable standnum = new SpannableString(""+Thalantis);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ThalnumTxtView.setText(standnum);
        }
        else if (Thalstandingnum<10){
            Spannable standnum = new SpannableString(""+Thalantis);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ThalnumTxtView.setText(standnum);
        }
        // Reveals the row only for a value above 0; a value of 0 leaves both views as the layout
        // sets them.
        if(Thalantis > 0){
            ThalnumTxtView.setVisibility(View.VISIBLE);
            Thaltxt.setVisibility(View.VISIBLE);
        }
        //Fyric Section
        TextView FyricnumTxtView = findViewById(R.id.FyricnumtextView);
        TextView Fyrictxt = findViewById(R.id.FyricstandingstextView);
        int Fyricstandingnum = Fyric;
        //Change color to passed or failed depending on progress
        if ( Fyricstandingnum >= 10){
            Spannable standnum = new SpannableString(""+Fyric);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            FyricnumTxtView.setText(standnum);
        }
        else if (Fyricstandingnum<10){
            Spannable standnum = new SpannableString(""+Fyric);
            standnum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, standnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            FyricnumTxtView.setText(standnum);
        }
        // The last standing row follows the same reveal rule.
        if(Fyric > 0){
            FyricnumTxtView.setVisibility(View.VISIBLE);
            Fyrictxt.setVisibility(View.VISIBLE);
        }

        //Set up player hitpoints label
        TextView hitpointsnum = findViewById(R.id.hitPointnumTextView);
        // These are the player's own hit points, separate from the companion's hit points shown in
        // the block below.
        hitpointsnum.setText(""+hitpoints);
        //Button that closes this screen
        Button luxbutton = findViewById(R.id.choice1Button);
        // finish returns to the caller without setting a result, so this screen changes no game
        // values.
        luxbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //goes back to which ever activity called it
                finish();
            }
        });

        //Alice's section

        TextView alicebanterbutton = findViewById(R.id.aliceBanterTextView);
        TextView alicealignmentlabel = findViewById(R.id.aliceAlignmenttextView);
        alicealignmentlabel.setTypeface(fontone);
        TextView alicestandinglabel = findViewById(R.id.aliceStandingtextView);
        alicestandinglabel.setTypeface(fontone);
        //affection num
        TextView alicetothalnum = findViewById(R.id.alicetothalnumtextView);
        alicetothalnum.setText(""+Alicetothalaff);
        //Show her hitpoints
        TextView alicehitpointnumlabel = findViewById(R.id.aliceHitPointnumTextView);
        alicehitpointnumlabel.setText(""+Alicehitpoints);
        //Alignment textview
        TextView alicealignmentnum = findViewById(R.id.alicealignmentnumbertextView);
        // Plain number first; if the block stays hidden it keeps this text, and inside the branch
        // below it is replaced by the labelled, colored version.
        alicealignmentnum.setText(""+Alicealignment);

        TextView alicetothanlnumtextview = findViewById(R.id.alicetothalstandingstextView);
        TextView alicehitpointlabel = findViewById(R.id.aliceHitPointTextView);
        // Made visible along with the block but given no click listener in this method.
        Button alicebutton = findViewById(R.id.button);


        //Alice's section is only shown when a returnpage was passed in
        if(returnpage > 0){
            alicebanterbutton.setVisibility(View.VISIBLE);
            alicebutton.setVisibility(View.VISIBLE);
            alicehitpointnumlabel.setVisibility(View.VISIBLE);
            alicehitpointlabel.setVisibility(View.VISIBLE);
            alicetothanlnumtextview.setVisibility(View.VISIBLE);
            alicetothalnum.setVisibility(View.VISIBLE);
            alicestandinglabel.setVisibility(View.VISIBLE);
            alicealignmentlabel.setVisibility(View.VISIBLE);
            alicealignmentnum.setVisibility(View.VISIBLE); //Alignment

            int Alicealignmentnum = Alicealignment;
            //Color the alignment as passed when it is 10 or more, otherwise as failed
            if ( Alicealignmentnum >= 10){
                //Highlight text with the passed color
                Spannable alignmenthight = new SpannableString("Good: "+Alicealignment);
                // The span covers the whole string; alignment 15 gives "Good: 15" in checkpassed,
                // and 3 gives "Evil: 3" in checkfailed.
                alignmenthight.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, alignmenthight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                alicealignmentnum.setText(alignmenthight);
            }
            else  if (Alicealignmentnum<10){
                //Highlight text with the failed color
                Spannable alignmenthight = new SpannableString("Evil: "+Alicealignment);
                alignmenthight.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, alignmenthight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                alicealignmentnum.setText(alignmenthight);
            }
        }
    }
    /**
     * Empty and without a call to super, so the back action does nothing and the close button is
     * the exit.
     */
    @Override
    public void onBackPressed() {
    }
}
