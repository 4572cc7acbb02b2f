/*
 * Shows the detail screen for one unit taken from the full data list by the "item_id" intent
 * extra, then hands the view to a DetailFragment. onCreate fetches the unit and lets set_gem_calc
 * write the calculator type and title into it. It then sets the toolbar title and binds the
 * fragment to the existing mainCon view. Permission and activity results are passed straight to
 * that fragment, so they rely on onCreate having reached the fragment step.
 */
package com.np._activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np.appkit.R;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.helper.Function;
import com.np.appkit.common.helper.UIUtil;
import com.np.appkit.models.Model_Unit;

import java.util.List;

public class DetailActivity extends CommonActivity {
    Context ctx;
    DetailFragment frag;
    int screenWidth;
    int typeId = 0;
    Model_Unit coc;
    private List<Model_Unit> listData;

    public DetailActivity() {
        this.ctx = this;
        this.screenWidth = 0;
        this.typeId = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // A false result means the layout was not set; super.onCreate is still called before
            // finish because Android requires it on every onCreate path.
            if (!UIUtil.setContentView(this, R.layout.activity_item)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);

            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null)
                toolbar.setNavigationIcon(R.drawable.ic_back1);

            this.screenWidth = Function.getScreenW(this.ctx);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // Both extras default to -1; a missing item_id closes the screen, while a missing
            // typeId leaves set_gem_calc doing nothing because it only acts on values above zero.
            int item_id = getIntent().getIntExtra("item_id", -1);
            this.typeId = getIntent().getIntExtra("typeId", -1);


            if (item_id == -1) {
                finish();
                return;
            }

            listData = DataMgr.getListAll(this.ctx);
            // item_id is used as a position in the list from DataMgr.getListAll, not matched
            // against unit ids.
            this.coc = this.listData.get(item_id);

            set_gem_calc();

            super.setTitleTB(this.coc.catName);

            // The fragment is built from coc.id and then bound directly to the mainCon view
            // together with coc.
            this.frag = DetailFragment.newInstance(this.coc.id, false);

            View v = findViewById(R.id.mainCon);
            this.frag.initHolder(v,this.coc);// khởi tạo lại viewholer

            Keys.checkPromote(this.ctx);


        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }


    /**
     * Copies a positive typeId onto the unit; for 102, 103 and 104 it also replaces the title, and
     * any other positive value changes only typeId. Example: typeId 103 leaves the unit with
     * typeId 103 and title "Builder Base Gems Calculator".
     */
    void set_gem_calc() {
        if (this.typeId > 0) {
            coc.typeId = this.typeId;
            if (this.typeId == 104) {
                coc.title = "Buy Gems Calculator";
            }
            if (this.typeId == 102) {
                coc.title = "Village Gems Calculator";
            }
            if (this.typeId == 103) {
                coc.title = "Builder Base Gems Calculator";
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        frag.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        frag.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            return super.onCreateOptionsMenu(menu);
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
