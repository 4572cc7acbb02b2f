package com.np.appkit.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeHelper {
    // The thumbnail host; a JVM system property of that name points it elsewhere.
    static final String THUMB_HOST = System.getProperty("YoutubeHelper.THUMB_HOST", "https://img.youtube.com/vi/");
    static final Pattern VIDEO_ID = Pattern.compile("(?:v=|youtu\\.be/|embed/|shorts/)([A-Za-z0-9_-]{6,})");

    /** The video id of a YouTube link, or null. */
    public static String getVideoId(String url) {
        if (url == null) return null;
        Matcher m = VIDEO_ID.matcher(url);
        return m.find() ? m.group(1) : null;
    }

    /** The thumbnail picture of a YouTube link; "" when the link has no video id. */
    public static String getThumbYoutube(String url) {
        String id = getVideoId(url);
        return id == null ? "" : THUMB_HOST + id + "/0.jpg";
    }

    /** Opens the video in the YouTube app when one is installed, else in the browser. */
    public static void launchYoutube1(Context context, String url) {
        String id = getVideoId(url);
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        if (id != null && app.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(app);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
