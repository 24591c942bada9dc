/*
 * Receives the old and new positions of a dropped row.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

abstract class ItemDroppedListener {

    abstract fun onDropped(oldPos: Int, newPos: Int)

}
