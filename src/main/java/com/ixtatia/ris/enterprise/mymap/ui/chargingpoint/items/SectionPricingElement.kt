/*
 * Recycler item for a titled pricing section, holding its title, left text and right text as
 * non-null live data for the bound layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData

class SectionPricingElement(title: String, leftText: String, rightText: String) : PricingElementWeight() {

    val title = NonNullableLiveData(title)
    val leftText = NonNullableLiveData(leftText)
    val rightText = NonNullableLiveData(rightText)

    override fun getLayoutRes(): Int =
        R.layout.item_charging_point_evse_section_pricing_element

    override fun getModelId(): Int =
        BR.item

    /**
     * Weight 3, against 1 for SimplePricingElement.
     */
    override val weight: Int
        get() = 3
}
