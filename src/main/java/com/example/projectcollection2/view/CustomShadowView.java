/*
 * Draws a customizable card behind the layout's children: a shadow, then either a rounded fill or
 * a drawable background, then an optional rounded stroke, and finally the children themselves, all
 * from dispatchDraw. With no drawable, the shadow comes from a paint shadow layer on the rounded
 * path. With a drawable, the shadow is a blurred alpha mask of that drawable, tinted with the
 * shadow color and kept in a size-keyed bitmap cache. The cache is dropped by the blur, spread and
 * drawable setters and on detach. isTouchOnOpaqueContent lets callers hit-test against the
 * drawable's fully opaque pixels.
 */
package com.example.projectcollection2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.example.projectcollection2.R;

public class CustomShadowView extends ConstraintLayout {
    /**
     * Any negative corner radius is treated as unset, so the corner falls back to
     * contentCornerRadius.
     */
    private static final float CORNER_RADIUS_UNSET = -1f;

    private final RectF shadowRect = new RectF();
    private final RectF contentRect = new RectF();
    private final RectF strokeRect = new RectF();
    private final RectF drawableRect = new RectF();
    private final Path shadowPath = new Path();
    private final Path contentPath = new Path();
    private final Path strokePath = new Path();
    /**
     * Four x/y radius pairs, clockwise from top-left, in the layout Path.addRoundRect expects.
     */
    private final float[] cornerRadii = new float[8];
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapeShadowMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled by extractAlpha with where the blurred mask must be placed relative to the view's
     * origin; the blur grows the mask past the source bitmap.
     */
    private final int[] shapeShadowOffset = new int[2];

    private int shadowColor;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private float shadowBlur;
    private float shadowSpread;

    private float contentStrokeWidth;
    private int contentStrokeColor;
    private int contentFillColor;
    private Drawable contentBackgroundDrawable;

    private float contentCornerRadius;
    private float contentTopLeftCornerRadius;
    private float contentTopRightCornerRadius;
    private float contentBottomRightCornerRadius;
    private float contentBottomLeftCornerRadius;

    private Bitmap shapeShadowSourceBitmap;
    private Bitmap shapeShadowAlphaBitmap;
    private Bitmap contentTouchBitmap;
    /**
     * -1 marks that no shadow bitmap is cached; any real size differs, so the next draw rebuilds
     * it.
     */
    private int cacheWidth = -1;
    private int cacheHeight = -1;

    public CustomShadowView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CustomShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CustomShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        float density = getResources().getDisplayMetrics().density;

        // These defaults are replaced below by the attribute fallbacks, which apply the same
        // values when an attribute is absent.
        shadowColor = getCompatColor(context, R.color.c20000000);
        shadowOffsetX = 0f;
        shadowOffsetY = 1.5f * density;
        shadowBlur = 3f * density;
        shadowSpread = 0.5f * density;

        contentStrokeWidth = 0f * density;
        contentStrokeColor = Color.TRANSPARENT;
        contentFillColor = Color.WHITE;
        contentCornerRadius = 8f * density;

