package com.ixtatia.mycar.screen.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * [item] Generic-typed object hiding a [HomeItem] instance. If the [HomeItem] can be unwrapped
     * to the instance of the given type [T], returns the instance, else null.
     */
    inline fun <reified T : Any> getDataOrNull(item: Any): T? =
        if (item::class == T::class) {
            // The class must match T exactly, so an instance of a subclass of T returns null and
            // the cast cannot fail.
            item as T
        } else null

    abstract fun onViewRecycled()
}
