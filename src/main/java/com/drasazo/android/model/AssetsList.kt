/*
 * Gson fills assets from JSON "data"; defaultAsset is nullable and separate.
 */
package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

public data class AssetsList(
    @SerializedName("defaultAsset")
    val defaultAsset: Asset?,
    @SerializedName("data")
    val assets: List<Asset>
)
