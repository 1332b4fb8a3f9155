package com.brabedex.derekbanter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: a character's state as the pages send it, and following the screens it opens. */
final class Game {

    static final String KEY = "com.example.ddversion1.";

    private Game() {
    }

    /** All six stats at the given score, Alice 20 and 10 hitpoints each for Derek and Alice. */
    static Intent character(Class<?> page, int stats) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        for (String stat : new String[] {"str", "dex", "con", "int", "wis", "char"}) {
            intent.putExtra(KEY + stat, String.valueOf(stats));
        }
        intent.putExtra(KEY + "Alice", 20);
        intent.putExtra(KEY + "hitpoints", 10);
        intent.putExtra(KEY + "Alicehitpoints", 10);
        return intent;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        return open(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent);
    }

    /** The next activity that this one started and the test has not read yet, or null. */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Clicks a view and opens the activity that the click started. */
    static Activity click(Activity from, int id) throws ClassNotFoundException {
        from.findViewById(id).performClick();
        Intent next = started(from);
        return next == null ? null : open(next);
    }

    /** Selects a page's menu item and opens the activity that it started. */
    static Activity fromMenu(Activity page, int item) throws ClassNotFoundException {
        shadowOf(page).clickMenuItem(item);
        return open(started(page));
    }

    /**
     * Follows the same button from page to page, or the first where a page lacks it or hides it,
     * until the given class opens.
     */
    static Activity follow(Activity from, int id, Class<?> until, StringBuilder path)
            throws ClassNotFoundException {
        Activity page = from;
        for (int step = 0; step < 60 && !until.isInstance(page); step++) {
            path.append(page.getClass().getSimpleName()).append(' ');
            View button = page.findViewById(id);
            boolean shown = button != null && button.getVisibility() == View.VISIBLE;
            page = click(page, shown ? id : R.id.choice1Button);
        }
        return page;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The colour that the story text gives to the given line, or 0 for none. */
    static int colourOf(Activity activity, int id, String line) {
        CharSequence text = ((TextView) activity.findViewById(id)).getText();
        int start = text.toString().indexOf(line);
        if (start < 0 || !(text instanceof Spanned)) {
            return 0;
        }
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(start, start + line.length(),
                ForegroundColorSpan.class);
        return spans.length == 0 ? 0 : spans[0].getForegroundColor();
    }

    static int colour(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id, null);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
