package com.ixtatia.mycar.screen.leafpage.damagepictures.networking

import com.google.gson.annotations.SerializedName

// DTO
data class ApiPictureTransmissionMetadata(
    @SerializedName("collisionMetadata") val collisionMetadata: ApiCollisionMetadata?,
    @SerializedName("fileMetadata") val fileMetadata: ApiFileMetadata?
)
