/*
 * Runs a block on the receiver only when it casts to R.
 */
package com.ixtatia.ris.enterprise.shared.utils

inline fun <reified R : Any> Any?.safeCastTo(block: R.() -> Unit) {
    (this as? R)?.let { block(it) }
}
