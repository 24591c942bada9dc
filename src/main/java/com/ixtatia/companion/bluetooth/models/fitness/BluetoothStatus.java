/*
 * Carries one Bluetooth connection report: whether a device is connected, the phone's role, the
 * device's ID and name, and its coach role. EventBluetoothStatusChangeParser fills it from XML
 * attributes; every field is set in the constructor, and the class offers no setters.
 */
package com.ixtatia.companion.bluetooth.models.fitness;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

import java.util.Locale;

public class BluetoothStatus {

    private boolean connected;

    private MbEnums.PhoneRole phoneRole;

    private String deviceId;

    private String deviceName;

    private EnergizingCoachRole energizingCoachRole;

    public BluetoothStatus(boolean connected, MbEnums.PhoneRole phoneRole, String deviceId, String deviceName, EnergizingCoachRole energizingCoachRole) {
        this.connected = connected;
        this.phoneRole = phoneRole;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.energizingCoachRole = energizingCoachRole;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public EnergizingCoachRole getEnergizingCoachRole() {
        return energizingCoachRole;
    }

    public MbEnums.PhoneRole getPhoneRole() {
        return phoneRole;
    }

    public boolean isConnected() {
        return connected;
    }

    public enum EnergizingCoachRole {

        PRIMARY,
        SECONDARY,
        UNKNOWN;

        /**
         * Matches without regard to case by upper-casing with Locale.ROOT, so "secondary" gives
         * SECONDARY whatever the device locale. Any failure returns def instead of throwing,
         * including a null value or an unknown name such as "TERTIARY".
         */
        public static EnergizingCoachRole safeValueOf(String value, EnergizingCoachRole def) {
            try {
                return EnergizingCoachRole.valueOf(value.toUpperCase(Locale.ROOT));
            } catch (Throwable throwable) {
                return def;
            }
        }
    }

    /**
     * Quotes the two string fields, so an empty ID or name shows as '' in logs.
     */
    @Override
    public String toString() {
        return "BluetoothStatus{" +
                "connected=" + connected +
                ", phoneRole=" + phoneRole +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", energizingCoachRole=" + energizingCoachRole +
                '}';
    }
}
