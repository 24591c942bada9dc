/*
 * Exposes three JavaScript-callable methods that each pass one Either to the same callback: error
 * and success payloads go through ModelMapper parsing, and an init failure message becomes a
 * GenericError wrapping a RuntimeException.
 */
package com.drasazo.android.view

import android.webkit.JavascriptInterface
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.api.mapper.ModelMapper
import com.drasazo.android.model.output.AssetModel

class AssetHandler(
    val callback: (Either<Error, AssetModel>) -> Unit
) {
    @JavascriptInterface
    fun apiError(payload: String) {
        callback(ModelMapper.parseError(payload))
    }

    @JavascriptInterface
    fun apiSuccess(payload: String) {
        callback(ModelMapper.parseAsset(payload))
    }

    @JavascriptInterface
    fun initFailure(message: String) {
        callback(Either.Error(
            Error.RuntimeError.GenericError(RuntimeException(message))
        ))
    }
}
