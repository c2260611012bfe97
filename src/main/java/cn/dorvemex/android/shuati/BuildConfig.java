package cn.dorvemex.android.shuati;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.dorvemex.android.shuati";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wdj";
  public static final int VERSION_CODE = 55;
  public static final String VERSION_NAME = "3.4.2";
  public static final String CHANNEL = "wdj";
}
