/*
 * Wraps one search suggestion as a recycler row bound to item_route_search_result. It exposes the
 * name and extra info as LiveData for data binding, and forwards row and autofill taps to
 * callbacks supplied by its creator.
 */
package com.ixtatia.ris.enterprise.mymap.ui.routesearch.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class RouteSearchResultItem(private val searchAutoSuggestion: AutoSuggestionResult,
                            private val clicked: ((autoSuggestionResult: AutoSuggestionResult) -> Unit)? = null,
                            private val autoFillTextClicked: () -> Unit
) : MultipleRecyclerItem() {
    /**
     * The row identifier depends only on the suggestion name, so rows with equal names get equal
     * identifiers.
     */
    private val id = initHash().addHash0(searchAutoSuggestion.name)

    val title = MutableLiveData(searchAutoSuggestion.name)

    val address = MutableLiveData(searchAutoSuggestion.additionalInfo)

    /**
     * With no clicked callback, a tap does nothing.
     */
    fun onClicked() = clicked?.invoke(searchAutoSuggestion)

    fun onAutoFillTextClicked() = autoFillTextClicked()

    override fun getLayoutRes() = R.layout.item_route_search_result

    /**
     * Data-binding variable that receives this item.
     */
    override fun getModelId() = BR.item

    override fun getIdentifier(): Int = id
}
