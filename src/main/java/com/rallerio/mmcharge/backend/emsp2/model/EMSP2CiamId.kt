/*
 * Wraps a String in its own type, erased to String where unboxed.
 */
package com.rallerio.mmcharge.backend.emsp2.model

inline class EMSP2CiamId(val id: String)
