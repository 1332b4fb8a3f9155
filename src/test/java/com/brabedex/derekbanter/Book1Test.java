/*
 * Plays book one under Robolectric through a Game helper, which opens an activity with a built
 * character, clicks buttons and reads back text and colours. lastSaved reads the lastActivity
 * value that the pages write to the default SharedPreferences, so the tests can check the autosave
 * after each step. The tests cover one full route to book two, the save at each page, the passage
 * chosen by the previous choice, the colours of stat checks, and four endings that return to the
 * start screen.
 */
package com.brabedex.derekbanter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Book 1: Page1 to Page29 by the choice buttons, its checks, its endings and its autosave. */
@RunWith(RobolectricTestRunner.class)
public class Book1Test {

    /**
     * Returns -1 when nothing has been saved yet, so a missing save cannot match a real page
     * number.
     */
    private static int lastSaved() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("lastActivity", -1);
    }

    @Test
    public void book1PlaysFromPage1ToBook2() throws Exception {
        // Collects the pages passed on the way, for comparison below.
        StringBuilder path = new StringBuilder();
        Activity page29 = Game.follow(Game.open(Page1.class, Game.character(Page1.class, 18)),
                R.id.choice1Button, Page29.class, path);
        // The expected route jumps from Page18 to Page20 and leaves out Page29, which is the
        // activity follow returns rather than a page it records.
        assertEquals("Page1 Page2 Page3 Page4 Page5 Page6 Page7 Page8 Page9 Page10 Page11 Page12 "
                + "Page13 Page14 Page15 Page16 Page17 Page18 Page20 Page21 Page22 Page23 Page24 "
                + "Page25 Page26 Page27 Page28 ", path.toString());
        // Reaching Page29 must leave 29 as the saved page.
        assertEquals(29, lastSaved());

        // Both buttons are clicked on the same Page29 instance: the first goes to book two, the
        // second to the start screen.
        Activity book2 = Game.click(page29, R.id.choice1Button);
        assertTrue(book2 instanceof Book2Main1);
        // The stat built from 18 has to reach book two still as the string "18".
        assertEquals("18", book2.getIntent().getStringExtra(Game.KEY + "str"));
        assertTrue(Game.click(page29, R.id.choice2Button) instanceof StartScreen);
    }

    @Test
    public void everyPageSavesItsNumberAndTheStateItReceived() throws Exception {
        Activity page = Game.open(Page1.class, Game.character(Page1.class, 18));
        // Walks Page1 to Page13 by the first button and checks the saved number at each step
        // before clicking.
        for (int number = 1; number <= 13; number++) {
            assertEquals(page.getClass().getSimpleName(), number, lastSaved());
            // The wisdom string saved by each page must still be the "18" the character started
            // with.
            assertEquals("18", PreferenceManager.getDefaultSharedPreferences(page)
                    .getString("wisdom", null));
            page = Game.click(page, R.id.choice1Button);
        }
    }

    @Test
    public void page8And13ShowThePassageOfTheChoiceThatLedThere() throws Exception {
        Activity page7 = Game.open(Page7.class, Game.character(Page7.class, 10));
        // Page7's third choice must open Page8 with the page8choice3 passage at the front.
        Activity page8 = Game.click(page7, R.id.choice3Button);
        assertTrue(Game.text(page8, R.id.storyTextView)
                .startsWith(Game.string(R.string.page8choice3)));
        Activity page9 = Game.click(page8, R.id.choice2Button);
        assertTrue(Game.text(page9, R.id.storyTextView)
                .startsWith(Game.string(R.string.page9choice2)));

        Activity page12 = Game.open(Page12.class, Game.character(Page12.class, 10));
        // The page13choice2 passage appearing first shows that Page12's third button sent choice 2
        // to Page13.
        Activity page13 = Game.click(page12, R.id.choice3Button);
        assertTrue(Game.text(page13, R.id.storyTextView)
                .startsWith(Game.string(R.string.page13choice2)));
        Activity page14 = Game.click(page13, R.id.choice3Button);
        // Page13's third button must pass choice 3 and page 13 to Page14.
        assertEquals(3, page14.getIntent().getIntExtra(Game.KEY + "choice", 0));
        assertEquals(13, page14.getIntent().getIntExtra(Game.KEY + "page", 0));
    }

    @Test
    public void checksShowPassOrFailInTheirColours() throws Exception {
        // With every stat at 18, the dex check on the next page must show in the pass colour.
        Activity strong = Game.click(Game.open(Page3.class, Game.character(Page3.class, 18)),
                R.id.choice1Button);
        assertEquals(Game.colour(R.color.checkpassed),
                Game.colourOf(strong, R.id.storyTextView, Game.string(R.string.dexcheckpass)));
        // With every stat at 6, the same check must show in the fail colour.
        Activity weak = Game.click(Game.open(Page3.class, Game.character(Page3.class, 6)),
                R.id.choice1Button);
        assertEquals(Game.colour(R.color.checkfailed),
                Game.colourOf(weak, R.id.storyTextView, Game.string(R.string.dexcheckfail)));
        String weakText = Game.text(weak, R.id.storyTextView);
        assertTrue(weakText.contains(Game.string(R.string.page4dexfail)));
        // Only the fail passage may appear after a failed check.
        assertFalse(weakText.contains(Game.string(R.string.page4dexpass)));
        // the failed check cost two hitpoints, which the next page receives
        assertEquals(8, Game.click(weak, R.id.choice1Button).getIntent()
                .getIntExtra(Game.KEY + "hitpoints", 0));
    }

    @Test
    public void theEndingsLeadBackToTheStartScreen() throws Exception {
        Activity page41 = Game.click(Game.open(Page4.class, Game.character(Page4.class, 10)),
                R.id.choice2Button);
        Activity page71 = Game.click(Game.open(Page6.class, Game.character(Page6.class, 10)),
                R.id.choice3Button);
        // Checked straight after Page7_1 opens, before the later opens replace lastActivity.
        assertEquals(71, lastSaved());
        Activity page171 = Game.click(Game.open(Page16.class, Game.character(Page16.class, 10)),
                R.id.choice1Button);
        Activity page221 = Game.click(Game.open(Page21.class, Game.character(Page21.class, 10)),
                R.id.choice1Button);
        assertTrue(page41 instanceof Page4_1);
        assertTrue(page71 instanceof Page7_1);
        // The ending shows only its own passage, with no choice text before it.
        assertEquals(Game.string(R.string.page7_1), Game.text(page71, R.id.storyTextView));
        assertTrue(page171 instanceof Page17_1);
        assertTrue(page221 instanceof Page22_1);
        // The first button of each ending must lead to StartScreen.
        for (Activity ending : new Activity[] {page41, page71, page171, page221}) {
            assertTrue(Game.click(ending, R.id.choice1Button) instanceof StartScreen);
        }
    }
}
