// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: the recognizers of a scan, which it saves into a result intent.
package com.microblink.entities.recognizers;

import android.content.Intent;

public class RecognizerBundle {
    public static final String EXTRA_RESULTS = "com.microblink.entities.recognizers.RecognizerBundle.results";

    private final Recognizer<?, ?>[] recognizers;

    public RecognizerBundle(Recognizer<?, ?>... recognizers) {
        this.recognizers = recognizers;
    }

    public Recognizer<?, ?>[] getRecognizers() {
        return recognizers;
    }

    public void saveToIntent(Intent intent) {
        String[] results = new String[recognizers.length];
        for (int i = 0; i < recognizers.length; i++) {
            results[i] = String.valueOf(recognizers[i].getResult());
        }
        intent.putExtra(EXTRA_RESULTS, results);
    }
}
