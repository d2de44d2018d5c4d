/*
 * ViewPager subclass that changes only how a child's ability to scroll is judged, deferring to
 * MagnifyImageView when that is the view being checked.
 */
package com.renvelia.rootwordsofquran;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SaeedViewPager extends ViewPager {

    public SaeedViewPager(Context context) {
        super(context);
    }
    
    public SaeedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Let a magnified image scroll horizontally before the pager takes the gesture.
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
            if (v instanceof MagnifyImageView) {
                // As in the default check, the drag delta is negated to give the direction asked
                // of the image, and the image's answer replaces the default search through child
                // views.
                return ((MagnifyImageView) v).canScrollHorizontallyFroyo(-dx);
            }

        return super.canScroll(v, checkV, dx, x, y);
    }
}
