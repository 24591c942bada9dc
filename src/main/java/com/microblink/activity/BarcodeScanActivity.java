/*
 * Runs a barcode scan and returns the recognizer results to the caller.
 * createScanningOverlayFromIntent reads BarcodeUISettings from the starting intent and records
 * whether a result dialog is wanted; this must happen before onScanningDone reads the flag. When
 * scanning completes, scanning is paused and either the activity finishes at once with RESULT_OK
 * or showResultDialog is posted to the UI thread. The dialog's buttons either finish with a result
 * code, resume scanning, or copy the text to the clipboard before finishing. setResultAndFinish
 * writes the recognizer bundle into the result intent for every non-cancel result.
 */
package com.microblink.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.fragment.overlay.BarcodeOverlayController;
import com.microblink.fragment.overlay.BaseScanOverlayController;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.BarcodeUISettings;
import com.microblink.view.BaseCameraView;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Barcode scanning activity configured by {@link BarcodeUISettings} from the starting intent.
 * It returns the recognition results in the result intent, optionally after showing them in a dialog.
 */
public class BarcodeScanActivity extends BaseScanActivity {

    /**
     * Same value as Activity.RESULT_OK, so callers can compare against either constant.
     */
    public static final int RESULT_OK = -1;

    /**
     * Result code that can be used in {@link android.app.Activity#onActivityResult(int, int, Intent)}
     * method to check whether the data was copied to clipboard.
     */
    public static final int RESULT_OK_DATA_COPIED = 2;

    /**
     * Defaults to false, so if no settings were read the scan finishes directly without a dialog.
     */
    public boolean mShowDialog = false;

    /**
     * Shows the scanning results in a dialog that lets the user use them, resume scanning or copy them.
     */
    public static void showResultDialog(final BarcodeScanActivity activity) {
        final RecognizerRunnerView runnerView = activity.mRecognizerRunnerFragment.getRecognizerRunnerView();
        Recognizer<?, ?>[] recognizerArray = runnerView.getRecognizerBundle().getRecognizers();
        // With exactly one recognizer, the dialog shows its result directly, titled by the
        // result's class simple name; otherwise the combined list branch below runs.
        if (recognizerArray.length == 1) {
            final Recognizer<?, ?> recognizer = recognizerArray[0];
            AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(recognizer.getResult().getClass().getSimpleName())
                .setMessage(recognizer.getResult().toString())
                .setPositiveButton(R.string.mb_use, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.setResultAndFinish(RESULT_OK);
                    }
                })
                .setNegativeButton(R.string.mb_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing and then resuming is needed because onScanningDone paused
                        // scanning before the dialog appeared.
                        dialog.dismiss();
                        activity.mRecognizerRunnerFragment.getRecognizerRunnerView().resumeScanning(true);
                    }
                })
                .setNeutralButton(R.string.mb_copy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no clipboard service is available the copy is skipped, yet the toast
                        // still appears and the activity still finishes with
                        // RESULT_OK_DATA_COPIED.
                        String textToClipboard = recognizer.getResult().toString();
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(ClipData.newPlainText(recognizer.getResult().getClass().getSimpleName(), textToClipboard));
                        }
                        Toast.makeText(activity.getApplicationContext(), R.string.mb_copied, Toast.LENGTH_SHORT).show();
                        activity.setResultAndFinish(RESULT_OK_DATA_COPIED);
                    }
                }).create();
            // This call on the created dialog overrides the builder's setCancelable(true), so back
            // or outside taps cannot dismiss it and the user must press one of the three buttons.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            StringBuilder sb = new StringBuilder();
            // Only non-Empty results are listed, each as "SimpleName: text" followed by a blank
            // line; with two recognizers of which one is Empty, one entry appears, and if every
            // result is Empty the message is the empty string.
            for (Entity entity : recognizerArray) {
                // The cast to Recognizer.Result is needed to read the result state from the
                // generic entity result.
                if (((Recognizer.Result) entity.getResult()).getResultState() != Recognizer.Result.State.Empty) {
                    sb.append(entity.getResult().getClass().getSimpleName());
                    sb.append(": ");
                    sb.append(entity.getResult().toString());
                    sb.append("\n\n");
                }
            }
            final String resultText = sb.toString();
            AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(R.string.mb_result_list)
                .setMessage(resultText)
                .setPositiveButton(R.string.mb_use, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.setResultAndFinish(RESULT_OK);
                    }
                })
                .setNegativeButton(R.string.mb_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Uses the runner view captured at the start of showResultDialog, not a
                        // fresh lookup from the fragment as in the single-recognizer branch.
                        runnerView.resumeScanning(true);
                    }
                })
                .setNeutralButton(R.string.mb_copy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.mb_result_list), resultText));
                        }
                        Toast.makeText(activity.getApplicationContext(), R.string.mb_copied, Toast.LENGTH_SHORT).show();
                        activity.setResultAndFinish(RESULT_OK_DATA_COPIED);
                    }
                }).create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public BaseScanOverlayController createScanningOverlayFromIntent(Intent intent) {
        BarcodeUISettings barcodeUISettings = new BarcodeUISettings(intent);
        // The flag is cached here because onScanningDone later reads only this field, not the
        // intent.
        mShowDialog = barcodeUISettings.getShowDialogAfterScan();
        return new BarcodeOverlayController(barcodeUISettings, this);
    }

    @Override
    public void onBackPressed() {
        // Back press returns RESULT_CANCELED with no data, so no recognizer bundle is saved.
        setResult(RESULT_CANCELED, null);
        finish();
    }

    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        final RecognizerRunnerView runnerView = mRecognizerRunnerFragment.getRecognizerRunnerView();
        // Pausing first stops further recognition while the dialog is shown or the activity
        // finishes.
        if(runnerView != null) {
            runnerView.pauseScanning();
        }

        if (mShowDialog) {
            // At run time, the dialog is skipped if the activity is finishing, the runner view is
            // null, or the camera view is no longer RESUMED; in that case scanning stays paused.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && runnerView != null && runnerView.getCameraViewState() == BaseCameraView.CameraViewState.RESUMED) {
                        BarcodeScanActivity.showResultDialog(BarcodeScanActivity.this);
                    }
                }
            });
        } else {
            setResultAndFinish(RESULT_OK);
        }
    }

    /**
     * The bundle is saved into the intent before the code is checked; for example
     * RESULT_OK_DATA_COPIED (2) leads to setResult(2, resultIntent) and an animated finish, while
     * RESULT_CANCELED drops the intent and calls finish directly.
     */
    public void setResultAndFinish(int result) {
        Intent resultIntent = new Intent();
        mRecognizerRunnerFragment.getRecognizerRunnerView().getRecognizerBundle().saveToIntent(resultIntent);
        if (result != RESULT_CANCELED) {
            setResult(result, resultIntent);
            finishAndWaitForAnimation();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

}
