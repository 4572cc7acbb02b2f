/*
 * Shows a map image path and an accompanying text, passed in as the "img_path" and "text" extras,
 * under a "Download Map" title with a large native ad. ButterKnife binds the three views first.
 * The ad and title are set up before the extras are checked, and a null or empty path closes the
 * screen.
 */
package com.np._activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.helper.UIUtil;
import com.alvanex.ads.AdNative;

public class ImageDownloadActivity extends CommonActivity {

    @BindView(R.id.txtPath)
    TextView txtPath;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtText)
    TextView txtText;

    String path = null;
    String text = null;

    boolean checkValid() {
        if (TextUtils.isEmpty(this.path)) {
            return false;
        }
        return true;
    }

    /**
     * Loads only when Keys.checkIsAds allows it, placing the ad into R.id.neAdview1 with the
     * ad_id_na_2 unit id.
     */
    void startAds() {
        if (!Keys.checkIsAds(this)) {
            return;
        }
        AdNative.load_UnifiedNativeAdView_Large(this, getString(R.string.ad_id_na_2), R.id.neAdview1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            if (!UIUtil.setContentView(this, R.layout.activity_image_download)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            // Must come before the toolbar is used, since the @BindView fields stay null until
            // bind runs.
            ButterKnife.bind(this);
            toolbar.setNavigationIcon(R.drawable.ic_back1);
            this.startAds();
            this.setTitleTB("Download Map");


            this.path = getIntent().getStringExtra("img_path");
            this.text = getIntent().getStringExtra("text");

            // Only the path is required; text is shown without any check.
            if (!checkValid()) {
                finish();
                return;
            }


            this.txtPath.setText(this.path);
            this.txtText.setText(this.text);

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }
}
