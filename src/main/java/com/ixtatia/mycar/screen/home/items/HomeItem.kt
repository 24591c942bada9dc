package com.ixtatia.mycar.screen.home.items

import androidx.lifecycle.MutableLiveData

/**
 * Base class for all home tiles. Extensions of this class represent a data model for a home tile
 * item and hold a [HomeItemRepository] instance for access to logic and data specific to the
 * concrete item.
 */
abstract class HomeItem {

    /**
     * The base repository instance for this item model.
     */
    abstract val repo: HomeItemRepository

    /**
     * Determines, whether the item is enabled in the UI (true) or not (false). Features may
     * consider the case where they are visible in general but disabled in the current state, like
     * loading a certain page, not available for a vehicle, etc.
     */
    abstract val featureEnabled: MutableLiveData<Boolean>

    /**
     * Flag indicating whether this item's contents (from the backend) have already been loaded and
     * populated.
     */
    abstract val contentsLoaded: MutableLiveData<Boolean>

    /**
     * Method is called on [Fragment.onResume] of a containing [HomeFragment], in case the item is
     * currently visible.
     */
    fun onFragmentResumed() {
        // The repo owns observer registration; the item only forwards the lifecycle call.
        repo.onFragmentResumed()
    }

    /**
     * Method is called on [Fragment.onPause] of a containing [HomeFragment], in case the item is
     * currently visible.
     */
    fun onFragmentPaused() {
        repo.onFragmentPaused()
    }

    /**
     * This delegates to Any.equals, so items compare by identity unless a subclass generates or
     * overrides its own equals.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

}
