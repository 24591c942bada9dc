/*
 * Base for support screens that call the phone number held by their view model. callCac places the
 * call only when CALL_PHONE is granted; otherwise it asks for the permission. A grant arriving in
 * onRequestPermissionsResult runs callCac again. Subclasses learn that a call began through
 * onCallCacStarted.
 */
package com.ixtatia.mbappfamily.support.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.databinding.ViewDataBinding
import com.ixtatia.mbappfamily.support.viewmodels.SupportCommonPhoneViewModel
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.utils.extensions.hasPermission
import com.ixtatia.mbuikit.utils.extensions.requestPermission

abstract class SupportCommonPhoneFragment<B : ViewDataBinding, T : SupportCommonPhoneViewModel> : MBBaseViewModelFragment<B, T>() {

    companion object {
        /**
         * Links the permission result back to callCac; results with any other code go to the
         * parent class.
         */
        const val REQUEST_CODE_ACTION_CALL = 7
    }

    protected abstract fun onCallCacStarted()

    protected fun callCac() {
        if (activity != null) {
            if (hasPermission(Manifest.permission.CALL_PHONE)) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:${viewModel.cacPhoneNumber.value}")
                        )
                    )
                    // Reached only if startActivity returned without throwing, so a
                    // SecurityException skips this callback.
                    onCallCacStarted()
                } catch (e: SecurityException) {
                    // A null message is logged as an empty string.
                    MBLoggerKit.e(e.localizedMessage ?: "")
                }
            } else {
                requestPermission(Manifest.permission.CALL_PHONE, REQUEST_CODE_ACTION_CALL)
            }
        } else {
            MBLoggerKit.e("Context is not available for Requesting permissions.")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_ACTION_CALL) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A denial does nothing further, so a refused permission is not asked for again
                // from here.
                callCac()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
