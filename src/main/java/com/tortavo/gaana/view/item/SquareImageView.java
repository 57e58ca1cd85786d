/*
 * An image view based on CrossFadeImageView whose height always equals its width.
 */
package com.tortavo.gaana.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.tortavo.library.controls.CrossFadeImageView;

public class SquareImageView extends CrossFadeImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is set to the width measured by the parent class and ignores heightMeasureSpec,
        // so a 300 px width gives 300 by 300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
