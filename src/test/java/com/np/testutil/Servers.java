package com.np.testutil;

import android.widget.ImageView;

import com.np.stubs.StubServer;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Starts the stand-in servers of stubs/server (once a JVM) and waits on pictures from them. */
public class Servers {

    public static void start() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The paths the stand-in server was asked for since the last clear (its /_log). */
    public static List<String> requests(boolean clear) {
        try {
            URL url = new URL("http://127.0.0.1:" + StubServer.PORT + "/_log" + (clear ? "?clear" : ""));
            try (Scanner in = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")) {
                String log = in.hasNext() ? in.next() : "";
                return log.isEmpty() ? new ArrayList<String>() : Arrays.asList(log.split("\n"));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs a blocking Glide load (submit().get(), which refuses the main thread) on another thread.
     * A load under way for the same picture and size ends with it, its delivery left queued on the
     * main looper.
     */
    public static void awaitLoad(Callable<?> load) throws Exception {
        Executors.newSingleThreadExecutor().submit(load).get(30, TimeUnit.SECONDS);
    }

    /** Idles the main looper (Glide delivers there) until the view holds a picture. */
    public static boolean awaitPicture(final ImageView view) throws InterruptedException {
        return Ui.await(() -> view.getDrawable() != null);
    }
}
