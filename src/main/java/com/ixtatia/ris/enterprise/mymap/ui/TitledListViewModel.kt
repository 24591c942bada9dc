package com.ixtatia.ris.enterprise.mymap.ui

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

/**
 * A titled list of settings; the rows to the user's areas and charging stations show only where
 * a subclass turns them on and handles their clicks.
 */
abstract class TitledListViewModel(@StringRes val titleRes: Int) : ViewModel() {

    val items = MutableLiveArrayList<MBBaseRecyclerItem>(arrayListOf())

    val isMyAreasRowVisible = MutableLiveData(false)

    val isMyChargingStationsRowVisible = MutableLiveData(false)

    open fun onAreasRowClicked() = Unit

    open fun onMyChargingStationsRowClicked() = Unit
}
