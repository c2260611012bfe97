/*
 * Dialog for choosing an alarm time and whether it rings. OK stores the time as a string and the
 * checkbox state through UserInfoPref_ and then closes; Cancel closes without saving.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TimePicker;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

public class AlarmSettingDialog extends Dialog implements View.OnClickListener {
    private TimePicker timePicker;
    private CheckBox ringingCheckBox;

    private UserInfoPref_ userInfoPref;

    public AlarmSettingDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        userInfoPref = new UserInfoPref_(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm_setting);

        timePicker = (TimePicker) findViewById(R.id.time_picker);
        // In 24-hour view the hour read back runs from 0 to 23, which matches the saved format.
        timePicker.setIs24HourView(true);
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
                // Both values are read from the views as they stand at the moment of the click.
                userInfoPref.alarmTime().put(getCurrentTime());
                userInfoPref.isRinging().put(ringingCheckBox.isChecked());
                dismiss();
                break;
            default:
                break;
        }
    }

    public String getCurrentTime() {
        // The hour is unpadded and the minute is padded to two digits: 7 and 5 give "7:05", and 18
        // and 30 give "18:30". The hour is joined into the format string, and as it holds only
        // digits it adds no format specifiers.
        return String.format(timePicker.getCurrentHour() + ":%02d", timePicker.getCurrentMinute());
    }
}
