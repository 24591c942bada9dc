/*
 * Toast and permission-check shorthands; the fragment versions go through requireContext, which
 * throws while the fragment is not attached to a context.
 */
package com.ixtatia.mbuikit.utils.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.toast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Fragment.toast(message: CharSequence?) {
    requireContext().toast(message)
}

/**
 * True only if the app currently holds the permission.
 */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Fragment.hasPermission(permission: String): Boolean = requireContext().hasPermission(permission)
