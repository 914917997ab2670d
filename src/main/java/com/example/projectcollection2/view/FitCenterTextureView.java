/*
 * Keeps the video size given to setVideoSize and applies it while measuring. After the normal
 * measurement, it builds a matrix that shrinks one axis of the texture about the centre and passes
 * it to setTransform. Until both video dimensions and both measured dimensions are positive, the
 * identity matrix is used, so the frame fills the view.
 */
package com.example.projectcollection2.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A TextureView that shows the video whole, in its own aspect ratio, centred in the view
 * (letterboxed), instead of stretching it over the view.
 */
public class FitCenterTextureView extends TextureView {
    private int videoWidth;
    private int videoHeight;

    public FitCenterTextureView(@NonNull Context context) {
        super(context);
    }

    public FitCenterTextureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FitCenterTextureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // requestLayout leads to a new onMeasure call, where the new size takes effect.
        requestLayout();
    }

    /**
     * The view keeps the size its layout gives it; the frame is scaled about the centre so that
     * it fits inside that size with the video's aspect ratio.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        Matrix matrix = new Matrix();
        if (videoWidth > 0 && videoHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            float fitWidth = viewWidth;
            float fitHeight = viewHeight;
            // Aspect ratios are compared by cross-multiplying in long, which avoids division and
            // int overflow. For example, a 1920x1080 video in a 1080x1080 view gives 1920*1080 >
            // 1080*1080, so the width stays 1080 and the height becomes 1080*1080/1920 = 607.5.
            if ((long) videoWidth * viewHeight > (long) viewWidth * videoHeight) {
                fitHeight = (float) viewWidth * videoHeight / videoWidth;
            } else {
                fitWidth = (float) viewHeight * videoWidth / videoHeight;
            }
            // The factors are relative to the view and pivot at its centre. In the example they
            // are 1 and 0.5625 about (540, 540), which leaves equal bars above and below.
            matrix.setScale(fitWidth / viewWidth, fitHeight / viewHeight, viewWidth / 2f, viewHeight / 2f);
        }
        setTransform(matrix);
    }
}
