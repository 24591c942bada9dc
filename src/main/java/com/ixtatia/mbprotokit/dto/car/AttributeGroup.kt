/*
 * Gives subclasses delegate factories that read typed values from one shared attribute map. Each
 * helper binds the map and a key; value is the general form, applying a reader to the status under
 * key.id, and double is value with doubleValue as the reader.
 */
package com.ixtatia.mbprotokit.dto.car

import com.ixtatia.mbprotokit.dto.car.zev.VehicleAttributesMap
import com.ixtatia.mbprotokit.dto.car.zev.BooleanAttributeDelegate
import com.ixtatia.mbprotokit.dto.car.zev.IntAttributeDelegate
import com.ixtatia.mbprotokit.dto.car.zev.MappedIntAttributeDelegate
import com.ixtatia.mbprotokit.dto.car.zev.LongAttributeDelegate
import com.ixtatia.mbprotokit.generated.VehicleEvents.VehicleAttributeStatus
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A group of a vehicle update's attributes. Each attribute is read from the update's map when its
 * property is read, as its value paired with its [AttributeInfo].
 */
abstract class AttributeGroup(protected val attributes: VehicleAttributesMap) {

    /**
     * The delegate a helper returns fixes the property's Kotlin type, so moving a property between
     * int, long and double changes what callers receive.
     */
    protected fun int(key: ApiVehicleKey) = IntAttributeDelegate<Any?, Unit>(attributes, key)

    protected fun <V> int(key: ApiVehicleKey, map: (Int?) -> V?) = MappedIntAttributeDelegate<Any?, V>(attributes, key, map)

    protected fun bool(key: ApiVehicleKey) = BooleanAttributeDelegate<Unit, Unit>(attributes, key)

    protected fun long(key: ApiVehicleKey) = LongAttributeDelegate<Any?, Unit>(attributes, key)

    protected fun double(key: ApiVehicleKey) = value(key) { it.doubleValue }

    /**
     * An absent key skips the reader and gives a null value, but getInfo is still called on the
     * null status.
     */
    protected fun <V> value(key: ApiVehicleKey, read: (VehicleAttributeStatus) -> V?) =
        ReadOnlyProperty<Any?, Pair<V?, AttributeInfo>> { _: Any?, _: KProperty<*> ->
            val status = attributes[key.id]
            status?.let(read) to status.getInfo()
        }
}
