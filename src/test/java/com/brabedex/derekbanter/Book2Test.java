/*
 * Drives Book 2 under Robolectric through the Game helpers: each test opens a page with a
 * character's state as intent extras, clicks buttons and opens whatever activity each click
 * starts. The tests check the whole route from Book2Main1 through Alice's storyline and back into
 * the main story, and the Book2Main17 check reached from a game loaded through Options. They also
 * check how Alice's choices move her alignment and affinity extras, the Without route and the
 * returnpage-driven way back, and the two restarts offered by the death screens. Only the
 * saved-game test writes to the default shared preferences, which Options reads when it loads.
 */
package com.brabedex.derekbanter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Book 2: the main story, Alice's storyline beside it, the deaths and the way back. */
@RunWith(RobolectricTestRunner.class)
public class Book2Test {

    @Test
    public void book2PlaysFromItsStartToItsEndWithAlicesStoryline() throws Exception {
        // Game.follow appends the simple class name of each page it leaves, with a trailing space,
        // so the route can be compared as one string.
        StringBuilder path = new StringBuilder();
        Activity main = Game.open(Book2Main1.class, Game.character(Book2Main1.class, 18));
        // Per the expected path, choice1 leads through Book2Main1 to Book2Main10 and then into
        // Book2Alice1, where the loop stops.
        Activity alice = Game.follow(main, R.id.choice1Button, Book2Alice1.class, path);
        // The test expects returnpage 1120 here, the value that later sends Book2Alice14Transition
        // back to Book2Main10 (1120 - 1113 = 7, the last entry of the targets in the returnpage
        // test).
        assertEquals(1120, alice.getIntent().getIntExtra(Game.KEY + "returnpage", 0));
        // On any page where choice2 is missing or hidden, follow clicks choice1 instead. The page
        // that stops the loop is not appended, so the path ends at Book2Main28.
        Activity end = Game.follow(alice, R.id.choice2Button, Book2Main29.class, path);
        // Book2Main10 appears twice: once before Alice's storyline and again after
        // Book2Alice14Transition returns by returnpage 1120.
        assertEquals("Book2Main1 Book2Main2 Book2Main3 Book2Main4 Book2Main5 Book2Main6 "
                + "Book2Main7 Book2Main8 Book2Main9 Book2Main10 Book2Alice1 Book2Alice2 "
                + "Book2Alice3 Book2Alice4 Book2Alice5 Book2Alice6 Book2Alice7 Book2Alice8 "
                + "Book2Alice9 Book2Alice10 Book2Alice11 Book2Alice12 Book2Alice13 Book2Alice14 "
                + "Book2Alice14Transition Book2Main10 Book2Main11 Book2Main12 Book2Main13 "
                + "Book2Main14 Book2Main15 Book2Main16 Book2Main17 Book2Main18 Book2Main19 "
                + "Book2Main20 Book2Main21 Book2Main22 Book2Main23 Book2Main24 Book2Main25 "
                + "Book2Main26 Book2Main27 Book2Main28 ", path.toString());
        assertTrue(Game.text(end, R.id.storyTextView)
                .contains(Game.string(R.string.mainbook2page29)));
    }

    @Test
    public void alicesAlignmentReachesBook2Main17sCheck() throws Exception {
        // A game saved on Book2Main5 after Alice's storyline: her alignment is good (14).
        SharedPreferences.Editor save = PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // The save keeps the six stats as strings and the other values as ints under s-prefixed
        // keys, as OptionsTest's saveGame writes them.
        for (String stat : new String[] {"sstrength", "sdexterity", "sconstitution", "sintellect",
                "swisdom", "scharisma"}) {
            save.putString(stat, "18");
        }
        // With spage 1115 the load is expected to open Book2Main5. commit() writes synchronously,
        // so the values are in place before Options reads them.
        save.putInt("sAlice", 20).putInt("shitpoints", 10).putInt("sAlicehitpoints", 10)
                .putInt("sAlicealignment", 14).putInt("spage", 1115).putInt("sreturnpage", 1120)
                .commit();
        // An empty intent opens Options as the launcher does, and choice4Button loads the save.
        Activity main5 = Game.click(Game.open(Options.class, new Intent()), R.id.choice4Button);
        assertTrue(main5 instanceof Book2Main5);
        Activity main16 = Game.follow(main5, R.id.choice1Button, Book2Main16.class,
                new StringBuilder());
        Activity main17 = Game.click(main16, R.id.choice1Button);
        assertTrue(main17 instanceof Book2Main17);
        // With alignment 14, the test expects the good-alignment line on Book2Main17 to carry the
        // checkpassed colour.
        assertEquals(Game.colour(R.color.checkpassed), Game.colourOf(main17, R.id.storyTextView,
                Game.string(R.string.Alicealignmentcheckgood)));
    }

