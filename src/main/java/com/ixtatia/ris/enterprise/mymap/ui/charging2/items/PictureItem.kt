/*
 * A recycler row for one station image. pictureUrl holds the image's URL string for the
 * item_picture layout, and onClick passes this item to clickedCallback so the owner can tell which
 * picture was tapped.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationImage
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class PictureItem(
    image: ChargingStationImage,
    private val clickedCallback: (PictureItem) -> Unit
) : MultipleRecyclerItem() {

    val pictureUrl = NonNullableLiveData(image.urlString)

    fun onClick() {
        clickedCallback(this)
    }

    override fun getLayoutRes() = R.layout.item_picture

    override fun getModelId() = BR.item
}
