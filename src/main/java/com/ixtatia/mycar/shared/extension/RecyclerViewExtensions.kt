/*
 * Makes a click on the holder's item view report the holder's adapter position, and returns the
 * holder.
 */
package com.ixtatia.mycar.shared.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> T.listenForOnClick(event: (adapterPosition: Int) -> Unit) =
    also {
        itemView.setOnClickListener(object : View.OnClickListener {
            // The position is read at click time, so it can be RecyclerView.NO_POSITION.
            override fun onClick(view: View?) = event(adapterPosition)
        })
    }
