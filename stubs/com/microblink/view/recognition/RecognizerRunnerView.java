// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: the view that runs recognizers on camera frames; the camera is a device and is not rebuilt, so scanning is paused and resumed here and results come from the recognizers it holds.
package com.microblink.view.recognition;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.view.BaseCameraView;

public class RecognizerRunnerView {
    private final RecognizerBundle recognizerBundle;
    private BaseCameraView.CameraViewState cameraViewState = BaseCameraView.CameraViewState.RESUMED;
    private boolean scanningPaused;

    public RecognizerRunnerView(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    public BaseCameraView.CameraViewState getCameraViewState() {
        return cameraViewState;
    }

    public void pauseScanning() {
        scanningPaused = true;
    }

    public void resumeScanning(boolean resetState) {
        scanningPaused = false;
    }

    public boolean isScanningPaused() {
        return scanningPaused;
    }
}
