/*
 * Picks the range-assist gateway base URL. A system property, when set, overrides every other
 * choice. Otherwise the selected region chooses one of the per-region functions, and each of those
 * maps the selected stage to an INT, PROD or MOCK host. AMAP and AP share the same hosts, and the
 * AMAP mock stage uses the ECE mock host.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.utils

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage

fun getRangeAssistBaseUrl(): String {
    // The setting mymap.rangeAssistUrl points the app at a gateway of its own.
    System.getProperty("mymap.rangeAssistUrl")?.let { return it }
    // The region and stage are read on each call, so a later change of selection takes effect the
    // next time a client is built.
    return when (MBAppFamily.selectedRegion()) {
        // This when expression has no else branch, so a new Region value fails to compile until it
        // is mapped here.
        Region.ECE -> getEceBaseUrls()
        Region.CN -> getChinaBaseUrls()
        Region.AMAP -> getAmapBaseUrls()
        Region.AP -> getAmapBaseUrls()
    }
}

private fun getEceBaseUrls(): String {
    return when (MBAppFamily.selectedStage()) {
        Stage.INT -> "https://ece-int.example"
        Stage.PROD -> "https://ece.example"
        Stage.MOCK -> "https://ece-mock.example"
    }
}

private fun getChinaBaseUrls(): String {
    return when (MBAppFamily.selectedStage()) {
        Stage.INT -> "https://china-int.example"
        Stage.PROD -> "https://china.example"
        Stage.MOCK -> "https://china-mock.example"
    }
}

private fun getAmapBaseUrls(): String {
    return when (MBAppFamily.selectedStage()) {
        Stage.INT -> "https://amap-int.example"
        Stage.PROD -> "https://amap.example"
        Stage.MOCK -> "https://ece-mock.example"
    }
}
