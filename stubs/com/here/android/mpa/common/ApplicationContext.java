// Stand-in for the HERE map SDK (not served by a registry): the app's context and map variant handed to the engine.
package com.here.android.mpa.common;

import android.content.Context;

public class ApplicationContext {
    private final Context context;
    private MapEngine.MapVariant mapVariant = MapEngine.MapVariant.DEFAULT;

    public ApplicationContext(Context context) { this.context = context; }

    public Context getContext() { return context; }

    public MapEngine.MapVariant getMapVariant() { return mapVariant; }

    public void setMapVariant(MapEngine.MapVariant mapVariant) { this.mapVariant = mapVariant; }
}
