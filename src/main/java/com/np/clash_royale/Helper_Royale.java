/*
 * Yields no elixir drawable; getDrawElixir ignores its arguments and returns null.
 */
package com.np.clash_royale;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Helper_Royale {
	public static Drawable getDrawElixir(String elexir, String type,
			Context ctx) {
		return null;
	} 
}
