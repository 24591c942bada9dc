// Stand-in for the HERE map SDK (not served by a registry): the fallback that lets a public transport route be
// calculated locally when the service cannot be reached (com.nokia.maps.d5.n0 holds it; null means none).
package com.here.android.mpa.urbanmobility;

public final class b {
    public static final b LOCAL = new b();

    private b() {}
}
