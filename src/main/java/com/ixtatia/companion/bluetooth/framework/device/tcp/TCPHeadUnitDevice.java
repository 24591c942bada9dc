/*
 * Connects to a head unit over plain TCP and identifies it by host and port. The socket exists
 * only between connect and closeConnection. The other calls check it for null and return false or
 * null when there is none.
 */
package com.ixtatia.companion.bluetooth.framework.device.tcp;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.framework.device.HeadUnitDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.UUID;

public class TCPHeadUnitDevice implements HeadUnitDevice {

    private Socket socket;
    private String host;
    private int port;
    private int timeout;

    public TCPHeadUnitDevice(String host, int port, int timeout) {
        this.host = host;
        this.timeout = timeout;
        this.port = port;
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
        return host + ":" + port;
    }

    @Override
    public void connect(UUID mcid) throws IOException {
        MbLog.d("TCPHeadUnitDevice", "connect: host" + host + " port:" + port);
        socket = new Socket(host, port);
        // With this timeout, a blocking read on the input stream throws SocketTimeoutException if
        // nothing arrives in time. The Socket constructor above has already connected without any
        // timeout.
        socket.setSoTimeout(this.timeout);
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
        if (socket == null) {
            return null;
        }

        return socket.getOutputStream();
    }
}
