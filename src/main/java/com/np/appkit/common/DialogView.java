/*
 * Holds a Dialog together with a View in two public fields.
 */
package com.np.appkit.common;

import android.app.Dialog;
import android.view.View;

public class DialogView {

    public Dialog dialog;
    public View view;

    public DialogView(Dialog dialog, View view) {
        this.view = view;
        this.dialog = dialog;
    }
}
