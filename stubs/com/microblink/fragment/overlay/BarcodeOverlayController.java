// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: the barcode screen's overlay.
package com.microblink.fragment.overlay;

import com.microblink.uisettings.BarcodeUISettings;

public class BarcodeOverlayController extends BaseScanOverlayController {
    private final BarcodeUISettings settings;

    public BarcodeOverlayController(BarcodeUISettings settings, ScanResultListener listener) {
        super(listener);
        this.settings = settings;
    }

    public BarcodeUISettings getSettings() {
        return settings;
    }
}
