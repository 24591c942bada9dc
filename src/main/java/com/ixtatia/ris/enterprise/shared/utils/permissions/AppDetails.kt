package com.ixtatia.ris.enterprise.shared.utils.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system settings page of this app, where the user can grant permissions. */
fun openAppDetailsActivity(context: Context) {
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
