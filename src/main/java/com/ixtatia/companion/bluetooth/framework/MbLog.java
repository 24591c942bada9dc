package com.ixtatia.companion.bluetooth.framework;

import android.util.Log;

import com.ixtatia.companion.bluetooth.BuildConfig;

/**
 * Log of the head unit link: debug lines only when BuildConfig.LOGS_ENABLED, errors always.
 */
public class MbLog {

    public static void d(String tag, String message) {
        if (BuildConfig.LOGS_ENABLED) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
