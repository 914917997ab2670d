/*
 * Adds only the three standard view constructors, each passed straight to RoundedImageView. The
 * view can be inflated from XML or created in code, and corner settings such as setCornerRadius
 * come from the library.
 */
package com.example.projectcollection2.view.round;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The app's rounded-corner image view, over com.makeramen:roundedimageview.
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
