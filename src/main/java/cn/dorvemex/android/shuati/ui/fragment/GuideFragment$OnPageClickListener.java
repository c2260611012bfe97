package cn.dorvemex.android.shuati.ui.fragment;

/**
 * Receives the tapped guide page's position and whether it is the last one.
 */
public interface GuideFragment$OnPageClickListener {

    void onPageClicked(int position, boolean isLast);
}
