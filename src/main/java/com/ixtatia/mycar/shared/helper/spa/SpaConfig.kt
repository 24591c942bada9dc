/*
 * Contract for producing an optional bottom sheet dialog from WebData and an asSubLeafPage flag.
 */
package com.ixtatia.mycar.shared.helper.spa

import com.ixtatia.ris.enterprise.shared.ui.WebData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface SpaConfig {
    fun get(
        asSubLeafPage: Boolean,
        webData: WebData
    ): BottomSheetDialogFragment?
}
