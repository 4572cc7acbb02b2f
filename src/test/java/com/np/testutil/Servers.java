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
    public static boolean awaitPicture(final ImageView view) throws InterruptedException {
        return Ui.await(() -> view.getDrawable() != null);
    }
}
