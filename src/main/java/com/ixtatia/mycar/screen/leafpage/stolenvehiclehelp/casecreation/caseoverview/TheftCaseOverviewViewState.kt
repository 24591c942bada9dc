/*
 * One overview screen state: three status lines, an ended flag, and further information text.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview

data class TheftCaseOverviewViewState(
    val statusOne: TheftCaseStatusLine,
    val statusTwo: TheftCaseStatusLine,
    val statusThree: TheftCaseStatusLine,
    val isTheftCaseEnd: Boolean,
    val furtherInformationText: String
)
