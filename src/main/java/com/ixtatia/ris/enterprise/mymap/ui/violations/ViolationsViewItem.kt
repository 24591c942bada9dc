/*
 * Holds one geofence violation row for a recycler list. Each constructor value is wrapped in
 * MutableLiveData so a bound layout can observe it. The two overrides give the data binding
 * variable id and layout for this row type, and a click forwards to an optional callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.violations

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.geofencing.BR
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ViolationsViewItem(val id: Int,
                         time: String,
                         violationType: String,
                         violationTypeImageRes: Int,
                         fenceName: String,
                         private val clicked: (() -> Unit)? = null)
    : MultipleRecyclerItem(), ViewModelScope {

    override fun getModelId(): Int =
        BR.item

    override fun getLayoutRes(): Int =
        R.layout.item_geofencing_violation

    val time = MutableLiveData(time)

    val violationType = MutableLiveData(violationType)

    val violationTypeImageRes = MutableLiveData(violationTypeImageRes)

    val fenceName = MutableLiveData(fenceName)

    /**
     * Does nothing when no callback was passed, because clicked defaults to null.
     */
    fun onClickItem() = clicked?.invoke()
}
