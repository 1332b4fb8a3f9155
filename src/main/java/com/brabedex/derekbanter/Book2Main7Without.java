/*
 * Runs one story page of the game. It restores the party's state from the launching intent, saves
 * that state to the default shared preferences as a checkpoint, and builds the page text around a
 * Haley check that picks one of two paragraphs. The state lives in instance fields: onCreate fills
 * them, and each navigation helper copies them back into a new intent under the same extra keys.
 * The two choice buttons record choice 1 or 2 and continue to Book2Main8Without, while the toolbar
 * menu opens the character sheet, the map or the options screen. If hitpoints are below 1 once the
 * page text is built, the death screen is started.
 */
package com.brabedex.derekbanter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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

/**
 * All game state is held in plain fields rather than a shared model, so a screen change keeps only
 * the values its helper puts into the outgoing intent.
 */
public class Book2Main7Without extends AppCompatActivity {
	/**
	 * Ability scores arrive as strings, and a missing extra leaves them null. Calling putString
	 * with null removes that preference key instead of storing a value.
	 */
	String strength;
	String dexterity;
	String constitution;
	String wisdom;
	String intellect;
	String charisma;
	/**
	 * Companion and party values. Each one falls back to 0 when its extra is absent from the
	 * intent.
	 */
	int Alice;
	int Tristan;
	int Haley;
	int Fyric;
	int Philip;
	int Thalantis;
	int Alicehitpoints;
	int Alicealignment;
	int Alicetothalaff;
	int choice;
	/**
	 * Player hit points. A missing extra gives 0, which already counts as dead under the check at
	 * the end of onCreate.
	 */
	int hitpoints;
	/**
	 * Fixed to 3117 in onCreate. It is saved under the lastActivity key and forwarded as the page
	 * extra by every helper.
	 */
	int page;
	/**
	 * Read from the intent and forwarded unchanged, since this page never alters it.
	 */
	int returnpage;
	int Alicewraithskill;

	/**
	 * Banner view, which is found and loaded once in onCreate.
	 */
	AdView mAdView;
	
