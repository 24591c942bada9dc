// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the stored answer to starting a verification.
package com.ixrerex.nv.models;

import java.io.Serializable;

public class InitiateModel implements Serializable {
    private final String ixrerexScanRef;

    public InitiateModel(String ixrerexScanRef) {
        this.ixrerexScanRef = ixrerexScanRef;
    }

    public String getIxrerexScanRef() {
        return ixrerexScanRef;
    }
}
