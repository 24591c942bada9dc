package com.ixtatia.ris.enterprise.shared.utils.permissions

import android.content.Context

/** [openAppDetailsActivity] called on the context. */
fun Context.openAppDetailsActivity() = openAppDetailsActivity(this)
