/*
 * Runs code with both values of the pair when neither is null, and returns null otherwise.
 */
package com.ixtatia.mycar.shared.extension

fun <A, B, R> Pair<A?, B?>.multiLet(code: (A, B) -> R?): R? {
    return first?.let { a ->
        second?.let { b ->
            code(a, b)
        }
    }
}
