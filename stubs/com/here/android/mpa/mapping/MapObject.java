// Stand-in for the HERE map SDK (not served by a registry): an object placed on a map.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.ViewObject;

public abstract class MapObject extends ViewObject {
    private int zIndex;
    private boolean visible = true;
    Map map;

    public int getZIndex() { return zIndex; }

    public void setZIndex(int zIndex) { this.zIndex = zIndex; changed(); }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; changed(); }

    /** Tells the map it is on that it must be drawn again. */
    protected void changed() {
        if (map != null) map.changed();
    }
}
