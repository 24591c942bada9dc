/*
 * Shows the vehicle image gallery as one row of the home list. On bind it passes the
 * VehicleImageItem to the gallery wrapper and observes the item's image list and selected index,
 * pushing each change into the wrapper. onViewRecycled removes both observers from the last bound
 * item, so a reused holder stops reacting to an item it no longer displays. The two container
 * getters give the base class the gallery view and the loading frame.
 */
package com.ixtatia.mycar.screen.home.items.vehicleimage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem

class VehicleImageViewHolder(itemView: View) : BaseHomeItemViewHolder(itemView) {
  override fun bind(homeItem: HomeItem) {
    super.bind(homeItem)
    (homeItem as? VehicleImageItem)?.let {
      val vehicleImagesWrapper = itemView.findViewById<VehicleImageGalleryWrapper>(R.id.image_wrapper)
      vehicleImagesWrapper.setParentRef(it)
      // The holder itself is passed as the lifecycle owner.
      it.imageList.observe(this, vehicleImageObserver)
      it.selectedImageIndex.observe(this, selectedImageObserver)
    }
  }

  override fun getContentContainer(): View {
    return itemView.findViewById<VehicleImageGalleryWrapper>(R.id.image_wrapper) as View
  }

  override fun getLoadingContainer(): View {
    return itemView.findViewById<FrameLayout>(R.id.loading_container) as View
  }

  override fun onViewRecycled() {
    super.onViewRecycled()
    (lastItem as? VehicleImageItem)?.let {
      it.imageList.removeObserver(vehicleImageObserver)
      it.selectedImageIndex.removeObserver(selectedImageObserver)
    }
  }

  /**
   * The observers are created once per holder rather than per bind, so they can be removed by
   * identity.
   */
  private val vehicleImageObserver: Observer<List<VehicleImage>> = Observer { vehicleImages ->
    MBLoggerKit.d("VehicleImages: ${vehicleImages.size}", "VehicleImageViewHolder")
    val vehicleImagesWrapper = itemView.findViewById<VehicleImageGalleryWrapper>(R.id.image_wrapper)
    vehicleImagesWrapper.setImages(vehicleImages)
  }

  private val selectedImageObserver: Observer<Int> = Observer { selectedIndex ->
    val vehicleImagesWrapper = itemView.findViewById<VehicleImageGalleryWrapper>(R.id.image_wrapper)
    vehicleImagesWrapper.setSelectedImageIndex(selectedIndex)
  }

  companion object {
    /**
     * The view is inflated against the parent for layout params but not attached to it, since the
     * list attaches it itself.
     */
    fun create(parent: ViewGroup): VehicleImageViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      return VehicleImageViewHolder(
        inflater.inflate(R.layout.view_holder_vehicle_gallery, parent, false)
      )
    }
  }
}
