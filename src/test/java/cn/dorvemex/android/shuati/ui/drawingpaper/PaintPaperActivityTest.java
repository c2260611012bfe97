/*
 * Robolectric test of the drawing paper's buttons. One stroke of down, move and up events enables
 * backButton alone. Clicking backButton swaps which button is enabled, and clicking undoButton
 * enables backButton again.
 */
package cn.dorvemex.android.shuati.ui.drawingpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.dorvemex.android.shuati.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaintPaperActivityTest {

    @Test
    public void aStrokeIsDrawnTakenBackAndRestored() {
        PaintPaperActivity paper = Robolectric.buildActivity(PaintPaperActivity.class).setup().get();
        View sheet = paper.findViewById(R.id.paper);
        long t = SystemClock.uptimeMillis();
        // The three events share down time t, are 10 ms apart and go from (10,10) to (60,80), so
        // the stroke has length.
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 80, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 80, 0));
        assertTrue(paper.backButton.isEnabled());
        assertFalse(paper.undoButton.isEnabled());

        paper.backButton.performClick();
        assertFalse(paper.backButton.isEnabled());
        assertTrue(paper.undoButton.isEnabled());
        paper.undoButton.performClick();
        assertTrue(paper.backButton.isEnabled());
    }
}
