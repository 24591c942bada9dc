/*
 * Shorthands for showing a fragment in a container and asking the user for a single runtime
 * permission.
 */
package com.ixtatia.mbuikit.utils.extensions

import android.app.Activity
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows [fragment] in the container [containerId], under [tag], optionally on the back stack.
 */
fun FragmentActivity.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    tag: String? = null,
    addToBackStack: Boolean = false
) {
    val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }
    // commit() only schedules the transaction, so the fragment is not in place when this returns,
    // and calling it after the activity saved its state throws.
    transaction.commit()
}

fun Activity.requestPermission(permission: String, requestCode: Int) {
    ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
}

/**
 * The result of this request goes to the fragment's own onRequestPermissionsResult.
 */
fun Fragment.requestPermission(permission: String, requestCode: Int) {
    requestPermissions(arrayOf(permission), requestCode)
}
