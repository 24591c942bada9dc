package com.rallerio.mmcharge.backend.json

/**
 * Result of deserializing an enum value from JSON.
 *
 * Fields that aren't nullable must not be null after parsing, so the absence of an `enum`
 * value is indicated through a dedicated case ([Missing]), as opposed to just using null.
 *
 * Prefer to use the `GenericEnum.Some(...)`-case to indicate a mapped value.
 */
sealed class GenericEnum<out T> {
    data class Some<T>(val value: T): GenericEnum<T>()
    /**
     * The value isn't a JSON primitive, or the enum type couldn't be resolved.
     */
    object Unparseable: GenericEnum<Nothing>()
    /**
     * Set by postProcess when the field stayed null.
     */
    object Missing: GenericEnum<Nothing>()
    /**
     * Keeps the raw string when no constant matches.
     */
    data class Unmapped(val rawString: String): GenericEnum<Nothing>()
}
