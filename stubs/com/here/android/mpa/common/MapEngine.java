// Stand-in for the HERE map SDK (not served by a registry): the engine that the map, router and search run on.
// No map data or renderer: it keeps the application context for images and reports itself started.
package com.here.android.mpa.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MapEngine {
    public enum MapVariant { DEFAULT, KOREA }

    private static final MapEngine INSTANCE = new MapEngine();
    private static volatile boolean initialized;
    private static volatile Context context;
    private static volatile MapVariant mapVariant = MapVariant.DEFAULT;

    private MapEngine() {}

    public static MapEngine getInstance() { return INSTANCE; }

    public static boolean isInitialized() { return initialized; }

    public static Context getContext() { return context; }

    public static MapVariant getMapVariant() { return mapVariant; }

    public void init(ApplicationContext applicationContext, OnEngineInitListener listener) {
        OnEngineInitListener.Error error;
        if (applicationContext == null || applicationContext.getContext() == null) {
            error = OnEngineInitListener.Error.MISSING_CONTEXT;
        } else if (MapSettings.getDiskCacheRoot() != null && !MapSettings.getDiskCacheRoot().canWrite()) {
            error = OnEngineInitListener.Error.FILE_RW_ERROR;
        } else {
            context = applicationContext.getContext();
            mapVariant = applicationContext.getMapVariant();
            initialized = true;
            error = OnEngineInitListener.Error.NONE;
        }
        // The engine answers on the main thread, where the map is then built.
        OnEngineInitListener.Error result = error;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onEngineInitializationCompleted(result));
    }
}
