/*
 * Base type for filter rows; it supplies the change callback and requires state hashing, default
 * checks, reset and criteria output.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

abstract class ChargingFilterDefiner(
    protected val onStateChanged: () -> Unit,
) : MultipleRecyclerItem() {
    /**
     * The id is derived from the class name, so all instances of one subclass share an id.
     */
    override fun getIdentifier(): Int {
        return javaClass.simpleName.hashCode()
    }

    abstract fun getInternalStateHash(): Int
    abstract fun isDefault(): Boolean
    abstract fun resetDefault()
    abstract fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria>
}
