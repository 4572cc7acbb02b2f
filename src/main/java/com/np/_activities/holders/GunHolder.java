/*
 * Drives one weapon entry's views: it binds the layout's views, then, unless the unit's id is
 * negative, shows the description as a bulleted list, makes the image play the unit's sound when
 * pressed, and prepares dialog builders. All sound goes through the single mPlayer field, and each
 * new playback first stops and releases the previous player. The constructor fixes the call order:
 * views are bound and ctx is taken from the root view before loadUI_Gun runs, because that method
 * and everything it calls read both. Exceptions thrown in the setup and sound paths are caught and
 * passed to Keys.reportCrash.
 */
package com.np._activities.holders;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.models.Model_Unit;
import com.np.gun_sound.CustomAlertDialogBuilder;
import com.np.gun_sound.SaveRingtoneUtil;

public class GunHolder {

    /**
     * Filled by ButterKnife.bind with optional lookups, so any of these views is null when the
     * layout lacks its id; loadUI_Gun uses them without checks, and the resulting exception is
     * caught and reported.
     */
    @BindView(R.id.llGuns)
    @Nullable
    LinearLayout llGuns;
    @BindView(R.id.gunDes)
    @Nullable TextView gunDes;
    @BindView(R.id.gunImage)
    @Nullable public ImageView gunImage;
    @Nullable @BindView(R.id.btnSaveGunSound)
    public Button btnSaveGunSound;
    @BindView(R.id.btnSaveGunImage)
    @Nullable public Button btnSaveGunImage;
    /**
     * Created by initDialogs, which loadUI_Gun reaches only for a non-negative id; before that, or
     * for a negative id, they are null.
     */
    private CustomAlertDialogBuilder saveDialog, closeDialog, likeItDialog, weaponInfoDialog;
    Context ctx;
    /**
     * The player for the sound now playing, or null when there is none; replaced on every press of
     * the image.
     */
    private MediaPlayer mPlayer;
    Model_Unit item;
    View rootView;
    public GunHolder(View rootView, Model_Unit item) {
        this.item = item;
        this.rootView = rootView;
        ButterKnife.bind(this,rootView);
        ctx = rootView.getContext();
        loadUI_Gun();
    }

    /**
     * Saves item.sound under item.title through SaveRingtoneUtil and, only when that reports
     * success, shows saveDialog with the title put in place of the {fileName} placeholder of
     * save_message, so a title AK turns {fileName} into AK. ctx is cast to Activity, so a context
     * of another kind throws and the exception is reported.
     */
    private void saveRingtone() {
        try {
            String fileName = item.title;
            boolean isOk = SaveRingtoneUtil.saveAs((Activity) ctx, fileName, item.sound);
            if (isOk) {
                String oldString = ctx.getResources().getString(R.string.save_message);
                String newString = oldString.replace("{fileName}", fileName);
                saveDialog.build(newString);
                saveDialog.show();
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    /**
     * Starts the sound from the beginning on a fresh player. The old one is released first so
     * quick repeated presses never leave players piling up; MediaPlayer.create returns null when
     * it cannot prepare the resource, and then nothing plays.
     */
    private void playShotRingtone() {
        try {

            stopPlayer();
            mPlayer = MediaPlayer.create(ctx, item.sound);
            if (mPlayer != null) {
                mPlayer.setLooping(false);
                mPlayer.start();
            }

        } catch (OutOfMemoryError e) {
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    /**
     * Can be called with no player; afterwards mPlayer is always null.
     */
    private void stopPlayer() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        // Released too, so each tap's new player does not leave the previous one holding its
        // resources.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void likeIt() {
        // Opens the store page of this app's own package.
        Keys.goAppInStore(ctx, ctx.getPackageName());
    }

    /**
     * Builds the close and like-it dialogs from string resources; the builders have to be created
     * first because each build call is made on them.
     */
    private void initDialogs() {
        saveDialog = new CustomAlertDialogBuilder(ctx, true, true);
        closeDialog = new CustomAlertDialogBuilder(ctx, true);
        likeItDialog = new CustomAlertDialogBuilder(ctx, true);
        weaponInfoDialog = new CustomAlertDialogBuilder(ctx, true,true);

        String closeTxt = ctx.getResources().getString(R.string.close_dialog_label);
        String yesTxt = ctx.getResources().getString(R.string.yes_label);
        String likeTxt = ctx.getResources().getString(R.string.like_it);

        String noTxt = ctx.getResources().getString(R.string.no_label);
        // Three buttons: yes with an empty handler, like which opens the store page, and no which
        // cancels the dialog.
        closeDialog.build(closeTxt, yesTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, likeTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                likeIt();
            }
        }, noTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Canceled.
                dialog.cancel();
            }
        });

        String likeItDialogTxt = ctx.getResources().getString(R.string.like_it_dialog_label);
        String okTxt = ctx.getResources().getString(R.string.ok_label);

        // The OK button both cancels the dialog and opens the store page.
        likeItDialog.build(likeItDialogTxt, okTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Canceled.
                dialog.cancel();
                likeIt();
            }
        });


    }

    void loadUI_Gun() {
        try {
            // A negative id hides the whole weapon container and returns before the listeners and
            // dialogs are set up.
            if (item.id < 0) {
                llGuns.setVisibility(View.GONE);
                return;
            }

            // Turns each newline in the description into a line break plus a yellow bullet and
            // prefixes one bullet, so a description Fast, newline, Loud shows as two bulleted
            // lines.
            String weaponInfo = " <font color='yellow'>●</font> " + item.des.replace("\n", "<br> <font color='yellow'>●</font> ");
            gunDes.setText(Html.fromHtml(weaponInfo));


            gunImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Pressing down plays the sound; returning true for the press is what keeps
                    // the following events of the gesture coming to this listener. Lifting the
                    // finger does not stop the sound, so the shot plays to its end. Other actions
                    // return false.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            playShotRingtone();
                            return true;
                        case MotionEvent.ACTION_UP:
                            if (mPlayer != null) {
                                mPlayer.setLooping(false);
                            }
                            return true;
                    }
                    return false;
                }
            });
            // Run last, so an exception in the steps above leaves the dialogs null.
            initDialogs();


        } catch (OutOfMemoryError e) {
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }
}
