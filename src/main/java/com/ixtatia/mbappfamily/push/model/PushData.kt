package com.ixtatia.mbappfamily.push.model

import android.content.Context
import android.os.Parcelable
import androidx.core.app.NotificationManagerCompat
import com.ixtatia.mbappfamily.app.MBAppFamily
import kotlinx.parcelize.Parcelize

/**
 * A push message as the messaging service delivers it; every field may be missing.
 */
@Parcelize
data class PushData(
    val title: String?,
    val body: String?,
    val url: String?,
    val category: String?,
    val deepLinkReference: String?
) : Parcelable

/** The user allowed pushes in the app's own settings. */
fun areNotificationsEnabledOnAppSettings(): Boolean = MBAppFamily.pushSettings().pushEnabled.get()

/** The system lets the app post notifications. */
fun Context.areNotificationsEnabledOnSystemSettings(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()

fun Context.areNotificationsEnabled(): Boolean =
    areNotificationsEnabledOnAppSettings() && areNotificationsEnabledOnSystemSettings()
