// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: what an overlay reports a finished scan to.
package com.microblink.fragment.overlay;

import com.microblink.recognition.RecognitionSuccessType;

public interface ScanResultListener {
    void onScanningDone(RecognitionSuccessType recognitionSuccessType);
}
