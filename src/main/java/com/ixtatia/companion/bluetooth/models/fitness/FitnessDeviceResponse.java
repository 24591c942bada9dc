/*
 * Holds the connected-device answer built by ConnectedFitnessDeviceResponseParser: connection
 * flag, phone role, device name and ID, coach role and user ID. Unlike BluetoothStatus it also
 * carries a user ID. Its own coach-role enum has no UNKNOWN value, so the parser falls back to
 * PRIMARY.
 */
package com.ixtatia.companion.bluetooth.models.fitness;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

public class FitnessDeviceResponse {
    private final boolean connected;
    private MbEnums.PhoneRole phoneRole;
    private String deviceName;
    private String deviceId;
    private EnergizingCoachRole ecRole;
    private String userId;

    public FitnessDeviceResponse(boolean connected,
                                 MbEnums.PhoneRole phoneRole,
                                 String deviceName,
                                 String deviceId,
                                 EnergizingCoachRole ecRole,
                                 String userId) {
        this.connected = connected;
        this.phoneRole = phoneRole;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.ecRole = ecRole;
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public EnergizingCoachRole getEcRole() {
        return ecRole;
    }

    public MbEnums.PhoneRole getPhoneRole() {
        return phoneRole;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isConnected() {
        return connected;
    }

    public enum EnergizingCoachRole {

        PRIMARY,
        SECONDARY;

        /**
         * Matches the exact constant name with no case change, so "PRIMARY" works but "primary"
         * returns def. A null value makes valueOf throw, which is caught, so it also returns def.
         */
        public static EnergizingCoachRole safeValueOf(String value, EnergizingCoachRole def) {
            try {
                return EnergizingCoachRole.valueOf(value);
            } catch (Throwable throwable) {
                return def;
            }
        }
    }
}
