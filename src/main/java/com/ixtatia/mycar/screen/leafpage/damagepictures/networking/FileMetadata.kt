/*
 * Holds one file's name, creation and modification timestamps, size in megabytes, MD5 checksum and
 * URL.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures.networking

data class FileMetadata(
    val fileName: String,
    val timestampCreated: String,
    val timestampModified: String,
    val sizeInMB: Double,
    val md5Checksum: String,
    val url: String
)
