/*
 * A single Robolectric test, run with native graphics so the decor view can be drawn into a real
 * bitmap. Control runs through a loop of activity launches, then the screenshot, then a one-line
 * text summary of the visible fragments.
 */
package com.opera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
 * The start command (see README): does the host's part of starting the app. It launches the
 * launcher activity as Android does (with -Durl=... as a VIEW intent), follows the activities it
 * starts, writes target/start.png of the window and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry for this package.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The empty default means no property was given, so the launcher intent is used unchanged.
        String url = System.getProperty("url", "");
        if (!url.isEmpty()) {
            // The launcher's component is kept, so the VIEW intent goes straight to the launcher
            // activity instead of being resolved by intent filters.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setComponent(intent.getComponent());
        }
        Activity activity = null;
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() drives the activity through create, start and resume until it is visible.
            // Idling the main looper then runs posted work, so any activity it starts has been
            // recorded.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Returns null when nothing more was started, which ends the loop; activity keeps the
            // last screen reached.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(
                Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory must
        // already exist or the stream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder screen = new StringBuilder(activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Only fragments that are currently visible are appended; null entries in the list
                // are skipped.
                if (fragment != null && fragment.isVisible()) {
                    screen.append(" / ").append(fragment.getClass().getSimpleName());
                }
            }
        }
        // Prints a line such as "Reached: com.opera.Opera / WelcomeFragment; picture: ..." for the
        // caller to read.
        System.out.println("Reached: " + screen + "; picture: " + png.getAbsolutePath());
    }
}
