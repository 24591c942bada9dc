// Stand-in for the HERE map SDK's engine internals (not served by a registry): whether the engine is online.
package com.nokia.maps;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.here.android.mpa.common.MapEngine;

public final class MapsEngine {
    private MapsEngine() {}

    /** Online: the engine is started and the device has a connected network. */
    public static boolean S() {
        Context context = MapEngine.getContext();
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
