// Stand-in for the HERE map SDK (not served by a registry): told around each drawing of the map view.
package com.here.android.mpa.mapping;

public interface OnMapRenderListener {
    void onPreDraw();

    void onPostDraw(boolean viewInvalidated, long timeInvalidatedMillis);

    void onSizeChanged(int width, int height);

    void onGraphicsDetached();

    void onRenderBufferCreated();
}
