/*
 * Full-screen zoomable viewer for the bitmap held in Global_Application.bitmapPhoto, which must be
 * set before this activity starts. onCreate closes the activity when no bitmap is present.
 * Otherwise it shows the bitmap in a PhotoView and attaches a PhotoViewAttacher for pinch zoom and
 * panning.
 */
package com.np._activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.helper.UIUtil;

public class ImageActivity extends CommonActivity {

    PhotoView photoView;
    Toolbar toolbar;

    // Attacher for rotation, zooming etc
    private PhotoViewAttacher mAttacher;

    /**
     * Checks only that the shared bitmap is non-null.
     */
    boolean checkValid() {
        if (Global_Application.bitmapPhoto == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            if (!UIUtil.setContentView(this, R.layout.activity_image_detail)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            this.toolbar = findViewById(R.id.toolbar);
            this.toolbar.setNavigationIcon(R.drawable.ic_back1);

            this.photoView = findViewById(R.id.iv_photo);


            if (!checkValid()) {
                finish();
                return;
            }


            this.photoView.setImageBitmap(Global_Application.bitmapPhoto);

            // The attacher must wrap the view after the bitmap is set, and is kept in mAttacher
            // for setScale.
            this.mAttacher = new PhotoViewAttacher(this.photoView);

            mAttacher.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                }
            });

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }


    /**
     * Switches the attacher to FIT_CENTER and animates the zoom to its medium scale level; it
     * needs mAttacher, which exists only after onCreate has passed the bitmap check.
     */
    void setScale() {
        this.mAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);

        float maxScale = this.mAttacher.getMediumScale();
        this.mAttacher.setScale(maxScale, true);
    }
}
