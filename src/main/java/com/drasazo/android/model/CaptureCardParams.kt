/*
 * Bundles initToken, Card, AssetOptions and Locale; only deviceInformation is nullable, defaulting
 * to null.
 */
package com.drasazo.android.model

import com.drasazo.android.AssetOptions
import java.util.Locale

internal data class CaptureCardParams(
    val initToken: String,
    val card: Card,
    val assetOptions: AssetOptions,
    val locale: Locale,
    val deviceInformation: String? = null
)
