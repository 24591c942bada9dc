package com.ixtatia.mbrs.sendtocar

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbrs.sendtocar.location.IntentLocationParser

/**
 * Factory for our SendToCar dialog view model, sets up all the different classes needed to work with
 * the different kits and the result parser, we need the application to get the application name
 * (we use the `applicationInfo` version of the `label` attribute).
 */
internal class SendToCarShareDialogViewModelFactory(
    private val app: Application
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so this factory returns a SendToCarShareDialogViewModel
     * whatever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // loadLabel falls back to the package name when the application declares no label.
        val applicationName = app.applicationInfo.loadLabel(app.packageManager).toString()
        val mobileIngressKit = MBIngressKit
        val carKit = MBCarKit
        val sendToCarService = MBCarKit.sendToCarService()
        // The application context outlives the activity, matching the lifetime of the ViewModel it
        // is handed to.
        val intentLocationParser = IntentLocationParser(app.applicationContext)

        val sendToCarShareInteractor = SendToCarShareInteractorImpl(
            mobileIngressKit,
            carKit,
            sendToCarService,
            intentLocationParser
        )

        return SendToCarShareDialogViewModel(applicationName, sendToCarShareInteractor) as T
    }
}
