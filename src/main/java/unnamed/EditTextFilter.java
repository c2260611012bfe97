/*
 * Input filter that drops every whitespace character from each piece of inserted text.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import cn.dorvemex.android.shuati.ui.activity.RegisterUserInfoActivity;

/**
 * Keeps blanks and line breaks out of the nickname.
 */
public class EditTextFilter implements InputFilter {
    final RegisterUserInfoActivity activity;

    public EditTextFilter(RegisterUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted range start..end of source is scanned; the replaced part of dest is
        // not looked at.
        StringBuilder kept = new StringBuilder();
        // For example, pasting "a b\n" keeps "ab", which is 2 characters against 4, so "ab"
        // replaces the paste. Typing "x" keeps all of it, so null is returned.
        for (int i = start; i < end; i++) {
            if (!Character.isWhitespace(source.charAt(i))) {
                kept.append(source.charAt(i));
            }
        }
        // null keeps the input as typed.
        return kept.length() == end - start ? null : kept;
    }
}
