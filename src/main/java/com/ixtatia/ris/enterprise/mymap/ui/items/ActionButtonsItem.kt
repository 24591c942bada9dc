/*
 * A recycler list item for a row of share, send-to-car, route and walking buttons. It holds each
 * button's visibility flag and an optional click callback, plus a loading flag that blocks
 * send-to-car while set.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R

class ActionButtonsItem(
    isRouteVisible: Boolean = false,
    isShareVisible: Boolean = false,
    private val sharedClicked: (() -> Unit)? = null,
    private val send2CarClicked: (() -> Unit)? = null,
    private val routeClicked: (() -> Unit)? = null,
    private val walkingClicked: (() -> Unit)? = null,
    val isSend2CarLoading: NonNullableLiveData<Boolean> = NonNullableLiveData(false),
    val isSend2CarVisible: NonNullableLiveData<Boolean> = NonNullableLiveData(false),
    val isWalkingVisible: NonNullableLiveData<Boolean> = NonNullableLiveData(false)
) : MultipleRecyclerItem() {
    /**
     * Built from the constructor Booleans, whereas the other flags may be live data passed in and
     * shared with the caller.
     */
    val isRouteVisible = NonNullableLiveData(isRouteVisible)
    val isShareVisible = NonNullableLiveData(isShareVisible)

    /**
     * Each click handler does nothing when its callback was not supplied.
     */
    fun onSharedClicked() = sharedClicked?.invoke()

    fun onSend2CarClicked() {
        // Taps are ignored while a send is loading, so repeated taps don't fire the callback
        // again.
        if (!isSend2CarLoading.value) {
            send2CarClicked?.invoke()
        }
    }

    fun onRouteClicked() = routeClicked?.invoke()

    fun onWalkingClicked() = walkingClicked?.invoke()

    /**
     * The item_action_buttons layout binds this item through the BR.item variable.
     */
    override fun getLayoutRes(): Int = R.layout.item_action_buttons
    override fun getModelId(): Int = BR.item
}
