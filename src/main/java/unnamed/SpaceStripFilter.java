/*
 * Input filter for the nickname field that removes every space from the entered text and keeps the
 * other characters in order.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import cn.dorvemex.android.shuati.ui.activity.ModifyNicknameActivity;

public class SpaceStripFilter implements InputFilter{
    final ModifyNicknameActivity activity;

    public SpaceStripFilter(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // Returning null accepts the source unchanged, which here covers empty input such as a
        // deletion.
        if (source.length() < 1)
            return null;
        char[] v = new char[source.length()];
        source.toString().getChars(0, source.length(), v, 0);

        // 去掉空格后的字符，多余的位置保持为 '\0'，由 trim() 去除
        char[] result = new char[v.length];
        int index = 0;
        for (int i = 0; i < v.length; i++) {
            if (v[i]!= ' ') {
                result[index] = v[i];
                index++;
            }
        }
        String s = String.valueOf(result);
        // trim removes the trailing '\0' padding, since it drops characters up to U+0020. For
        // example, "a b" becomes a, b, '\0' and then "ab".
        s = s.trim();

        return s;
    }

}
