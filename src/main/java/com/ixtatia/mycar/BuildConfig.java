package com.ixtatia.mycar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixtatia.ris.mercedesme.kr.android";
  public static final String BUILD_TYPE = "krAppstore";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 768;
  public static final String VERSION_NAME = "1.6.3";
  public static final String CN_DEV = "https://mycar-int-cn.azure.carmaker.example/bff-dev/";
  public static final String CN_INT = "https://mycar-int-cn.azure.carmaker.example/";
  public static final String CN_PROD = "https://mycar-cn.azure.carmaker.example/";
  public static final String EV_ASSISTANT_URL_CN = "https://mycar-int-cn.azure.carmaker.example/";
  public static final boolean ENABLE_STAGE_SELECTION = false;
  public static final String SDK_INBOX_PROD = "YOUR_SDK_INBOX_PROD_ID";
  public static final String SDK_INBOX_TEST = "YOUR_SDK_INBOX_TEST_ID";
  public static final String STAGE = "PROD";
  public static final boolean USE_PUSH_DEBUG_PROFILE = false;
  public static final boolean USE_TRACKING = true;
  public static final String WALLBOX_CALLCENTER_PHONENUMBER = "400-000-0000";
  public static final String LDSSO_APP_ID = "YOUR_LDSSO_APP_ID";
  public static final String LDSSO_VERSION_ID = "YOUR_LDSSO_VERSION_ID";
  public static final String APPCENTER_SECRET = "";
  public static final String APP_FAM_IDENTIFIER = "mycar-store-kr";
  public static final String APP_METRICA_API_KEY = "YOUR_APP_METRICA_API_KEY";
  public static final String BUILD_PACKAGE_FULL_NAME = "com.ixtatia.ris.mercedesme.cn.android.nightly";
  public static final String CLIENT_ID = "app";
  public static final String MARKET_URL = "market://details?id=";
  public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
  public static final String REGION = "AMAP";
  public static final String SDK_VERSION = "2.33.0";
}
