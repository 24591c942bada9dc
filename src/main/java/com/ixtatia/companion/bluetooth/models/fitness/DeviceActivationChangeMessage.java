/*
 * Pairs a device ID with a connected flag, both fixed by the constructor; the class has getters
 * only and no other behavior.
 */
package com.ixtatia.companion.bluetooth.models.fitness;

public class DeviceActivationChangeMessage {

    private String deviceId;

    private boolean connected;

    public DeviceActivationChangeMessage(String deviceId, boolean connected) {
        this.deviceId = deviceId;
        this.connected = connected;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isConnected() {
        return connected;
    }
}
