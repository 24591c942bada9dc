/*
 * Holds a mutable flag, false by default, for storing an asset.
 */
package com.drasazo.android

data class AssetOptions(
    var storeAsset: Boolean = false
)
