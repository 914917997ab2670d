/*
 * Inflates layout_title into itself with data binding, then reads the android text, textColor,
 * textSize and textStyle attributes plus the custom isOnlyState flag to style the title or hide
 * the title row. The left and right images are each created by addImage once, and later calls only
 * change their image. The host calls setStatesBarParams to give the spacer the real status bar
 * height.
 */
package com.example.projectcollection2.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.LayoutTitleBinding;
import com.example.projectcollection2.tools.AppUtils;

/**
 * Title bar: a status bar spacer (v_state) above a title row (rl_title). The left and right
 * images are added to the title row on first use.
 */
public class TitleBar extends FrameLayout {

    public LayoutTitleBinding binding;
    public ImageView leftImg;
    public ImageView rightImg;

    public TitleBar(Context context) {
        super(context);
        initView(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing attachToParent as true makes this FrameLayout the parent of the layout's root
        // view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_title, this, true);
        // A bar created in code has no attributes, so it keeps the layout's own title defaults.
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence text = a.getText(R.styleable.TitleBar_android_text);
        if (text != null) {
            binding.title.setText(text);
        }
        if (a.hasValue(R.styleable.TitleBar_android_textColor)) {
            binding.title.setTextColor(a.getColorStateList(R.styleable.TitleBar_android_textColor));
        }
        if (a.hasValue(R.styleable.TitleBar_android_textSize)) {
            // getDimensionPixelSize has already converted sp or dp to pixels. Setting the size in
            // COMPLEX_UNIT_PX prevents it from being scaled a second time.
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimensionPixelSize(R.styleable.TitleBar_android_textSize, 0));
        }
        if (a.hasValue(R.styleable.TitleBar_android_textStyle)) {
            // Keeps the current typeface family and applies the style value, such as bold, italic
            // or both, on top of it.
            binding.title.setTypeface(binding.title.getTypeface(),
                    a.getInt(R.styleable.TitleBar_android_textStyle, 0));
        }
        // Only the status bar spacer shows; the title row is hidden.
        if (a.getBoolean(R.styleable.TitleBar_isOnlyState, false)) {
            binding.rlTitle.setVisibility(GONE);
        }
        // recycle returns the TypedArray to the system pool, so it must not be read after this
        // point.
        a.recycle();
    }

    /**
     * Shows res as the left image; a click finishes the host activity.
     */
    public void addDefaultLeftBack(int res) {
        if (leftImg == null) {
            // The first call creates the view and adds it to the title row. Later calls reuse it,
            // so the row never holds two left images.
            leftImg = addImage(RelativeLayout.ALIGN_PARENT_START);
        }
        leftImg.setImageResource(res);
        leftImg.setVisibility(VISIBLE);
        // The click finishes the host only when the view's context is itself an Activity. Under a
        // wrapping context, the click does nothing.
        leftImg.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Shows res as the right image; the caller sets its click.
     */
    public void addDefaultRightImage(int res) {
        if (rightImg == null) {
            rightImg = addImage(RelativeLayout.ALIGN_PARENT_END);
        }
        rightImg.setImageResource(res);
        rightImg.setVisibility(VISIBLE);
    }

    private ImageView addImage(int alignRule) {
        ImageView img = new ImageView(getContext());
        // A 40 dp square with 9 dp of padding on each side leaves a 22 dp box, and FIT_CENTER fits
        // the drawable into it.
        int size = AppUtils.dpToPx(40);
        int padding = AppUtils.dpToPx(9);
        img.setPadding(padding, padding, padding, padding);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(alignRule);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMarginStart(AppUtils.dpToPx(8));
        params.setMarginEnd(AppUtils.dpToPx(8));
        binding.rlTitle.addView(img, params);
        return img;
    }

    /**
     * Sizes the status bar spacer to the height of the activity's status bar.
     */
    public void setStatesBarParams(Activity activity) {
        ViewGroup.LayoutParams params = binding.vState.getLayoutParams();
        // setLayoutParams requests a new layout, so the spacer resizes even if this is called
        // after the bar is on screen.
        params.height = AppUtils.getStatusBarHeight(activity);
        binding.vState.setLayoutParams(params);
    }
}
