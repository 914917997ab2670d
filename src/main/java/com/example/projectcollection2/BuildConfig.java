package com.example.projectcollection2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lshofcketw.com.hsgjejok";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "feng_niao_zhui_ju_open";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from product flavor: feng_niao_zhui_ju_open
  public static final String UM_ID = "YOUR_UM_APP_KEY";
}
