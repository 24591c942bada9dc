/*
 * Registry mapping each class key to one FeatureModule; re-adding a key replaces the earlier
 * module.
 */
package com.ixtatia.ris.enterprise.mymap.features

import kotlin.reflect.KClass

class MyMapFeatureManager {
    val map = hashMapOf<KClass<*>, FeatureModule>()

    inline fun <reified T : Any> addFeature(module: FeatureModule) {
        map[T::class] = module
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> getModule(): T? {
        // With reified T this cast is checked, so it throws ClassCastException if addFeature
        // stored a non-T module under T.
        return map[T::class] as T?
    }

    fun getAll() : Collection<FeatureModule> {
        return map.values
    }
}
