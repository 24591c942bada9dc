package com.drasazo.android.handler

import com.drasazo.android.model.Asset

/**
 * Callbacks of a card capture: the stored card, or the common cancel and error.
 */
interface CaptureCardActivityResultHandler : BaseActivityResultHandler {

    fun onCardAdded(asset: Asset)
}
