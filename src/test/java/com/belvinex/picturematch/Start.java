/*
 * Asks the package manager for the launcher intent it builds from the manifest, loads the activity
 * class that the intent names, and builds that activity with the intent. Native graphics mode
 * makes draw() paint real pixels into an ARGB bitmap the size of the decor view, which is then
 * written as a PNG.
 */
package com.belvinex.picturematch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The game's start on this machine, where Robolectric is its host (not a test: run it with
 * {@code mvn -q test -Dtest=Start}). It launches the manifest's launcher activity, as a device's
 * launcher does, and saves its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is looked up by name from the intent, so changing the launcher in the manifest
        // needs no change here; the cast is unchecked.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        // setup() has made the window visible and laid it out, so width and height are the
        // screen's.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
