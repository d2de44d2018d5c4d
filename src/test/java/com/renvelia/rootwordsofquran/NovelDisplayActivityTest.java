/*
 * Robolectric tests open the display activity on asset folders "1" and "2", lay its pager out at
 * 480x800, and inspect pages or drive them with synthetic touches. One test checks page count and
 * turning. The other checks that a pinch makes a page pannable in both directions and that
 * dragging it to its left edge stops leftward panning.
 */
package com.renvelia.rootwordsofquran;

import static android.view.MotionEvent.*;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NovelDisplayActivityTest {

    private static SaeedViewPager openPart(String folder) {
        NovelDisplayActivity activity = Robolectric.buildActivity(NovelDisplayActivity.class,
                new Intent().putExtra("folder", folder)).setup().get();
        // The pager is the content view's only child, as set by `setContentView` in the activity.
        SaeedViewPager pager = (SaeedViewPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Measuring and laying out gives pages a size, which triggers `onSizeChanged` to fit each
        // image; without this, widths are 0.
        pager.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(800, EXACTLY));
        pager.layout(0, 0, 480, 800);
        return pager;
    }

    private static void touch(MagnifyImageView page, int action, float... xs) {
        PointerCoords[] coords = new PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            coords[i] = new PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 400;
        }
        // Pointer ids 0 and 1 are paired with as many coordinates as x values passed, all at y =
        // 400.
        page.onTouchEvent(obtain(0, 0, action, xs.length, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void showsThePartsPagesAndTurnsThem() {
        SaeedViewPager pager = openPart("2");
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(((MagnifyImageView) pager.getChildAt(0)).getDrawable());
        pager.setCurrentItem(1, false);
        // Turning without animation leaves the pager scrolled exactly to the second page's left
        // edge.
        assertEquals(pager.getScrollX(), pager.getChildAt(1).getLeft());
        assertNotNull(((MagnifyImageView) pager.getChildAt(1)).getDrawable());
    }

    @Test
    public void pinchMagnifiesAndDragsUntilTheEdgeBeforeThePagerTurns() {
        SaeedViewPager pager = openPart("1");
        MagnifyImageView page = (MagnifyImageView) pager.getChildAt(0);
        // A freshly fitted page has no overflow, so neither the page nor the pager scroll check
        // reports room.
        assertFalse(page.canScrollHorizontallyFroyo(-1) || page.canScrollHorizontallyFroyo(1));
        assertFalse(pager.canScroll(page, true, 10, 240, 400));

        touch(page, ACTION_DOWN, 140);
        touch(page, ACTION_POINTER_2_DOWN, 140, 340);
        // Widens the gap between the two fingers from 200 to 440 px in three steps, which the
        // scale detector reads as a pinch outward.
        for (int spread = 40; spread <= 120; spread += 40) {
            touch(page, ACTION_MOVE, 140 - spread, 340 + spread);
        }
        touch(page, ACTION_POINTER_2_UP, 20, 460);
        touch(page, ACTION_UP, 20);
        assertTrue(page.canScrollHorizontallyFroyo(-1) && page.canScrollHorizontallyFroyo(1));
        assertTrue(pager.canScroll(page, true, 10, 240, 400));

        touch(page, ACTION_DOWN, 20);
        // Dragging 440 px right brings the left edge to the view's edge, clamped there by
        // `keepInView`, while the right side still overflows.
        touch(page, ACTION_MOVE, 460);
        assertFalse(page.canScrollHorizontallyFroyo(-1));
        assertTrue(page.canScrollHorizontallyFroyo(1));
    }
}
