/*
 * Callback that BaseAdapter invokes with a row's item once a click passes its throttle.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

interface IRecyclerItemClickListener {

    fun onClick(item: BaseRecyclerItem)

}
