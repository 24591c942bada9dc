/*
 * Maps a deep link to a tracking app-family value by substring checks on its URI.
 */
@file:JvmName("DeepLinkProviderKt")

package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Converts a [DeepLink] to specified [MyStarEvent.AppFamilyApp]
 */
fun DeepLink.toAppFamilyApp(): MyStarEvent.AppFamilyApp {
    val uriString = this.toUri().toString()
    // Checks run in order, so a URI containing both words yields SERVICE.
    return when {
        uriString.contains("assistant") -> MyStarEvent.AppFamilyApp.SERVICE
        uriString.contains("store") -> MyStarEvent.AppFamilyApp.STORE
        else -> MyStarEvent.AppFamilyApp.NOT_SUPPORTED
    }
}
