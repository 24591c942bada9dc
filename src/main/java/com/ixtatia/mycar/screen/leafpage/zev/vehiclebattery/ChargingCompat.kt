/*
 * Backs the charging features of the vehicle battery dialog. Feature-visibility checks decide
 * which buttons show, and registerLifecycleOwner inflates the battery layout into the dialog.
 * Toast, error-popup, re-login and warning-hiding helpers then act on that dialog.
 * registerLifecycleOwner must run first, because it stores the dialog those helpers read; before
 * it runs and after the dialog is destroyed, they skip their UI work.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogVehiclebatteryBinding
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingErrorHandler
import com.rallerio.mmcharge.backend.error.BackendError

open class ChargingCompat<T> constructor(val featureVisibilityChecker: FeatureVisibilityChecker) {

    var datas = MutableLiveArrayList<T>()

    protected var dialog: DialogFragment? = null

    /**
     * Both the action bar feature flag and the numbered service check must pass; if either one
     * fails, the button is hidden.
     */
    open fun isChargingButtonVisible(): Boolean {
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-battery-leafpage-actionbar") &&
            featureVisibilityChecker.isFeatureWithServiceVisible(683)
    }

    open fun isViewOnMapButtonVisible(): Boolean {
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-battery-leafpage-viewonmap-button")
    }

    /**
     * Inflates layoutRes without attaching it, binds viewModel and the view lifecycle, puts the
     * root into the scroll view and returns it.
     */
    open fun registerLifecycleOwner(dialog: VehicleBatteryDialog): ViewGroup {
        dialog.apply {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                layoutRes,
                view as ViewGroup,
                false
            ) as DialogVehiclebatteryBinding
            binding.setVariable(17, viewModel)
            binding.lifecycleOwner = viewLifecycleOwner
            // A ScrollView accepts only one direct child, so its existing content must be removed
            // before the binding root is added, or addView throws.
            view!!.findViewById<ScrollView>(R.id.scroll_view).removeAllViews()
            view!!.findViewById<ScrollView>(R.id.scroll_view).addView(binding.root)
            // Observes the dialog's own lifecycle; on destroy it unregisters itself and drops the
            // stored dialog, so the helper does not keep a destroyed fragment.
            lifecycle.addObserver(
                object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        lifecycle.removeObserver(this)
                        this@ChargingCompat.clear()
                    }
                }
            )
            this@ChargingCompat.dialog = this
            return binding.root as ViewGroup
        }
    }

    private fun clear() {
        dialog = null
    }

    /**
     * Logs out even when no dialog is set; the login screen starts only when a dialog is there to
     * supply the context.
     */
    fun reLogin() {
        MBIngressKit.logout()
        dialog?.apply {
            Intent(context, LoginActivity::class.java).also {
                startActivity(it)
            }
        }
    }

    fun showToast(content: String, duration: Int = Toast.LENGTH_LONG) {
        dialog?.apply {
            Toast.makeText(context, content, duration).show()
        }
    }

    fun hideGlobalActionBar() {
        dialog?.view
            ?.findViewById<View>(com.ixtatia.ris.mercedesme.kr.android.R.id.layout_warning_indicator)
            ?.isVisible = false
    }

    fun showPopupError(error: Throwable) {
        dialog?.apply {
            MBDialogFragment.Builder()
                .withTitle(getErrorTitle(error))
                .withMessage(getErrorMessage(error))
                .withPositiveButton(getString(R.string.general_okay))
                .build()
                .show(parentFragmentManager, null)
        }
    }

    /**
     * A BackendError's title comes from ChargingErrorHandler, and any other error uses the generic
     * title; the result is null when no dialog is set.
     */
    private fun getErrorTitle(error: Throwable): String? {
        dialog?.let {
            return when (error) {
                is BackendError -> it.getString(ChargingErrorHandler.getTitleOfError(error))
                else -> it.getString(R.string.general_error_title)
            }
        } ?: return null
    }

    /**
     * Follows the same rule as getErrorTitle for the message; errors that are not backend errors
     * get the charging station activation failure text.
     */
    fun getErrorMessage(error: Throwable): String? {
        dialog?.let {
            return when (error) {
                is BackendError -> it.getString(ChargingErrorHandler.getDescriptionOfError(error))
                else -> it.getString(R.string.mystar_map_search_categories_charging_stations_activation_failure)
            }
        } ?: return null
    }
}
