/*
 * Abstract recycler item base whose subclasses must each supply a fixed integer weight.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

abstract class PricingElementWeight : MultipleRecyclerItem() {
    abstract val weight: Int
}
