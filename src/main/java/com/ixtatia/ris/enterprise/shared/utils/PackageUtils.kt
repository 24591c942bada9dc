package com.ixtatia.ris.enterprise.shared.utils

import android.content.pm.PackageManager

/** Checks if an application is installed on the current device.
 * @param packageName package name of the application */
fun PackageManager.isApplicationInstall(packageName: String): Boolean = getInstalledPackages(0)
        ?.any { packageName == it.packageName } ?: false
