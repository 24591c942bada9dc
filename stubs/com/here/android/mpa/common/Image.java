// Stand-in for the HERE map SDK (not served by a registry): a marker's picture, from a drawable resource or a bitmap.
package com.here.android.mpa.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class Image {
    private Bitmap bitmap;

    /** Draws the resource at its own size, with the context the engine was started with. */
    public void setImageResource(int resourceId) {
        if (MapEngine.getContext() == null) throw new IllegalStateException("map engine not initialized");
        Drawable drawable = MapEngine.getContext().getResources().getDrawable(resourceId, null);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(result));
        bitmap = result;
    }

    public Bitmap getBitmap() { return bitmap; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public int getWidth() { return bitmap == null ? 0 : bitmap.getWidth(); }

    public int getHeight() { return bitmap == null ? 0 : bitmap.getHeight(); }

    public boolean isValid() { return bitmap != null; }
}
