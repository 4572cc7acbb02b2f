/*
 * Smoke-tests the launch path under Robolectric with native graphics, so drawing the launcher's
 * window yields real pixels that can be saved and checked.
 */
package com.np;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.np.appkit.R;
import com.np.testutil.Servers;
import com.np.testutil.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The program's start under Robolectric: starts the stand-in servers, launches the manifest's
 * launcher activity and writes a picture of its screen to target/screen.png (README: "Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsTheLauncherAndPicturesIt() throws Exception {
        // Started before the activity, so any request the launcher makes during setup reaches
        // them.
        Servers.start();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class is resolved from the package's launch intent instead of being named,
        // so the test follows whichever activity the manifest marks.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity a = Robolectric.buildActivity((Class<Activity>) launcher, launch).setup().get();
        Ui.idle();
        View screen = a.getWindow().getDecorView();
        // The decor view is laid out before drawing because Bitmap.createBitmap rejects a zero
        // width or height.
        Ui.layout(screen);
        Ui.idle();
        Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(b));
        File out = new File("target/screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        assertTrue(out.length() > 0);
        RecyclerView tiles = a.findViewById(R.id.gridList);
        // The home grid must hold nine tiles, and the activity must still be running after the
        // picture is taken.
        assertEquals(9, tiles.getAdapter().getItemCount());
        assertFalse(a.isFinishing());
    }
}
