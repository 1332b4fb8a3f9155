/*
 * Shows one companion's affection number, hit points and alignment, all read from integer extras
 * of the launching Intent, with two labels drawn in a custom font. All the work happens once in
 * onCreate. The alignment is rewritten as "Good: N" or "Evil: N" and colored by whether it reaches
 * 10. The close button finishes the activity, and back presses do nothing, so that button is the
 * way back to whichever screen started this one.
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

public class alicecharacterscreenActivity extends AppCompatActivity {

    /**
     * Attribute strings copied from the Intent but not displayed on this screen; getStringExtra
     * leaves each one null when the caller omitted its key.
     */
    String strength, dexterity, constitution, intellect, wisdom, charisma;
    /**
     * Each int falls back to 0 when its extra is missing, so a caller that skips a key shows 0
     * rather than failing.
     */
    int Alice, Haley, Tristan, Philip, Thalantis, hitpoints, Fyric, Alicehitpoints, Alicetothalaff,Alicealignment;
    int Alicewraithskill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alicecharacterscreen);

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
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
        //Adding the custom font to some textview labels
        Typeface fontone = Typeface.createFromAsset(getAssets(),"fonts/Charmonman-Bold.ttf");
        TextView alignmentlabel = findViewById(R.id.AlignmenttextView);
        alignmentlabel.setTypeface(fontone);
        TextView standinglabel = findViewById(R.id.standingstextView);
        standinglabel.setTypeface(fontone);
        //affection num
        TextView alicetothalnum = findViewById(R.id.AlicenumtextView);
        // Concatenating with "" turns the int into its decimal text, because setText with a bare
        // int would treat it as a string resource id.
        alicetothalnum.setText(""+Alicetothalaff);
        //Show her hitpoints
        TextView hitpointsnum = findViewById(R.id.hitPointnumTextView);
        hitpointsnum.setText(""+Alicehitpoints);

        //Alignment textview

        TextView alicealignmentnum = findViewById(R.id.AlignmentnumbertextView);
        // This plain number is only a placeholder, because the two branches below cover every int
        // and one of them always replaces it with labelled, colored text.
        alicealignmentnum.setText(""+Alicealignment);
        //Color the alignment as passed when it is 10 or more, otherwise as failed
        if (Alicealignment >=10){
            //Highlight text with the passed color
            Spannable alignmenthight = new SpannableString("Good: "+Alicealignment);
            // The span runs from 0 to the full length, so both the prefix and the number take the
            // color; alignment 12 gives "Good: 12" in checkpassed, and 9 gives "Evil: 9" in
            // checkfailed.
            alignmenthight.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, alignmenthight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            alicealignmentnum.setText(alignmenthight);
        }
        else if (Alicealignment<10){
            //Highlight text with the failed color
            Spannable alignmenthight = new SpannableString("Evil: "+Alicealignment);
            alignmenthight.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, alignmenthight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            alicealignmentnum.setText(alignmenthight);
        }
        //Button that closes this screen
        Button luxbutton = findViewById(R.id.choice1Button);
        // finish pops this activity so the caller resumes; nothing is sent back, so the values
        // shown here are read-only.
        luxbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //goes back to which ever activity called it
                finish();
            }
        });

    }
    /**
     * Left empty without calling super, so the system back action does nothing and the close
     * button is the way to leave.
     */
    @Override
    public void onBackPressed() {
    }
}
