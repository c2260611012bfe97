/*
 * Debounces clicks with one timestamp shared through a lazily created singleton. isIntercept
 * passes a click only when at least intervalTime ms have passed since the last passed click, and
 * records its time; with an interval of 500, a call 300 ms later is blocked and does not extend
 * the wait. clear restarts that wait from now.
 */
package cn.dorvemex.android.shuati.utils;

/**
 * ClickFilter
 * 防止多次点击的辅助类
 *
 */
public class ClickFilter {
    private static ClickFilter instance;
    /**
     * Starting at 0 lets the first call pass whatever the interval.
     */
    private long lastClickTime = 0l;

    private ClickFilter() {
    }

    public static ClickFilter getInstance() {
        if (instance == null) {
            instance = new ClickFilter();
        }
        return instance;
    }

    /**
     * 拦截点击
     * intervalTime:intervalTime - ms
     */
    public boolean isIntercept(int intervalTime) {
        boolean result;
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < intervalTime) {
            result = true;
        } else {
            lastClickTime = time;
            result = false;
        }
        return result;
    }

    public void clear() {
        lastClickTime = System.currentTimeMillis();
    }
}
