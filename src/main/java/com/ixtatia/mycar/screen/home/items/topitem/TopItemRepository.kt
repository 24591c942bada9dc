/*
 * Holds the observable title/text state that a top item exposes.
 */
package com.ixtatia.mycar.screen.home.items.topitem

import androidx.lifecycle.MutableLiveData

interface TopItemRepository {

    val itemState: MutableLiveData<TopItemState>
}
