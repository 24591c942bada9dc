package com.ixtatia.companion.bluetooth.models;

/**
 * The outcome of one image transfer, keyed by image id. The constructor goes through the setters.
 */
public class ImageTransferAck {
    private String imgId;
    private boolean successful;

    public ImageTransferAck(boolean z, String str) {
        setResult(z);
        setImgId(str);
    }

    public String getImgId() {
        return this.imgId;
    }

    public boolean isSuccessful() {
        return this.successful;
    }

    public void setImgId(String str) {
        this.imgId = str;
    }

    public void setResult(boolean z) {
        this.successful = z;
    }
}
