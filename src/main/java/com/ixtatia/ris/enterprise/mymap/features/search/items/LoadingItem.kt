/*
 * Recycler item with no data of its own that inflates the loading layout and binds under the
 * shared item model id.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.items

import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R

class LoadingItem : MultipleRecyclerItem() {

    override fun getLayoutRes() = R.layout.item_loading

    override fun getModelId(): Int = BR.item
}
