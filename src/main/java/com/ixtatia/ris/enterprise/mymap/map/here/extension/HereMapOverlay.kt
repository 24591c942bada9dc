/*
 * Moves a HERE overlay to the abstraction overlay's coordinate and re-anchors its view, ignoring
 * any other abstraction type.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import android.graphics.PointF
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapObject
import com.here.android.mpa.mapping.MapOverlay

fun MapOverlay.update(mapObject: MapObject) {
    if (mapObject is com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay) {
        this.coordinate = mapObject.coordinate.convertTo()
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size for scaling
        // the anchors.
        view.measure(0, 0)
        anchorPoint = PointF(
            mapObject.relativeXAnchor * view.measuredWidth,
            mapObject.relativeYAnchor * view.measuredHeight
        )
    }
}
