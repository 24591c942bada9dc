package com.ixtatia.mbcommonkit.utils

/**
 * Runs [block] with both values when neither is null; else returns null.
 */
inline fun <A : Any, B : Any, R> ifNotNull(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

inline fun <A : Any, B : Any, C : Any, R> ifNotNull(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
    if (a != null && b != null && c != null) block(a, b, c) else null

@JvmName("ifReceiverNotNull")
inline fun <A : Any, B : Any, R> A?.ifNotNull(b: B?, block: (A, B) -> R): R? = ifNotNull(this, b, block)
