/*
 * Receives the results of a category fetch: clearing, appending items, showing a no-result
 * message, and dispatching the list.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDetailsItem

interface CategorySearchListCallback {
    fun dispatchPlacesList()
    fun addAllToPlacesList(list: List<CategorySearchDetailsItem>)
    fun showNoResultItem(message: Int)
    fun clearPlacesList()
}
