/*
 * Combines the finger-on-screen and map-transforming flags into one Boolean that turns true only
 * once both are true and turns false only once both are false, so a mixed state keeps the previous
 * value.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData

/**
 * Transforms fingerOnScreen and mapTransforming live data into finger moving a map live data
 */
class MapTouchMediator(
        private val fingerOnScreen: NonNullableLiveData<Boolean>,
        private val mapTransforming: NonNullableLiveData<Boolean>
) : MediatorLiveData<Boolean>() {

    init {
        value = false
        addSource(fingerOnScreen, Observer { combineLatestData() })
        addSource(mapTransforming, Observer { combineLatestData() })
    }

    private fun combineLatestData() {
        val touchStart: Boolean = fingerOnScreen.value && mapTransforming.value
        val touchStop: Boolean = !fingerOnScreen.value && !mapTransforming.value

        // Example: the finger lifts while the map is still transforming (false, true), so neither
        // branch fires and the value stays true.
        if (value == false && touchStart) {
            value = true
        } else if (value == true && touchStop) {
            value = false
        }
    }
}
