package com.ixtatia.ris.enterprise.mymap.fueling;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.ixtatia.ris.enterprise.mymap.fueling";
  public static final String BUILD_TYPE = "krAppstore";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String HEREMAP_CACHE_DIRECTORY = ".isolated-here-maps-kr";
  public static final boolean KOREA_MAP = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.mymap.fueling";
}
