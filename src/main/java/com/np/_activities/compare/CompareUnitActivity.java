/*
 * Shows two units, A and B, side by side: each side's base attributes, and the attributes of one
 * chosen level, are paired by KeysData.compareUnit and shown in four grids. Units come from the
 * launching intent's index extra or fixed defaults, or later from CompareUnitsListActivity, whose
 * result is matched to a side by its request code. Choosing a unit resets that side's level index
 * and runs checkAB, which reloads both sides, so the two halves stay compared against each other.
 * The level buttons move a side's level index with wrap-around and rebuild only the level
 * comparison.
 */
package com.np._activities.compare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._activities.compare.data.KeysData;
import com.np._activities.compare.data.UnitCompareAdapter;
import com.np._activities.compare.data.UnitCompareModelList;
import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np.appkit.R;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.helper.UIUtil;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.Model_Unit_Level;
import com.np.appkit.models.SimpleModel;
import com.alvanex.ads.AdNative;

import java.util.ArrayList;
import java.util.List;

public class CompareUnitActivity extends CommonActivity {

    RecyclerView gridAtr_A, gridAtr_B, gridLevelAtr_A, gridLevelAtr_B;
    TextView txtNameA, txtNameB, txtLevelA, txtLevelB;
    ImageView imgUnitA, imgUnitB, imgLevelA, imgLevelB;
    AppCompatImageButton btnNextA, btnNextB, btnBackA, btnBackB;

    /**
     * Level attribute lists for each side; they are cleared and refilled in place, and every
     * comparison reads their current contents.
     */
    private List<SimpleModel> listAtrLevel_A = new ArrayList<>();
    private List<SimpleModel> listAtrLevel_B = new ArrayList<>();
    private List<SimpleModel> listAtr_A = new ArrayList<>();
    private List<SimpleModel> listAtr_B = new ArrayList<>();

