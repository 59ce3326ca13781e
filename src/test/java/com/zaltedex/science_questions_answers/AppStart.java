/*
 * Starts the test server, then drives the app through Robolectric the way a launcher would and
 * draws the home screen into a PNG. The order matters: the server runs before any activity loads
 * data, and the startup provider is created before MainActivity. The main looper is then idled so
 * that posted work finishes before the window is drawn.
 */
package com.zaltedex.science_questions_answers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.TestServer;

/**
 * The app's start (README): the server stand-in runs, Robolectric creates MyApplication, then
 * MainActivity from the launcher intent, and the screen is saved to target/screenshots/home.png.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in: " + TestServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // A device creates the manifest's providers at process start; Robolectric on first use.
        ShadowContentResolver.getProvider(Uri.parse("content://" + app.getPackageName() + ".androidx-startup"));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume, so the view tree exists after this line.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the image covers the whole window as
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/home.png");
        // mkdirs creates the folder when it is missing; a false return from compress fails the
        // test.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Home screen saved to " + out.getAbsolutePath());
    }
}