    @Test
    public void alicesChecksMoveHerStandingTheWayTheyAreWon() throws Exception {
        Intent good = Game.character(Book2Alice12.class, 10);
        // With choice 3, alignment 14 and affinity 14, choice1 on Book2Alice12 is expected to
        // raise alignment by 2 (to 16) and lower affinity by 2 (to 12).
        good.putExtra(Game.KEY + "choice", 3);
        good.putExtra(Game.KEY + "Alicealignment", 14);
        good.putExtra(Game.KEY + "Alicetothalaff", 14);
        Activity alice13 = Game.click(Game.open(Book2Alice12.class, good), R.id.choice1Button);
        assertEquals(16, alice13.getIntent().getIntExtra(Game.KEY + "Alicealignment", 0));
        assertEquals(12, alice13.getIntent().getIntExtra(Game.KEY + "Alicetothalaff", 0));

        // On Book2Alice14 with choice 1 and alignment 5, affinity drops by 2 but not below 0: 14
        // becomes 12, and 1 becomes 0.
        Intent evil = Game.character(Book2Alice14.class, 10);
        evil.putExtra(Game.KEY + "choice", 1);
        evil.putExtra(Game.KEY + "Alicealignment", 5);
        for (int affinity : new int[] {14, 1}) {
            evil.putExtra(Game.KEY + "Alicetothalaff", affinity);
            // The same intent is reused, and putExtra replaces the affinity on each pass. The
            // default of -1 keeps a missing extra from passing as 0.
            Activity next = Game.click(Game.open(Book2Alice14.class, evil), R.id.choice1Button);
            assertEquals(Math.max(affinity - 2, 0),
                    next.getIntent().getIntExtra(Game.KEY + "Alicetothalaff", -1));
        }
    }

    @Test
    public void aliceLeavesWhenHerStandingIsLowAndComesBackByReturnpage() throws Exception {
        // With Alice at 8, choice1 on Book2Main2 is expected to open Book2Alice1 with returnpage
        // 1113 rather than the 1120 seen on the Book2Main1 route.
        Intent low = Game.character(Book2Main2.class, 18);
        low.putExtra(Game.KEY + "Alice", 8);
        Activity alice = Game.click(Game.open(Book2Main2.class, low), R.id.choice1Button);
        assertTrue(alice instanceof Book2Alice1);
        assertEquals(1113, alice.getIntent().getIntExtra(Game.KEY + "returnpage", 0));

        StringBuilder path = new StringBuilder();
        Activity transition = Game.follow(alice, R.id.choice2Button,
                Book2Alice14Transition.class, path);
        // From returnpage 1113 the transition opens Book2Main3Without, the first entry of the
        // targets below.
        Activity without = Game.click(transition, R.id.choice1Button);
        assertTrue(without instanceof Book2Main3Without);
        Game.follow(without, R.id.choice1Button, Book2Main10.class, path);
        assertTrue(path.toString().endsWith("Book2Main3Without Book2Main4Without "
                + "Book2Main5Without Book2Main6Without Book2Main7Without Book2Main8Without "
                + "Book2Main9Without "));

        // Indexed by returnpage - 1113. For example, 1116 gives index 3, Book2Main6Without, and
        // 1120 gives index 7, Book2Main10.
        Class<?>[] targets = {Book2Main3Without.class, Book2Main4Without.class,
                Book2Main5Without.class, Book2Main6Without.class, Book2Main7Without.class,
                Book2Main8Without.class, Book2Main9Without.class, Book2Main10.class};
        for (int returnpage = 1113; returnpage <= 1120; returnpage++) {
            // A fresh transition is opened for each returnpage, so no state carries over from the
            // previous pass.
            Intent back = Game.character(Book2Alice14Transition.class, 10);
            back.putExtra(Game.KEY + "returnpage", returnpage);
            Activity next = Game.click(Game.open(Book2Alice14Transition.class, back),
                    R.id.choice1Button);
            assertEquals(targets[returnpage - 1113], next.getClass());
        }
    }

    @Test
    public void dereksAndAlicesDeathsOfferBothRestarts() throws Exception {
        Intent wounded = Game.character(Book2Main11.class, 10);
        // With 0 hitpoints the page starts Derekdead on its own, with no click. Game.started reads
        // that intent and Game.open opens it.
        wounded.putExtra(Game.KEY + "hitpoints", 0);
        Activity derekdead = Game.open(Game.started(Game.open(Book2Main11.class, wounded)));
        assertTrue(derekdead instanceof Derekdead);

        Intent hurt = Game.character(Book2Alice10.class, 10);
        hurt.putExtra(Game.KEY + "Alicehitpoints", 0);
        Activity alicedead = Game.open(Game.started(Game.open(Book2Alice10.class, hurt)));
        assertTrue(alicedead instanceof Alicedead);

        // Both death screens are expected to offer the same pair of restarts: choice1Button to
        // Book2Main1 and choice1Button2 to Book2Alice1. Each click's started intent is read on its
        // own.
        for (Activity dead : new Activity[] {derekdead, alicedead}) {
            assertTrue(Game.click(dead, R.id.choice1Button) instanceof Book2Main1);
            assertTrue(Game.click(dead, R.id.choice1Button2) instanceof Book2Alice1);
        }
    }
}
