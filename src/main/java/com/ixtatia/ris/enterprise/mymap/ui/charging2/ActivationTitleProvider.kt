/*
 * Supplies the charging-point activation section header as a function object, building a new
 * SectionTitleWithShadow per call.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitleWithShadow

object ActivationTitleProvider: () -> SectionTitleWithShadow {
    override fun invoke(): SectionTitleWithShadow {
        return SectionTitleWithShadow(R.string.mystar_charging_point_activation_title)
    }
}
