package com.ixtatia.ris.enterprise.rcp.mapping

/**
 * Map a KeyAwareEnum to another KeyAwareEnum using the key attribute, fallback is the first element in the target enum list
 */
inline fun <reified I : KeyAwareEnum, reified R : KeyAwareEnum> mapEnumByKeys(input: I?, outValues: Array<R>) =
        outValues.firstOrNull {
            // A null input or an unmatched key falls back to outValues[0], so outValues must not
            // be empty.
            input?.key == it.key
        } ?: outValues[0]


/**
 * Map a Map which has String keys to a Map which has KeyAwareEnum keys using the key attribute.
 */
inline fun <reified E : KeyAwareEnum, V> Map<String, V>.toEnumMap(values: Array<E>): Map<E, V> {
    val keys = values.map { it.key }
    // Map keys with no matching enum key are dropped.
    return filterKeys { keys.contains(it) }.mapKeys { (key, _) -> values.first { it.key == key } }
}
