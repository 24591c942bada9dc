/*
 * Classifies failures either as a runtime error wrapping a Throwable, whose only subtype is
 * GenericError, or as a backend error carrying an ErrorWrapperModel.
 */
package com.drasazo.android

import com.drasazo.android.model.output.ErrorWrapperModel

sealed class Error {
    sealed class RuntimeError(
        open var throwable: Throwable
    ) : Error() {

        class GenericError(
            override var throwable: Throwable
        ) : RuntimeError(throwable)
    }
    class BackendError(
        val error: ErrorWrapperModel
    ) : Error()
}
