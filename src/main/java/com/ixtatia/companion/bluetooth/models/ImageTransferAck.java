/*
 * Pairs a success flag with an image identifier to acknowledge an image transfer; the constructor
 * stores both through the public setters, and nothing here renders XML.
 */
package com.ixtatia.companion.bluetooth.models;

public class ImageTransferAck {
    private String imgId;
    private boolean successful;

    public ImageTransferAck(boolean successful, String imgId) {
        setResult(successful);
        setImgId(imgId);
    }

    public String getImgId() {
        return this.imgId;
    }

    public boolean isSuccessful() {
        return this.successful;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setResult(boolean successful) {
        this.successful = successful;
    }
}
