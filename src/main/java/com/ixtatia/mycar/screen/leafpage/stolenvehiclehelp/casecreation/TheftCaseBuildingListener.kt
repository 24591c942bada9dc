/*
 * Callbacks for building a theft case: country choice, screen completion changes, data loading,
 * case ID entry and call action.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

interface TheftCaseBuildingListener {

    fun onCountryCodeSelected(countryCode: String)
    fun screenCompleted(screen: Screen)
    fun screenInCompleted(screen: Screen)
    fun loadSvhData()
    fun onCaseIdTyped(caseId: String)
    fun showCallContainerAction()
}
