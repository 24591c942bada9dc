/*
 * Lets an enum's companion supply a string transform, which is identity by default.
 */
package com.rallerio.mmcharge.backend.json

interface JsonEnumCompanion<T> {
    val modify: (String) -> String get() = { it }
}
