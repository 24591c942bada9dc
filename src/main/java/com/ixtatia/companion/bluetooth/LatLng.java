package com.ixtatia.companion.bluetooth;

import java.io.Serializable;

/**
 * A position in degrees. Serializable, as it travels in intent extras.
 */
public class LatLng implements Serializable {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
