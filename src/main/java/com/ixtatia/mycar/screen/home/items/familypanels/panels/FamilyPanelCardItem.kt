/*
 * Wraps a family panel together with the provider it came from as an info card item, and gives it
 * value equality: two cards are equal when their panels are equal and they share the very same
 * provider instance. The hash mixes both through initHash and addHash, so cards that compare equal
 * also hash alike.
 */
package com.ixtatia.mycar.screen.home.items.familypanels.panels

import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.screen.home.shared.infocard.InfoCardItem
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class FamilyPanelCardItem(
    val item: FamilyPanel,
    val familyMember: FamilyPanelProvider
) : InfoCardItem() {

    override fun hashCode(): Int {
        var result = initHash()
        result = result.addHash(item)
        result = result.addHash(familyMember)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FamilyPanelCardItem) {
            // The provider is compared by reference (===), while the panel is compared with
            // equals.
            familyMember === other.familyMember &&
                item == other.item
        } else {
            false
        }
    }
}
