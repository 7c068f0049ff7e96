package com.talraren.p406;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talraren.viewblepro";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 240305012;
  public static final String VERSION_NAME = "1.13.3";
}
