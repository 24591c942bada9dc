/*
 * A recycler item for one damage picture that can be passed as a Parcelable with its name and
 * image URI. bind looks up the iv_picture ImageView in the item layout and, if it exists, passes
 * it to loadIntoView. Glide then loads the URI at its full source size and shows the ic_vehicle
 * drawable if loading fails.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.ris.mercedesme.kr.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
class DamagePictureItem(val name: String, val uri: Uri) : BaseRecyclerItem(), Parcelable {
    override fun getLayoutRes(): Int = com.ixtatia.mycar.R.layout.item_damage_picture_card

    override fun bind(itemView: View) {
        val image: ImageView? = itemView.findViewById(R.id.iv_picture)
        image?.let { loadIntoView(it) }
    }

    fun loadIntoView(imageView: ImageView): ViewTarget<ImageView, Drawable> =
        Glide
            .with(imageView)
            .load(uri)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .error(com.ixtatia.mycar.R.drawable.ic_vehicle)
            .into(imageView)
}
