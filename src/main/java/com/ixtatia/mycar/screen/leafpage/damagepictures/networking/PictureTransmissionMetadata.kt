/*
 * Pairs collision metadata with file metadata for one picture transmission, and either part may be
 * null.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures.networking

data class PictureTransmissionMetadata(
    val collisionMetadata: CollisionMetadata?,
    val fileMetadata: FileMetadata?
)
