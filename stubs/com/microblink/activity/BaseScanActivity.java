// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: the base of its scan activities: it builds the overlay from the starting intent and holds the recognizer runner.
package com.microblink.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.BaseScanOverlayController;
import com.microblink.fragment.overlay.ScanResultListener;
import com.microblink.view.recognition.RecognizerRunnerView;

public abstract class BaseScanActivity extends Activity implements ScanResultListener {
    protected RecognizerRunnerFragment mRecognizerRunnerFragment;
    protected BaseScanOverlayController mScanOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecognizerRunnerFragment = new RecognizerRunnerFragment(new RecognizerRunnerView(createRecognizerBundle(getIntent())));
        mScanOverlay = createScanningOverlayFromIntent(getIntent());
    }

    /** The recognizers to run; none unless a subclass gives them. */
    protected RecognizerBundle createRecognizerBundle(Intent intent) {
        return new RecognizerBundle();
    }

    public abstract BaseScanOverlayController createScanningOverlayFromIntent(Intent intent);

    public void finishAndWaitForAnimation() {
        finish();
    }
}
