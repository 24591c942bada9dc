/*
 * Shows a swipeable gallery of vehicle images with a page indicator and reports page changes back
 * to its parent item. Images are decoded off the main thread, then posted back to the view to
 * replace the adapter contents and restore the stored page. The parent reference and the stored
 * index are set from outside and read when the gallery is built and when pages change.
 */
package com.ixtatia.mycar.screen.home.items.vehicleimage

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.vehicleimage.pager.VehicleImageGalleryAdapter
import kotlinx.android.synthetic.main.layout_vehicle_image_gallery_wrapper.view.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VehicleImageGalleryWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives page-change reports; when it is null, swipes are not reported.
     */
    var parentItem: VehicleImageItem? = null
    /**
     * Page restored whenever images are shown.
     */
    var userSelectedVehicleImageIndex = 0

    private val vehicleImageGalleryAdapter = VehicleImageGalleryAdapter()

    var view: View? = null

    init {
        // Inflating with this as the root attaches the layout's children directly to the wrapper.
        view = inflate(context, R.layout.layout_vehicle_image_gallery_wrapper, this)
    }

    fun setImages(list: List<VehicleImage>) = processImages(list)

    fun setParentRef(parentRef: VehicleImageItem) {
        this.parentItem = parentRef
    }

    fun setSelectedImageIndex(idx: Int) {
        if (this.userSelectedVehicleImageIndex != idx) {
            this.userSelectedVehicleImageIndex = idx
        }
    }

    /**
     * Decodes every image in a coroutine; images whose bytes are missing or fail to decode are
     * dropped by mapNotNull.
     */
    private fun processImages(vehicleImages: List<VehicleImage>) {
        GlobalScope.launch {
            showImages(vehicleImages.mapNotNull {
                it.getBitmap(this@VehicleImageGalleryWrapper.context)
            }.toMutableList())
        }
    }

    /**
     * Posts to the view's queue so adapter and pager updates run on the main thread, not on the
     * decoding coroutine.
     */
    private fun showImages(images: List<Bitmap>) {
        view?.apply {
            post {
                vehicleImageGalleryAdapter.replaceAll(images)
                car_gallery_view_pager.adapter = vehicleImageGalleryAdapter
                view_holder_car_gallery_indicator.setViewPager(car_gallery_view_pager)
                // The indicator is hidden for zero or one image, where there is nothing to page
                // through.
                view_holder_car_gallery_indicator.isGone = images.size <= 1
                // Restores the stored page before the change callback is registered.
                car_gallery_view_pager.currentItem = userSelectedVehicleImageIndex
                saveIndexOnChange()
            }
        }
    }

    private fun saveIndexOnChange() {
        view?.findViewById<ViewPager2>(R.id.car_gallery_view_pager)?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Positions equal to the stored index are not forwarded, so reselecting the
                    // stored page produces no report.
                    if (userSelectedVehicleImageIndex != position)
                        parentItem?.onPositionChanged(position)
                }
            }
        )
    }
}