	/**
	 * The steps run in this order: the ad, the intent read, the checkpoint save, the toolbar, the
	 * buttons, the story text and finally the death check. The save therefore captures the values
	 * as they arrived, before this page changes Haley.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book2_main7_without);

		// AdMob
		mAdView = findViewById(R.id.adView);
		// This is a default request with no extra parameters. loadAd works asynchronously, so the
		// page is set up without waiting for the banner.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// intent
		Intent intent = getIntent();
		// getStringExtra returns null for a missing key, while the getIntExtra calls below
		// substitute 0.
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
		Thalantis = intent.getIntExtra("com.example.ddversion1.Thalantis", 0);
		Alicehitpoints = intent.getIntExtra("com.example.ddversion1.Alicehitpoints", 0);
		Alicetothalaff = intent.getIntExtra("com.example.ddversion1.Alicetothalaff", 0);
		Alicealignment = intent.getIntExtra("com.example.ddversion1.Alicealignment", 0);
		choice = intent.getIntExtra("com.example.ddversion1.choice", 0);
		hitpoints = intent.getIntExtra("com.example.ddversion1.hitpoints", 0);
		returnpage = intent.getIntExtra("com.example.ddversion1.returnpage", 0);
		Alicewraithskill = intent.getIntExtra("com.example.ddversion1.Alicewraithskill", 0);
		// The page number is set here rather than read from the intent, so both the checkpoint and
		// every outgoing intent name this page.
		page = 3117;
		// commit() writes synchronously on the main thread and runs before the Haley bonus below.
		// As a result, the saved Haley is the value on entry: 16 is stored as 16 even though 18 is
		// forwarded later.
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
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
		editor.putInt("hitpoints", hitpoints);
		editor.putInt("Alicehitpoints", Alicehitpoints);
		editor.putInt("Alicetothalaff", Alicetothalaff);
		editor.putInt("Alicealignment", Alicealignment);
		// The page number is stored under lastActivity. No preference key named page is written.
		editor.putInt("lastActivity", page);
		editor.putInt("choice", choice);
		editor.putInt("returnpage", returnpage);
		editor.putInt("Alicewraithskill", Alicewraithskill);
		editor.commit();

		// custom toolbar
		Toolbar menuToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(menuToolbar);

		// choices
		Button choice1 = findViewById(R.id.choice1Button);
		// The buttons are the only places in this file that overwrite choice. Until one is
		// pressed, the menu screens receive the choice value that came in with the intent.
		choice1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

		TextView content = findViewById(R.id.storyTextView);
		// setText replaces whatever the layout held with a single newline. Everything after it is
		// appended in this order: the check result, the branch paragraph, then the common
		// paragraph.
		content.setText("\n");
		
		// The check passes only above 15, so 15 fails and 16 passes.
		if (Haley > 15) {
			Spannable spannableText = new SpannableString(getResources().getString(R.string.Haleypass));
			// The colour span covers only this check string. The paragraphs appended afterwards
			// are plain strings, so they stay uncoloured.
			spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkpassed)), 0, spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		    content.append(spannableText);
		    // Raises Haley by 2 but caps it at 20. For example, 16 becomes 18 and 18 becomes 20,
		    // while 19 or any higher value, such as 25, is set to 20.
		    if (Haley < 19) {
		    	Haley += 2;
		    } else {
		    	Haley = 20;
		    }
			content.append(getResources().getString(R.string.mainbook2withoutAlicepage7love));
		} else {
			// On failure, Haley is left unchanged and the failure line uses the checkfailed
			// colour.
			Spannable spannableText = new SpannableString(getResources().getString(R.string.Haleyfail));
			spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.checkfailed)), 0, spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		    content.append(spannableText);
		    content.append(getResources().getString(R.string.mainbook2withoutAlicepage7nolove));
		}
		
		// This paragraph is appended on both branches, after the branch-specific text.
		content.append(getResources().getString(R.string.mainbook2withoutAlicepage7));
		// The check runs after the text is built, so the page is already filled when the death
		// screen starts. This activity is not finished here.
		if (hitpoints < 1) {
			gotoDerekdeathActivity();
		}
	}

	// ham-menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the shared menu resource, and returning true lets it be shown.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	// action bar item clicks
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle menu item selection
		switch (item.getItemId()) {
		// Each recognised item opens its screen and returns true to consume the click. Any other
		// id is passed to the superclass.
		case R.id.settings_id:
			gotocharacterscreenActivity();
			return true;
		case R.id.map:
			mapActivity();
			return true;
		case R.id.options:
			gotooptionsscreenActivity();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	// go to character screen
	public void gotocharacterscreenActivity() {
		// Sends the current fields, including a Haley that may have been raised by the check and
		// page 3117, so the character screen sees the state after this page's changes.
		Intent goCharactersheet = new Intent( this, characterscreenActivity.class);
		goCharactersheet.putExtra("com.example.ddversion1.str", strength);
		goCharactersheet.putExtra("com.example.ddversion1.dex", dexterity);
		goCharactersheet.putExtra("com.example.ddversion1.con", constitution);
		goCharactersheet.putExtra("com.example.ddversion1.int", intellect);
		goCharactersheet.putExtra("com.example.ddversion1.wis", wisdom);
		goCharactersheet.putExtra("com.example.ddversion1.char", charisma);
		goCharactersheet.putExtra("com.example.ddversion1.Alice", Alice);
		goCharactersheet.putExtra("com.example.ddversion1.Haley", Haley);
		goCharactersheet.putExtra("com.example.ddversion1.Tristan", Tristan);
		goCharactersheet.putExtra("com.example.ddversion1.Fyric", Fyric);
		goCharactersheet.putExtra("com.example.ddversion1.Philip", Philip);
		goCharactersheet.putExtra("com.example.ddversion1.Thalantis", Thalantis);
		goCharactersheet.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
		goCharactersheet.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
		goCharactersheet.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
		goCharactersheet.putExtra("com.example.ddversion1.hitpoints", hitpoints);
		goCharactersheet.putExtra("com.example.ddversion1.page", page);
		goCharactersheet.putExtra("com.example.ddversion1.returnpage", returnpage);
		goCharactersheet.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
		startActivity(goCharactersheet);
	}

	// go to death screen
	public void gotoDerekdeathActivity() {
		// Carries the same set of extras as gotopageActivity, so the death screen gets this page's
		// state, choice and page number.
		Intent goDerekdeadActivity = new Intent( this, Derekdead.class);
		goDerekdeadActivity.putExtra("com.example.ddversion1.str", strength);
		goDerekdeadActivity.putExtra("com.example.ddversion1.dex", dexterity);
		goDerekdeadActivity.putExtra("com.example.ddversion1.con", constitution);
		goDerekdeadActivity.putExtra("com.example.ddversion1.int", intellect);
		goDerekdeadActivity.putExtra("com.example.ddversion1.wis", wisdom);
		goDerekdeadActivity.putExtra("com.example.ddversion1.char", charisma);
		goDerekdeadActivity.putExtra("com.example.ddversion1.Alice", Alice);
		goDerekdeadActivity.putExtra("com.example.ddversion1.Haley", Haley);
		goDerekdeadActivity.putExtra("com.example.ddversion1.Tristan", Tristan);
		goDerekdeadActivity.putExtra("com.example.ddversion1.Fyric", Fyric);
		goDerekdeadActivity.putExtra("com.example.ddversion1.Philip", Philip);
		goDerekdeadActivity.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
		goDerekdeadActivity.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
		goDerekdeadActivity.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
		goDerekdeadActivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
		goDerekdeadActivity.putExtra("com.example.ddversion1.choice", choice);
		goDerekdeadActivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
		goDerekdeadActivity.putExtra("com.example.ddversion1.page", page);
		goDerekdeadActivity.putExtra("com.example.ddversion1.returnpage", returnpage);
		goDerekdeadActivity.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
		startActivity(goDerekdeadActivity);
	}

	// choices
	public void gotopageActivity() {
		// The next page in the story. Within this file it is reached only from the button
		// handlers, so choice here is always 1 or 2.
		Intent goTopageActivity = new Intent( this, Book2Main8Without.class);
		goTopageActivity.putExtra("com.example.ddversion1.str", strength);
		goTopageActivity.putExtra("com.example.ddversion1.dex", dexterity);
		goTopageActivity.putExtra("com.example.ddversion1.con", constitution);
		goTopageActivity.putExtra("com.example.ddversion1.int", intellect);
		goTopageActivity.putExtra("com.example.ddversion1.wis", wisdom);
		goTopageActivity.putExtra("com.example.ddversion1.char", charisma);
		goTopageActivity.putExtra("com.example.ddversion1.Alice", Alice);
		goTopageActivity.putExtra("com.example.ddversion1.Haley", Haley);
		goTopageActivity.putExtra("com.example.ddversion1.Tristan", Tristan);
		goTopageActivity.putExtra("com.example.ddversion1.Philip", Philip);
		goTopageActivity.putExtra("com.example.ddversion1.Fyric", Fyric);
		goTopageActivity.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
		goTopageActivity.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
		goTopageActivity.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
		goTopageActivity.putExtra("com.example.ddversion1.Thalantis", Thalantis);
		// The choice extra is how the next page learns which button was pressed.
		goTopageActivity.putExtra("com.example.ddversion1.choice", choice);
		goTopageActivity.putExtra("com.example.ddversion1.hitpoints", hitpoints);
		// page tells the receiver that the previous page was 3117, while returnpage passes through
		// exactly as it was received.
		goTopageActivity.putExtra("com.example.ddversion1.page", page);
		goTopageActivity.putExtra("com.example.ddversion1.returnpage", returnpage);
		goTopageActivity.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
		startActivity(goTopageActivity);
	}

	// go to options
	public void gotooptionsscreenActivity() {
		// The options screen gets the field values as they stand, including choice and the
		// possibly raised Haley.
		Intent goOptions = new Intent( this, Options.class);
		goOptions.putExtra("com.example.ddversion1.str", strength);
		goOptions.putExtra("com.example.ddversion1.dex", dexterity);
		goOptions.putExtra("com.example.ddversion1.con", constitution);
		goOptions.putExtra("com.example.ddversion1.int", intellect);
		goOptions.putExtra("com.example.ddversion1.wis", wisdom);
		goOptions.putExtra("com.example.ddversion1.char", charisma);
		goOptions.putExtra("com.example.ddversion1.Alice", Alice);
		goOptions.putExtra("com.example.ddversion1.Haley", Haley);
		goOptions.putExtra("com.example.ddversion1.Tristan", Tristan);
		goOptions.putExtra("com.example.ddversion1.Fyric", Fyric);
		goOptions.putExtra("com.example.ddversion1.Alicealignment", Alicealignment);
		goOptions.putExtra("com.example.ddversion1.Alicehitpoints", Alicehitpoints);
		goOptions.putExtra("com.example.ddversion1.Alicetothalaff", Alicetothalaff);
		goOptions.putExtra("com.example.ddversion1.Philip", Philip);
		goOptions.putExtra("com.example.ddversion1.Thalantis", Thalantis);
		goOptions.putExtra("com.example.ddversion1.hitpoints", hitpoints);
		goOptions.putExtra("com.example.ddversion1.page", page);
		goOptions.putExtra("com.example.ddversion1.choice", choice);
		goOptions.putExtra("com.example.ddversion1.returnpage", returnpage);
		goOptions.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
		startActivity(goOptions);
	}

	// go to map
	public void mapActivity() {
		// The map intent carries fewer extras than the other helpers. Any field not put here
		// simply does not reach the map screen.
		Intent gotoMap = new Intent(this, FogofwarMap.class);
		gotoMap.putExtra("com.example.ddversion1.str", strength);
		gotoMap.putExtra("com.example.ddversion1.dex", dexterity);
		gotoMap.putExtra("com.example.ddversion1.con", constitution);
		gotoMap.putExtra("com.example.ddversion1.int", intellect);
		gotoMap.putExtra("com.example.ddversion1.wis", wisdom);
		gotoMap.putExtra("com.example.ddversion1.char", charisma);
		gotoMap.putExtra("com.example.ddversion1.Alice", Alice);
		gotoMap.putExtra("com.example.ddversion1.Haley", Haley);
		gotoMap.putExtra("com.example.ddversion1.Tristan", Tristan);
		gotoMap.putExtra("com.example.ddversion1.Philip", Philip);
		gotoMap.putExtra("com.example.ddversion1.Thalantis", Thalantis);
		gotoMap.putExtra("com.example.ddversion1.hitpoints", hitpoints);
		gotoMap.putExtra("com.example.ddversion1.page", page);
		gotoMap.putExtra("com.example.ddversion1.choice", choice);
		gotoMap.putExtra("com.example.ddversion1.returnpage", returnpage);
		gotoMap.putExtra("com.example.ddversion1.Alicewraithskill", Alicewraithskill);
		startActivity(gotoMap);
	}
	
	/**
	 * This empty override does not call super, so the system back action neither finishes this
	 * activity nor returns to the previous screen. The only ways to leave are the choice buttons,
	 * the menu items or the death check.
	 */
	@Override
	public void onBackPressed() {
	}
}
