/*
 * Base activity that gives its subclasses a shared toolbar, a rate-app prompt and a common options
 * menu. onCreate finds the toolbar, installs it as the support action bar with an up button, shows
 * the app name in toolbar_title, and then sets up the rate dialog. The inflated menu is kept in
 * crMenu so showMenuItem can toggle items later, and onOptionsItemSelected handles the shared
 * actions. showTBar and hideTBar slide the toolbar and depend on onCreate having found it.
 */
package com.np.appkit.common;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.np._activities.MainActivity;
import com.np._common.Keys;
import com.np.appkit.R;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

public class CommonActivity extends AppCompatActivity {

    Toolbar toolbar;

    TextView toolbar_title;
    Context ctx = this;
    /**
     * Null until onCreateOptionsMenu runs.
     */
    Menu crMenu;

    /**
     * Slides the toolbar back to its resting position and shows the action bar when the animation
     * ends. Below API 16, where withEndAction is unavailable, nothing happens. Requires a non-null
     * toolbar.
     */
    public void showTBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            toolbar.animate().withEndAction(new Runnable() {
                @Override
                public void run() {
                    getSupportActionBar().show();
                }
            }).translationY(0).setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    /**
     * Moves the toolbar up by its bottom edge so it leaves the screen completely, then hides the
     * action bar; showTBar reverses this.
     */
    public void hideTBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            toolbar.animate().withEndAction(new Runnable() {
                @Override
                public void run() {
                    getSupportActionBar().hide();
                }
            }).translationY(-toolbar.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Keeps the soft keyboard hidden when the window gains focus.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


            // The toolbar is found only if the content view is already set when this runs.
            // Otherwise toolbar stays null and the bar setup below is skipped.
            toolbar = findViewById(R.id.toolbar);

            if (toolbar != null) {
                setSupportActionBar(toolbar);

                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                toolbar_title = findViewById(R.id.toolbar_title);
                // Clears the activity title so only toolbar_title shows text in the bar.
                this.setTitle("");
                if (toolbar_title != null) {
                    toolbar_title.setText(R.string.app_name);
                }
            }

            // Runs on every subclass onCreate, whether or not a toolbar was found.
            this.setRateApp();

        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }

    }

    void setRateApp() {
        try {

            // The prompt has no install-day wait, a launch threshold of 3, a remind interval of 2,
            // a later button and a non-cancelable dialog. monitor() runs before the check below,
            // which relies on the stored conditions.
            AppRate.with(this)
                    .setInstallDays(0)
                    .setLaunchTimes(3)
                    .setRemindInterval(2)
                    .setShowLaterButton(true)
                    .setDebug(false)
                    .setCancelable(false)
                    .setOnClickButtonListener(new OnClickButtonListener() {
                        @Override
                        public void onClickButton(int which) {
                            Log.d(MainActivity.class.getName(), Integer.toString(which));
                        }
                    })
                    .monitor();

            // Show a dialog if meets conditions
            AppRate.showRateDialogIfMeetsConditions(this);

        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }


    public void setTitleTB(String title) {
        if (toolbar_title != null) {
            toolbar_title.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        try {
            // Stores a fixed marker pair before super so the bundle is never empty; nothing in
            // this class reads it back.
            state.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
            super.onSaveInstanceState(state);

        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Kept so showMenuItem can change item visibility after creation.
            crMenu = menu;
            getMenuInflater().inflate(R.menu.main, menu);
        } catch (OutOfMemoryError ex) {

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }

        // Returns true even if inflation failed, so the menu is still requested.
        return true;
    }

    /**
     * Does nothing before the menu exists. menuId must belong to R.menu.main, because findItem's
     * result is used without a check.
     */
    public void showMenuItem(int menuId, boolean bVisible) {
        if (crMenu == null)
            return;

        crMenu.findItem(menuId).setVisible(bVisible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_more_app) {
            Keys.showMoreAPP(ctx);
            return true;
        } else if (id == R.id.action_rate_app) {
            AppRate.with(ctx).showRateDialog(this);
            return true;
        } else if (id == R.id.action_share_app) {
            Keys.shareThisApp(ctx);
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
