/*
 * Wraps one picture URL as an observable carousel item that binds to its layout's item variable.
 * When the carousel snaps onto it, it passes itself to the supplied callback so the owner can tell
 * which picture is showing.
 */
package com.ixtatia.ris.enterprise.mymap.ui.picturegallery

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class PictureGalleryItem(
    pictureUrl: String,
    private val onSnap: (PictureGalleryItem) -> Unit
) : MultipleRecyclerItem(),
    HorizontalCarouselRecyclerView.OnItemSnappedListener {

    val pictureUrl = NonNullableLiveData(pictureUrl)

    override fun getLayoutRes(): Int = R.layout.item_picture_gallery

    override fun getModelId(): Int = BR.item

    override fun onItemSnapped() {
        onSnap(this)
    }
}
