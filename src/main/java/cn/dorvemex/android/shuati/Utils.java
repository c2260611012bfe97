/*
 * Static UI helpers: an int-array membership test, an error toast built from a custom layout with
 * a fixed wrong-answer icon, and a check for whether a content type code counts as an exam type.
 */
package cn.dorvemex.android.shuati;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    public static String timLabel(String  juan_content){

        Pattern pattern = Pattern.compile("<tex(.+?)x(.+?)>");
        Matcher matcher = pattern.matcher(juan_content);
        while(matcher.find()) {
        }

        if(Pattern.matches("<tex(.+?)x(.+?)>",juan_content)){

        }
        return null;
    }

    public static boolean contains(int[] array, int target) {
        if (array == null || array.length == 0) {
            return false;
        }
        // binarySearch needs sorted input, so the caller's array is sorted in place and its order
        // changes. Example: {5,1,3} with target 3 becomes {1,3,5}, the search finds index 1, and
        // the result is true.
        Arrays.sort(array);
        int i = Arrays.binarySearch(array, target);
        return i >= 0;
    }

    public static Toast makeErrorToast(Context context, String errorMessage) {
        // Uses the short display duration.
        return makeErrorToast(context, errorMessage, Toast.LENGTH_SHORT);
    }

    public static Toast makeErrorToast(Context context, String errorMessage, int duration) {
        View toastView = View.inflate(context, R.layout.toast_error, null);
        ImageView ivToast = (ImageView) toastView.findViewById(R.id.iv_toast);
        TextView tvToast = (TextView) toastView.findViewById(R.id.tv_toast);
        ivToast.setImageResource(R.drawable.ic_wrong);
        tvToast.setText(errorMessage);
        // The toast is only built, not shown; the caller must call show().
        Toast toast = new Toast(context);
        toast.setView(toastView);
        toast.setDuration(duration);
        return toast;
    }

    public static boolean isExamType(int type) {
        // True for TYPE_KEY_POINT (3) and TYPE_REVIEW (4); TYPE_ERROR also matches, because it
        // shares the value 4.
        switch (type) {
            case Constant.TYPE_KEY_POINT:
            case Constant.TYPE_REVIEW:
                return true;
            default:
                return false;
        }
    }
}
