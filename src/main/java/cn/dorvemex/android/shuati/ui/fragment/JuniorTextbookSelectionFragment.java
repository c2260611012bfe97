/*
 * Textbook picker for one course that shows the base class's textbook list in a grid. newInstance
 * puts the course id and current press name into the arguments. refreshAdapter rebuilds a
 * TextbookAdapter from the base class's textbooks and current position each time it is called.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.GridView;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import unnamed.TextbookAdapter;

@EFragment(R.layout.fragment_textbook_selection)
public class JuniorTextbookSelectionFragment extends BasicTextbookSelectionFragment {
    public static final String TAG = "JuniorTextbookSelectionFragment";
    private Resources resources;

    @ViewById(R.id.textbook_list)
    protected GridView mGridView;

    /**
     * Returns the Resources cached in onCreate, or null before that.
     */
    public static Resources getResourcesOf(JuniorTextbookSelectionFragment fragment) {
        return fragment.resources;
    }

    public static JuniorTextbookSelectionFragment newInstance(int id, String currentPressName) {
        return JuniorTextbookSelectionFragment_.builder().mCourseId(id).mCurrentName(currentPressName).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    @Override
    protected void refreshAdapter() {
        // A new adapter replaces the grid's adapter on each call, so mGridView must already be
        // bound.
        adapter = new TextbookAdapter(this, getActivity(), mTextbooks, mCurrentPosition, this);
        mGridView.setAdapter(adapter);
    }
}
