/*
 * Holds a possibly null theft case and hands it to the success callback.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase

private class NotifySuccessLambda(
    private val theftCase: TheftCase?,
    private val onSuccess: (TheftCase) -> Unit
) {
    /**
     * A null case skips the callback and returns null.
     */
    suspend operator fun invoke() = theftCase?.run(onSuccess)
}
