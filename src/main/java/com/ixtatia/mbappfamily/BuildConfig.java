package com.ixtatia.mbappfamily;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.mbappfamily";
  public static final String BUILD_TYPE = "release";
  /** The transactions menu entry shows only where the charging feature is on. */
  public static final boolean ALWAYS_SHOW_TRANSACTIONS = false;
}
