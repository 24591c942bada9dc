/*
 * Non-null counterpart of ApiCollisionMetadata, filled by the download helper's mapper.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures.networking

data class CollisionMetadata(
    val timestamp: String,
    val ppid: Int,
    val type: String,
    val level: String
)
