/*
 * A display-only row holding a title string and a drawable, bound into settings_disclaimer as its
 * item, with no click handler.
 */
package com.ixtatia.ris.enterprise.mymap.ui.models

import androidx.annotation.DrawableRes
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.R

class SettingsDisclaimer(val title: Int, @DrawableRes val image: Int) : MBBaseRecyclerItem() {

    override fun getLayoutRes() = R.layout.settings_disclaimer

    override fun getModelId() = BR.item
}
