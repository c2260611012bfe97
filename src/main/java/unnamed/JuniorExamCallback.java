/*
 * Implements the exam view's callback by forwarding its request to set a school to toSchool on the
 * given JuniorExamInitFragment.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.fragment.JuniorExamInitFragment;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView$Callback;

public class JuniorExamCallback implements JuniorExamView$Callback {

    final JuniorExamInitFragment fragment;

    public JuniorExamCallback(JuniorExamInitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void toSetSchool() {
        fragment.toSchool();
    }

}
