// Stand-in for the HERE map SDK (not served by a registry): anything on the map that a tap can select.
package com.here.android.mpa.common;

public abstract class ViewObject {
}
