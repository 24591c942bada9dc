/*
 * Describes a section heading row: the string resource to show, and whether to draw a bottom
 * divider and a top shadow. Both flags default to true.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import androidx.databinding.Bindable
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R

class SectionTitleWithShadow(
    @Bindable val stringRes: Int,
    @Bindable val bottomDivider: Boolean = true,
    @Bindable val topShadow: Boolean = true
) : MultipleRecyclerItem() {
    override fun getLayoutRes() = R.layout.item_title_section_with_shadow
    override fun getModelId(): Int = BR.item
}
