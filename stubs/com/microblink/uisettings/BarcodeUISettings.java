// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: the barcode screen's settings, read from and written to its starting intent.
package com.microblink.uisettings;

import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;

public class BarcodeUISettings {
    private static final String EXTRA_SHOW_DIALOG = "com.microblink.uisettings.showDialogAfterScan";

    private final RecognizerBundle recognizerBundle;
    private boolean showDialogAfterScan;

    public BarcodeUISettings(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public BarcodeUISettings(Intent intent) {
        this((RecognizerBundle) null);
        showDialogAfterScan = intent.getBooleanExtra(EXTRA_SHOW_DIALOG, false);
    }

    public boolean getShowDialogAfterScan() {
        return showDialogAfterScan;
    }

    public void setShowDialogAfterScan(boolean show) {
        showDialogAfterScan = show;
    }

    public void saveToIntent(Intent intent) {
        intent.putExtra(EXTRA_SHOW_DIALOG, showDialogAfterScan);
    }
}
