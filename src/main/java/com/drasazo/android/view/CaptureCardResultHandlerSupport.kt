/*
 * Turns a card-capture activity result into a deferred callback: on RESULT_OK it reads the
 * serialized asset from the result extras and returns a lambda that hands the mapped model to
 * onCardAdded, and any other result code throws.
 */
package com.drasazo.android.view

import android.app.Activity
import android.content.Intent
import com.drasazo.android.ActivityResultHandlerSupport
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import com.drasazo.android.model.output.AssetModel
import com.drasazo.android.utils.mapToModel

class CaptureCardResultHandlerSupport(
    requestCode: Int,
    val activityResultHandler: CaptureCardActivityResultHandler
) : ActivityResultHandlerSupport(requestCode, activityResultHandler) {

    /**
     * The handler is not called here; onCardAdded runs only when the caller invokes the returned
     * lambda.
     */
    override fun handleActivityResult(resultCode: Int, data: Intent): () -> Unit {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                val assetModel = data.extras?.getSerializable("RETURN_ASSET") as AssetModel
                { activityResultHandler.onCardAdded(assetModel.mapToModel()) }
            }
            else -> throw UnsupportedOperationException("Unexpected result code: $resultCode")
        }
    }
}
