/*
 * Lets page JavaScript report an outcome to one Kotlin callback, wrapping the error message as
 * Either.Error and the success message as Either.Value.
 */
package com.drasazo.android.view

import android.webkit.JavascriptInterface
import com.drasazo.android.Either

class CallbackHandler(val callback: (Either<String, String>) -> Unit) {

    @JavascriptInterface
    fun drasaZoErrorCallback(errorMessage: String) {
        callback(Either.Error(errorMessage))
    }

    @JavascriptInterface
    fun drasaZoSuccessCallback(successMessage: String) {
        callback(Either.Value(successMessage))
    }
}
