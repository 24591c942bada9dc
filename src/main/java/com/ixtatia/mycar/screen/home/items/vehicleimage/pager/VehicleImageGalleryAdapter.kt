/*
 * Shows vehicle bitmaps as RecyclerView pages, one item view per bitmap. Callers pass the whole
 * set to replaceAll, which copies it into the adapter's own list and redraws every item. Binding
 * then sets each page's bitmap and an accessibility description chosen from the page's position
 * and the total count.
 */
package com.ixtatia.mycar.screen.home.items.vehicleimage.pager

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewHolderVehicleImageBinding

/**
 * Adapter for the vehicle image gallery.
 */
class VehicleImageGalleryAdapter : RecyclerView.Adapter<VehicleImageGalleryAdapter.VehicleImageItemViewHolder>() {

    init {
        // Stable ids have to be enabled before any observer is attached, otherwise RecyclerView
        // throws, so this is done in the constructor; the ids themselves come from getItemId.
        setHasStableIds(true)
    }

    private val images: MutableList<Bitmap> = ArrayList()

    /**
     * Clears the list and then copies the given references, so later changes to the caller's list
     * do not reach the adapter until replaceAll is called again; an empty list leaves the gallery
     * with no pages.
     */
    fun replaceAll(newImages: List<Bitmap>) {
        images.clear()
        images.addAll(newImages)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The bitmap's generation id serves as the stable id; a position past the end yields 0
        // instead of throwing.
        return if (images.size > position) images[position].generationId.toLong() else 0L
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VehicleImageItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewHolderVehicleImageBinding.inflate(inflater, parent, false)
        return VehicleImageItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(
        holder: VehicleImageItemViewHolder,
        position: Int
    ) {
        holder.setImageBitmap(images[position])
        holder.setContentDescription(position, itemCount)
    }

    class VehicleImageItemViewHolder(
        val binding: ViewHolderVehicleImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the bitmap on the vehicle image view.
         */
        fun setImageBitmap(bitmap: Bitmap) {
            binding.vehicleImageView.setImageBitmap(bitmap)
        }

        fun setContentDescription(
            position: Int,
            numImages: Int
        ) {
            binding.vehicleImageView.contentDescription = binding.vehicleImageView.context
                .getString(
                    when {
                        // The single-image check comes first, so a lone image at position 0 gets
                        // the default description rather than the side-view one; with three or
                        // more images, positions 0 to 2 read as side, front and rear, and any
                        // higher position falls back to default.
                        numImages == 1 -> R.string.mycar_home_vehicle_image_default_accessibility
                        position == SIDE_IMAGE_POSITION -> R.string.mycar_home_vehicle_image_side_view_accessibility
                        position == FRONT_IMAGE_POSITION -> R.string.mycar_home_vehicle_image_front_view_accessibility
                        position == REAR_IMAGE_POSITION -> R.string.mycar_home_vehicle_image_rear_view_accessibility
                        else -> R.string.mycar_home_vehicle_image_default_accessibility
                    }
                )
        }
    }

    companion object {
        const val SIDE_IMAGE_POSITION = 0
        const val FRONT_IMAGE_POSITION = 1
        const val REAR_IMAGE_POSITION = 2
        const val IMAGE_LIST_SIZE_WHEN_VEHILCE_IMAGES_NOT_AVAILABLE = 1
    }
}
