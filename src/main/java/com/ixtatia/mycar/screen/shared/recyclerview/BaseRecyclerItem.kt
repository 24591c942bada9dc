/*
 * Row model for BaseAdapter; its layout id doubles as the view type.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.View

abstract class BaseRecyclerItem {

    abstract fun bind(itemView: View)

    abstract fun getLayoutRes(): Int

}
