package com.autonavi.amapauto;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the program as Android would (README, "Start the program"): the manifest's application, then the
 * launcher activity through create, start and resume, with the app's log on the console; writes a PNG of
 * the activity's window to target/MainMapActivity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** Runs before Robolectric creates the application, so that its init chain's log shows too. */
    @BeforeClass
    public static void logToConsole() {
        ShadowLog.stream = System.out;
    }

    @AfterClass
    public static void quiet() {
        ShadowLog.stream = null;
    }

    @Test
    public void start() throws IOException {
        // The activity re-posts a frame callback every frame: frames only run when time moves.
        ShadowChoreographer.setPaused(true);
        MainMapActivity activity = Robolectric.buildActivity(MainMapActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // one frame: layout
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/MainMapActivity.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Window of MainMapActivity written to " + png.getAbsolutePath());
    }
}
