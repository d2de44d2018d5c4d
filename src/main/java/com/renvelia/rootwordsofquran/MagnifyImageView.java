/*
 * Shows one drawable fitted whole and centred, then lets a two-finger pinch zoom it between 1x and
 * 4x about the pinch focus and a one-finger drag pan it. Every fit, scale and pan is applied to
 * the single `matrix`. After each change, `keepInView` maps the drawable's intrinsic rectangle
 * through that matrix and translates it back so it either covers the view's edges or sits centred.
 * `canScrollHorizontallyFroyo` reads the same mapped bounds, so a parent can ask whether the page
 * still has room to pan. The fit happens in `onSizeChanged`, so gestures only make sense after the
 * view has been laid out.
 */
package com.renvelia.rootwordsofquran;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** A page fitted whole at 1x; a pinch magnifies it and a drag pans it within its edges. */
public class MagnifyImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();
    private ScaleGestureDetector scaleDetector;
    /**
     * Magnification relative to the fitted scale, kept within 1 to `MAX_ZOOM`; `onSizeChanged`
     * resets it to 1.
     */
    private float zoom = 1f;
    /**
     * Pointer position from the previous event, used as the origin of the next drag delta.
     */
    private float lastX, lastY;

    public MagnifyImageView(Context context) {
        this(context, null);
    }

    public MagnifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the total zoom and then turns it back into a relative step, so
                // `postScale` composes with the matrix. For example, at zoom 3 with a scale factor
                // of 2 the target is min(4, 6) = 4, giving a step of 4/3.
                float factor = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Drawable d = getDrawable();
        if (d != null) {
            float s = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
            matrix.setScale(s, s);
            matrix.postTranslate((w - s * d.getIntrinsicWidth()) / 2, (h - s * d.getIntrinsicHeight()) / 2);
            zoom = 1f;
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        // The detector sees every event first; its `onScale` may already have changed the matrix
        // before the pan logic below runs.
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // Keeps the pager from taking a pinch as a swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            // Pans only with a single pointer, using the delta since the last recorded position.
            // While two fingers are down, the scale detector alone moves the image.
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepInView();
        }
        // When the first pointer lifts, its index 0 is leaving, so the remaining finger at index 1
        // is recorded. Otherwise the next drag would jump from the departed finger's position.
        int i = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(i);
        lastY = event.getY(i);
        return true;
    }

    /** Like View.canScrollHorizontally: a negative direction asks about the left side. */
    public boolean canScrollHorizontallyFroyo(int direction) {
        if (getDrawable() == null) {
            return false;
        }
        imageBounds();
        // Rounding ignores sub-pixel float error, so an image resting exactly at an edge reports
        // no room to scroll.
        return direction < 0 ? Math.round(bounds.left) < 0 : Math.round(bounds.right) > getWidth();
    }

    private void imageBounds() {
        bounds.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(bounds);
    }

    private void keepInView() {
        imageBounds();
        matrix.postTranslate(shift(bounds.left, bounds.right, getWidth()), shift(bounds.top, bounds.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            // A content span that fits is centred. For example, a span from 100 to 300 in a size
            // of 480 moves by (480 - 100 - 300) / 2 = 40, leaving 140 on each side.
            return (size - start - end) / 2;
        }
        // A larger span is pulled back only when it leaves a gap at either end; otherwise it stays
        // where it is.
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
