/*
 * Drives the point-buy screens of both books through their minus, plus, preset and start buttons,
 * reading scores back from the screen's text views. The asserted numbers show each stat starting
 * at 10 with 11 points in the pool, so the scores and the pool always total 71, kept between 6 and
 * 18 per stat. Start is expected to open the book's first page only when the pool is empty.
 */
package com.brabedex.derekbanter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The point-buy screens of Book 1 (StartScreen) and Book 2 (StartScreenBook2). */
@RunWith(RobolectricTestRunner.class)
public class PointBuyTest {

    /**
     * The four arrays are ordered strength, dexterity, constitution, intellect, wisdom, charisma,
     * so an index means the same stat in each array.
     */
    private static final int[] NUMBERS = {R.id.strnumTextView, R.id.dexnumTextView,
            R.id.connumTextView, R.id.intnumTextView, R.id.wisnumTextView, R.id.charnumTextView};
    private static final int[] MINUS = {R.id.strminusButton, R.id.dexminusButton,
            R.id.conminusButton, R.id.intminusButton, R.id.wisminusButton, R.id.charminusButton};
    private static final int[] PLUS = {R.id.straddButton, R.id.dexaddButton, R.id.conaddButton,
            R.id.intaddButton, R.id.wisaddButton, R.id.charaddButton};
    /**
     * Presets in the same order as the expected scores string: warrior, wizard, cleric, rogue,
     * bard, monk.
     */
    private static final int[] PRESETS = {R.id.warriorButton, R.id.wizardButton,
            R.id.clericButton, R.id.rogueButton, R.id.bardButton, R.id.monkButton};

    private static Activity fromTheMainMenu(int button) throws Exception {
        Options menu = Game.open(Options.class, new Intent());
        return Game.click(menu, button);
    }

    private static int number(Activity screen, int id) {
        // Throws NumberFormatException if the view shows anything but a plain integer.
        return Integer.parseInt(Game.text(screen, id));
    }

    private static void press(Activity screen, int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
    }

    @Test
    public void newGameStartsPage1WithTheCharacter() throws Exception {
        Activity start = fromTheMainMenu(R.id.choice2Button);
        assertTrue(start instanceof StartScreen);
        // Eight presses take strength from 10 to 18 and three take wisdom to 13, spending all 11
        // points.
        press(start, R.id.straddButton, 8);
        press(start, R.id.wisaddButton, 3);
        Activity page1 = Game.click(start, R.id.startButton);
        assertTrue(page1 instanceof Page1);
        assertEquals("18", page1.getIntent().getStringExtra(Game.KEY + "str"));
        assertEquals("13", page1.getIntent().getStringExtra(Game.KEY + "wis"));
        // Charisma is untouched at 10. Alice 20 and hitpoints 10 are expected to be added by the
        // start screen.
        assertEquals("10", page1.getIntent().getStringExtra(Game.KEY + "char"));
        assertEquals(20, page1.getIntent().getIntExtra(Game.KEY + "Alice", 0));
        assertEquals(10, page1.getIntent().getIntExtra(Game.KEY + "hitpoints", 0));
    }

    @Test
    public void book2StartsBook2Main1WithTheCharacter() throws Exception {
        Activity start = fromTheMainMenu(R.id.book2Button);
        assertTrue(start instanceof StartScreenBook2);
        // The bard preset sets charisma to 17, the sixth score of the bard group in the presets
        // test.
        start.findViewById(R.id.bardButton).performClick();
        Activity main1 = Game.click(start, R.id.startButton);
        assertTrue(main1 instanceof Book2Main1);
        assertEquals("17", main1.getIntent().getStringExtra(Game.KEY + "char"));
    }

    @Test
    public void eachStatStaysBetween6And18AndMovesPointsToAndFromThePool() throws Exception {
        // A null intent is enough, because these screens are opened without a character.
        for (Activity screen : new Activity[] {Game.open(StartScreen.class, null),
                Game.open(StartScreenBook2.class, null)}) {
            for (int stat = 0; stat < 6; stat++) {
                // From 10, four presses reach the floor of 6 and two are ignored, returning 4
                // points: 11 + 4 = 15.
                press(screen, MINUS[stat], 6);
                assertEquals(6, number(screen, NUMBERS[stat]));
                assertEquals(15, number(screen, R.id.pointsToSpendTextView));
                // Twelve of the fourteen presses reach 18 and two are ignored, leaving 15 - 12 =
                // 3.
                press(screen, PLUS[stat], 14);
                assertEquals(18, number(screen, NUMBERS[stat]));
                assertEquals(3, number(screen, R.id.pointsToSpendTextView));
                // Going back to 10 returns 8 points, restoring the pool of 11 for the next stat.
                press(screen, MINUS[stat], 8);
                assertEquals(10, number(screen, NUMBERS[stat]));
            }
            // Only eight presses count (10 to 18), leaving 3. Three more take dexterity to 13 and
            // empty the pool.
            press(screen, PLUS[0], 11);
            press(screen, PLUS[1], 3);
            assertEquals(18, number(screen, NUMBERS[0]));
            assertEquals(13, number(screen, NUMBERS[1]));
            press(screen, PLUS[2], 1);
            // With the pool at 0, plus must not move the stat.
            assertEquals("plus with no point left", 10, number(screen, NUMBERS[2]));
            assertEquals(0, number(screen, R.id.pointsToSpendTextView));
        }
    }

    @Test
    public void eachPresetSetsSixScoresTotalling71AndEmptiesThePool() throws Exception {
        for (Activity screen : new Activity[] {Game.open(StartScreen.class, null),
                Game.open(StartScreenBook2.class, null)}) {
            StringBuilder scores = new StringBuilder();
            for (int preset : PRESETS) {
                screen.findViewById(preset).performClick();
                int total = 0;
                for (int id : NUMBERS) {
                    total += number(screen, id);
                    scores.append(Game.text(screen, id)).append(' ');
                }
                // Six scores of 10 plus the starting pool of 11 give 71, so every preset must
                // spend the whole pool. Warrior, for example: 18 + 18 + 17 + 6 + 6 + 6.
                assertEquals(71, total);
                assertEquals(0, number(screen, R.id.pointsToSpendTextView));
                scores.append("| ");
            }
            assertEquals("18 18 17 6 6 6 | 6 6 6 18 18 17 | 6 6 17 18 18 6 | 14 18 15 6 6 12 | "
                    + "8 12 10 12 12 17 | 14 14 14 6 6 17 | ", scores.toString());
        }
    }

    @Test
    public void startWithPointsLeftWarnsAndStays() throws Exception {
        for (Activity screen : new Activity[] {Game.open(StartScreen.class, null),
                Game.open(StartScreenBook2.class, null)}) {
            // The pool still holds 11 points, so start is expected to show the warning dialog and
            // start nothing.
            screen.findViewById(R.id.startButton).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(Game.string(R.string.dialog_title),
                    shadowOf(dialog).getTitle().toString());
            assertEquals(Game.string(R.string.dialog_message),
                    shadowOf(dialog).getMessage().toString());
            assertNull(Game.started(screen));
            dialog.dismiss();
        }
    }
}
