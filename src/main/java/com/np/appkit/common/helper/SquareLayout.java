/*
 * A FrameLayout that stays square by measuring with the width spec for both dimensions, so its own
 * height spec is ignored; the constructors only forward to FrameLayout.
 */
package com.np.appkit.common.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareLayout extends FrameLayout {
	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	// height follows width to keep the layout square
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A cell 300 px wide is measured as 300 x 300.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
