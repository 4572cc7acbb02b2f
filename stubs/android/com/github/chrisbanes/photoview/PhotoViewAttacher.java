// Stand-in for the PhotoView library: zooms an ImageView by a matrix about its centre, and
// reports taps on it.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float MIN_SCALE = 1.0f;
    private static final float MEDIUM_SCALE = 1.75f;

    private final ImageView imageView;
    private OnPhotoTapListener tapListener;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private float scale = MIN_SCALE;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.tapListener = listener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        imageView.setScaleType(scaleType);
        scale = MIN_SCALE;
    }

    public float getMediumScale() {
        return MEDIUM_SCALE;
    }

    public float getScale() {
        return scale;
    }

    /** Zooms the picture, as the view's scale type fits it, by scale about the view's centre. */
    public void setScale(float scale, boolean animate) {
        // animate is ignored here; PhotoView animates the zoom when it is true.
        this.scale = scale;
        if (scale == MIN_SCALE) {
            imageView.setScaleType(scaleType);
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Matrix fit = new Matrix(imageView.getImageMatrix());
        fit.postScale(scale, scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(fit);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any lift, even after a drag, counts as a tap. It is placed by the view's size, where
        // PhotoView uses the shown photo's bounds.
        if (event.getAction() == MotionEvent.ACTION_UP && tapListener != null
                && v.getWidth() > 0 && v.getHeight() > 0) {
            tapListener.onPhotoTap(imageView, event.getX() / v.getWidth(), event.getY() / v.getHeight());
        }
        return true;
    }
}
