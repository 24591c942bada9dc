/*
 * Holds the header row, which binds no data. The adapter gets one through create, which inflates
 * the header layout.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R

class SoftwareUpdateItemHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): SoftwareUpdateItemHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passing parent with attachToRoot false gives the view the parent's layout params and
            // leaves attaching it to the RecyclerView.
            return SoftwareUpdateItemHeaderViewHolder(
                layoutInflater.inflate(
                    R.layout.view_holder_update_item_header,
                    parent,
                    false
                )
            )
        }
    }
}
