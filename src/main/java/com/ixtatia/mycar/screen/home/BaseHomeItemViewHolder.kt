/*
 * Gives each home-list row its own lifecycle so that it can observe the LiveData of the HomeItem
 * it shows. The holder is its own LifecycleOwner. The registry is RESUMED from construction, so
 * observers added in bind work at once, until stopItemLifecycle moves it to DESTROYED. bind moves
 * both observers from the previous item to the new one, and onViewRecycled detaches them.
 * contentsLoaded swaps the content and loading containers that subclasses supply, and
 * featureEnabled shows or hides the whole row.
 */
package com.ixtatia.mycar.screen.home

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.screen.home.items.HomeItem

abstract class BaseHomeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {

    protected var lastItem: HomeItem? = null

    /**
     * Spawn and maintain an internal LifecycleOwner, needed to properly observe LiveData
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        // Starting at RESUMED lets an observer added in bind receive the current LiveData value
        // right away.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    fun stopItemLifecycle() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle =
        lifecycleRegistry

    open fun bind(homeItem: HomeItem) {
        // Unhooking the previous item first stops a rebound holder from reacting to two items at
        // once.
        lastItem?.let {
            it.contentsLoaded.removeObserver(contentsLoadedObserver)
            it.featureEnabled.removeObserver(featureEnabledObserver)
        }
        this.lastItem = homeItem
        homeItem.contentsLoaded.observe(this, contentsLoadedObserver)
        homeItem.featureEnabled.observe(this, featureEnabledObserver)
    }

    open fun onViewRecycled() {
        lastItem?.let {
            it.contentsLoaded.removeObserver(contentsLoadedObserver)
            it.featureEnabled.removeObserver(featureEnabledObserver)
        }
    }

    /**
     * Shortcut to cast the [HomeItem] from the adapter to its expected type
     */
    inline fun <reified T> getDataOrNull(homeItem: HomeItem?): T? {
        return homeItem?.let {
            if (it is T) {
                it
            } else {
                null
            }
        }
    }

    /**
     * Get the View that is shown once the contents are loaded and hidden while loading
     */
    open fun getContentContainer(): View? {
        return null
    }

    open fun getLoadingContainer(): View? {
        return null
    }

    private val contentsLoadedObserver = Observer<Boolean> {
        // Both container getters return null here, so unless a subclass overrides them, loading
        // changes nothing visible.
        getContentContainer()?.isVisible = it
        getLoadingContainer()?.isVisible = it.not()
    }

    private val featureEnabledObserver = Observer<Boolean> {
        // GONE rather than INVISIBLE, so a disabled row takes no space in the list.
        itemView.visibility = if (it) View.VISIBLE else View.GONE
    }
}
