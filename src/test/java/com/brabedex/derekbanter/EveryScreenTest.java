/*
 * Lists every activity declared in the app's manifest through the package manager and opens each
 * under Robolectric with all six stats at 10. Each RuntimeException is collected rather than
 * thrown, so one run reports every screen that fails.
 */
package com.brabedex.derekbanter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity that the manifest declares opens with a character's state. */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenTest {

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES is the flag that fills PackageInfo.activities, which the loop walks.
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            try {
                Game.open(type, Game.character(type, 10));
            } catch (RuntimeException e) {
                failed.add(info.name + ": " + e);
            }
        }
        // The joined failure lines become the assertion message, one screen per line.
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // Requires the manifest lookup to return many activities, so the loop above cannot pass by
        // having almost nothing to open.
        assertTrue(activities.length > 90);
    }
}
