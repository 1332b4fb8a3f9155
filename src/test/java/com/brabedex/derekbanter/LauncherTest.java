/*
 * Resolves the activity that answers MAIN with LAUNCHER in the app's own package and opens it with
 * that same intent. It checks that seven of the menu's buttons are visible, then draws the
 * window's decor view into a bitmap and writes it out as a PNG. Native graphics mode makes
 * Robolectric render real pixels, so the screenshot shows the drawn screen.
 */
package com.brabedex.derekbanter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: resolves the launcher activity from the manifest, opens it as the system would and
 * writes a screenshot of its window to target/main-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherOpensTheMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's manifest.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", launcher);
        Class<? extends Activity> type =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // visible() attaches and lays out the window, which gives the decor view a non-zero width
        // and height. createBitmap rejects a zero size.
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();

        for (int id : new int[] {R.id.choice2Button, R.id.choice3Button, R.id.choice4Button,
                R.id.choice4Button2, R.id.book2Button, R.id.rateButton, R.id.privacyButton}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The target directory must already exist, or FileOutputStream throws and the test fails.
        // try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-menu.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
