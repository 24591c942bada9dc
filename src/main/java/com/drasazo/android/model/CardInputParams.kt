package com.drasazo.android.model

import com.drasazo.android.api.threeds.ThreedsFlow
import java.util.Locale

/**
 * Parameters of the native card capture screen.
 */
data class CardInputParams(
    val token: Token,
    val locale: Locale,
    val requestCode: Int,
    val i18nFileUrl: String? = null,
    val threedsFlowHooks: ThreedsFlow.ThreedsFlowHooks? = null
)
