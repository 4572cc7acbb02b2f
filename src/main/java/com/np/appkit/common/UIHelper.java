/*
 * Static view helpers that show or hide several views at once and set up an activity's toolbar,
 * navigation drawer and drawer menu. Taps on drawer items go to onItemSelected, which opens the
 * army screens, other apps, the rating dialog, sharing or the policy page.
 */
package com.np.appkit.common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.army.BuildActivity;
import com.np.appkit.army.SetupActivity;

import hotchemi.android.rate.AppRate;

public class UIHelper {
    public static void show_views(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes the views from the layout so they take up no space, unlike INVISIBLE.
     */
    public static void hide_views(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns true, including for unknown ids and after an exception, which goes to
     * Keys.reportCrash instead of being thrown. The rate item needs an AppCompatActivity context.
     */
    public static boolean onItemSelected(MenuItem item, Context context) {
        try {
            switch (item.getItemId()) {
                case R.id.nav_build_army: {
                    context.startActivity(new Intent(context, BuildActivity.class));
                    return true;
                }
                case R.id.nav_setup_army: {
                    context.startActivity(new Intent(context, SetupActivity.class));
                    return true;
                }
                case R.id.nav_app_coc_maps: {
                    Keys.go_CoCMapWP(context);
                    return true;
                }
                case R.id.nav_app_clash_wp: {
                    Keys.go_CoCMapWP(context);
                    return true;
                }
                case R.id.nav_app_mcpe_tool: {
                    Keys.go_App_MCPE_Crafting(context);
                    return true;
                }
                case R.id.nav_app_royale: {
                    Keys.go_RoyaleTool(context);
                    return true;
                }
                case R.id.nav_app_bbeach_tool: {
                    Keys.go_BoomBeachTool(context);
                    return true;
                }
                case R.id.nav_more_app: {
                    Keys.showMoreAPP(context);
                    return true;
                }
                case R.id.nav_rate_us: {
                    AppRate.with(context).showRateDialog((AppCompatActivity) context);
                    return true;
                }
                case R.id.nav_share_app: {
                    Keys.shareThisApp(context);
                    return true;
                }
                case R.id.nav_policy: {
                    Keys.openUrlWeb(context, ClashUtil.getPolicyUrl());
                    return true;
                }
            }
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        return true;
    }

    /**
     * context must be an AppCompatActivity. A missing toolbar or drawer ends setup silently, and
     * any exception, such as one from a missing nav_view, goes to Keys.reportCrash.
     */
    public static void loadDrawMenu(Context context) {
        try {
            final AppCompatActivity activity = (AppCompatActivity) context;
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (toolbar == null) return;
            // The toolbar must already be the support action bar before the toggle is built on it.
            activity.setSupportActionBar(toolbar);
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            if (drawer == null) return;
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            // Makes the drawer indicator match whether the drawer is currently open or closed.
            toggle.syncState();
            NavigationView navigationView = activity.findViewById(R.id.nav_view);
            // Clearing the menu first stops repeated calls from adding the drawer items twice.
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_main_drawer); //inflating menu
            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    return onItemSelected(item, activity);
                }
            });
            // A null tint keeps each menu icon in its own colours.
            navigationView.setItemIconTintList(null);

        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }
}
