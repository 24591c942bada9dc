/*
 * ImageView that loads a URL with Glide, showing a grey rounded placeholder while loading and
 * rounding the corners by the given pixel radius. loadImageFromUrl only rounds the corners, while
 * loadCenterCropImageFromUrl also crops to the view size through CenterCropRoundCornerTransform.
 * reset shows the placeholder drawable again.
 */
package com.ixtatia.ris.enterprise.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixtatia.ris.enterprise.shared.R

class RoundedLoadableImage : ImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun loadImageFromUrl(url: String, radius: Int) {
        // clearOnDetach makes Glide clear the request when the view is detached and restart it
        // when the view is attached again.
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.rounded_grey_light)
            .apply(RequestOptions().transform(RoundedCorners(radius)))
            .into(this)
            .clearOnDetach()
    }

    fun loadCenterCropImageFromUrl(url: String, radius: Int) {
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.rounded_grey_light)
            .apply(
                RequestOptions()
                    .transform(CenterCropRoundCornerTransform(radius))
            )
            .into(this)
            .clearOnDetach()
    }

    fun reset() {
        // This uses the same drawable as the loading placeholder, so a reset view looks like one
        // that is still loading.
        setSrcImageDrawable(R.drawable.rounded_grey_light)
    }
}
