// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: the base of its scanning overlays.
package com.microblink.fragment.overlay;

public abstract class BaseScanOverlayController {
    protected final ScanResultListener listener;

    protected BaseScanOverlayController(ScanResultListener listener) {
        this.listener = listener;
    }
}
