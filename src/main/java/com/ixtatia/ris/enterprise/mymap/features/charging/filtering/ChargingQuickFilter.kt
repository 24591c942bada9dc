/*
 * Declares the closed set of charging quick filters; each is a singleton that passes only the
 * string resource id of its label to QuickFilter, so a new quick filter is added as another object
 * here.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.filtering

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.shared.R

sealed class ChargingQuickFilter(nameStringRes: Int) : QuickFilter(nameStringRes) {
    object Availability : ChargingQuickFilter(R.string.mystar_emsp_quick_filter_availability)
    object MaxKw : ChargingQuickFilter(R.string.mystar_emsp_quick_filter_max_kw)
    object Rating4Stars : ChargingQuickFilter(R.string.mystar_emsp_quick_filter_mercedes_rating_4)
    object MercedesMeAppMbux :
        ChargingQuickFilter(R.string.mystar_emsp_quick_filter_mercedes_me_app_and_mbux)
}
