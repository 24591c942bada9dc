/*
 * Supplies one page per damage picture to a RecyclerView-based pager such as ViewPager2. Each
 * holder inflates item_damage_picture. Binding finds the PhotoView in it and passes that view to
 * the item's own loadIntoView, so the adapter never loads the image itself.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesgallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.github.chrisbanes.photoview.PhotoView

class DamagePicturesGalleryAdapter(val pictures: List<DamagePictureItem>) : RecyclerView.Adapter<DamagePicturesGalleryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_damage_picture, parent, false))

    override fun getItemCount() = pictures.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(pictures[position])
    /**
     * The id is just the position, so the third page, at position 2, gets id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    inner class ViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {

        fun bind(damagePictureItem: DamagePictureItem) {
            // The view is looked up again on every bind rather than being cached in the holder.
            val pictureView : PhotoView = itemView.findViewById(R.id.iv_picture)
            damagePictureItem.loadIntoView(pictureView)
        }
    }
}
