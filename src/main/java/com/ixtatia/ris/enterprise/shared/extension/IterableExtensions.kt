/*
 * True at the first element that matches the predicate; false for an empty iterable.
 */
package com.ixtatia.ris.enterprise.shared.extension

fun <T> Iterable<T>.containsProperty(predicate: (T)-> Boolean) : Boolean {
    forEach {
        if (predicate.invoke(it))
            return true
    }
    return false
}
