package com.dorvidor.xxxxoo0o0xxx;

/**
 * Auto-generated file. Do not modify.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fron0esure1.dro23ns33ure";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "1.0.2";
  public static final String APP_WEB_URL = "https://exampleapp.example";
}
