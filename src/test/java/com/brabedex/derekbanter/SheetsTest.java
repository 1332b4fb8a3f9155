/*
 * Opens the character sheet, Alice's sheet and the map, either through a page's menu items or
 * directly with an intent. The tests check text, visibility and the span colour of a line, read
 * through Game.colourOf. On each screen, choice1Button is expected to finish the activity.
 */
package com.brabedex.derekbanter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The character sheets and the map, opened from the pages' menus. */
@RunWith(RobolectricTestRunner.class)
public class SheetsTest {

    private static int visibility(Activity sheet, int id) {
        return sheet.findViewById(id).getVisibility();
    }

    @Test
    public void characterSheetShowsTheStatsAndStandingsItIsSent() throws Exception {
        // All stats 13, Alice 9 and Tristan 16, with Derek's hitpoints of 10 from Game.character.
        Intent state = Game.character(Page14.class, 13);
        state.putExtra(Game.KEY + "Alice", 9);
        state.putExtra(Game.KEY + "Tristan", 16);
        Activity page14 = Game.open(Page14.class, state);
        Activity sheet = Game.fromMenu(page14, R.id.settings_id);
        assertTrue(sheet instanceof characterscreenActivity);
        assertEquals("13", Game.text(sheet, R.id.attwisdomnumtextView));
        assertEquals("10", Game.text(sheet, R.id.hitPointnumTextView));
        // Alice's 9 is expected in checkfailed and Tristan's 16 in checkpassed.
        assertEquals(Game.colour(R.color.checkfailed),
                Game.colourOf(sheet, R.id.AlicenumtextView, "9"));
        assertEquals(Game.colour(R.color.checkpassed),
                Game.colourOf(sheet, R.id.TristannumtextView, "16"));
        // From Page14, Tristan and Haley show while Philip is gone. Alice's alignment is gone too,
        // because no returnpage is sent.
        assertEquals(View.VISIBLE, visibility(sheet, R.id.TristannumtextView));
        assertEquals(View.VISIBLE, visibility(sheet, R.id.HaleynumtextView));
        assertEquals(View.GONE, visibility(sheet, R.id.PhilipnumtextView));
        assertEquals(View.GONE, visibility(sheet, R.id.alicealignmentnumbertextView));
        sheet.findViewById(R.id.choice1Button).performClick();
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void alicesSectionShowsOnlyWithAReturnpage() throws Exception {
        // 10 and 9 fall on either side of the label: 10 shows as "Good: 10" in checkpassed, and 9
        // as "Evil: 9" in checkfailed.
        for (int alignment : new int[] {10, 9}) {
            Intent state = Game.character(characterscreenActivity.class, 10);
            state.putExtra(Game.KEY + "Alicealignment", alignment);
            // The returnpage extra is what makes Alice's alignment and hitpoints show.
            state.putExtra(Game.KEY + "returnpage", 1120);
            Activity sheet = Game.open(characterscreenActivity.class, state);
            assertEquals(View.VISIBLE, visibility(sheet, R.id.alicealignmentnumbertextView));
            assertEquals(View.VISIBLE, visibility(sheet, R.id.aliceHitPointnumTextView));
            String label = (alignment >= 10 ? "Good: " : "Evil: ") + alignment;
            assertEquals(label, Game.text(sheet, R.id.alicealignmentnumbertextView));
            assertEquals(Game.colour(alignment >= 10 ? R.color.checkpassed : R.color.checkfailed),
                    Game.colourOf(sheet, R.id.alicealignmentnumbertextView, label));
        }
    }

    @Test
    public void alicesSheetShowsHerAffectionHitpointsAndAlignment() throws Exception {
        Intent state = Game.character(Book2Alice3.class, 10);
        state.putExtra(Game.KEY + "Alicealignment", 4);
        // From Book2Alice3 the settings item is expected to open Alice's own sheet, not the
        // character sheet.
        Activity sheet = Game.fromMenu(Game.open(Book2Alice3.class, state), R.id.settings_id);
        assertTrue(sheet instanceof alicecharacterscreenActivity);
        assertEquals("Evil: 4", Game.text(sheet, R.id.AlignmentnumbertextView));
        assertEquals(Game.colour(R.color.checkfailed),
                Game.colourOf(sheet, R.id.AlignmentnumbertextView, "Evil: 4"));
        // The 10 here is the Alicehitpoints value from Game.character.
        assertEquals("10", Game.text(sheet, R.id.hitPointnumTextView));
        sheet.findViewById(R.id.choice1Button).performClick();
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void mapShowsTheImageOfThePageAndZooms() throws Exception {
        Activity page8 = Game.open(Page8.class, Game.character(Page8.class, 10));
        Activity map = Game.fromMenu(page8, R.id.map);
        assertTrue(map instanceof FogofwarMap);
        ImageView image = map.findViewById(R.id.imageView2);
        // getCreatedFromResId reports which drawable resource the image was loaded from.
        assertEquals(R.drawable.valeradrimmendarrowfogofwar,
                shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        map.findViewById(R.id.choice1Button).performClick();
        assertTrue(map.isFinishing());

        // Each row is {page, returnpage, expected drawable}. Page 1115 gives greybrook with
        // returnpage 0 but a different map with returnpage 1113, so returnpage also affects which
        // map is chosen.
        int[][] cases = {{20, 0, R.drawable.valerabrightgavelfogofwar},
                {27, 0, R.drawable.valeragreybrookfogofwar},
                {1115, 0, R.drawable.valeragreybrookfogofwar},
                {1115, 1113, R.drawable.valeracompletewithfogofwarfeaglozooooom},
                {1130, 0, R.drawable.valeracompletewithfogofwartulan},
                {2230, 0, R.drawable.valeratrencorefogofwar},
                {50, 0, R.drawable.valeramap}};
        for (int[] c : cases) {
            // Only page and returnpage are sent, with no stats, and the map is still expected to
            // open.
            Intent intent = new Intent().putExtra(Game.KEY + "page", c[0])
                    .putExtra(Game.KEY + "returnpage", c[1]);
            ImageView shown = Game.open(FogofwarMap.class, intent).findViewById(R.id.imageView2);
            assertEquals("page " + c[0], c[2],
                    shadowOf(shown.getDrawable()).getCreatedFromResId());
        }
    }
}
