/*
 * Switches leafPage's fragment container between the QR scanner and manual input screens, adding
 * each switch to the back stack and optionally popping earlier entries first; while leafPage is
 * null, calls do nothing.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.navigation

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.FindStationByIdLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeFragment

class FindStationByIdNavigator {
    var leafPage: FindStationByIdLeafPage? = null

    private fun replaceFragment(
        fragment: Fragment,
        isClearBackStack: Boolean = false
    ) {
        // Pops are queued before the replace commits, so with the flag set the new screen becomes
        // the only back stack entry.
        if (isClearBackStack) {
            clearBackStack()
        }
        leafPage?.childFragmentManager?.beginTransaction()?.apply {
            replace(R.id.fragment_container, fragment)
            addToBackStack(null)
            commit()
        }
    }

    fun showScanQrCodeFragment(clear: Boolean = false) {
        replaceFragment(ScanQrCodeFragment(), isClearBackStack = clear)
    }

    fun showManualInputFragment(
        cameraPermissionDeniedByUser: Boolean,
        clear: Boolean = false
    ) {
        replaceFragment(
            ManualInputFragment.newInstance(cameraPermissionDeniedByUser),
            isClearBackStack = clear
        )
    }

    fun dismiss() = leafPage?.run { dismissBackByUser() }

    private fun clearBackStack() {
        with(leafPage?.childFragmentManager) {
            // One popBackStack per counted entry empties the stack; a null manager gives a count
            // of 0.
            for (i in 0 until (this?.backStackEntryCount ?: 0)) {
                this?.popBackStack()
            }
        }
    }
}
