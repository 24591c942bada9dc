/*
 * One selectable plug type in the form. A click first calls the resetAll callback supplied by its
 * owner, then flips its own active flag unless isBlocking is true.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class PlugTypeElementItem(type: PlugType, val isBlocking: NonNullableLiveData<Boolean>, val resetAll: (PlugTypeElementItem) -> Unit) : MultipleRecyclerItem() {

    val element = NonNullableLiveData(type)
    val active = NonNullableLiveData(false)

    fun onClicked() {
        resetAll(this)
        if (!isBlocking.value) {
            // Toggling instead of setting true lets a second click deselect the element.
            active.value = !active.value
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_my_charging_stations_plug_type_element
    override fun getModelId(): Int = BR.item
}
