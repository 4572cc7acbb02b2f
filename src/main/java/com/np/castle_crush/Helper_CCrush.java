/*
 * Returns no elixir drawable: getDrawElixir ignores its arguments and always yields null.
 */
package com.np.castle_crush;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Helper_CCrush {
	public static Drawable getDrawElixir(String elexir, String type,
			Context ctx) {
		return null;
	}
}
