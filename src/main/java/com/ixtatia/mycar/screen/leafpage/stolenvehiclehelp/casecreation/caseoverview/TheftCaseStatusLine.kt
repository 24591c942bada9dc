/*
 * One status row: a title, an optional subtitle, and the start drawable type for
 * TheftOverviewStatusLineText.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.TheftOverviewStatusLineText

data class TheftCaseStatusLine(
    val statusTitleString: String,
    val statusSubTitleString: String?,
    val statusIconType: TheftOverviewStatusLineText.DrawableStart
)
