/*
 * Robolectric tests of LmlView with native graphics and mdpi, so one pixel equals one dp. layOut
 * sets text size 20 and the document, measures at an exact width of 300 with unspecified height,
 * then lays the view out at its measured size, as a parent would. The tests check how one
 * paragraph of text, an image and a table breaks into lines, and that a tap on an image calls the
 * delegate's onClick with its src.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dralatro.lml.LmlView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "mdpi")
public class LmlViewTest {

    private static final int WIDTH = 300;

    private LmlView layOut(Activity activity, Document document) {
        LmlView view = new LmlView(activity);
        view.setTextSize(20);
        view.setDocument(document);
        // The height is UNSPECIFIED, so the measured height is whatever the lines need, while the
        // width is fixed at WIDTH.
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Test
    public void marksUpTextBoldSubscriptImageAndTableIntoLinesWithinTheWidth() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Document document = new HtmlParser(activity, "<p>Water: H<sub>2</sub>O <b>bold</b>"
                + "<img src=\"pic1\" width=\"250\" height=\"40\"/>"
                + "<table width=\"260\" height=\"60\">http://127.0.0.1/table.png</table></p>").getDocument();
        LmlView view = layOut(activity, document);

        assertEquals(1, document.getBlockCount());
        List<Line> lines = document.getParagraph(0).getLines();
        // The text fits on the first line; the image and the table are each too wide to join it.
        assertEquals(3, lines.size());
        float textWidth = lines.get(0).getBounds().getWidth();
        assertTrue(textWidth > 0 && textWidth < 250);
        // Each later line is as wide as the tag's width attribute, 250 for the image and 260 for
        // the table, within 0.5.
        assertEquals(250, lines.get(1).getBounds().getWidth(), 0.5f);
        assertEquals(260, lines.get(2).getBounds().getWidth(), 0.5f);
        // The measured height covers at least the image and the table, 40 + 60, on top of the text
        // line.
        assertTrue(view.getMeasuredHeight() >= 40 + 60);
    }

    @Test
    public void aTapOnAnImageReachesTheDelegate() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LmlView view = layOut(activity, new HtmlParser(activity,
                "<p><img src=\"pic7\" width=\"100\" height=\"50\"/></p>").getDocument());
        final List<String> clicked = new ArrayList<>();
        view.setDelegate(new LmlView.Delegate() {
            // Both URL methods return their content unchanged, so onClick should receive the
            // image's src as is, "pic7".
            public String getTexUrl(String content) { return content; }
            public String getImageUrl(String content) { return content; }
            public void onClick(String url) { clicked.add(url); }
        });
        // The view is drawn onto a bitmap of its measured size before the tap is sent.
        view.draw(new Canvas(Bitmap.createBitmap(WIDTH, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));

        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form a tap; (50,25) is half the image's width
        // of 100 and height of 50.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 25, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 25, 0));
        assertEquals(1, clicked.size());
        assertEquals("pic7", clicked.get(0));
    }
}
