/*
 * Displays one exercise template, putting its name in the title text view and its description in
 * the LmlView once the views are bound. The index and template arrive as arguments and are also
 * kept in saved state.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean$TemplateBean;

import com.dralatro.lml.LmlView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_one_template)
public class OneTemplateFragment extends Fragment {

    public static OneTemplateFragment newInstance(int index, ExerciseBean$TemplateBean template) {
        return OneTemplateFragment_.builder()
                .mIndex(index)
                .mTemplate(template)
                .build();
    }

    @FragmentArg
    @InstanceState
    protected int mIndex;

    @FragmentArg
    @InstanceState
    protected ExerciseBean$TemplateBean mTemplate;

    @ViewById(R.id.label_title)
    protected TextView mTitleTextView;

    @ViewById(R.id.content)
    protected LmlView qContentView;

    @AfterViews
    protected void afterViews() {
        // With no template, both views keep their layout content.
        if (mTemplate != null) {
            mTitleTextView.setText(mTemplate.getName());
            qContentView.setContent(mTemplate.getDescription());
        }
    }
}
