package org.quanqi.treelistview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreeViewListTest {

    @Test
    public void tappingANodeCollapsesAndExpandsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TreeStateManager<String> manager = new InMemoryTreeStateManager<>();
        TreeBuilder<String> builder = new TreeBuilder<>(manager);
        builder.sequentiallyAddNextNode("A", 0);
        builder.sequentiallyAddNextNode("A1", 1);
        builder.sequentiallyAddNextNode("A1a", 2);
        builder.sequentiallyAddNextNode("A2", 1);
        builder.sequentiallyAddNextNode("B", 0);
        TreeViewList list = new TreeViewList(activity);
        list.setAdapter(new AbstractTreeViewAdapter<String>(activity, manager, 3) {
            public View getNewChildView(TreeNodeInfo<String> info, int position, ViewGroup parent) {
                return updateView(new TextView(getActivity()), info, position, parent);
            }
            public View updateView(View view, TreeNodeInfo<String> info, int position, ViewGroup parent) {
                ((TextView) view).setText(info.getId());
                return view;
            }
        });
        assertEquals(2, manager.getLevel("A1a"));
        assertEquals(5, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("B", list.getAdapter().getItem(1));

        list.performItemClick(null, 0, 0);
        // Expanding shows the direct children only.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("A2", list.getAdapter().getItem(2));
    }
}
