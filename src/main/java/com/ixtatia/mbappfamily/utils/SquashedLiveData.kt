package com.ixtatia.mbappfamily.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Combines several Boolean LiveData sources into one value.
 * The value is true when every source holds its required value (a missing value counts as false);
 * otherwise it is false. It is recalculated whenever one of the sources changes.
 */
class SquashedLiveData : MediatorLiveData<Boolean>() {

    private val sources = mutableListOf<SquashedSource>()

    /**
     * Adds a source that has to hold the required value.
     */
    fun squashSource(source: LiveData<Boolean>, requiredValue: Boolean) {
        sources.add(SquashedSource(source, requiredValue))
        addSource(source) { value = calculateValue() }
    }

    /**
     * Removes all added sources.
     */
    fun removeAllSquashes() {
        // The last calculated value is kept after removal.
        sources.forEach { removeSource(it.source) }
        sources.clear()
    }

    /**
     * A source without a value counts as false, so it meets required false but not true. With no
     * sources the result is true.
     */
    private fun calculateValue(): Boolean = sources.all { (it.source.value ?: false) == it.required }

    private data class SquashedSource(val source: LiveData<Boolean>, val required: Boolean)
}
