/*
 * Hosts the send-to-car share dialog: onCreate sets up a full-size untitled window and then passes
 * the launching intent through onNewIntent, so the view model starts resolving the location.
 * onBindingCreated starts vehicle loading and observes two view-model events. A true allLoaded
 * event swaps in a tagged overview fragment, and an onLoadingFailed event swaps in an error
 * fragment. Fragments call back through the dialog callback to open the vehicle selector, and a
 * selection pops the selector and updates the tagged overview.
 */
package com.ixtatia.mbrs.sendtocar

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbrs.sendtocar.error.FullErrorFragment
import com.ixtatia.mbrs.sendtocar.model.SendToCarError
import com.ixtatia.mbrs.sendtocar.overview.OverviewFragment
import com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleSelectorFragment
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.utils.extensions.replaceFragment
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.ActivitySendtocarShareBinding

/**
 * Share dialog activity, main interface part for the S2C SDK. Is responsible for handling the initialization and
 * switches between the "main screens" (vehicle selector and overview), re-uses [FullErrorFragment] for showing errors.
 */
internal class SendToCarShareDialogActivity :
    MBBaseViewModelActivity<ActivitySendtocarShareBinding, SendToCarShareDialogViewModel>(),
    SendToCarShareDialogCallback {

    override fun createViewModel(): SendToCarShareDialogViewModel {
        val factory = SendToCarShareDialogViewModelFactory(application)
        return ViewModelProvider(this, factory).get(SendToCarShareDialogViewModel::class.java)
    }

    override fun getLayoutRes() = R.layout.activity_sendtocar_share

    override fun getModelId() = BR.viewModel

    /**
     * Requests the window without title and calls [Window.setLayout] with full sizes before the content is created,
     * afterwards the starting Intent is handled like a new one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.onCreate(savedInstanceState)
        // Routing the launch intent through onNewIntent means the first intent and any later one
        // take the same path: loading is set to true and the location is resolved again.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { newIntent ->
            viewModel.loading.value = true
            viewModel.newLocation(newIntent)
        }
    }

    override fun onBindingCreated(binding: ActivitySendtocarShareBinding) {
        super.onBindingCreated(binding)
        // make the window background fully transparent
        window?.decorView?.background?.alpha = 0

        // Vehicles load once per binding, while the location is resolved per intent; the view
        // model reports all loaded only after both have completed or one has failed.
        viewModel.loadVehicles()

        viewModel.apply {
            // Both observers use the activity as lifecycle owner, so fragment swaps only run while
            // the activity is active.
            onLoadingFailed.observe(this@SendToCarShareDialogActivity, onShowErrorFragment())
            allLoaded.observe(this@SendToCarShareDialogActivity, onAllLoaded())
        }
    }

    override fun onCloseDialog() {
        finish()
    }

    override fun onMessage(text: String) {
        Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    override fun onOpenVehicleSelector() {
        // The selector receives the current selection and vehicle list; onNewVehicleSelected later
        // pops it off the back stack to return to the overview.
        replaceFragment(
            R.id.content_container,
            VehicleSelectorFragment.newInstance(viewModel.selectedVehicle.value, viewModel.vehicles.value),
            null,
            true
        )
    }

    override fun onNewVehicleSelected(finOrVin: String) {
        viewModel.selectedVehicle.value = finOrVin

        // The pop runs synchronously, so the overview is back in the fragment manager before the
        // tag lookup below; a deferred pop could make that lookup miss it.
        supportFragmentManager.popBackStackImmediate()

        // The tag must match the one given in onAllLoaded; if no OverviewFragment is found, only
        // the view model's selectedVehicle changes.
        val fragment = supportFragmentManager.findFragmentByTag("fragment.tag.s2c.overview")
        (fragment as? OverviewFragment)?.updateSelectedVehicle(finOrVin)
    }

    /**
     * Initial overview has been loaded (vehicles and location are both available)
     */
    private fun onAllLoaded() = LiveEventObserver<Boolean> { hasNoError ->
        if (hasNoError) {
            MBLoggerKit.d("Show S2C overview")
            // Only runs when hasNoError is true; a false event needs no action here because
            // onShowErrorFragment already shows the error for that failure.
            replaceFragment(
                R.id.content_container,
                OverviewFragment.newInstance(
                    viewModel.selectedVehicle.value,
                    viewModel.vehicles.value,
                    viewModel.location.value
                ),
                "fragment.tag.s2c.overview"
            )
        }
    }

    /**
     * Replaces the current content with the error fragment
     */
    @Suppress("DEPRECATION")
    private fun onShowErrorFragment() = LiveEventObserver<SendToCarError> { error ->
        viewModel.loading.value = false

        MBLoggerKit.d("Show error fragment for S2C: $error")

        // No tag is given here, so the error screen replaces whatever currently fills the
        // container.
        replaceFragment(
            R.id.content_container,
            FullErrorFragment.newInstance(error)
        )
    }
}
