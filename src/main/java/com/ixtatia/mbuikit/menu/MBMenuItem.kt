package com.ixtatia.mbuikit.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import com.ixtatia.mbuikit.BR
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/**
 * One entry of the navigation drawer. A click goes to [MenuManager], which hands it to the menu
 * activity in the foreground.
 */
open class MBMenuItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int = 0
) : MBBaseRecyclerItem() {

    val isSelected = ObservableBoolean(false)

    override fun getLayoutRes(): Int = R.layout.item_mb_menu

    override fun getModelId(): Int = BR.item

    fun onClick() {
        MenuManager.onMenuItemClicked(this)
    }
}
