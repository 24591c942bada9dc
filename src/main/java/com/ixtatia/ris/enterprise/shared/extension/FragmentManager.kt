/*
 * Returns an existing fragment whose class is exactly T, skipping subclasses, or creates one
 * through its no-argument constructor without adding it; withArgs replaces the fragment's
 * arguments.
 */
package com.ixtatia.ris.enterprise.shared.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

inline fun <reified T : Fragment> FragmentManager.findOrCreateFragmentByType(): T {
    fragments.forEach {
        if (it is T && it::class.java == T::class.java) return it
    }
    return T::class.java.newInstance()
}

fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T = this.apply {
    arguments = Bundle().apply(argsBuilder)
}
