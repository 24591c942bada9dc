package com.drasazo.android.model

import com.drasazo.android.IntegrationId
import java.util.Locale

/**
 * Parameters of the web card capture screen.
 */
data class CardInputWebParams(
    val token: Token,
    val integrationId: IntegrationId,
    val locale: Locale,
    val requestCode: Int
)
