/*
 * Host activity callback that the junior exam setup fragment uses to turn saving on.
 */
package cn.dorvemex.android.shuati.ui.fragment;

public interface JuniorExamInitFragment$InFragmentAction {
        void enableSave(boolean save);
    }
