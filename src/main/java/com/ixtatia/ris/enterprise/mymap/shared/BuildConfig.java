package com.ixtatia.ris.enterprise.mymap.shared;

import com.rallerio.mmcharge.common.ContentProviderType;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ixtatia.ris.enterprise.mymap.shared";

  /**
   * @deprecated For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.ixtatia.ris.enterprise.mymap.shared";

  public static final String BUILD_TYPE = "krAppstore";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final ContentProviderType CHARGE_PROVIDER_ID = ContentProviderType.DigitalChargingSolutions;

  public static final boolean KOREA_MAP = true;

  public static final String HEREMAP_CACHE_DIRECTORY = ".isolated-here-maps-kr";

  public static final String API_BASEURL_MOCK = "https://api-mock.example/";

  public static final String API_BASEURL_INT = "https://api-int.example/";

  public static final String API_BASEURL_PROD = "https://api-prod.example/";

  public static final String CN_DEV = "https://cn-int.example/bff-dev/";

  public static final String CN_INT = "https://cn-int.example/";

  public static final String CN_PROD = "https://cn-prod.example/";

  public static final boolean CHARGE_BACKEND_PROXY = true;
}
