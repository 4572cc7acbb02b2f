/*
 * Lets the user type a player or clan tag and opens Rank_Detail_Activity for it. ButterKnife fills
 * the annotated view fields once the layout is set. The radio group sets catId, and the search
 * button cleans the tag and passes it, with catId, in the intent.
 */
package com.np._coc_stats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.np._coc_stats.mgr.Stats_Category_Mgr;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.Helper;
import com.np.appkit.common.helper.UIUtil;
import com.alvanex.ads.AdNative;

public class Stats_Search_Activity extends CommonActivity {
    @BindView(R.id.txt_search)
    EditText txt_search;

    @BindView(R.id.btn_search)
    Button btn_search;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    Context ctx = this;
    boolean isTest = false;
    int catId = Stats_Category_Mgr.id_player_stat;

    void start_ads() {
        if (!Keys.checkIsAds(ctx)) return;
        AdNative.load_UnifiedNativeAdView(this, getString(R.string.ad_id_na_1), R.id.adNative);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            if (!UIUtil.setContentView(this, R.layout.rank_activity_search)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            // Must run after the layout is set and before init, which uses the bound views.
            ButterKnife.bind(this);
            toolbar.setNavigationIcon(R.drawable.ic_back1); // set homebutton icon
            init();
            start_ads();
        } catch (OutOfMemoryError e) {
            finish();
        } catch (Exception e) {
            Keys.reportCrash(e);
            finish();
        }
    }

    void init() {
        // When isTest is true, the field starts with a fixed sample tag.
        if (isTest) txt_search.setText("TESTTAG01");
        super.setTitleTB("Search Players, Clans");
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the clan and player buttons change catId; it stays player stats until one
                // of them is picked.
                if (checkedId == R.id.radio_clan) {
                    catId = Stats_Category_Mgr.id_clan_stat;
                } else if (checkedId == R.id.radio_player) {
                    catId = Stats_Category_Mgr.id_player_stat;
                }
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = txt_search.getText().toString();
                // Every '#' is removed before the length check, so "#ABC12" becomes "ABC12" and
                // passes with 5 characters, while "#AB1" becomes "AB1" and is rejected with a
                // toast.
                if (tag.contains("#")) tag = tag.replace("#", "");
                if (tag.length() < 5) {
                    String msg = "Invalid TAG :'" + tag + "', try other Tag!";
                    Helper.showToast(ctx, msg);
                    return;
                }
                // The detail screen receives the cleaned tag under "tag" and the category under
                // "catId".
                Intent intent = new Intent(ctx, Rank_Detail_Activity.class);
                intent.putExtra("tag", tag);
                intent.putExtra("catId", catId);

                startActivity(intent);
            }
        });
    }
}
