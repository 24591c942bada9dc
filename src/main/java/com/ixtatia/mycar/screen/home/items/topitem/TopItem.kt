/*
 * Declares the contract that home-screen top items fulfil: observable title/text state plus
 * callbacks for click, close and first display.
 */
package com.ixtatia.mycar.screen.home.items.topitem

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent

abstract class TopItem : HomeItem() {
    abstract val itemState: MutableLiveData<TopItemState>
    /**
     * The command queue defaults to null, so implementations must handle being clicked without
     * one.
     */
    abstract fun onItemClicked(context: Context, commandQueue: SingleLiveEvent<Command>? = null)
    abstract fun onItemClosed()
    abstract fun onItemShowed()
}
