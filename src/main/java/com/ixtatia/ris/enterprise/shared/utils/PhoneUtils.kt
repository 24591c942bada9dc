/*
 * Opens the dial screen with the trimmed number as a tel: URI; null is ignored.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.startDialIntent(number: String?) {
    number?.also {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.trim()}")))
    }
}