    /**
     * Units currently shown on each side; null until an index is chosen.
     */
    Model_Unit coc_A;
    Model_Unit coc_B;
    /**
     * Set from the unit's levels inside loadLevel_A/B; the level buttons do nothing while it is
     * still null.
     */
    private List<Model_Unit_Level> listLvs_A;
    private List<Model_Unit_Level> listLvs_B;
    /**
     * Zero-based level index per side, shown as index + 1 in the level label; it resets to 0
     * whenever that side's unit changes.
     */
    int currLvIndex_A = 0;
    int currLvIndex_B = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // When setContentView reports failure, super.onCreate is still called before finish,
            // because an Activity's onCreate must reach the superclass.
            boolean isLayout = UIUtil.setContentView(this, R.layout.activity_compare_units);
            if (!isLayout) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }

            super.onCreate(savedInstanceState);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_back1);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if (Keys.isFlavor_Royale()) {
                super.setTitleTB("Compare Cards");
            }else {
                super.setTitleTB("Compare Items");
            }

            initView();

            // get data from param
            int index = getIntent().getIntExtra("index_add_comare", -1);
            // Without an index, both sides start filled (8 and 9, or 6 and 7 for the coc_maps
            // flavor); with one, only A is filled, since onSelected_Unit_B ignores -1.
            if (index == -1) {
                int indexA = 8, indexB = 9;
                if (Keys.isFlavor_coc_maps()) {
                    indexA = 6;
                    indexB = 7;
                }
                initData(indexA, indexB);
            } else {
                initData(index, -1);
            }

            startAds();
        } catch (OutOfMemoryError error) {

        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * A is set before B, and each side runs checkAB on its own, so the first comparison can run
     * while B is still null and shows A against an empty side.
     */
    void initData(int a, int b) {
        onSelected_Unit_A(a);
        onSelected_Unit_B(b);
    }

    /**
     * Must run before initData, because loading a unit writes straight into these views.
     */
    void initView() {
        //grid
        gridAtr_A = findViewById(R.id.gridAtr_A);
        gridAtr_B = findViewById(R.id.gridAtr_B);
        gridLevelAtr_A = findViewById(R.id.gridLevelAtr_A);
        gridLevelAtr_B = findViewById(R.id.gridLevelAtr_B);

        txtNameA = findViewById(R.id.txtNameA);
        txtNameB = findViewById(R.id.txtNameB);
        txtLevelA = findViewById(R.id.txtLevelA);
        txtLevelB = findViewById(R.id.txtLevelB);
        imgUnitA = findViewById(R.id.imgUnitA);
        imgUnitB = findViewById(R.id.imgUnitB);
        imgLevelA = findViewById(R.id.imgLevelA);
        imgLevelB = findViewById(R.id.imgLevelB);

        btnBackA = findViewById(R.id.btnBackA);
        btnBackA.setOnClickListener((v) -> goLvBack_A());
        btnBackB = findViewById(R.id.btnBackB);
        btnBackB.setOnClickListener((v) -> goLvBack_B());

        btnNextA = findViewById(R.id.btnNextA);
        btnNextA.setOnClickListener((v) -> goLvNext_A());
        btnNextB = findViewById(R.id.btnNextB);
        btnNextB.setOnClickListener((v) -> goLvNext_B());

        findViewById(R.id.btnUnitA).setOnClickListener((v) -> selectUnit_A());
        findViewById(R.id.btnUnitB).setOnClickListener((v) -> selectUnit_B());
    }

    void startAds(){
        if (!Keys.checkIsAds(this)){
            return;
        }

        AdNative.load_UnifiedNativeAdView(this, getString(R.string.ad_id_na_list), R.id.neAdview1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A missing "index" extra yields -1, which onSelected_Unit_A/B ignore, leaving the
            // current unit in place.
            if (requestCode == Request_Select_Unit_A && resultCode == RESULT_OK) {
                int index = data.getIntExtra("index", -1);
                onSelected_Unit_A(index);
            }
            if (requestCode == Request_Select_Unit_B && resultCode == RESULT_OK) {
                int index = data.getIntExtra("index", -1);
                onSelected_Unit_B(index);
            }
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    /**
     * Request codes tell onActivityResult which side the picker result belongs to; the two must
     * differ.
     */
    public static final int Request_Select_Unit_A = 123;
    public static final int Request_Select_Unit_B = 321;


    /**
     * typeId 120 is what the picker reads to choose which units it lists through
     * DataMgr.getListUnitsFilter.
     */
    public void selectUnit_A() {
        try {
            Intent intent = new Intent(this, CompareUnitsListActivity.class);
            intent.putExtra("typeId", 120);
            intent.putExtra("toolId", 109);
            startActivityForResult(intent, Request_Select_Unit_A);
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }


    public void selectUnit_B() {
        try {
            Intent intent = new Intent(this, CompareUnitsListActivity.class);
            intent.putExtra("typeId", 120);
            intent.putExtra("toolId", 109);
            startActivityForResult(intent, Request_Select_Unit_B);
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    /**
     * A negative index leaves the side unchanged.
     */
    private void onSelected_Unit_A(int index) {
        if (index < 0) return;

        coc_A = DataMgr.getItemByIndex(this, index);
        loadData_A();
    }

    private void onSelected_Unit_B(int index) {
        if (index < 0) return;

        coc_B = DataMgr.getItemByIndex(this, index);
        loadData_B();
    }

    /**
     * The unit is only redrawn when it is non-null and has a non-empty name; otherwise checkAB is
     * skipped and the grids are not refreshed.
     */
    public void loadData_A() {
        listAtrLevel_A.clear();
        currLvIndex_A = 0;

        if (coc_A != null && !TextUtils.isEmpty(coc_A.name)) {
            checkAB();
        }
    }

    public void loadData_B() {
        listAtrLevel_B.clear();
        currLvIndex_B = 0;

        if (coc_B != null && !TextUtils.isEmpty(coc_B.name)) {
            checkAB();
        }
    }

    /**
     * The order matters: compareAtr fills both attribute lists first. loadLevel_A then pairs
     * against whatever B's level list holds at that moment, so only the last compareAtr_Level call
     * gives the final level pairing. It runs here too, since a side without levels returns early.
     */
    void checkAB() {
        try {
            compareAtr();
            loadLevel_A();
            loadLevel_B();
            compareAtr_Level();
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    void loadLevel_A() {
        try {
            // The list, level picture and label are cleared before the early returns. A unit
            // without levels, or an index out of range, is then compared as an empty list instead
            // of keeping the previous unit's rows.
            listAtrLevel_A.clear();
            Glide.with(this).clear(imgLevelA);
            txtLevelA.setText("");
            if (coc_A == null) return;

            listLvs_A = coc_A.levels;
            if (listLvs_A == null || listLvs_A.size() == 0) return;
            if (currLvIndex_A < 0 || currLvIndex_A >= listLvs_A.size()) return;

            // The index is already checked against the list size, so this get stays in range.
            Model_Unit_Level mdItem = listLvs_A.get(currLvIndex_A);
            String picture = coc_A.picture;
            // A level without its own picture falls back to the unit's picture.
            if (mdItem.picture != null && mdItem.picture.length() > 0) {
                picture = mdItem.picture;
            }
            Glide.with(this).load(picture).into(imgLevelA);
            // For example, index 0 of 5 levels shows "Lv 1/5".
            txtLevelA.setText("Lv " + (currLvIndex_A + 1) + "/" + listLvs_A.size());

            // Rows are tagged 2 here and 1 in loadAtrr_A, so level rows can be told apart from
            // base rows.
            List<SimpleModel> mdAtrrLevel = mdItem.getAttrList(this.coc_A);
            for (SimpleModel md1 : mdAtrrLevel) {
                md1.typeAtrr = 2;
                listAtrLevel_A.add(md1);
            }

            // Re-pairs with B's current level list, so stepping A's level also refreshes B's level
            // grid.
            compareAtr_Level();
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    void loadLevel_B() {
        try {
            listAtrLevel_B.clear();
            Glide.with(this).clear(imgLevelB);
            txtLevelB.setText("");
            if (coc_B == null) return;

            listLvs_B = coc_B.levels;
            if (listLvs_B == null || listLvs_B.size() == 0) return;
            if (currLvIndex_B < 0 || currLvIndex_B >= listLvs_B.size()) return;

            Model_Unit_Level mdItem = listLvs_B.get(currLvIndex_B);
            String picture = coc_B.picture;
            if (mdItem.picture != null && mdItem.picture.length() > 0) {
                picture = mdItem.picture;
            }
            Glide.with(this).load(picture).into(imgLevelB);
            txtLevelB.setText("Lv " + (currLvIndex_B + 1) + "/" + listLvs_B.size());

            List<SimpleModel> mdAtrrLevel = mdItem.getAttrList(this.coc_B);
            for (SimpleModel md1 : mdAtrrLevel) {
                md1.typeAtrr = 2;
                listAtrLevel_B.add(md1);
            }

            compareAtr_Level();
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    /**
     * Builds new adapters on every call from the paired output: listAtrrs1 for A, passed true, and
     * listAtrrs2 for B, passed false.
     */
    void compareAtr_Level() {
        try {
            UnitCompareModelList models = KeysData.compareUnit(listAtrLevel_A, listAtrLevel_B);

            gridLevelAtr_A.setAdapter(new UnitCompareAdapter(this, models.listAtrrs1, this.coc_A, true));
            gridLevelAtr_B.setAdapter(new UnitCompareAdapter(this, models.listAtrrs2, this.coc_B, false));

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    /**
     * Both base lists are rebuilt from the current units before pairing, so a null side compares
     * as an empty list.
     */
    void compareAtr() {
        try {
            loadAtrr_A();
            loadAtrr_B();

            UnitCompareModelList models = KeysData.compareUnit(listAtr_A, listAtr_B);

            gridAtr_A.setAdapter(new UnitCompareAdapter(this, models.listAtrrs1, this.coc_A, true));
            gridAtr_B.setAdapter(new UnitCompareAdapter(this, models.listAtrrs2, this.coc_B, false));

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    /**
     * Clears the list before the null check, but leaves the picture and name text as they were
     * when the unit is null.
     */
    void loadAtrr_A() {
        try {
            listAtr_A.clear();
            if (coc_A == null) return;

            Glide.with(this).load(coc_A.picture).into(imgUnitA);
            txtNameA.setText(coc_A.title);

            List<SimpleModel> mdAtrr = coc_A.getAttrList();
            for (SimpleModel md1 : mdAtrr) {
                md1.typeAtrr = 1;
                listAtr_A.add(md1);
            }

        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    void loadAtrr_B() {
        try {
            listAtr_B.clear();
            if (coc_B == null) return;

            Glide.with(this).load(coc_B.picture).into(imgUnitB);
            txtNameB.setText(coc_B.title);

            List<SimpleModel> mdAtrr = coc_B.getAttrList();
            for (SimpleModel md1 : mdAtrr) {
                md1.typeAtrr = 1;
                listAtr_B.add(md1);
            }


        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }


    /**
     * Wraps to the first level, e.g. with 3 levels index 2 becomes 3, which is greater than 2, so
     * it resets to 0. With an empty list the index also resets to 0, and loadLevel_A then rejects
     * it and shows nothing.
     */
    public void goLvNext_A() {
        try {
            if (listLvs_A == null) return;

            currLvIndex_A++;
            if (currLvIndex_A > listLvs_A.size() - 1) {
                currLvIndex_A = 0;
            }

            loadLevel_A();
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    public void goLvNext_B() {
        try {
            if (listLvs_B == null) return;

            currLvIndex_B++;
            if (currLvIndex_B > listLvs_B.size() - 1) {
                currLvIndex_B = 0;
            }

            loadLevel_B();
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }

    }

    /**
     * Wraps to the last level, e.g. with 3 levels index 0 becomes -1, which is then set to 2. An
     * empty list gives -1, which loadLevel_A treats as out of range.
     */
    public void goLvBack_A() {
        try {
            if (listLvs_A == null) return;

            currLvIndex_A--;
            if (currLvIndex_A < 0) {
                currLvIndex_A = listLvs_A.size() - 1;
            }

            loadLevel_A();
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    /**
     * Mirrors goLvBack_A for side B and wraps the same way.
     */
    public void goLvBack_B() {
        try {
            if (listLvs_B == null) return;

            currLvIndex_B--;
            if (currLvIndex_B < 0) {
                currLvIndex_B = listLvs_B.size() - 1;
            }

            loadLevel_B();
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
