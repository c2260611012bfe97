/*
 * Each constant's shown flag is read and written through a fresh HintPolicy, and createHintDialog
 * maps the constant to its dialog.
 */
package cn.dorvemex.android.shuati.ui.hint;

import android.content.Context;

/**
 * The first-run hints; whether each was shown is kept by HintPolicy under the constant's name.
 */
public enum Hint implements IHint {
    Navigation, Setting, Exercise_Fling, Exercise_MultiSelect,
    /**
     * The fling and multi-select hints shown together; showing it counts for both.
     */
    Exercise_Combine {
        @Override
        public void setLaunched(Context context) {
            // The combined hint is marked first and then both of its parts, so neither part is
            // shown again later on its own.
            super.setLaunched(context);
            Exercise_Fling.setLaunched(context);
            Exercise_MultiSelect.setLaunched(context);
        }
    };

    @Override
    public boolean isLaunched(Context context) {
        return new HintPolicy(context).isLaunched(this);
    }

    @Override
    public void setLaunched(Context context) {
        new HintPolicy(context).setLaunched(this);
    }

    @Override
    public BtnStyleHintDialog createHintDialog(Context context, HintParent parent) {
        switch (this) {
            case Navigation:
                return new NaviHintDialog(context, parent);
            case Setting:
                // Setting needs a parent that is a SettingHintDialog.SettingHintParent; any other
                // parent throws ClassCastException.
                return new SettingHintDialog(context, (SettingHintDialog.SettingHintParent) parent);
            case Exercise_Fling:
                return new ExerciseHintDialog(context, parent, ExerciseHintDialog.Type.Fling);
            case Exercise_MultiSelect:
                return new ExerciseHintDialog(context, parent, ExerciseHintDialog.Type.MultiSelect);
            // Only Exercise_Combine reaches this branch, because each of the other four constants
            // has its own case; its dialog gets both types.
            default:
                return new ExerciseHintDialog(context, parent, ExerciseHintDialog.Type.Fling, ExerciseHintDialog.Type.MultiSelect);
        }
    }
}
