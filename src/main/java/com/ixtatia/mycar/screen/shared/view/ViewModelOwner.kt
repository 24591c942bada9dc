package com.ixtatia.mycar.screen.shared.view

import androidx.annotation.LayoutRes

/**
 * Types implementing this interface create a view model and provide the layout it belongs to
 */
interface ViewModelOwner<out T> {

    /**
     * The layout resource Id to be inflated by the caller
     */
    @get:LayoutRes
    val layoutRes: Int

    /**
     * The factory method for creating the view model
     */
    fun createViewModel(): T
}
