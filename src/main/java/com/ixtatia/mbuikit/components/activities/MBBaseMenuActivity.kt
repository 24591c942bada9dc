/*
 * Turns an activity into a drawer-menu screen: once the binding exists, the subclass supplies the
 * drawer, toolbar and menu provider, and the toggle and the menu view model are set up from them.
 * Menu clicks come back through onMenuItemClicked, which updates the provider's selection and then
 * calls handleMenuItemClick. The activity observes the provider from setup until destroy, and is
 * registered with MenuManager only while resumed. The drawer, toolbar, toggle and provider fields
 * are lateinit, so the drawer methods rely on onBindingCreated having run first.
 */
package com.ixtatia.mbuikit.components.activities

import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel
import com.ixtatia.mbuikit.menu.MBMenuItem
import com.ixtatia.mbuikit.menu.MBMenuItemListener
import com.ixtatia.mbuikit.menu.MenuItemObserver
import com.ixtatia.mbuikit.menu.MenuManager
import com.ixtatia.mbuikit.menu.MenuProvider
import com.ixtatia.mbuikit.menu.RunnableDrawerToggle
import com.ixtatia.mbuikit.utils.extensions.toast

/**
 * This is an abstract parent class of all activity classes which contain a nav menu.
 */
abstract class MBBaseMenuActivity<Binding : ViewDataBinding, Model : MBBaseMenuViewModel> :
    MBBaseViewModelActivity<Binding, Model>(),
    MBMenuItemListener,
    MenuItemObserver {

    protected lateinit var drawer: DrawerLayout
    protected lateinit var toolbar: Toolbar
    protected lateinit var menuProvider: MenuProvider

    protected lateinit var toggle: RunnableDrawerToggle
    private val drawerGravity = Gravity.START

    override fun onResume() {
        super.onResume()
        // Registration lasts only from resume to pause, so a paused activity gets no MenuManager
        // callbacks.
        MenuManager.registerObserver(this)
    }

    override fun onPause() {
        super.onPause()
        MenuManager.unregisterObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        menuProvider.removeMenuItemObserver(this)
    }

    override fun onBackPressed() {
        // Back first closes an open drawer, and only a closed drawer lets the activity handle back
        // as usual.
        if (drawer.isDrawerOpen(drawerGravity)) {
            drawer.closeDrawer(drawerGravity)
        } else {
            super.onBackPressed()
        }
    }

    fun openDrawer() {
        if (!drawer.isDrawerOpen(drawerGravity)) {
            drawer.openDrawer(drawerGravity)
        }
    }

    fun closeDrawer(action: (() -> Unit)? = null) {
        if (drawer.isDrawerOpen(drawerGravity)) {
            // The toggle keeps the action to run after the close completes. If the drawer is
            // already closed, the action runs at once.
            toggle.postAction = action
            drawer.closeDrawer(drawerGravity)
        } else {
            action?.invoke()
        }
    }

    override fun createViewModel(): Model {
        return ViewModelProvider(this)[MBBaseMenuViewModel::class.java] as Model
    }

    override fun onBindingCreated(binding: Binding) {
        super.onBindingCreated(binding)
        // Order matters: drawer and toolbar must be assigned before initToggle uses them, and
        // setSupportActionBar must run before supportActionBar is read.
        drawer = getDrawerLayout()
        toolbar = createToolbar()
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initToggle(drawer, toolbar)
        initMenuProvider()
    }

    final override fun onMenuItemClicked(item: MBMenuItem) {
        // The previous selection is read before selectItem changes it. For example, with A
        // selected, clicking A again gives alreadySelected true, and clicking B gives false.
        val selectedItem = menuProvider.currentSelectedItem
        menuProvider.selectItem(item)
        val wasSelected = selectedItem == item
        // When the subclass returns false, the drawer closes and a placeholder toast shows.
        if (!handleMenuItemClick(item, wasSelected)) {
            // no custom handling
            closeDrawer()
            toast("Not implemented.")
        }
    }

    final override fun onMenuItemsChanged(items: List<MBMenuItem>) {
        getViewModel().fillMenu(items)
    }

    abstract fun createToolbar(): Toolbar
    abstract fun getDrawerLayout(): DrawerLayout
    abstract fun createMenuProvider(): MenuProvider

    /**
     * Return true when the click is handled. With the default false, every item falls back to
     * closing the drawer and the toast.
     */
    open fun handleMenuItemClick(item: MBMenuItem, alreadySelected: Boolean): Boolean {
        return false
    }

    private fun initToggle(drawerLayout: DrawerLayout, toolbar: Toolbar) {
        toggle = RunnableDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.toggle_open,
            R.string.toggle_close
        )
        toggle.isDrawerIndicatorEnabled = true
        toggle.drawerArrowDrawable.color = ContextCompat.getColor(this, R.color.ris_white)
        // As a drawer listener, the toggle follows open and close events, and syncState then
        // matches the indicator to the drawer's current state.
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
    }

    private fun initMenuProvider() {
        val menuProvider = createMenuProvider()
        // The view model gets the current items before observing starts, and later lists arrive
        // through onMenuItemsChanged. The field is assigned only after this setup.
        getViewModel().fillMenu(menuProvider.menuItems)
        menuProvider.addMenuItemObserver(this)
        this.menuProvider = menuProvider
    }

}