        contentTopLeftCornerRadius = CORNER_RADIUS_UNSET;
        contentTopRightCornerRadius = CORNER_RADIUS_UNSET;
        contentBottomRightCornerRadius = CORNER_RADIUS_UNSET;
        contentBottomLeftCornerRadius = CORNER_RADIUS_UNSET;
        contentBackgroundDrawable = null;

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomShadowView,
                defStyleAttr,
                0
        );
        try {
            shadowColor = typedArray.getColor(
                    R.styleable.CustomShadowView_shadowColor,
                    getCompatColor(context, R.color.c20000000)
            );
            // getDimensionPixelSize rounds to whole pixels, and the int-cast fallbacks truncate:
            // at density 2.0, offsetY becomes 3, blur 6 and spread 1.
            shadowOffsetX = typedArray.getDimensionPixelSize(
                    R.styleable.CustomShadowView_shadowOffsetX,
                    0
            );
            shadowOffsetY = typedArray.getDimensionPixelSize(
                    R.styleable.CustomShadowView_shadowOffsetY,
                    (int) (1.5f * density)
            );
            shadowBlur = typedArray.getDimensionPixelSize(
                    R.styleable.CustomShadowView_shadowBlur,
                    (int) (3f * density)
            );
            shadowSpread = typedArray.getDimensionPixelSize(
                    R.styleable.CustomShadowView_shadowSpread,
                    (int) (0.5f * density)
            );

            contentStrokeWidth = typedArray.getDimension(
                    R.styleable.CustomShadowView_contentStrokeWidth,
                    0f * density
            );
            contentStrokeColor = typedArray.getColor(
                    R.styleable.CustomShadowView_contentStrokeColor,
                    Color.TRANSPARENT
            );
            contentFillColor = typedArray.getColor(
                    R.styleable.CustomShadowView_contentFillColor,
                    Color.WHITE
            );
            // A missing attribute yields resource id 0, which getCompatDrawable turns into a null
            // drawable, selecting the plain rounded fill.
            contentBackgroundDrawable = getCompatDrawable(
                    context,
                    typedArray.getResourceId(
                            R.styleable.CustomShadowView_contentBackgroundSrc,
                            0
                    )
            );
            contentCornerRadius = typedArray.getDimension(
                    R.styleable.CustomShadowView_contentCornerRadius,
                    8f * density
            );

            // With CORNER_RADIUS_UNSET as the fallback, an absent corner attribute keeps that
            // corner following contentCornerRadius.
            contentTopLeftCornerRadius = typedArray.getDimension(
                    R.styleable.CustomShadowView_contentTopLeftCornerRadius,
                    CORNER_RADIUS_UNSET
            );
            contentTopRightCornerRadius = typedArray.getDimension(
                    R.styleable.CustomShadowView_contentTopRightCornerRadius,
                    CORNER_RADIUS_UNSET
            );
            contentBottomRightCornerRadius = typedArray.getDimension(
                    R.styleable.CustomShadowView_contentBottomRightCornerRadius,
                    CORNER_RADIUS_UNSET
            );
            contentBottomLeftCornerRadius = typedArray.getDimension(
                    R.styleable.CustomShadowView_contentBottomLeftCornerRadius,
                    CORNER_RADIUS_UNSET
            );
        } finally {
            // The TypedArray is recycled even if a lookup throws.
            typedArray.recycle();
        }
    }

    /**
     * Color and offsets are applied at draw time, so unlike blur and spread they do not require
     * the cached shadow bitmap to be rebuilt.
     */
    public void setShadowColor(int value) {
        shadowColor = value;
        invalidate();
    }

    public void setShadowOffsetX(float value) {
        shadowOffsetX = value;
        invalidate();
    }

    public void setShadowOffsetY(float value) {
        shadowOffsetY = value;
        invalidate();
    }

    public void setShadowBlur(float value) {
        shadowBlur = value;
        // The cached drawable shadow was blurred and inset with the old value.
        clearShadowBitmapCache();
        invalidate();
    }

    public void setShadowSpread(float value) {
        shadowSpread = value;
        // The cached drawable shadow was blurred and inset with the old value.
        clearShadowBitmapCache();
        invalidate();
    }

    public void setContentStrokeWidth(float value) {
        contentStrokeWidth = value;
        invalidate();
    }

    public void setContentStrokeColor(int value) {
        contentStrokeColor = value;
        invalidate();
    }

    public void setContentFillColor(int value) {
        contentFillColor = value;
        invalidate();
    }

    public void setContentBackgroundSrc(Drawable drawable) {
        contentBackgroundDrawable = drawable;
        clearShadowBitmapCache();
        invalidate();
    }

    /**
     * Corner radii only shape the path-based fill, shadow and stroke, so the drawable shadow cache
     * stays valid.
     */
    public void setContentCornerRadius(float value) {
        contentCornerRadius = value;
        invalidate();
    }

    public void setContentTopLeftCornerRadius(float value) {
        contentTopLeftCornerRadius = value;
        invalidate();
    }

    public void setContentTopRightCornerRadius(float value) {
        contentTopRightCornerRadius = value;
        invalidate();
    }

    public void setContentBottomRightCornerRadius(float value) {
        contentBottomRightCornerRadius = value;
        invalidate();
    }

    public void setContentBottomLeftCornerRadius(float value) {
        contentBottomLeftCornerRadius = value;
        invalidate();
    }

    private int getCompatColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    private Drawable getCompatDrawable(Context context, int drawableResId) {
        if (drawableResId == 0) {
            return null;
        }
        return AppCompatResources.getDrawable(context, drawableResId);
    }

    /**
     * Drawing happens here rather than in onDraw so the card sits beneath the children, which
     * super.dispatchDraw paints last.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Spread insets the shadow shape: on a 100px-wide canvas with spread 2, the shadow path
        // spans 2 to 98, leaving room for the blur inside the bounds.
        shadowRect.set(
                shadowSpread,
                shadowSpread,
                canvas.getWidth() - shadowSpread,
                canvas.getHeight() - shadowSpread
        );
        contentRect.set(0, 0, canvas.getWidth(), canvas.getHeight());

        drawShadow(canvas);
        drawContentBackground(canvas);

        // A stroke is drawn only when it would be visible: positive width and a non-transparent
        // color.
        if (contentStrokeWidth > 0 && contentStrokeColor != Color.TRANSPARENT) {
            // Half the width is inset so the whole stroke stays inside the bounds. That half is
            // also subtracted from the radii so the curves line up: width 4 on radius 8 gives a
            // rect from 2 and a radius of 6.
            float strokeInset = contentStrokeWidth / 2f;
            strokeRect.set(
                    strokeInset,
                    strokeInset,
                    canvas.getWidth() - strokeInset,
                    canvas.getHeight() - strokeInset
            );
            strokePaint.setColor(contentStrokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(contentStrokeWidth);
            buildRoundRectPath(strokePath, strokeRect, strokeInset);
            canvas.drawPath(strokePath, strokePaint);
        }

        super.dispatchDraw(canvas);
    }

    /**
     * The fill color doubles as the shadow paint's color; the content background drawn next covers
     * it, so mostly the shadow layer around it stays visible.
     */
    private void drawShadow(Canvas canvas) {
        if (contentBackgroundDrawable != null) {
            drawDrawableShadow(canvas);
            return;
        }

        shadowPaint.setColor(contentFillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setShadowLayer(shadowBlur, shadowOffsetX, shadowOffsetY, shadowColor);
        buildRoundRectPath(shadowPath, shadowRect, 0f);
        canvas.drawPath(shadowPath, shadowPaint);
    }

    /**
     * Zero-size canvases are skipped because a bitmap cannot be created with a zero dimension.
     */
    private void drawDrawableShadow(Canvas canvas) {
        if (canvas.getWidth() <= 0 || canvas.getHeight() <= 0) {
            return;
        }

        ensureShadowBitmapCache(canvas.getWidth(), canvas.getHeight());
        if (shapeShadowAlphaBitmap == null) {
            return;
        }

        // shadowPaint is shared with the path-based shadow, so its shadow layer and mask filter
        // are cleared. The alpha-only bitmap is then painted in the paint's color, which makes
        // shadowColor the tint.
        shadowPaint.clearShadowLayer();
        shadowPaint.setMaskFilter(null);
        shadowPaint.setColor(shadowColor);
        // The extractAlpha offset positions the enlarged mask, and the user offsets are added on
        // top.
        canvas.drawBitmap(
                shapeShadowAlphaBitmap,
                shapeShadowOffset[0] + shadowOffsetX,
                shapeShadowOffset[1] + shadowOffsetY,
                shadowPaint
        );
    }

    /**
     * Builds the source bitmap and its blurred alpha mask only when no cache exists or the size
     * changed; otherwise the existing mask is reused.
     */
    private void ensureShadowBitmapCache(int width, int height) {
        if (width <= 0 || height <= 0 || contentBackgroundDrawable == null) {
            clearShadowBitmapCache();
            return;
        }

        // The cache is keyed on size here; the drawable, blur and spread setters clear it.
        if (shapeShadowAlphaBitmap != null && cacheWidth == width && cacheHeight == height) {
            return;
        }

        clearShadowBitmapCache();
        cacheWidth = width;
        cacheHeight = height;

        shapeShadowSourceBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas sourceCanvas = new Canvas(shapeShadowSourceBitmap);
        // The drawable is inset by the rounded spread, matching the inset of the path-based
        // shadow. The max calls keep the bounds from inverting when the spread exceeds half the
        // size.
        int drawableInset = Math.max(0, Math.round(shadowSpread));
        contentBackgroundDrawable.setBounds(
                drawableInset,
                drawableInset,
                Math.max(drawableInset, width - drawableInset),
                Math.max(drawableInset, height - drawableInset)
        );
        contentBackgroundDrawable.draw(sourceCanvas);

        // Blur is at least 1 because BlurMaskFilter requires a positive radius. The filter is
        // removed again right after extraction so the shared mask paint starts clean.
        shapeShadowMaskPaint.setMaskFilter(
                new BlurMaskFilter(Math.max(1f, shadowBlur), BlurMaskFilter.Blur.NORMAL)
        );
        shapeShadowAlphaBitmap = shapeShadowSourceBitmap.extractAlpha(shapeShadowMaskPaint, shapeShadowOffset);
        shapeShadowMaskPaint.setMaskFilter(null);
    }

    /**
     * Also drops the touch bitmap, so a new drawable is re-rasterized for hit testing. The reset
     * offsets and -1 sizes force the next ensure call to rebuild.
     */
    private void clearShadowBitmapCache() {
        if (shapeShadowSourceBitmap != null && !shapeShadowSourceBitmap.isRecycled()) {
            shapeShadowSourceBitmap.recycle();
        }
        if (shapeShadowAlphaBitmap != null && !shapeShadowAlphaBitmap.isRecycled()) {
            shapeShadowAlphaBitmap.recycle();
        }
        if (contentTouchBitmap != null && !contentTouchBitmap.isRecycled()) {
            contentTouchBitmap.recycle();
        }

        shapeShadowSourceBitmap = null;
        shapeShadowAlphaBitmap = null;
        contentTouchBitmap = null;
        shapeShadowOffset[0] = 0;
        shapeShadowOffset[1] = 0;
        cacheWidth = -1;
        cacheHeight = -1;
    }

    /**
     * Points outside the view never hit. Without a drawable, the whole rectangle counts as opaque,
     * rounded corners included, and only alpha exactly 255 counts as opaque content.
     */
    public boolean isTouchOnOpaqueContent(float touchX, float touchY) {
        if (touchX < 0 || touchY < 0 || touchX >= getWidth() || touchY >= getHeight()) {
            return false;
        }

        if (contentBackgroundDrawable == null) {
            return true;
        }

        if (contentBackgroundDrawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) contentBackgroundDrawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                return false;
            }

            // The bitmap is sampled as drawn: stretched over the view's bounds.
            drawableRect.set(0, 0, getWidth(), getHeight());
            if (!drawableRect.contains(touchX, touchY)) {
                return false;
            }

            // Touch position maps proportionally onto the bitmap. In a 200x100 view with a 50x25
            // bitmap, touch (150, 40) gives fractions 0.75 and 0.4, so pixel (37, 10); the clamps
            // keep the result within the last row and column.
            float fractionX = (touchX - drawableRect.left) / drawableRect.width();
            float fractionY = (touchY - drawableRect.top) / drawableRect.height();
            int bitmapX = Math.min(
                    bitmap.getWidth() - 1,
                    Math.max(0, (int) (fractionX * bitmap.getWidth()))
            );
            int bitmapY = Math.min(
                    bitmap.getHeight() - 1,
                    Math.max(0, (int) (fractionY * bitmap.getHeight()))
            );
            return Color.alpha(bitmap.getPixel(bitmapX, bitmapY)) == 255;
        }

        // Other drawable types are rasterized at view size and sampled directly. If no bitmap can
        // be made, the touch is accepted.
        ensureContentTouchBitmap();
        if (contentTouchBitmap == null) {
            return true;
        }
        return Color.alpha(contentTouchBitmap.getPixel((int) touchX, (int) touchY)) == 255;
    }

    /**
     * The touch bitmap is reused while the view size is unchanged; otherwise the old one is
     * recycled and the drawable is redrawn at full view bounds.
     */
    private void ensureContentTouchBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0 || contentBackgroundDrawable == null) {
            contentTouchBitmap = null;
            return;
        }

        if (contentTouchBitmap != null
                && !contentTouchBitmap.isRecycled()
                && contentTouchBitmap.getWidth() == getWidth()
                && contentTouchBitmap.getHeight() == getHeight()) {
            return;
        }

        if (contentTouchBitmap != null && !contentTouchBitmap.isRecycled()) {
            contentTouchBitmap.recycle();
        }

        contentTouchBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(contentTouchBitmap);
        contentBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        contentBackgroundDrawable.draw(canvas);
    }

    private void drawContentBackground(Canvas canvas) {
        if (contentBackgroundDrawable != null) {
            // Bounds are reset on every draw because the shadow and touch rasterizers leave the
            // shared drawable with their own bounds.
            contentBackgroundDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            contentBackgroundDrawable.draw(canvas);
            return;
        }

        contentPaint.setColor(contentFillColor);
        contentPaint.setStyle(Paint.Style.FILL);
        contentPaint.clearShadowLayer();
        buildRoundRectPath(contentPath, contentRect, 0f);
        canvas.drawPath(contentPath, contentPaint);
    }

    /**
     * An empty rect yields an empty path, so nothing is drawn. A negative delta is clamped so the
     * radii are never enlarged.
     */
    private void buildRoundRectPath(Path path, RectF targetRect, float radiusDelta) {
        path.reset();
        if (targetRect.isEmpty()) {
            return;
        }

        fillCornerRadii(Math.max(0f, radiusDelta));
        path.addRoundRect(targetRect, cornerRadii, Path.Direction.CW);
    }

    private void fillCornerRadii(float radiusDelta) {
        float topLeft = getResolvedCornerRadius(contentTopLeftCornerRadius, radiusDelta);
        float topRight = getResolvedCornerRadius(contentTopRightCornerRadius, radiusDelta);
        float bottomRight = getResolvedCornerRadius(contentBottomRightCornerRadius, radiusDelta);
        float bottomLeft = getResolvedCornerRadius(contentBottomLeftCornerRadius, radiusDelta);

        cornerRadii[0] = topLeft;
        cornerRadii[1] = topLeft;
        cornerRadii[2] = topRight;
        cornerRadii[3] = topRight;
        cornerRadii[4] = bottomRight;
        cornerRadii[5] = bottomRight;
        cornerRadii[6] = bottomLeft;
        cornerRadii[7] = bottomLeft;
    }

    private float getResolvedCornerRadius(float targetCorner, float radiusDelta) {
        // A negative per-corner radius means "unset": fall back to the shared corner radius
        float radius = targetCorner >= 0 ? targetCorner : contentCornerRadius;
        // The result is clamped at 0, so a delta larger than the radius gives a square corner
        // rather than a negative radius.
        return Math.max(0f, radius - radiusDelta);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bitmaps are released while detached. ensureShadowBitmapCache recreates them on the next
        // draw, since the cleared size keys no longer match.
        clearShadowBitmapCache();
    }
}
