/*
 * Holds either an Error (left) or a Value (right). The either method runs exactly one of its two
 * callbacks, chosen by which subclass this instance is.
 */
package com.drasazo.android

sealed class Either<out L, out R> {
    class Error<out L>(
        val left: L
    ) : Either<L, Nothing>()

    class Value<out R>(
        val right: R
    ) : Either<Nothing, R>()

    fun either(fnL: (L) -> Unit, fnR: (R) -> Unit) {
        when(this) {
            is Value -> fnR(right)
            is Error -> fnL(left)
        }
    }
}
