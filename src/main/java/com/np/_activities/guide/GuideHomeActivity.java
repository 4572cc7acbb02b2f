/*
 * Reads a typeId extra and asks GuideListMgr for that type's title and guide list. The list goes
 * into a vertical RecyclerView, and a tap is sent to openGuide, which chooses the YouTube helper
 * or the web browser by the guide's isYoutube flag. A banner loads when ads are on.
 */
package com.np._activities.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alvanex.ads.AdBaner;
import com.np._common.Keys;
import com.np._manager.guide_list.GuideListMgr;
import com.np._manager.guide_list.GuideListModel;
import com.np.appkit.R;
import com.np.appkit.adapters.GuideRecCoCAdapter;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.RecyclerTouchListener;
import com.np.appkit.common.helper.UIUtil;
import com.np.appkit.common.helper.YoutubeHelper;
import com.np.appkit.models.Model_Unit;

import java.util.List;

/**
 * The guides of one type ("typeId" extra); a tap opens the guide's video or page.
 */
public class GuideHomeActivity extends CommonActivity {
    int typeId;
    List<Model_Unit> listData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Uses the same activity_main layout as the home screen, reusing its gridList and
            // toolbar.
            if (!UIUtil.setContentView(this, R.layout.activity_main)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_back1);

            // A missing extra gives type 0.
            typeId = getIntent().getIntExtra("typeId", 0);
            GuideListModel guides = GuideListMgr.getGuideListByType(typeId, this);
            setTitleTB(guides.title);
            // With no guides the screen keeps its title but shows no list and loads no banner.
            if (guides.listData == null) {
                return;
            }
            listData = guides.listData;

            RecyclerView gridList = findViewById(R.id.gridList);
            gridList.setLayoutManager(new LinearLayoutManager(this));
            GuideRecCoCAdapter adapter = new GuideRecCoCAdapter(this, typeId);
            adapter.addAll(listData);
            gridList.setAdapter(adapter);
            gridList.addOnItemTouchListener(new RecyclerTouchListener(this, gridList, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Positions index listData, the same list passed to adapter.addAll; a negative
                    // position is ignored.
                    if (position >= 0) openGuide(listData.get(position));
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
            if (Keys.checkIsAds(this)) {
                AdBaner.loadBaner(this);
            }
        } catch (OutOfMemoryError e) {
            // Out of memory closes the screen silently; other failures are logged first.
            finish();
        } catch (Exception e) {
            Keys.reportCrash(e);
            finish();
        }
    }

    void openGuide(Model_Unit guide) {
        if (guide.isYoutube()) {
            // Both branches open guide.url, once as a video and once as a web page.
            YoutubeHelper.launchYoutube1(this, guide.url);
        } else {
            Keys.openUrlWeb(this, guide.url);
        }
    }
}
