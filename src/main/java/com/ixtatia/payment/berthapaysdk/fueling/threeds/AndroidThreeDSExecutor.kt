/*
 * Runs the 3-D Secure flow for one transaction inside the given activity and turns its outcome
 * into a ThreeDSResult passed to the completion callback.
 */
package com.ixtatia.payment.berthapaysdk.fueling.threeds

import android.app.Activity
import com.drasazo.android.BaseUri
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.model.TransactionQueryParam

class AndroidThreeDSExecutor(
    private val activity: Activity
) : ThreeDSExecutor {

    override suspend fun execute(
        transactionId: String,
        completion: (result: ThreeDSResult) -> Unit
    ) {
        val params = ThreedsFlow.ThreedsFlowParams(
            TransactionQueryParam(transactionId),
            ThreedsFlow.getDeviceInformation(activity)
        )
        // URL is read on each call, so changing ThreeDSExecutor.URL affects the next execute.
        val threedsFlowBuilder = ThreedsFlow.Builder(BaseUri(ThreeDSExecutor.URL), activity, params)
        // The failure arguments are dropped, so callers see only Failure.
        threedsFlowBuilder.onFailure { _, _, _ ->
            completion(ThreeDSResult.Failure)
        }
        threedsFlowBuilder.onTransactionSuccess { _, _ ->
            completion(ThreeDSResult.Success)
        }
        threedsFlowBuilder.build().execute()
    }
}
