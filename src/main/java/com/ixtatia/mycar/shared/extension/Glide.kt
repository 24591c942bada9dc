/*
 * Loads a Glide request into a view through a custom target and passes the loaded resource to a
 * lambda that runs with the view as its receiver.
 */
package com.ixtatia.mycar.shared.extension

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

inline fun <T : View, R> RequestBuilder<R>.onResourceReady(
    view: T,
    crossinline action: T.(R) -> Unit
) =
        into(object : CustomViewTarget<T, R>(view) {
            override fun onResourceReady(resource: R, transition: Transition<in R>?) =
                    view.action(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = Unit
            // Failure and clearing do nothing, so the view keeps whatever it showed before.
            override fun onResourceCleared(placeholder: Drawable?) = Unit
        })
