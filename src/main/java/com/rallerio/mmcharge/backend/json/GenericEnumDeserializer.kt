package com.rallerio.mmcharge.backend.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.full.companionObjectInstance
import timber.log.Timber

/**
 * mappingSafeKeyFunction is applied to both the constants' raw values and the JSON string before
 * comparing.
 */
class GenericEnumDeserializer<T: JsonEnumRepresentation>(
    val mappingSafeKeyFunction: (String) -> String
) : JsonDeserializer<GenericEnum<out T>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GenericEnum<T> {
        val jsonPrimitive = json as? JsonPrimitive ?: run {
            Timber.e("isn't a json primitive")
            return GenericEnum.Unparseable // -> "parse error"
        }
        // asString also turns numbers and booleans into strings, so 1 is matched as "1".
        val valueString = jsonPrimitive.asString

        // Enums are `Class`es, not `Type`s. To access enum values, we need a `Class`.
        // The enum class is the first type argument of the generic type, possibly behind a wildcard,
        // so we need to extract it from there.
        val typeArgument = (typeOfT as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
        val underlyingType = ((typeArgument as? WildcardType)?.upperBounds?.firstOrNull()) ?: typeArgument
        // A raw, unparameterized GenericEnum type has no argument and ends here.
        val clazz = underlyingType as? Class<T> ?: return GenericEnum.Unparseable

        val values = clazz.enumConstants // all constants of the enum class
        // The modifier rewrites only the JSON side, after normalization; without a
        // JsonEnumCompanion companion it is the identity.
        val modifier = clazz.kotlin.companionObjectInstance.let { it as? JsonEnumCompanion<T> }?.modify ?: { it }
        // The first matching constant wins, so a raw value shared by two constants resolves to the
        // earlier one.
        val value = values.firstOrNull { it.rawValues.any { eStr ->
            mappingSafeKeyFunction(eStr) == modifier(mappingSafeKeyFunction(valueString))
        } } ?: run {
            Timber.e("unexpected value: $valueString for ${values.first().javaClass.simpleName}")
            return GenericEnum.Unmapped(valueString)
        }

        return GenericEnum.Some(value)
    }
}
