/*
 * Builds the intent for SolutionsReviewActivity_ from a Context, a platform Fragment or a support
 * Fragment. Chained setters store each extra under the key the activity reads back. startForResult
 * launches from the most specific source given, so the result returns to that fragment or
 * activity.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SolutionsReviewActivity_$IntentBuilder_
    extends ActivityIntentBuilder<SolutionsReviewActivity_$IntentBuilder_>
{

    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public SolutionsReviewActivity_$IntentBuilder_(Context context) {
        super(context, SolutionsReviewActivity_.class);
    }

    public SolutionsReviewActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SolutionsReviewActivity_.class);
        this.fragment = fragment;
    }

    public SolutionsReviewActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), SolutionsReviewActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment wins, then a platform fragment, then an Activity context. Launch
        // options are passed only from API 16 (Jelly Bean) on, where the option-taking overloads
        // exist. A non-Activity context can't receive a result, so it falls back to a plain
        // startActivity and requestCode is dropped.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Each setter returns the builder itself so calls chain, as in startErroReview.
     */
    public SolutionsReviewActivity_$IntentBuilder_ mType(int mType) {
        return super.extra(SolutionsReviewActivity_.M_TYPE_EXTRA, mType);
    }

    public SolutionsReviewActivity_$IntentBuilder_ title(String title) {
        return super.extra(SolutionsReviewActivity_.TITLE_EXTRA, title);
    }

    public SolutionsReviewActivity_$IntentBuilder_ mCourseId(int mCourseId) {
        return super.extra(SolutionsReviewActivity_.M_COURSE_ID_EXTRA, mCourseId);
    }

    public SolutionsReviewActivity_$IntentBuilder_ mChapterId(int mChapterId) {
        return super.extra(SolutionsReviewActivity_.M_CHAPTER_ID_EXTRA, mChapterId);
    }

}
