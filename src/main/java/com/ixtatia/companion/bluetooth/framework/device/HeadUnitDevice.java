/*
 * Gives callers one set of connect, stream and close calls for reaching a head unit over either
 * Bluetooth RFCOMM or a TCP socket. The nested factory picks the transport from its arguments: a
 * BluetoothDevice yields the Bluetooth variant, and a host and port yield the TCP variant.
 */
package com.ixtatia.companion.bluetooth.framework.device;

import android.bluetooth.BluetoothDevice;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.framework.device.bluetooth.BluetoothHeadUnitDevice;
import com.ixtatia.companion.bluetooth.framework.device.tcp.TCPHeadUnitDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public interface HeadUnitDevice {
    boolean isConnected();

    String getAddress();

    void connect(final UUID uuid) throws IOException;

    void closeConnection() throws IOException;

    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;

    class HeadUnitDeviceFactory {
        public static HeadUnitDevice from(BluetoothDevice bluetoothDevice) {
            MbLog.d("HeadUnitDeviceFactory", "Creating HeadUnitDevice from BluetoothDevice: " + bluetoothDevice);
            return new BluetoothHeadUnitDevice(bluetoothDevice);
        }

        public static HeadUnitDevice from(String host, int port) {
            MbLog.d("HeadUnitDeviceFactory", "Creating HeadUnitDevice from TCPHeadUnitDevice: " + host + " : " + port);
            // 30 * 1000 is a read timeout of 30 seconds in milliseconds, which the TCP device
            // applies to its socket after connecting.
            return new TCPHeadUnitDevice(host, port,  30 * 1000);
        }
    }
}
