/*
 * Bundles caller inputs for opening card capture: locale, host activity, request code, result
 * callback, and optional strings URL, device information and threeds flow hooks.
 */
package com.drasazo.android.api.impl

import android.app.Activity
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import java.util.Locale

data class CardInputDelegatedParams(
    val locale: Locale,
    val activity: Activity,
    val requestCode: Int,
    val handler: CaptureCardActivityResultHandler,
    val i18nFileUrl: String? = null,
    val deviceInformation: String? = null,
    val threedsFlowHooks: ThreedsFlow.ThreedsFlowHooks? = null,
)
