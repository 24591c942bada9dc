/*
 * Implementers expose blockScrollEvent, a mutable live event carrying Boolean values.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

interface ScrollingBlockable {
    val blockScrollEvent: MutableLiveEvent<Boolean>
}
