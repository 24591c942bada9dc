/*
 * Keeps a reverse index from HERE MapObjects back to their MapPolyObject keys. put and remove
 * mirror each change into inversedMap, so getKey resolves a MapObject with a single lookup.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyObject
import com.here.android.mpa.mapping.MapObject
import java.util.HashMap

class HereMapPolyObjectMap : HashMap<MapPolyObject, MapObject>() {
    private val inversedMap = HashMap<MapObject, MapPolyObject>()

    override fun put(key: MapPolyObject, value: MapObject): MapObject? {
        val old = super.put(key, value)
        // When a key is rebound to a different MapObject, the old object's reverse entry is
        // dropped so getKey stops resolving it.
        if (old != null && old != value) inversedMap.remove(old)
        inversedMap[value] = key
        return old
    }

    override fun remove(key: MapPolyObject): MapObject? {
        return super.remove(key)?.also {
            inversedMap.remove(it)
        }
    }

    fun getKey(hereMapObject: MapObject): MapPolyObject? = inversedMap[hereMapObject]
}
