/*
 * Model for one geofence row in the list: each constructor value is wrapped in MutableLiveData for
 * the layout bound through BR.item, and the click and switch handlers forward to callbacks
 * supplied by whoever builds the row.
 */
package com.ixtatia.ris.enterprise.mymap.ui.geofencing

import android.view.View
import android.widget.Switch

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.geofencing.BR
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class GeofenceViewItem(
    name: String,
    violationType: String,
    violationTypeImageRes: Int,
    activeTimes: String,
    isActive: Boolean? = false,
    private val onClicked: () -> Unit,
    private val onSwitchChanged: (Switch, MutableLiveData<Boolean>) -> Unit
) : MultipleRecyclerItem(), ViewModelScope {
    override fun getLayoutRes() = R.layout.item_geofencing_fence
    override fun getModelId() = BR.item

    val name = MutableLiveData(name)
    val violationType = MutableLiveData(violationType)
    val violationTypeImageRes = MutableLiveData(violationTypeImageRes)
    val activeTimes = MutableLiveData(activeTimes)
    /**
     * Nullable, so a null passed in explicitly stays null instead of falling back to false.
     */
    val isActive = MutableLiveData(isActive)
    val isLoading = MutableLiveData(false)

    fun onClickItem() {
        onClicked()
    }

    fun onSwitchChanged(view: View) {
        // Any view other than a Switch throws ClassCastException here; the callback also receives
        // this row's isLoading so it can update it.
        onSwitchChanged(view as Switch, isLoading)
    }
}
