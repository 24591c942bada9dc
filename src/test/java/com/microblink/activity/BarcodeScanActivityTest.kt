/*
 * Launches BarcodeScanActivity through Robolectric with BarcodeUISettings saved into its starting
 * intent, then reads back what the activity handed to its caller. A finished scan must end the
 * activity with RESULT_OK and a results array. A back press must cancel with no result intent at
 * all.
 */
package com.microblink.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.uisettings.BarcodeUISettings
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeScanActivityTest {

    /**
     * Builds the settings around an empty RecognizerBundle and saves them into the intent before
     * the activity is built. setup() then drives the activity through create, start and resume.
     */
    private fun start(showDialog: Boolean): BarcodeScanActivity {
        val intent = Intent()
        BarcodeUISettings(RecognizerBundle()).apply { setShowDialogAfterScan(showDialog) }.saveToIntent(intent)
        return Robolectric.buildActivity(BarcodeScanActivity::class.java, intent).setup().get()
    }

    @Test
    fun finishedScanReturnsTheResultsToTheCaller() {
        val activity = start(showDialog = false)
        // onScanningDone is called directly, standing in for the recognizer's callback.
        activity.onScanningDone(RecognitionSuccessType.SUCCESSFUL)

        assertTrue(activity.isFinishing)
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The empty recognizer bundle yields an empty string array under EXTRA_RESULTS, not a
        // missing extra.
        assertArrayEquals(arrayOf<String>(), shadow.resultIntent.getStringArrayExtra(RecognizerBundle.EXTRA_RESULTS))
    }

    @Test
    fun backCancelsWithoutResults() {
        // This time the dialog after scan is turned on, yet back still cancels at once.
        val activity = start(showDialog = true)
        activity.onBackPressed()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // A cancel sets no result intent, so this reads null rather than an empty intent.
        assertEquals(null, shadowOf(activity).resultIntent)
    }
}
