/*
 * Lets the user pick an image with ACTION_GET_CONTENT, keeps its URI as a string in img and shows
 * it with Glide. The float-window and attack-mapper buttons first ask for a picture while img is
 * null. Once a picture is set, the float window runs MapDesignService with that URI after the
 * overlay permission check, and the attack mapper gets the same URI. onActivityResult joins both
 * flows: it stores the picked image and, on return from the overlay settings, starts the window
 * once the permission holds.
 */
package com.np._activities.base_editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.np._activities.DetailFragment;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.ClashUtil;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.helper.UIUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A base picture the user picks from the device, with the map detail's tools: the float window
 * over the game, the attack mapper and the game link.
 */
public class BaseEditorActivity extends CommonActivity {
    /**
     * Request code that marks results from the image picker in onActivityResult.
     */
    static final int PICK_IMAGE_REQUEST_CODE = 252;

    @BindView(R.id.mapView)
    ImageView mapView;
    @BindView(R.id.btnDesignMap)
    Button btnDesignMap;
    @BindView(R.id.btnAttackMapper)
    Button btnAttackMapper;
    @BindView(R.id.btnOpenCoc)
    Button btnOpenCoc;
    @BindView(R.id.llMaps)
    LinearLayout llMaps;
    @BindView(R.id.conAll)
    LinearLayout conAll;

    String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            if (!UIUtil.setContentView(this, R.layout.activity_base_editor)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            // Binds the @BindView fields; they are null until this runs, so the listeners below
            // must come after it.
            ButterKnife.bind(this);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_back1);
            setTitleTB("Base Editor");

            // Tapping the picture itself always picks a new one, replacing img.
            mapView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickImage();
                }
            });
            btnDesignMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (img == null) {
                        pickImage();
                    } else {
                        checkOverlay();
                    }
                }
            });
            btnAttackMapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (img == null) {
                        pickImage();
                    } else {
                        ClashUtil.openAttackMapper(img, BaseEditorActivity.this);
                    }
                }
            });
            btnOpenCoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClashUtil.openClashofClans(BaseEditorActivity.this);
                }
            });
        } catch (OutOfMemoryError e) {
            finish();
        } catch (Exception e) {
            Keys.reportCrash(e);
            finish();
        }
    }

    void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
    }

    /** As the map detail: from API 23 the overlay permission's settings screen comes first. */
    void checkOverlay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // The package: URI opens the settings screen for this app's overlay permission. Below
            // API 23 no runtime grant is needed, so the window opens at once.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, DetailFragment.Overlay_REQUEST_CODE);
            return;
        }
        openFloatingWindow();
    }

    void openFloatingWindow() {
        Intent svc = new Intent(this, MapDesignService.class);
        svc.putExtra("img", img);
        // Stopping first means a window already running is closed and started again with the
        // current picture.
        stopService(svc);
        startService(svc);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves img and the shown picture as they were.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            img = data.getData().toString();
            Glide.with(this).load(img).into(mapView);
        }
        // The settings screen's result code is not used; the permission is read again, so backing
        // out without granting opens nothing.
        if (requestCode == DetailFragment.Overlay_REQUEST_CODE
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
            openFloatingWindow();
        }
    }
}
