/*
 * Defines the rows of the service lists, for activating services and for showing them without a
 * switch. Each row fills its views by hand in bindViews and names its own layout, while the shared
 * base gives every row the same binding variable. ServiceItem keeps a mutable service and hint:
 * update swaps both and announces the change so the bound row can redraw. User input on a
 * ServiceItem goes back to its owner through Events, which ServiceOverviewViewModel implements.
 */
package com.ixtatia.mbappfamily.serviceactivation

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbcarkit.business.model.services.Service
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/** A row of the service lists. */
abstract class BaseServiceItem : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {
    /**
     * Every row type binds itself to the same variable, so the layouts can all name their item
     * "model".
     */
    override fun getModelId(): Int = BR.model
}

/** The gap between two categories. */
class ServiceElevatedSeparatorItem : BaseServiceItem() {
    /**
     * The separator has nothing to fill: its layout is static.
     */
    override fun bindViews(root: View) = Unit
    override fun getLayoutRes(): Int = R.layout.item_elevated_sections_separator
}

/**
 * A header row that shows the name of one group of services.
 */
class ServiceCategoryItem(val name: String) : BaseServiceItem() {
    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_service_category).text = name
    }

    override fun getLayoutRes(): Int = R.layout.item_service_category
}

/** A service with what its state means, without a switch. */
class ServiceInfoItem(val service: Service, val isLast: Boolean, val hint: String?) : BaseServiceItem() {
    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_service_name).text = service.name
        // The hint may be null; a TextView given null shows empty text.
        root.findViewById<TextView>(R.id.tv_service_hint).text = hint
    }

    override fun getLayoutRes(): Int = R.layout.item_service_info
}

/** A service with a switch that asks for its activation or deactivation; tapping it opens its detail. */
class ServiceItem(var service: Service, var hint: String?, private val events: Events) : BaseServiceItem() {

    interface Events {
        fun onServiceSwitched(item: ServiceItem, activate: Boolean)
        fun onServiceClicked(item: ServiceItem)
    }

    fun update(service: Service, hint: String?) {
        this.service = service
        this.hint = hint
        // The fields are vars read in bindViews, so the change has to be announced after both are
        // set for the row to show the new values.
        notifyChange()
    }

    override fun bindViews(root: View) {
        // A tap anywhere on the row, other than on the switch, asks the owner to open the
        // service's detail.
        root.setOnClickListener { events.onServiceClicked(this) }
        root.findViewById<TextView>(R.id.tv_service_name).text = service.name
        root.findViewById<TextView>(R.id.tv_service_hint).text = hint
        root.findViewById<CompoundButton>(R.id.switch_service).apply {
            // Setting isChecked in code fires the checked listener, and a recycled view may still
            // hold the listener of another item. Clearing it first keeps binding from sending a
            // false activation or deactivation request.
            setOnCheckedChangeListener(null)
            // The switch is on while the service is active and also while its activation is still
            // running.
            isChecked = service.isActiveOrActivating
            setOnCheckedChangeListener { _, checked -> events.onServiceSwitched(this@ServiceItem, checked) }
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_service
}
