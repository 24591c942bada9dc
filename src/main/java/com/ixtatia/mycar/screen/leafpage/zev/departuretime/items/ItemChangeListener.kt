/*
 * Lets an item re-announce a change and expose a hash of its inner state.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items

interface ItemChangeListener {
    fun notifyItemChange()
    fun innerStateHash(): Int
}
