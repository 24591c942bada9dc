/*
 * Gson-mapped shape of the file part of the metadata response: name, timestamps, size, checksum
 * and download url, each left null when the JSON lacks it.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures.networking

import com.google.gson.annotations.SerializedName

data class ApiFileMetadata(
    @SerializedName("filename") val filename: String?,
    @SerializedName("timestampCreated") val timestampCreated: String?,
    @SerializedName("timestampModified") val timestampModified: String?,
    @SerializedName("sizeInMB") val sizeInMB: Double?,
    @SerializedName("md5Checksum") val md5Checksum: String?,
    @SerializedName("url") val url: String?
)
