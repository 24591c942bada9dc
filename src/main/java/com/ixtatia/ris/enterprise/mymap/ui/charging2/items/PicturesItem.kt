/*
 * Builds the picture strip of a charging point. Each image of the ChargingPoint becomes a
 * PictureItem in pictures, and tapping one opens a PictureGalleryLeafPage through the navigator.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryLeafPage

class PicturesItem(
    chargingPoint: ChargingPoint,
    private val navigator: MapNavigator
) : MultipleRecyclerItem() {

    val pictures = MutableLiveArrayList<PictureItem>()

    init {
        pictures.value.clear()

        // The tap callback reads pictures.value at tap time, not when it is built, so the gallery
        // gets the full list and the index of the tapped item. For example, tapping the third
        // picture opens the gallery at index 2.
        pictures.addAllAndDispatch(chargingPoint.images.map { image ->
            PictureItem(image) { itemTapped ->
                navigator.showLeafPage(
                    PictureGalleryLeafPage.newInstance(
                        pictures.value,
                        pictures.value.indexOf(itemTapped)
                    )
                )
            }
        })
    }

    override fun getLayoutRes() = R.layout.item_pictures

    override fun getModelId() = BR.item
}
