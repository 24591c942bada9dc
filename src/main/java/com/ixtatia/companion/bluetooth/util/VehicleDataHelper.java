/*
 * Static helpers for vehicle values: they parse raw integer and tyre status strings, scale raw CAN
 * readings to bar, and convert bar to psi and kilometres to miles and back.
 */
package com.ixtatia.companion.bluetooth.util;

import com.ixtatia.companion.bluetooth.models.TirePressure;

public class VehicleDataHelper {
    /**
     * Null, empty or non-integer input returns -1. Whitespace is trimmed, so " 42 " gives 42 and "
     * " gives -1.
     */
    public static int convertRAWtoCAN(String raw) {
        if (raw != null && raw.length() > 0) {
            try {
                return Integer.parseInt(raw.trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    public static TirePressure.TirePressureStatus parseRawStatusData(String rawStatus) {
        // rawStatus must not be null. Empty or non-integer text gives UNKNOWN, 0 gives NORMAL, and
        // any other integer, negatives included, gives LOW.
        if (rawStatus.trim().length() > 0) {
            try {
                int rawStatusNum = Integer.parseInt(rawStatus.trim());
                return rawStatusNum == 0 ? TirePressure.TirePressureStatus.NORMAL : TirePressure.TirePressureStatus.LOW;
            } catch (NumberFormatException e) {
                return TirePressure.TirePressureStatus.UNKNOWN;
            }
        } else {
            return TirePressure.TirePressureStatus.UNKNOWN;
        }
    }

    public static float convertCANtoBAR(int raw) {
        // Only 0 to 253 are scaled, at about 0.025 bar per step, so 100 gives about 2.5 bar.
        // Anything else returns -1.
        if (raw >= 0 && raw <= 253) {
            return raw * 0.024999999f;
        } else {
            return -1;
        }
    }

    public static float convertBARtoPSI(float bar) {
        return bar * 14.503774f;
    }

    public static float convertKMtoMI(float val) {
        return val * 0.6213712f;
    }

    public static float convertMItoKM(float val) {
        return val * 1.609344f;
    }
}
