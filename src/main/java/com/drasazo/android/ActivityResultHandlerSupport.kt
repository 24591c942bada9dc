/*
 * Routes an Android activity result to a BaseActivityResultHandler, but only when the result's
 * request code matches the one given at construction. The intent extras are checked in a fixed
 * order: a serialized error model, then a throwable, then a cancel marker. Only when none of these
 * is present does the subclass's abstract handleActivityResult run, and the callback it returns is
 * invoked afterwards. The Boolean result tells the caller whether this instance consumed the
 * result.
 */
package com.drasazo.android

import android.app.Activity
import android.content.Intent
import com.drasazo.android.handler.BaseActivityResultHandler
import com.drasazo.android.model.output.ErrorWrapperModel

abstract class ActivityResultHandlerSupport(
        val requestCode: Int,
        open val handler: BaseActivityResultHandler)
    : ActivityResultHandler {

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Without an intent only a cancel with a matching request code is dispatched; otherwise
        // returning false leaves the result to other handlers.
        if (data == null) {
            if (this.requestCode == requestCode && resultCode == Activity.RESULT_CANCELED) {
                handler.onCancel()
                return true
            }
            return false
        }
        if (this.requestCode == requestCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                handler.onCancel()
            } else {
                // The order decides precedence, so an intent carrying both RETURN_ERROR and
                // RETURN_THROWABLE reports only the backend error.
                if (data.extras?.getSerializable("RETURN_ERROR") != null) {
                    val errorModel =
                        data.extras?.getSerializable("RETURN_ERROR") as ErrorWrapperModel
                    handler.onError(
                        Error.BackendError(errorModel)
                    )
                } else if (data.extras?.getSerializable("RETURN_THROWABLE") != null) {
                    val throwable =
                        data.extras?.getSerializable("RETURN_THROWABLE") as Throwable
                    handler.onError(
                        Error.RuntimeError.GenericError(
                            throwable
                        )
                    )
                } else if (data.extras?.getString("RETURN_CANCEL") != null) {
                    handler.onCancel()
                } else {
                    // An exception from the subclass is reported as GenericError and the callback
                    // is skipped; an exception thrown by the callback itself propagates, because
                    // invoke runs outside the try.
                    val fireOnSuccess = try {
                        handleActivityResult(resultCode, data)
                    } catch (e: Throwable) {
                        handler.onError(
                            Error.RuntimeError.GenericError(
                                e
                            )
                        )
                        null
                    }
                    fireOnSuccess?.invoke()
                }
            }
            // True is returned for every matching request code, whichever branch ran.
            return true
        }
        return false
    }

    /**
     * Returning null means there is nothing further to run on success.
     */
    abstract fun handleActivityResult(resultCode: Int, data: Intent): (() -> Unit)?

}
