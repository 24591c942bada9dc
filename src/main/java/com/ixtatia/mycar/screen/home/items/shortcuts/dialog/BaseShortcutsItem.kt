/*
 * Items compare by identity, since equals defers to Any's reference check.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog

open class BaseShortcutsItem {
    override fun equals(other: Any?) : Boolean = super.equals(other)
}
