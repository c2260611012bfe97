/*
 * Runs a countdown that can be paused and resumed, calling the listener on the main thread when it
 * ends. start records the start time and schedules a Timer task; pause cancels the task and
 * subtracts the elapsed time from the remaining budget; resume reschedules with what is left, or
 * fires at once if nothing remains. The task only posts a message, and the handler resets the
 * state and notifies the listener.
 */
package cn.dorvemex.android.shuati.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description  延时器类,切换前后台时,自动计算经过的时间重设时间.
 */
public class Delayer {

    private final TimeUpListener listener;

    /**
     * -1 means not running; start does nothing unless this is -1.
     */
    private long startTime = -1;
    private long remainingMillis;

    private Timer timer;
    private TimerTask timerTask;

    public Delayer(TimeUpListener listener) {
        this.listener = listener;
    }

    public void start(long countdownInMills) {
        if (startTime == -1) {
            startTime = SystemClock.elapsedRealtime();
            remainingMillis = countdownInMills;

            timer = new Timer();
            timerTask = new MyTask();
            timer.schedule(timerTask, remainingMillis, 1000);
        }
    }

    public void pause() {
        if (startTime != -1 && timerTask != null && timer != null) {
            timerTask.cancel();
            timer.cancel();
            timerTask = null;
            timer = null;

            long currentTime = SystemClock.elapsedRealtime();
            long subTime = currentTime - startTime;
            // Example: start(5000) paused after 2000 ms leaves 3000, which resume uses as the next
            // delay.
            remainingMillis = remainingMillis - subTime;
        }
    }

    public void resume() {
        if (startTime != -1 && timerTask == null && timer == null) {
            if (remainingMillis > 0) {
                startTime = SystemClock.elapsedRealtime();

                timer = new Timer();
                timerTask = new MyTask();
                timer.schedule(timerTask, remainingMillis, 1000);
            } else {
                startTime = -1;
                listener.onTimeUp();
            }
        }
    }

    public static final int MSG_TIME_UP = 0x01;
    /**
     * Bound to the main looper, so onTimeUp runs on the UI thread although MyTask runs on the
     * Timer's thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIME_UP:
                    // 计时结束,停止周期任务并复位
                    startTime = -1;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    listener.onTimeUp();
                    break;

                default:
                    break;
            }
        }
    };

    private class MyTask extends TimerTask {

        @Override
        public void run() {
            handler.obtainMessage(MSG_TIME_UP).sendToTarget();
        }
    }

    public interface TimeUpListener {

        void onTimeUp();
    }
}
