/*
 * Parses a speed string and converts it to kilometres per hour from km/h or m/s, matching the
 * units case-insensitively.
 */
package com.ixtatia.companion.bluetooth.util;

import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.util.Locale;

public class GPXDSpeedConverter {

    public double toKmPerHour(String value, String units) {

        double speed;
        try {
            // A null or non-numeric value throws here and is caught, so the method returns -1.
            speed = Double.valueOf(value);
        } catch (Throwable e) {
            MbLog.e(GPXDSpeedConverter.class.getSimpleName(), "Failed to convert speed. returning -1 " + e.getMessage(), e);
            return -1;
        }

        if ("km/h".equalsIgnoreCase(units)) {
            return speed;
        } else if ("m/s".equalsIgnoreCase(units)) {
            // One m/s is 3.6 km/h, so 10 m/s gives 36.
            return speed * 3.6;
        } else {
            // Null or unrecognised units end up here, and the parsed number is returned
            // unconverted.
            MbLog.e(GPXDSpeedConverter.class.getSimpleName(), String.format(Locale.getDefault(), "Unknown unit: %s for value:%f. returning raw value without conversion.", units, speed));
            return speed;
        }
    }
}
