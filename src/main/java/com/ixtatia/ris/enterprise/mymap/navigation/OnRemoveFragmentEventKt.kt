/*
 * Looks up the fragment whose tag equals the name of the top back stack entry and, if it
 * implements OnRemoveFragmentEvent, forwards the arguments. An empty back stack does nothing.
 */
@file:JvmName("OnRemoveFragmentEventKt")

package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.FragmentManager

fun FragmentManager.performRemoveEventForTopFragment(vararg removeArguments: RemoveArgument) {
    val topIndex = backStackEntryCount - 1
    if (topIndex >= 0) {
        val backStackEntry = getBackStackEntryAt(topIndex)
        val fragment = findFragmentByTag(backStackEntry.name)
        if (fragment is OnRemoveFragmentEvent) {
            fragment.onRemove(*removeArguments)
        }
    }
}
