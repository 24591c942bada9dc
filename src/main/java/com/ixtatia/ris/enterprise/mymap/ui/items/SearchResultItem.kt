/*
 * Wraps one auto-suggestion result as a search row, showing the suggestion's name as the title and
 * its additional info below it. A tap on the row and a tap on the autofill text each call their
 * own callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.search.BR
import com.ixtatia.ris.enterprise.mymap.search.R
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class SearchResultItem(
    searchAutoSuggestion: AutoSuggestionResult,
    private val clicked: () -> Unit,
    private val autoFillTextClicked: () -> Unit
) : MultipleRecyclerItem() {

    /**
     * The identifier depends on the suggestion name alone, and getIdentifier returns it.
     */
    private val id = initHash().addHash0(searchAutoSuggestion.name)

    val title: MutableLiveData<String> = MutableLiveData(searchAutoSuggestion.name)
    val address: MutableLiveData<String> = MutableLiveData(searchAutoSuggestion.additionalInfo)

    @Suppress("UNUSED")
    fun onClicked() = clicked.invoke()

    @Suppress("UNUSED")
    fun onAutoFillTextClicked() = autoFillTextClicked.invoke()

    override fun getLayoutRes() = R.layout.item_search_result
    override fun getModelId() = BR.item
    override fun getIdentifier() = id
}
