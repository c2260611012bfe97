package cn.dorvemex.android.shuati.data.bean;

/**
 * Reply of the course info call, which the app never makes; nothing is read from it.
 */
public class GradeInfoBean extends Bean {
}
