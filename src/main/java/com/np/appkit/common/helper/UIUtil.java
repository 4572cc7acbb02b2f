/*
 * Wraps setContentView so that a failed inflation returns false instead of throwing, and shows
 * toasts through a view's context. Error and success toasts currently look the same.
 */
package com.np.appkit.common.helper;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.np._common.Keys;

public class UIUtil {

    /**
     * False when the layout can't be inflated; the caller then finishes.
     */
    public static boolean setContentView(Activity activity, int layoutId) {
        try {
            activity.setContentView(layoutId);
            return true;
        } catch (OutOfMemoryError e) {
            return false;
        } catch (Exception e) {
            Keys.reportCrash(e);
            return false;
        }
    }

    public static void showToastError(View view, String message, boolean isLong) {
        showToast(view, message, isLong);
    }

    public static void showToastSuccess(View view, String message, boolean isLong) {
        showToast(view, message, isLong);
    }

    static void showToast(View view, String message, boolean isLong) {
        // With a null view, no toast is shown.
        if (view == null) return;
        Toast.makeText(view.getContext(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
