/*
 * Holds an Intent and a URL string together as public, mutable fields.
 */
package com.np._manager.models;

import android.content.Intent;

public class HomeClickModel {
    public Intent intent;
    public String url;

    public HomeClickModel(Intent intent, String url) {
        this.intent = intent;
        this.url = url;
    }
}
