package cn.dorvemex.android.shuati.data.bean;

/**
 * Reply to a saved draft; the app reads nothing from it.
 */
public class DraftBean extends Bean {
}
