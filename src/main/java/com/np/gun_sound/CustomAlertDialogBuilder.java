/*
 * Wraps an AlertDialog.Builder so a caller can set up a dialog titled with the app name in one
 * build call and then show it. The shorter build overloads all funnel into the seven-argument one.
 * That one stores the message, labels and listeners, applies the title, message, optional icon and
 * cancelability, and adds each button only when its listener is non-null. Icon and cancelable
 * settings are fixed at construction. build should run before show, since show displays whatever
 * the builder holds at that moment. Buttons set by an earlier build call remain if a later call
 * passes null listeners.
 */
package com.np.gun_sound;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.np.appkit.R;

public class CustomAlertDialogBuilder {
    /**
     * Shared listener that only cancels the dialog. build(message) uses it as the listener of its
     * single OK button.
     */
    private static final DialogInterface.OnClickListener CANCEL_DIALOG = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };
    private final AlertDialog.Builder alertDialog;
    private CharSequence message;
    private CharSequence yesButtonLabel;
    private DialogInterface.OnClickListener yesListener;
    private CharSequence noButtonLabel;
    private DialogInterface.OnClickListener noListener;
    private CharSequence neutralButtonLabel;
    private DialogInterface.OnClickListener neutralListener;
    private final boolean enabledIcon;
    /**
     * -1 marks no custom icon; at build time any value of 0 or less falls back to the launcher
     * icon.
     */
    private int iconId = -1;
    private final boolean isCancelable;

    public CustomAlertDialogBuilder(Context context, boolean enabledIcon,
                                    boolean isCancelable) {
        alertDialog = new AlertDialog.Builder(context);
        this.enabledIcon = enabledIcon;
        this.isCancelable = isCancelable;
    }

    public CustomAlertDialogBuilder(Context context, boolean enabledIcon,
                                    boolean isCancelable, int iconId) {
        alertDialog = new AlertDialog.Builder(context);
        this.enabledIcon = enabledIcon;
        this.isCancelable = isCancelable;
        this.iconId = iconId;
    }

    /**
     * Defaults to no icon and a dialog that cannot be cancelled.
     */
    public CustomAlertDialogBuilder(Context context) {
        this(context, false);
    }

    public CustomAlertDialogBuilder(Context context, boolean enabledIcon) {
        this(context, enabledIcon, false);
    }

    public void build(CharSequence message) {
        // Produces a single OK button that closes the dialog.
        this.build(message, "OK", CANCEL_DIALOG);
    }

    public void build(CharSequence message, CharSequence yesButtonLabel,
                      DialogInterface.OnClickListener yesListener) {
        // The neutral and negative listeners are null, so only the positive button is added.
        this.build(message, yesButtonLabel, yesListener, null, null);
    }

    public void build(CharSequence message, CharSequence yesButtonLabel,
                      DialogInterface.OnClickListener yesListener,
                      CharSequence noButtonLabel,
                      DialogInterface.OnClickListener noListener) {
        this.build(message, yesButtonLabel, yesListener, null, null,
                noButtonLabel, noListener);
    }

    public void build(CharSequence message, CharSequence yesButtonLabel,
                      DialogInterface.OnClickListener yesListener,
                      CharSequence neutralButtonLabel,
                      DialogInterface.OnClickListener neutralListener,
                      CharSequence noButtonLabel,
                      DialogInterface.OnClickListener noListener) {
        this.message = message;
        this.yesButtonLabel = yesButtonLabel;
        this.yesListener = yesListener;
        this.neutralButtonLabel = neutralButtonLabel;
        this.neutralListener = neutralListener;
        this.noButtonLabel = noButtonLabel;
        this.noListener = noListener;
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage(this.message);

        if (enabledIcon) {
            // For example, the constructors without iconId leave -1 and get the launcher icon,
            // while a positive drawable id is used as given.
            if (iconId > 0)
                alertDialog.setIcon(iconId);
            else
                alertDialog.setIcon(R.mipmap.ic_launcher);
        }

        // With false, the back key does not dismiss the dialog, so a button listener must close
        // it.
        alertDialog.setCancelable(isCancelable);

        // A label passed with a null listener is ignored, and that button is left out.
        if (yesListener != null) {
            alertDialog.setPositiveButton(yesButtonLabel, yesListener);
        }

        if (neutralListener != null) {
            alertDialog.setNeutralButton(neutralButtonLabel, neutralListener);
        }

        if (noListener != null) {
            alertDialog.setNegativeButton(noButtonLabel, noListener);
        }
    }

    public void show() {
        // Builder.show creates a new dialog on each call, so calling show twice displays two
        // dialogs.
        if (alertDialog != null) {
            alertDialog.show();
        }
    }
}
