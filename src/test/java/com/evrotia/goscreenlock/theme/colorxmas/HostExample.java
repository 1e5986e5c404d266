/*
 * A Robolectric test that builds an activity, puts a RootView in it and drives the view with a
 * settings bundle through start, resume, draw, pause, stop and destroy. It writes the drawn screen
 * to target/host-example.png. It asserts nothing; its output is the PNG path printed to standard
 * output.
 */
package com.evrotia.goscreenlock.theme.colorxmas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;

import com.evrotia.goscreenlock.theme.colorxmas.view.RootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * A stand-in for the lock-screen host app, which can't be had here: it loads the theme's RootView
 * into an Activity, drives it through a start, and writes the screen to target/host-example.png.
 * Run it with: mvn test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {

    @Test
    public void showLockScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RootView root = new RootView(activity);
        Bundle settings = new Bundle();
        settings.putBoolean("translucentSysBar", true);
        settings.putBoolean("isdisplaydate", true);
        settings.putString("dateformat", "default");
        settings.putBoolean("isunlocksound", true);
        settings.putInt("istime24", 1);
        settings.putBoolean("isfullscreen", false);
        settings.putInt("batterylevel", 80);
        // onStart takes the settings before the view is attached, so the content already exists
        // when setContentView adds the root.
        root.onStart(settings);
        activity.setContentView(root);
        root.onResume();
        // Idling the main looper runs posted work, including the layout pass that gives root the
        // nonzero size that createBitmap below needs.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // All 60 draws paint onto the same bitmap, so the file holds the last frame drawn over the
        // earlier ones.
        for (int frame = 0; frame < 60; frame++) {
            root.draw(new Canvas(screen));
        }
        File png = new File("target/host-example.png");
        try (OutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Lock screen written to " + png.getAbsolutePath());

        // Teardown goes pause, then stop, then destroy, the reverse of how the view was started
        // and resumed.
        root.onPause();
        root.onStop();
        root.onDestroy();
    }
}
