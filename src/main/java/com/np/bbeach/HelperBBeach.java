/*
 * Offers a static Drawable lookup that returns null for every type, t1_t2 and context.
 */
package com.np.bbeach;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class HelperBBeach {

    public static Drawable getDrawElixir(String type, String t1_t2, Context mContext) {
        return null;
    }
}
