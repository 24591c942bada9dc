package com.ixtatia.companion.bluetooth.models;

/**
 * Header of a received frame: its start bytes as "0x" and four hex digits, and its payload length.
 */
public class MessageFrameModel {

    private String incomingStartOfFrame;
    private int incomingDatalen;

    public String getIncomingStartOfFrame() {
        return incomingStartOfFrame;
    }

    public void setIncomingStartOfFrame(String incomingStartOfFrame) {
        this.incomingStartOfFrame = incomingStartOfFrame;
    }

    public int getIncomingDatalen() {
        return incomingDatalen;
    }

    public void setIncomingDatalen(int incomingDatalen) {
        this.incomingDatalen = incomingDatalen;
    }
}
