package cn.dorvemex.android.shuati;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource numbers that the code uses as literals resolve to the resources it expects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void pinnedNumbersResolve() {
        Context context = RuntimeEnvironment.getApplication();
        // answer card cell as AnswerCardAdapter inflates it: layout 0x7f03008c, number view 0x7f0e0025
        View item = LayoutInflater.from(context).inflate(0x7f03008c, null);
        assertTrue(item.findViewById(0x7f0e0025) instanceof TextView);
        // day theme 0x7f0900f4 sets color_primary (0x7f010042) to a colour resource, as ThemeUtlis.getColor needs
        context.setTheme(0x7f0900f4);
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(0x7f010042, value, true);
        assertNotEquals(0, value.resourceId);
    }
}
