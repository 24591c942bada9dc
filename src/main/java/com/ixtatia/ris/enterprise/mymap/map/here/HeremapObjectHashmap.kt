/*
 * Keeps a two-way link between abstraction map objects and the HERE map objects that draw them.
 * put and remove update the inherited map and a private reverse map together, so getKey can find
 * the abstraction for a tapped HERE object in one lookup.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import com.here.android.mpa.mapping.MapObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapObject as DrawableMapObject

class HeremapObjectHashmap : HashMap<DrawableMapObject, MapObject>() {

    // Reverse lookup from the HERE map object to its abstraction key
    private val inversedMap = HashMap<MapObject, DrawableMapObject>()

    override fun put(key: DrawableMapObject, value: MapObject): MapObject? {
        val previous = super.put(key, value)
        // The old HERE object's reverse entry is dropped only while it still points at this key,
        // so another key sharing that object keeps its lookup.
        if (previous != null && previous != value && inversedMap[previous] == key) inversedMap.remove(previous)
        inversedMap.put(value, key)
        return previous
    }

    fun getKey(hereMapObject: MapObject): DrawableMapObject? {
        return inversedMap[hereMapObject]
    }

    override fun remove(key: DrawableMapObject): MapObject? {
        val removedHereMapObject = super.remove(key)
        removedHereMapObject?.let {
            inversedMap.remove(it) // successful remove
        }

        return removedHereMapObject
    }
}
