/*
 * Records freehand strokes drawn with a finger and redraws them as white 8px round-capped lines.
 * Each gesture from down to up becomes one Path, committed to paths on up or discarded on cancel.
 * undo and redo move the newest path between paths and undonePaths, and starting a new stroke
 * empties the redo stack. During a stroke the parent is asked not to intercept the touch, so
 * scrolling containers do not steal it.
 */
package com.example.projectcollection2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawingOverlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> paths = new ArrayList<>();
    private final List<Path> undonePaths = new ArrayList<>();

    private Path currentPath;
    private Runnable onDrawStartListener;

    public DrawingOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Committed strokes are painted first and the in-progress stroke on top.
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }

        if (currentPath != null) {
            canvas.drawPath(currentPath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onDrawStartListener != null) {
                    onDrawStartListener.run();
                }
                // A new stroke invalidates the redo history, so undone paths cannot return after
                // fresh drawing.
                undonePaths.clear();
                currentPath = new Path();
                currentPath.moveTo(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves without a preceding down on this view are ignored because currentPath is
                // null.
                if (currentPath != null) {
                    currentPath.lineTo(event.getX(), event.getY());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    paths.add(currentPath);
                    currentPath = null;
                    invalidate();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the unfinished stroke without committing it or
                // touching the undo stacks.
                currentPath = null;
                invalidate();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                // Consuming every other action keeps the view receiving the rest of the gesture;
                // extra pointers add nothing to the path.
                return true;
        }
    }

    public List<Path> getPaths() {
        // The list is copied so callers cannot alter the stroke stack, but the Path objects
        // themselves are shared.
        return new ArrayList<>(paths);
    }

    public void setOnDrawStartListener(Runnable onDrawStartListener) {
        this.onDrawStartListener = onDrawStartListener;
    }

    public void clear() {
        paths.clear();
        undonePaths.clear();
        currentPath = null;
        invalidate();
    }

    public void undo() {
        if (paths.isEmpty()) {
            return;
        }
        undonePaths.add(paths.remove(paths.size() - 1));
        invalidate();
    }

    public void redo() {
        if (undonePaths.isEmpty()) {
            return;
        }
        paths.add(undonePaths.remove(undonePaths.size() - 1));
        invalidate();
    }
}
