/*
 * Wraps a BluetoothDevice and opens an RFCOMM socket to it. The socket field is null until connect
 * and again after closeConnection. isConnected and the stream getters check that field first, so
 * before a connect they return false or null instead of throwing.
 */
package com.ixtatia.companion.bluetooth.framework.device.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.ixtatia.companion.bluetooth.framework.device.HeadUnitDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothHeadUnitDevice implements HeadUnitDevice {

    private BluetoothDevice device;
    private BluetoothSocket socket;

    public BluetoothHeadUnitDevice(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public boolean isConnected() {
        if (socket == null) {
            return false;
        }

        return socket.isConnected();
    }

    @Override
    public String getAddress() {
        return device.getAddress();
    }

    @Override
    public void connect(UUID uuid) throws IOException {
        // The UUID picks the service record used to find the RFCOMM channel. The socket is stored
        // before connecting, so if connect throws, the field holds an unconnected socket that
        // closeConnection can still close.
        socket = device.createRfcommSocketToServiceRecord(uuid);
        socket.connect();
    }

    @Override
    public void closeConnection() throws IOException {
        if (socket == null) {
            return;
        }

        socket.close();
        socket = null;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (socket == null) {
            return null;
        }

        return socket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        if(socket == null) {
            return null;
        }

        return socket.getOutputStream();
    }
}
