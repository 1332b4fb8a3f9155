/*
 * Opens Options in two ways, as the launcher does with an empty intent or through a page's options
 * menu item, and checks its buttons through the intents they start and the default shared
 * preferences. Saved state lives under s-prefixed keys. saveGame writes such a save directly, so
 * load and continue can be tested without clicking save first.
 */
package com.brabedex.derekbanter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Options, the main menu, as opened by the launcher and from the pages' menus. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Options as a page's options item opens it. */
    private static Options fromPage(Activity page) throws Exception {
        // The cast fails with ClassCastException if the page's options item opens anything other
        // than Options.
        return (Options) Game.fromMenu(page, R.id.options);
    }

    private static Options fromLauncher() {
        // The intent carries no extras, so Options has no page to return to and is expected to
        // hide Return.
        return Game.open(Options.class, new Intent());
    }

    /**
     * Stats are strings and the other values are ints. Readers must use the matching getter,
     * because SharedPreferences throws ClassCastException on a mismatched type.
     */
    private static void saveGame(int page, String wisdom) {
        prefs().edit().putString("sstrength", "12").putString("swisdom", wisdom)
                .putInt("sAlice", 15).putInt("shitpoints", 7).putInt("sAlicealignment", 13)
                .putInt("spage", page).putInt("sreturnpage", 1120).commit();
    }

    @Test
    public void returnShowsOnlyWhenOpenedFromAPageAndClosesOptions() throws Exception {
        assertEquals(View.GONE, fromLauncher().findViewById(R.id.choice1Button).getVisibility());
        Options options = fromPage(Game.open(Page5.class, Game.character(Page5.class, 10)));
        assertEquals(View.VISIBLE, options.findViewById(R.id.choice1Button).getVisibility());
        options.findViewById(R.id.choice1Button).performClick();
        assertTrue(options.isFinishing());
    }

    @Test
    public void saveStoresTheStateUnderTheSKeys() throws Exception {
        // Strength 16 is expected under sstrength, and Book2Main12 is expected to be stored as
        // spage 1122.
        Intent book2 = Game.character(Book2Main12.class, 16);
        book2.putExtra(Game.KEY + "Alicealignment", 9);
        book2.putExtra(Game.KEY + "returnpage", 1120);
        Options options = fromPage(Game.open(Book2Main12.class, book2));
        options.findViewById(R.id.choice3Button).performClick();
        assertEquals("16", prefs().getString("sstrength", null));
        assertEquals(1122, prefs().getInt("spage", 0));
        assertEquals(9, prefs().getInt("sAlicealignment", 0));
        assertEquals(1120, prefs().getInt("sreturnpage", 0));
        assertEquals(Game.string(R.string.dialog_save), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadOpensTheSavedPageWithTheSavedState() throws Exception {
        // The two arrays pair up by index: 8 opens Page8, 1120 opens Book2Main10, 22213 opens
        // Book2Alice13 and 19 opens StartScreen.
        int[] pages = {8, 1120, 22213, 19};
        Class<?>[] screens = {Page8.class, Book2Main10.class, Book2Alice13.class,
                StartScreen.class};
        for (int i = 0; i < pages.length; i++) {
            saveGame(pages[i], "14");
            Options options = fromLauncher();
            options.findViewById(R.id.choice4Button).performClick();
            // Only the started intent is checked, because the load's target activity is never
            // opened.
            Intent opened = Game.started(options);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals("14", opened.getStringExtra(Game.KEY + "wis"));
            assertEquals(15, opened.getIntExtra(Game.KEY + "Alice", 0));
            assertEquals(13, opened.getIntExtra(Game.KEY + "Alicealignment", 0));
            // The page extra carries the saved number unchanged.
            assertEquals(pages[i], opened.getIntExtra(Game.KEY + "page", 0));
        }
    }

    @Test
    public void continueLoadsTheSaveFromTheLauncherAndTheAutosaveFromAPage() throws Exception {
        // From the launcher, continue is expected to use the save: Page12 with wisdom 9.
        saveGame(12, "9");
        Options launcher = fromLauncher();
        launcher.findViewById(R.id.choice4Button2).performClick();
        Intent saved = Game.started(launcher);
        assertEquals(Page12.class.getName(), saved.getComponent().getClassName());
        assertEquals("9", saved.getStringExtra(Game.KEY + "wis"));

        // From a page, continue is expected to reopen that same page with its own state (wisdom
        // 17, Alice 20) rather than the save.
        Activity page8 = Game.open(Page8.class, Game.character(Page8.class, 17));
        Options options = fromPage(page8);
        options.findViewById(R.id.choice4Button2).performClick();
        Intent autosaved = Game.started(options);
        assertEquals(Page8.class.getName(), autosaved.getComponent().getClassName());
        assertEquals("17", autosaved.getStringExtra(Game.KEY + "wis"));
        assertEquals(20, autosaved.getIntExtra(Game.KEY + "Alice", 0));
    }

    @Test
    public void menuButtonsOpenTheirScreens() throws Exception {
        Options options = fromLauncher();
        assertTrue(Game.click(options, R.id.choice2Button) instanceof StartScreen);
        assertTrue(Game.click(options, R.id.book2Button) instanceof StartScreenBook2);
        Activity about = Game.click(options, R.id.privacyButton);
        assertTrue(about instanceof About);
        assertEquals(Game.string(R.string.privacy), Game.text(about, R.id.storyTextView));
    }

    @Test
    public void rateAndOtherGameSendTheirStoreAddressToThePlayStore() throws Exception {
        Options options = fromLauncher();
        // Each id is paired by index with the button at the same position.
        String[] ids = {"com.brabedex.derekbanter", "com.brabedex.ddversion1"};
        int[] buttons = {R.id.rateButton, R.id.playstoreButton};
        for (int i = 0; i < 2; i++) {
            options.findViewById(buttons[i]).performClick();
            Intent sent = Game.started(options);
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            // The package pins the view intent to the Play Store app.
            assertEquals("com.android.vending", sent.getPackage());
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + ids[i]),
                    sent.getData());
        }
    }

    @Test
    public void theRatingDialogShowsOnEverySecondOpening() {
        // Openings two and four are expected to show the dialog, so whatever counts openings must
        // persist between Options instances within one test.
        boolean[] shown = new boolean[4];
        for (int i = 0; i < 4; i++) {
            // Resetting first means getLatestDialog returns only a dialog from this opening.
            ShadowDialog.reset();
            fromLauncher();
            Dialog dialog = ShadowDialog.getLatestDialog();
            shown[i] = dialog instanceof RatingDialog && dialog.isShowing();
        }
        assertFalse(shown[0]);
        assertTrue(shown[1]);
        assertFalse(shown[2]);
        assertTrue(shown[3]);
    }
}
