/*
 * A list row that opens a sub-screen: bound into settings_category as its item, and onClicked runs
 * the lambda, such as range-assist navigation.
 */
package com.ixtatia.ris.enterprise.mymap.ui.models

import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.R

class SettingsCategory(val title: Int, private val clicked: () -> Unit) : MBBaseRecyclerItem() {

    fun onClicked() {
        clicked.invoke()
    }

    override fun getLayoutRes() = R.layout.settings_category

    override fun getModelId() = BR.item
}
