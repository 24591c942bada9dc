// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: its logger, handed on to android.util.Log.
package com.ixrerex.commons.log;

public final class Log {
    private Log() {}

    public static void w(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }
}
