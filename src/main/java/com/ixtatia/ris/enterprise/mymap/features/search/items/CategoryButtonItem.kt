/*
 * Recycler item for a category button that exposes its image and title resources as LiveData and
 * forwards clicks to the given callback.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class CategoryButtonItem(imageRes: Int, poiTitle: Int, private val clicked: () -> Unit) : MultipleRecyclerItem() {
    val imageRes = MutableLiveData<Int>(imageRes)
    val poiTitle = MutableLiveData<Int>(poiTitle)

    /**
     * Uses the constructor Int parameters, which shadow the properties here, so later LiveData
     * changes leave the identifier unchanged.
     */
    private val id = initHash().addHash(imageRes).addHash(poiTitle)

    fun onClicked() {
        clicked.invoke()
    }

    override fun getIdentifier() = id

    override fun getLayoutRes() = R.layout.item_named_poi

    override fun getModelId(): Int = BR.item
}
