/*
 * Shows one or two picture steps, one for each requested Type, inside a single hint dialog.
 * stepIndex walks the types array: onCreate shows the first picture, each confirm moves to the
 * next, and a confirm on the last step dismisses. On exit a single type marks its own Hint, while
 * two types mark the combined one.
 */
package cn.dorvemex.android.shuati.ui.hint;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.dorvemex.android.shuati.R;

public class ExerciseHintDialog extends BtnStyleHintDialog {
    public enum Type {
        Fling, MultiSelect
    }

    /**
     * -1 means no step is shown yet; showStep raises it before it is used as an index.
     */
    private int stepIndex = -1;
    private ImageView imageView;
    private Type[] hintTypes;

    public ExerciseHintDialog(Context context, HintParent parent, Type... types) {
        super(context, parent);
        // Only one or two types are accepted; an empty or longer list throws.
        if (types.length == 0 || types.length > 2)
            throw new IllegalArgumentException();
        hintTypes = types;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        start();
    }

    @Override
    public View onCreateContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint_exercise, null);
        imageView = (ImageView) contentView.findViewById(R.id.hint_image);
        return contentView;
    }

    @Override
    public View getBtnOnRoot(Context context, View root) {
        return root.findViewById(R.id.btn_hint_ok);
    }

    private void start() {
        showStep(hintTypes.length);
    }

    private void showStep(int max) {
        // With two types, onCreate moves -1 to 0, the first confirm moves it to 1, and the second
        // confirm finds 1 == 2 - 1 and dismisses.
        if (stepIndex == max - 1)
            dismiss();
        else {
            stepIndex++;
            setHintImage(hintTypes[stepIndex]);
        }
    }

    private void setHintImage(Type type) {
        // Fling gets its own picture, and every other type uses the second one.
        imageView.setImageResource(type == Type.Fling ? R.mipmap.image_video_hint_pic1 : R.mipmap.image_video_hint_defultpic);
    }

    @Override
    public void onConfirmClicked() {
        start();
    }

    @Override
    public void onHintExit() {
        // Two types mark Exercise_Combine even when both are the same type.
        if (hintTypes.length == 1) {
            if (hintTypes[0] == Type.Fling)
                Hint.Exercise_Fling.setLaunched(getContext());
            else
                Hint.Exercise_MultiSelect.setLaunched(getContext());
        } else {
            Hint.Exercise_Combine.setLaunched(getContext());
        }
    }
}
