/*
 * Image view that keeps its measured width and forces the height to match, so its measured size is
 * square.
 */
package com.dalmerio.android.app.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so getMeasuredWidth holds this pass's width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height follows the measured width.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
