package com.LorreNex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.LorreNex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "5.0.1";
  public static final boolean showLog = true;
  public static final String SERVER_URL = "https://www.sample-service.example/service/v16/restapi.php?";
}
