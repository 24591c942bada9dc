package com.drasazo.android

import android.content.Intent

/**
 * Takes the result of an activity that the SDK started. Returns true when the result was meant
 * for this handler and has been dispatched.
 */
interface ActivityResultHandler {

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
