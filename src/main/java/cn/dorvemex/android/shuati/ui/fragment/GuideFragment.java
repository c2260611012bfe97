/*
 * Shows one page of a guide sequence: the position and last-page flag come from the arguments, the
 * position picks one of four images, and only the last page keeps its exit button visible. Taps on
 * the page container are reported to the host activity when it implements
 * GuideFragment$OnPageClickListener, which is held from onAttach until onDetach.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import unnamed.GuideSkipListener;

@EFragment(R.layout.fragment_guide)
public class GuideFragment extends Fragment {

    private GuideFragment$OnPageClickListener pageClickListener;

    private boolean isLast;
    private int position;

    /**
     * Creates the GuideFragment_ subclass so view binding runs; loadArguments reads the two values
     * back under the same keys.
     */
    public static GuideFragment newInstance(int position, boolean isLast) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLast", isLast);
        bundle.putInt("position", position);
        Fragment guideFragment = new GuideFragment_();
        guideFragment.setArguments(bundle);
        return (GuideFragment) guideFragment;
    }

    @ViewById(R.id.iv_cat)
    protected ImageView ivCat;

    @ViewById(R.id.button_exit)
    protected Button btExit;

    @ViewById(R.id.container_guide_fragment)
    protected View container;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the callback leaves the listener null, and goNext then
        // does nothing.
        if (activity instanceof GuideFragment$OnPageClickListener) {
            pageClickListener = (GuideFragment$OnPageClickListener) activity;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.pageClickListener = null;
    }

    @Click(R.id.container_guide_fragment)
    public void goNext() {
        if (pageClickListener != null) {
            pageClickListener.onPageClicked(position, isLast);
        }
    }


    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isLast = bundle.getBoolean("isLast");
            position = bundle.getInt("position");
        }
    }

    @AfterViews
    protected void afterViews() {
        // Arguments are read only here, so position and isLast stay 0 and false until the views
        // are bound.
        loadArguments();

        // Positions outside 0 to 3 keep whatever image the layout sets.
        switch (position) {
            case 0:
                ivCat.setImageResource(R.drawable.pic_yindao_1);
                break;
            case 1:
                ivCat.setImageResource(R.drawable.pic_yindao_2);
                break;
            case 2:
                ivCat.setImageResource(R.drawable.pic_yindao_3);
                break;
            case 3:
                ivCat.setImageResource(R.drawable.pic_yindao_4);
                break;
        }

        if (isLast) {
            btExit.setOnClickListener(new GuideSkipListener(this));
        } else {
            // INVISIBLE hides the button but keeps its space in the layout.
            btExit.setVisibility(View.INVISIBLE);
        }
    }

}
