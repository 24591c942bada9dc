// Stand-in for the HERE map SDK's engine internals (not served by a registry): runs work on the main thread.
package com.nokia.maps;

import android.os.Handler;
import android.os.Looper;

public final class v4 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private v4() {}

    public static void a(Runnable runnable) { MAIN.post(runnable); }
}
