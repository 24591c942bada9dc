package com.ixtatia.companion.bluetooth.models;

/**
 * The answer to a generic pop-up: its id, status and result, each null when not sent.
 */
public class GenericPopUpResponse {

    private final String id;
    private final String status;
    private final String result;

    public GenericPopUpResponse(String id, String status, String result) {
        this.id = id;
        this.status = status;
        this.result = result;
    }

    public String getId() {
        return id;
    }

    public String getResult() {
        return result;
    }
}
