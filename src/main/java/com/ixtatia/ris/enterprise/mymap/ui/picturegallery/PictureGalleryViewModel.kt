/*
 * Keeps the gallery's items and its selected index. update rebuilds one item per URL, each snap
 * writes that item's position into selectedIndex, and onShare shares the picture at that index.
 */
package com.ixtatia.ris.enterprise.mymap.ui.picturegallery

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.extension.shareImageByUrl

class PictureGalleryViewModel : ViewModel() {

    val selectedIndex = NonNullableLiveData(0)

    val pictureGalleryItems = MutableLiveArrayList<PictureGalleryItem>()

    /**
     * indexOf returns -1 for an item that is no longer in the list. onShare's getOrNull then finds
     * nothing, so nothing is shared.
     */
    private val snapCallback: (PictureGalleryItem) -> Unit = { snappedItem ->
        selectedIndex.value = pictureGalleryItems.value.indexOf(snappedItem)
    }

    fun update(pictureUrls: List<String>) {
        pictureGalleryItems.value.clear()
        pictureGalleryItems.addAllAndDispatch(pictureUrls.map { PictureGalleryItem(it, snapCallback) })
    }

    fun onShare(context: Context){
        pictureGalleryItems.value.getOrNull(selectedIndex.value)?.let {
            context.shareImageByUrl(it.pictureUrl.value)
        }
    }
}
