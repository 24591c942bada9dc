/*
 * Maps a response holding only a blobUrl string under that JSON key.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class PdfDownloadResponse(
    @SerializedName("blobUrl")
    val blobUrl: String
)
