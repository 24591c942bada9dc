// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: the fragment that holds the recognizer runner view.
package com.microblink.fragment;

import com.microblink.view.recognition.RecognizerRunnerView;

public class RecognizerRunnerFragment {
    private final RecognizerRunnerView recognizerRunnerView;

    public RecognizerRunnerFragment(RecognizerRunnerView recognizerRunnerView) {
        this.recognizerRunnerView = recognizerRunnerView;
    }

    public RecognizerRunnerView getRecognizerRunnerView() {
        return recognizerRunnerView;
    }
}
