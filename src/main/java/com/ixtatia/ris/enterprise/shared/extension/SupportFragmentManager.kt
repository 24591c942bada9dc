package com.ixtatia.ris.enterprise.shared.extension

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The fragment manager of the activity this context belongs to, if it is a FragmentActivity. */
fun Context.getSupportFragmentManager(): FragmentManager? = when (this) {
    is FragmentActivity -> supportFragmentManager
    is ContextWrapper -> baseContext?.getSupportFragmentManager()
    else -> null
}
