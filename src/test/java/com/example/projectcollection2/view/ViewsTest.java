/*
 * Drives two custom views through Robolectric and checks what they draw. Most checks lay a view
 * out at 100x60 and read back, through ShadowLegacyCanvas, the path and paint of each drawPath
 * call in order. CustomShadowView is expected to draw a shadow path, a fill path and, when a
 * stroke width is set, a stroke path; a content picture replaces the fill and stroke. One test
 * switches to native graphics to read real pixel alpha, since offset and blur only show in
 * rendered pixels. DrawingOverlayView gets raw MotionEvents, and its stroke list is checked
 * through undo, redo and clear.
 */
package com.example.projectcollection2.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.projectcollection2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowPaint;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static ShadowLegacyCanvas draw(View view) {
        // Laying out first gives the view its 100x60 size; an unlaid view has zero size and would
        // draw at zero size.
        view.layout(0, 0, 100, 60);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The legacy canvas shadow records each drawPath call with its paint, which is what the
        // checks read.
        return Shadow.extract(canvas);
    }

    private static RectF bounds(Path path) {
        RectF r = new RectF();
        // With exact set to true, the bounds come from the path's geometry and not just its
        // control points.
        path.computeBounds(r, true);
        return r;
    }

    /** Draws shadow, content and stroke paths: checks the shadow layer, fill and stroke colours and the insets. */
    private static void checkDrawn(View view, int shadowColor, float dx, float dy, float blur, float spread,
                                   int fill, int strokeColor, float stroke) {
        ShadowLegacyCanvas canvas = draw(view);
        // Expects three drawPath calls, in order: the shadow, the fill, and the stroke.
        assertEquals(3, canvas.getPathPaintHistoryCount());
        ShadowPaint shadow = shadowOf(canvas.getDrawnPathPaint(0));
        assertEquals(shadowColor, shadow.getShadowColor());
        assertArrayEquals(new float[]{dx, dy, blur}, new float[]{shadow.getShadowDx(), shadow.getShadowDy(), shadow.getShadowRadius()}, 0f);
        // The shadow path is inset by the spread on every side: a spread of 10 gives (10, 10, 90,
        // 50).
        assertEquals(new RectF(spread, spread, 100 - spread, 60 - spread), bounds(canvas.getDrawnPath(0)));
        assertEquals(fill, canvas.getDrawnPathPaint(1).getColor());
        // The fill path covers the whole view, whatever the spread.
        assertEquals(new RectF(0, 0, 100, 60), bounds(canvas.getDrawnPath(1)));
        assertEquals(strokeColor, canvas.getDrawnPathPaint(2).getColor());
        assertEquals(stroke, canvas.getDrawnPathPaint(2).getStrokeWidth(), 0f);
        // The stroke path is inset by half the stroke width, so the stroke stays inside the view:
        // a width of 4 gives (2, 2, 98, 58).
        assertEquals(new RectF(stroke / 2, stroke / 2, 100 - stroke / 2, 60 - stroke / 2), bounds(canvas.getDrawnPath(2)));
    }

    @Test
    public void shadowViewDrawsItsAttributesAndSetters() {
        // The dimensions are given in px, so they reach the paints unscaled and can be compared as
        // plain numbers.
        CustomShadowView view = new CustomShadowView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shadowColor, "#ff0000").addAttribute(R.attr.shadowOffsetX, "3px")
                .addAttribute(R.attr.shadowOffsetY, "5px").addAttribute(R.attr.shadowBlur, "7px")
                .addAttribute(R.attr.shadowSpread, "10px").addAttribute(R.attr.contentStrokeWidth, "4px")
                .addAttribute(R.attr.contentStrokeColor, "#0000ff").addAttribute(R.attr.contentFillColor, "#00ff00")
                .build());
        checkDrawn(view, Color.RED, 3, 5, 7, 10, Color.GREEN, Color.BLUE, 4);

        view = new CustomShadowView(activity);
        ShadowLegacyCanvas canvas = draw(view);
        // No stroke by default.
        assertEquals(2, canvas.getPathPaintHistoryCount());
        // The default shadow colour is black at alpha 0x20, and the default fill is white.
        assertEquals(0x20000000, shadowOf(canvas.getDrawnPathPaint(0)).getShadowColor());
        assertEquals(Color.WHITE, canvas.getDrawnPathPaint(1).getColor());
        view.setShadowColor(Color.BLACK);
        view.setShadowOffsetX(1);
        view.setShadowOffsetY(2);
        view.setShadowBlur(9);
        view.setShadowSpread(5);
        view.setContentFillColor(Color.YELLOW);
        view.setContentStrokeWidth(6);
        view.setContentStrokeColor(Color.CYAN);
        // The corner radii are set, but checkDrawn compares only bounding boxes, which rounded
        // corners do not change.
        view.setContentCornerRadius(4);
        view.setContentTopLeftCornerRadius(0);
        checkDrawn(view, Color.BLACK, 1, 2, 9, 5, Color.YELLOW, Color.CYAN, 6);

        assertTrue(view.isTouchOnOpaqueContent(50, 30));
        // x = 100 lies on the view's right edge, outside the content.
        assertFalse(view.isTouchOnOpaqueContent(100, 30));
        // A 2x1 picture, opaque on the left only, stretched over 100x60 as it is drawn.
        Bitmap picture = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        picture.setPixel(0, 0, Color.RED);
        view.setContentBackgroundSrc(new BitmapDrawable(activity.getResources(), picture));
        // With a picture set, a single drawPath call is recorded, so the fill and stroke are no
        // longer drawn as paths.
        assertEquals(1, draw(view).getPathPaintHistoryCount());
        assertTrue(view.isTouchOnOpaqueContent(10, 30));
        // The 2x1 picture is stretched to 100 px wide, so x < 50 maps to its red pixel and x ≥ 50
        // maps to its transparent one; (90, 30) is therefore transparent.
        assertFalse(view.isTouchOnOpaqueContent(90, 30));
        // (10, 2) sits under the top-left corner, whose radius was set to 0, and still counts as
        // opaque.
        assertTrue(view.isTouchOnOpaqueContent(10, 2));
    }

    private static int alphaDrawnAt(View view, int x, int y) {
        Bitmap drawn = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        view.layout(0, 0, 100, 60);
        view.draw(new Canvas(drawn));
        // Only the alpha is compared, so the shadow's colour does not matter.
        return Color.alpha(drawn.getPixel(x, y));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureShadowFollowsANewSpreadAndBlur() {
        CustomShadowView view = new CustomShadowView(activity);
        // Opaque on the left half only; the shadow, moved 40 px right, shows in the right half.
        Bitmap picture = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        Canvas left = new Canvas(picture);
        left.clipRect(0, 0, 50, 60);
        left.drawColor(Color.RED);
        view.setContentBackgroundSrc(new BitmapDrawable(activity.getResources(), picture));
        view.setShadowColor(Color.BLACK);
        view.setShadowOffsetX(40);
        view.setShadowOffsetY(0);
        view.setShadowBlur(1);
        view.setShadowSpread(0);
        // With no spread, the opaque 0..50 moved 40 px right covers 40..90, so x = 55, which is
        // transparent in the picture itself, gets shadow.
        assertTrue(alphaDrawnAt(view, 55, 30) > 0);
        // Inset by 20 the opaque part spans 20..50, so its shadow starts at 60.
        view.setShadowSpread(20);
        assertEquals(0, alphaDrawnAt(view, 55, 30));
        // x = 95 lies past the shadow's right edge at 50 + 40 = 90, and a blur of 1 does not reach
        // it.
        assertEquals(0, alphaDrawnAt(view, 95, 30));
        view.setShadowBlur(20);
        // A blur of 20 spreads the shadow far enough past 90 to tint x = 95.
        assertTrue(alphaDrawnAt(view, 95, 30) > 0);
    }

    private static void touch(View view, int action, float x) {
        // Every action, including a stray move and a cancel, must be consumed. x is used for both
        // coordinates, so each point lies on the diagonal.
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, x, 0)));
    }

    @Test
    public void drawingViewKeepsStrokesWithUndoAndRedo() {
        List<String> log = new ArrayList<>();
        DrawingOverlayView view = new DrawingOverlayView(activity, null);
        new FrameLayout(activity).addView(view);
        view.setOnDrawStartListener(() -> log.add("start"));

        touch(view, MotionEvent.ACTION_DOWN, 1);
        touch(view, MotionEvent.ACTION_MOVE, 5);
        // The stroke in progress is already drawn before ACTION_UP ends it.
        assertEquals(1, draw(view).getPathPaintHistoryCount());
        touch(view, MotionEvent.ACTION_UP, 5);
        // The start listener ran once for the whole stroke.
        assertEquals(List.of("start"), log);
        Path first = view.getPaths().get(0);
        // A move without a stroke and a cancelled stroke leave the strokes as they were.
        touch(view, MotionEvent.ACTION_MOVE, 9);
        touch(view, MotionEvent.ACTION_DOWN, 2);
        touch(view, MotionEvent.ACTION_CANCEL, 2);
        assertEquals(List.of(first), view.getPaths());
        // The stroke's bounds come only from (1,1) and (5,5); the later move to 9 and the
        // cancelled stroke at 2 left it untouched.
        assertEquals(new RectF(1, 1, 5, 5), bounds(first));

        touch(view, MotionEvent.ACTION_DOWN, 3);
        touch(view, MotionEvent.ACTION_UP, 4);
        Path second = view.getPaths().get(1);
        view.undo();
        view.undo();
        view.undo();
        // A third undo with no strokes left does nothing.
        assertTrue(view.getPaths().isEmpty());
        view.redo();
        view.redo();
        view.redo();
        // Android's Path does not override equals, so this checks that redo restores the very same
        // Path objects, in their first order.
        assertEquals(List.of(first, second), view.getPaths());
        // Each stroke is drawn as its own path.
        assertEquals(2, draw(view).getPathPaintHistoryCount());

        // A new stroke drops what could be redone.
        view.undo();
        touch(view, MotionEvent.ACTION_DOWN, 6);
        touch(view, MotionEvent.ACTION_UP, 6);
        view.redo();
        // The new stroke replaced the undone one, so redo had nothing to restore.
        assertEquals(2, view.getPaths().size());
        assertFalse(view.getPaths().contains(second));

        view.clear();
        view.redo();
        // Redo brings nothing back after clear.
        assertTrue(view.getPaths().isEmpty());
        assertEquals(0, draw(view).getPathPaintHistoryCount());
    }
}
