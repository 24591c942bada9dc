package com.ixtatia.ris.enterprise.mymap.recyclerview

import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/**
 * By default, items with equal hash codes share the same identifier.
 */
abstract class MultipleRecyclerItem : MBBaseRecyclerItem() {

    /**
     * Identifier of this entry, derived from its hash code.
     */
    open fun getIdentifier(): Int = hashCode()
}
