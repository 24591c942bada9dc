/*
 * Supplies the manual-entry confirm button text and checks the typed connector id.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual

interface EnterCodeManuallyHandler {

    fun mapToConfirmButtonTextRes(): Int

    fun checkConnectorId(manualInputViewModel: ManualInputViewModel)
}
