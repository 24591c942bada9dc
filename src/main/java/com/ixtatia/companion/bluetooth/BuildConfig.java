package com.ixtatia.companion.bluetooth;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.ixtatia.companion.bluetooth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "4.1.1";
  public static final boolean LOGS_ENABLED = false;
  public static final Integer TEST_TCP_HU_PORT = 3232;
  public static final String TEST_TCP_HU_IP = "localhost";
  public static final boolean REQUEST_DATA_ON_AUTH = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.companion.bluetooth";
}
