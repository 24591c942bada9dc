/*
 * Recycler item for one pricing row, with left and right texts, an optional custom layout and a
 * sub-element flag, the texts and flag kept as non-null live data.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class SimplePricingElement (
    leftText: String, rightText: String, private val layoutResId: Int =
            R.layout.item_charging_point_evse_simple_pricing_element,
    isSubElement: Boolean = false, val isAC: Boolean? = null
) : PricingElementWeight() {

    val leftText = NonNullableLiveData(leftText)
    val rightText = NonNullableLiveData(rightText)
    val subElement = NonNullableLiveData(isSubElement)

    override fun getLayoutRes(): Int =
        layoutResId

    /**
     * Fixed weight 1, below the section element's 3.
     */
    override val weight: Int
        get() = 1

    /**
     * Identity is hashed from the current texts, the sub-element flag and the layout id; isAC is
     * left out, so rows that differ only in isAC share an identifier.
     */
    override fun getIdentifier(): Int = initHash()
            .addHash(leftText.value)
            .addHash(rightText.value)
            .addHash(subElement.value)
            .addHash(layoutResId)

    override fun getModelId(): Int =
        BR.item
}
