package com.ixtatia.mbuikit.components.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.menu.MBMenuItem

/**
 * View model of a menu activity: the items the drawer shows.
 */
open class MBBaseMenuViewModel(app: Application) : AndroidViewModel(app) {

    val menuItems = MutableLiveArrayList<MBMenuItem>()

    fun fillMenu(items: List<MBMenuItem>) {
        menuItems.value.clear()
        menuItems.addAllAndDispatch(items)
    }
}
