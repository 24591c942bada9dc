package com.ixtatia.ris.enterprise.mymap.rangeassist;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.mymap.rangeassist";
  @Deprecated
  public static final String APPLICATION_ID = "com.ixtatia.ris.enterprise.mymap.rangeassist";
  public static final String BUILD_TYPE = "krAppstore";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String HEREMAP_CACHE_DIRECTORY = ".isolated-here-maps-kr";
  public static final boolean KOREA_MAP = true;
  public static final String RANGEASSIST_AMAP_MOCK = "https://mock.service.example";
  public static final String RANGEASSIST_AMAP_NON_PROD = "https://staging-alt.service.example";
  public static final String RANGEASSIST_AMAP_PROD = "https://alt.service.example";
  public static final String RANGEASSIST_CN_MOCK = "https://mock.region.example";
  public static final String RANGEASSIST_CN_NON_PROD = "https://staging.region.example";
  public static final String RANGEASSIST_CN_PROD = "https://region.example";
  public static final String RANGEASSIST_MOCK = "https://mock.service.example";
  public static final String RANGEASSIST_NON_PROD = "https://staging.service.example";
  public static final String RANGEASSIST_PROD = "https://service.example";
}
