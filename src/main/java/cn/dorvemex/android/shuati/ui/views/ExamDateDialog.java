/*
 * Dialog for choosing an exam date with a spinner-style DatePicker. OK turns the chosen day into
 * epoch milliseconds at local midnight and passes that to the onTimeSetListener before closing;
 * Cancel only closes.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;

import cn.dorvemex.android.shuati.R;

import java.util.Date;
import java.util.GregorianCalendar;

public class ExamDateDialog extends Dialog implements View.OnClickListener {
    private DatePicker datePicker;
    private CheckBox ringingCheckBox;

    /**
     * Given at construction and called on OK, so it must not be null.
     */
    private final onTimeSetListener listener;

    public ExamDateDialog(Context context, onTimeSetListener listener) {
        super(context, R.style.Theme_Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exam_date);

        datePicker = (DatePicker) findViewById(R.id.time_picker);
        // Hides the calendar view and leaves only the spinner fields.
        datePicker.setCalendarViewShown(false);
        ringingCheckBox = (CheckBox) findViewById(R.id.checkbox_ringing);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                int year = datePicker.getYear();
                // DatePicker's month is zero-based, the same as GregorianCalendar expects, so it
                // is passed on unchanged.
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                // Hour, minute, second and millisecond are zero, so the time is midnight of that
                // day in the default time zone.
                GregorianCalendar calendar = new GregorianCalendar(year, month, day);
                Date date = calendar.getTime();
                // Date.getTime gives milliseconds since the epoch, which is what the listener's
                // parameter holds.
                listener.onTimeSet(date.getTime());
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface onTimeSetListener {
        void onTimeSet(long timeInMills);
    }
}
