// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the error that ends a verification.
package com.ixrerex.sdk.exception;

import com.ixrerex.nv.enums.NVErrorCase;

import java.io.Serializable;

public class IxrerexError implements Serializable {
    public final NVErrorCase errorCase;
    public final int code;
    public final int detailCode;

    public IxrerexError(NVErrorCase errorCase, int code, int detailCode) {
        this.errorCase = errorCase;
        this.code = code;
        this.detailCode = detailCode;
    }
}
