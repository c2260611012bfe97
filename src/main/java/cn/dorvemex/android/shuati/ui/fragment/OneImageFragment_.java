/*
 * Subclass that wires OneImageFragment to its layout, arguments and saved state. onCreate installs
 * its own notifier, registers itself, and copies the arguments and then any saved state into the
 * fields before super.onCreate runs. onViewCreated then fires the notifier, so onViewChanged looks
 * up the views, attaches the click listeners and calls afterViews. findViewById answers only while
 * rootView_ is set, between onCreateView and onDestroyView.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import cn.dorvemex.android.shuati.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.DeleteClickListener;
import unnamed.SaveClickListener;

public final class OneImageFragment_ extends OneImageFragment implements HasViews, OnViewChangedListener {

    public static final String M_TYPE_ARG = "mType";
    public static final String M_IMAGE_URL_ARG = "mImageUrl";

    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so the registration made in
        // init_ lands only on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView_ == null) {
            // Before the view exists or after it is destroyed, lookups return null instead of
            // reaching a view.
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base Fragment returns null here, so the layout is inflated without attaching it to
        // the container.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_one_image, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Saved state is read after the arguments, so after recreation the saved mType and
        // mImageUrl replace the values passed at construction.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OneImageFragment_$FragmentBuilder_ builder() {
        return new OneImageFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSaveBtn = ((ImageButton) hasViews.findViewById(R.id.save_btn));
        mDeleteBtn = ((ImageButton) hasViews.findViewById(R.id.delete_btn));
        mImageView = ((ImageViewTouch) hasViews.findViewById(R.id.image_view));
        // A button missing from the layout simply gets no listener.
        if (mDeleteBtn != null) {
            mDeleteBtn.setOnClickListener(new DeleteClickListener(this));
        }
        if (mSaveBtn != null) {
            mSaveBtn.setOnClickListener(new SaveClickListener(this));
        }
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_TYPE_ARG)) {
                mType = args_.getInt(M_TYPE_ARG);
            }
            if (args_.containsKey(M_IMAGE_URL_ARG)) {
                mImageUrl = args_.getString(M_IMAGE_URL_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(M_TYPE_ARG, mType);
        outState.putString(M_IMAGE_URL_ARG, mImageUrl);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.getInt gives 0 for a missing key, which is TYPE_NONE.
            mType = savedInstanceState.getInt(M_TYPE_ARG);
            mImageUrl = savedInstanceState.getString(M_IMAGE_URL_ARG);
        }
    }
}
