/*
 * Starts the web-based card-capture activity and turns its result into a card-added callback. show
 * passes the raw token value, base URI string, integration id, locale and request code to the
 * activity's starter. The nested handler reads the returned asset for that request code.
 */
package com.drasazo.android.api.impl

import android.app.Activity
import android.content.Intent
import com.drasazo.android.ActivityResultHandler
import com.drasazo.android.ActivityResultHandlerSupport
import com.drasazo.android.BaseUri
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import com.drasazo.android.model.CardInputWebParams
import com.drasazo.android.model.output.AssetModel
import com.drasazo.android.utils.mapToModel
import com.drasazo.android.view.CaptureCardWebActivity

class CardInputWebViewController(
    private val baseUri: BaseUri,
) {

    fun show(activity: Activity, params: CardInputWebParams) {
        CaptureCardWebActivity.startForResult(
            activity,
            token = params.token.value,
            baseUri = baseUri.uri,
            integrationId = params.integrationId.id,
            locale = params.locale,
            requestCode = params.requestCode,
        )
    }

    class CaptureCardWebResultHandlerSupport(
        requestCode: Int,
        val activityResultHandler: CaptureCardActivityResultHandler,
    ) : ActivityResultHandlerSupport(requestCode, activityResultHandler) {
        /**
         * Reads the result right away and returns a deferred action. Only RESULT_OK is handled,
         * and any other code throws instead of producing a callback.
         */
        override fun handleActivityResult(resultCode: Int, data: Intent): () -> Unit {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val assetModel =
                        data.extras?.getSerializable("RETURN_ASSET") as AssetModel
                    return {
                        activityResultHandler.onCardAdded(assetModel.mapToModel())
                    }
                }
                else -> throw UnsupportedOperationException("Unexpected result code: $resultCode")
            }
        }
    }

    companion object {
        fun resultHandler(
            requestCode: Int,
            activityResultHandler: CaptureCardActivityResultHandler,
        ): ActivityResultHandler {
            return CaptureCardWebResultHandlerSupport(requestCode, activityResultHandler)
        }
    }
}
