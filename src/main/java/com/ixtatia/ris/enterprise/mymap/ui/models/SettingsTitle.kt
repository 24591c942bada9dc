/*
 * A fixed recycler item for a section heading, giving a string resource and a shadow flag to the
 * settings_title layout through the item binding variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.models

import androidx.annotation.StringRes
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.R

class SettingsTitle (
    @StringRes val title: Int,
    val shadow: Boolean
) : MBBaseRecyclerItem() {
    override fun getLayoutRes(): Int  = R.layout.settings_title
    override fun getModelId() = BR.item
}
