/*
 * Shows a zoomable region map whose image depends on the page, and for some pages on the
 * returnpage, passed in by the calling screen. onCreate reads the shared state extras and sets an
 * asset font on the story text. It then picks the drawable through a chain of page-range checks
 * and attaches PhotoViewAttacher so the image can be zoomed and panned. The only exit is the
 * choice button, which finishes the activity; the back button is ignored.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FogofwarMap extends AppCompatActivity {
    String strength;
    String dexterity;
    String constitution;
    String intellect;
    String wisdom;
    String charisma;
    int Alice;
    int Haley;
    int Tristan;
    int Philip;
    int Fyric;
    int Thalantis;
    int Alicehitpoints;
    int Alicetothalaff;
    int Alicealignment;
    int choice;
    int hitpoints;
    int returnpage;
    int page;
    int Alicewraithskill;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fogofwar_map);

        // setting up intent
        Intent intent = getIntent();
        // The keys are literals that match Derekdead's EXTRA_ constants. A missing page extra
        // yields 0, which falls into the first range below and shows drimmendarrow.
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
        returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
        Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);

        page = intent.getIntExtra("com.example.ddversion1.page", 0);




        // setting up font
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Charmonman-Bold.ttf");
        TextView view = findViewById(R.id.storyTextView);
        view.setTypeface(typeface);

        ImageView view2 = findViewById(R.id.imageView2);

        Button myChoice1Button = findViewById(R.id.choice1Button);
        myChoice1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view){
                // finish() closes the map and returns to the screen that opened it, which keeps
                // its own state.
                finish();

            }
        });

        // pick the map image for the current page
        if (page < 14) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valeradrimmendarrowfogofwar));
        }

        if (page > 13 && page < 25) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valerabrightgavelfogofwar));
        }
        if (page >= 25 && page < 30) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valeragreybrookfogofwar));
        }
        if (page == 71) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valeradrimmendarrowfogofwar));
        }
        if (page == 171) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valerabrightgavelfogofwar));
        }
        if (page == 221) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valerabrightgavelfogofwar));
        }
        if (page >= 1111 && page < 1125) {
            // For pages 1111 to 1124, a positive returnpage switches to the feaglozooooom map. For
            // example, page 1115 with returnpage 2 shows it, while a returnpage of 0 or below
            // stays on greybrook.
            if (returnpage > 0){
                view2.setImageDrawable(getResources().getDrawable(R.drawable.valeracompletewithfogofwarfeaglozooooom));
            } else {
                view2.setImageDrawable(getResources().getDrawable(R.drawable.valeragreybrookfogofwar));
            }
        }
        if (page >= 1126 && page < 1150) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valeracompletewithfogofwartulan));
        }
        // This range starts at 2227 and the next one covers 2221 to 2226, so together they span
        // 2221 to 22211. Page 22212 and above is handled by the last check.
        if (page >= 2227 && page < 22212) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valeratrencorefogofwar));
        }
        if (page >= 2221 && page < 2227) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valeragreybrookfogofwar));
        }
        if (page >= 22301 && page < 22303) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valeratrencorefogofwar));
        }
        if (page == 22291) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valeratrencorefogofwar));
        }
        if (page >= 22212 && page < 22216) {
            view2.setImageDrawable(getResources().getDrawable(R.drawable.valeracompletewithfogofwarfeaglozooooom));
        }


        // The attacher is created only after the drawable is chosen. update() refreshes it for the
        // current image.
        PhotoViewAttacher attacher = new PhotoViewAttacher(view2);
        attacher.update();
    }
    /**
     * With an empty body the back button does nothing, so the button's finish() is the only way to
     * leave.
     */
    @Override
    public void onBackPressed() {

    }
}
