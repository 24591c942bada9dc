// Stand-in for the HERE map SDK's engine internals (not served by a registry): the check that the app's licence
// allows the numbered features. There is no licence to check against: like a licence server, it always refuses
// (d() runs, never e()).
package com.nokia.maps.d5;

public abstract class w {
    private final int[] features;

    protected w(int[] features) { this.features = features.clone(); }

    /** Called when the features are not allowed. */
    protected abstract void d();

    /** Called when the features are allowed. */
    protected abstract void e();

    public void c() { d(); }
}
