package com.ixtatia.mbuikit.components.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.menu.MBMenuItem

/**
 * View model of a menu activity: the items the drawer shows and the toolbar's title.
 */
open class MBBaseMenuViewModel(app: Application) : AndroidViewModel(app) {

    val menuItems = MutableLiveArrayList<MBMenuItem>()

    val toolbarTitle = MutableLiveData<String>()

    fun setToolbarTitle(title: String) {
        toolbarTitle.postValue(title)
    }

    fun fillMenu(items: List<MBMenuItem>) {
        menuItems.value.clear()
        menuItems.addAllAndDispatch(items)
    }
}
