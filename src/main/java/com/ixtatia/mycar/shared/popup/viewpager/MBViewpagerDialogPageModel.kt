package com.ixtatia.mycar.shared.popup.viewpager

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * This class represents each page of the viewpager dialog
 * @property layoutRes is the layout resource-id of the page
 * @property position is a position number of the page
 * @property title is the title text of the page
 * @property content is the content text of the page
 * @property negativeButtonText is the text of the negative button
 * @property positiveButtonText is the text of the positive button
 * @property icon is the icon-drawable resource-id
 * @property iconText is the text shown with the icon
 * @property modelId is the Id (variable name) of the ViewPager2 page layout
 */
abstract class MBViewpagerDialogPageModel(
    val position: Int,
    val title: String,
    val content: String,
    val negativeButtonText: String? = null,
    val positiveButtonText: String,
    val icon: Int,
    val iconText: String? = null
) {
    /**
     * DataBinding layout resource id
     */
    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * the id of the ViewPager2 page layout
     * this id can be accessible in viewModel layout to bind UI to data
     */
    @get:IdRes
    abstract val modelId: Int
}
