package com.rallerio.mmcharge.backend.json

import com.google.gson.JsonParseException
import java.lang.reflect.Field
import kotlin.reflect.jvm.kotlinProperty

/**
 * Applies post-processing rules to all declared fields of a deserialized JSON entity:
 *
 * - Float NaN values: null
 * - Missing enums: GenericEnum.Missing
 * - Missing sets: empty set
 * - Missing lists: empty list
 * - Other missing fields whose Kotlin type isn't nullable: JsonParseException
 */
internal fun Any.postProcess() {
    val clazz = javaClass
    // Only fields declared on this class are processed, not inherited ones.
    clazz.declaredFields.forEach { field ->
        val accessible = field.isAccessible
        // Opens private fields; the previous flag is restored after the rules.
        field.isAccessible = true

        // Runs before the null check, so a NaN turned into null then meets the not-null rule.
        applyFloatNaNRule(field)
        if (field.get(this) == null) {
            applyEnumRule(field)
            applySetRule(field)
            // Runs last, so fields defaulted above pass; any other null non-nullable field throws.
            applyNotNullRule(field)
        }
        field.isAccessible = accessible
    }
}

private fun Any.applyEnumRule(field: Field) {
    // Also true for fields typed as a supertype of GenericEnum, such as Any.
    if (field.type.isAssignableFrom(GenericEnum::class.java)) {
        field.set(this, GenericEnum.Missing)
    }
}

private fun Any.applySetRule(field: Field) {
    // Compares exact declared types, so fields typed as ArrayList or Collection stay null.
    val type = field.type.canonicalName
    when (type) {
        Set::class.java.canonicalName ->
            field.set(this, emptySet<Any>())
        List::class.java.canonicalName ->
            field.set(this, emptyList<Any>())
    }
}

private fun Any.applyFloatNaNRule(field: Field) {
    val value = field.get(this)
    if (value is Float && value.isNaN()) {
        field.set(this, null as Float?)
    }
}

private fun Any.applyNotNullRule(field: Field) {
    // A field without a Kotlin property counts as non-nullable.
    val isNullable = field.kotlinProperty?.returnType?.isMarkedNullable ?: false
    val value = field.get(this)
    if (value == null && !isNullable) {
        throw JsonParseException("Missing field in JSON: ${field.name}")
    }
}
