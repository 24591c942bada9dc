/*
 * A tappable list row: data binding hands this object to settings_button as its item, and
 * onClicked runs the constructor's lambda.
 */
package com.ixtatia.ris.enterprise.mymap.ui.models

import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.R

class SettingsButton(val title: Int, private val clicked: () -> Unit) : MBBaseRecyclerItem() {

    fun onClicked() {
        clicked.invoke()
    }

    override fun getLayoutRes() = R.layout.settings_button

    override fun getModelId() = BR.item
}
