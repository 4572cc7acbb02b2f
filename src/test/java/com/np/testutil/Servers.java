package com.np.testutil;

import android.widget.ImageView;

import com.np.stubs.StubServer;

/** Starts the stand-in servers of stubs/server (once a JVM) and waits on pictures from them. */
public class Servers {

    public static void start() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Idles the main looper (Glide delivers there) until the view holds a picture. */
    public static boolean awaitPicture(ImageView view) throws InterruptedException {
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            Ui.idle();
        }
        return view.getDrawable() != null;
    }
}
