package com.ixtatia.mbcommonkit.extensions

/**
 * Puts [newItem] at the place of [oldItem]; a list without [oldItem] stays as it is.
 */
fun <T> MutableList<T>.replace(oldItem: T, newItem: T) {
    replaceAt(indexOf(oldItem), newItem)
}

/**
 * Puts [newItem] at the place of the first item that [selector] matches.
 */
fun <T> MutableList<T>.replace(newItem: T, selector: (T) -> Boolean) {
    replaceAt(indexOfFirst(selector), newItem)
}

private fun <T> MutableList<T>.replaceAt(index: Int, newItem: T) {
    if (index >= 0) set(index, newItem)
}
