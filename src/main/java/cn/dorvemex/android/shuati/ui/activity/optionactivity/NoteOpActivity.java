/*
 * Notes screen. startActivity hands NoteOpActivity_ and the course, grade and folder ids to
 * OptionActivity's launcher. onCreate picks the theme and adds a NoteOpFragment built from the
 * course and grade ids.
 */
package cn.dorvemex.android.shuati.ui.activity.optionactivity;

import android.content.Context;
import android.os.Bundle;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.optionfragments.NoteOpFragment;

import org.androidannotations.annotations.EActivity;

/**
 * Notes screen; the generated subclass supplies the layout and view callbacks.
 */
@EActivity(R.layout.layout_activity_fragment)
public class NoteOpActivity extends OptionActivity {

    public static void startActivity(Context context, int courseId, int gradeId, String folderIds){
        startActivity(context, NoteOpActivity_.class, courseId, gradeId, folderIds);
    }

    @Override
    protected boolean isDataChangedWhenFinish() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoPref_ userInfoPref = new UserInfoPref_(this);
        // Any theme value other than THEME_DAY gets the dark style.
        if(userInfoPref.theme().get() == Constant.THEME_DAY){
            setTheme(R.style.AppThemeLight);
        }else{
            setTheme(R.style.AppThemeDark);
        }
        // Only a fresh start adds the fragment; after recreation the restored one is kept, so it
        // is not added twice.
        if (savedInstanceState == null) {
            NoteOpFragment noteFragment = NoteOpFragment.newInstance(getCourseId(), getGradeId());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, noteFragment)
                    .commit();
        }
    }

}
