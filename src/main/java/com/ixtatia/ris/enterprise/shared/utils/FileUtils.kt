/*
 * Opens a file in another app through an ACTION_VIEW intent carrying a file provider URI. Any
 * failure, such as no matching activity, is only logged.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixtatia.mbappfamily.utils.MBAppFamilyFileProvider
import com.ixtatia.mbloggerkit.MBLoggerKit
import java.io.File

fun Context.startFileOpening(file: File) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri = MBAppFamilyFileProvider.getUriForFile(this, file)
        intent.data = uri
        // Grants the receiving app read access to the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    } catch (ex: Exception) {
        MBLoggerKit.d("Can not find any activity for opening this file")
    }
}
