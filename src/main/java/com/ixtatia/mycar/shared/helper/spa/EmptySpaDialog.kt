/*
 * SPA configuration that never supplies a dialog, because get() returns null for every argument
 * combination.
 */
package com.ixtatia.mycar.shared.helper.spa

import com.ixtatia.ris.enterprise.shared.ui.WebData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EmptySpaDialog : SpaConfig {
    override fun get(
        asSubLeafPage: Boolean,
        webData: WebData
    ): BottomSheetDialogFragment? = null
}
