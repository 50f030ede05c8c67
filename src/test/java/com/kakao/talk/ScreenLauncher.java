/*
 * Takes the activity list from the package info, builds the matching screen, runs the main looper
 * for two seconds, then renders the window's root view into a bitmap.
 */
package com.kakao.talk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
 * Starts the screen named by -Dscreen (TermsActivity by default) through its intent, as the
 * manifest declares it, against the server stand-in, lets its server calls complete and saves a
 * PNG of it as target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLauncher extends ServerTestCase {
    @Test
    public void launch() throws Exception {
        String screen = System.getProperty("screen", "TermsActivity");
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = null;
        for (ActivityInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Requiring the dot before the name stops "TermsActivity" from matching
            // "OldTermsActivity"; when two packages hold the same name, the last one listed wins.
            if (info.name.endsWith("." + screen)) {
                intent = new Intent().setClassName(context, info.name);
            }
        }
        if (intent == null) {
            throw new IllegalArgumentException("no screen " + screen + " in the manifest");
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts and resumes the activity and makes it visible, so its views are
        // laid out before drawing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        long settled = System.currentTimeMillis() + 2000;
        // waitFor keeps idling the main looper until two seconds pass, letting server replies
        // arrive, well inside its ten-second limit.
        waitFor(() -> System.currentTimeMillis() > settled);
        View view = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        File file = new File("target/screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
