/*
 * Callbacks for cancelled activity results or failures carrying an Error.
 */
package com.drasazo.android.handler

import com.drasazo.android.Error

interface BaseActivityResultHandler {

    fun onCancel()

    fun onError(error: Error)
}
