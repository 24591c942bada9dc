package com.ixtatia.mbappfamily.vehicleassignment

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment

/** A screen of the vehicle assignment: talks to its host through the actions callback. */
abstract class BaseAssignVehicleFragment<B : ViewDataBinding, T : ViewModel> : MBBaseViewModelFragment<B, T>() {

    protected var actionsCallback: AssignVehicleActionsCallback? = null
        private set

    /** Whether the toolbar shows a close button (else a back button) on this screen. */
    protected open val shouldShowCloseButton: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionsCallback = context as? AssignVehicleActionsCallback
    }

    override fun onDetach() {
        actionsCallback = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        actionsCallback?.onSetToolbarButton(shouldShowCloseButton)
    }

    protected fun notifyShowQrCodeAssignment() {
        actionsCallback?.onShowQrCodeAssignment()
    }

    protected fun notifyShowVinAssignment() {
        actionsCallback?.onShowVinAssignment()
    }

    protected fun notifyLegal() {
        actionsCallback?.onActionsLegal()
    }
}
