/*
 * List row shown when a search has no results; it holds a message value and binds itself to the
 * no-result layout.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.items

import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R

class NoResultItem(val message: Int) : MultipleRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_no_result

    override fun getModelId(): Int = BR.item
}
