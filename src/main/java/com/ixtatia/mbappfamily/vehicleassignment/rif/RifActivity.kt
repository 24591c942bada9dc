/*
 * Shows the activation state of a vehicle without remote functions and lets the user check it.
 * RifActivity reads the vehicle id, and whether to show the check button, from its start intent.
 * It builds RifViewModel through RifViewModelFactory with a trust-level interactor for that
 * vehicle. It then renders the model's progress, activation result and error events. A positive
 * result sets RESULT_OK and closes the screen.
 */
package com.ixtatia.mbappfamily.vehicleassignment.rif

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VehicleTrustLevelInteractorImpl
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/**
 * Builds the model with its collaborators; the error message provider gets the application's
 * resources.
 */
class RifViewModelFactory(
    private val context: Context,
    private val finOrVin: String,
    private val checkActivationButtonEnabled: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = RifViewModel(
        checkActivationButtonEnabled,
        VehicleTrustLevelInteractorImpl(IngressKitTokenProvider(), MBCarKit.vehicleService(), finOrVin),
        DefaultErrorMessageProvider(AndroidStringProvider(context.applicationContext.resources))
    ) as T
}

/**
 * A connected vehicle without remote functions (not RIF capable): explains how to activate it in
 * the vehicle and checks whether that was done.
 */
class RifActivity : AppCompatActivity() {

    /**
     * Lazy, so the intent is read on first use inside onCreate. A missing id becomes an empty
     * string, and a missing flag shows the check button.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, RifViewModelFactory(this, intent.getStringExtra(ARG_FIN_OR_VIN).orEmpty(), intent.getBooleanExtra(ARG_CHECK_ENABLED, true)))
            .get(RifViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rif)
        val status = findViewById<TextView>(R.id.tv_rif_status)
        findViewById<View>(R.id.btn_rif_check).apply {
            visibility = if (viewModel.checkActivationButtonEnabled) View.VISIBLE else View.GONE
            setOnClickListener { viewModel.onCheckActivationClicked() }
        }
        // A null value hides the progress, the same as false.
        viewModel.progressVisible.observe(this) {
            findViewById<View>(R.id.progress_rif).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // The status text changes in both cases, but only an activated vehicle ends the screen,
        // returning RESULT_OK to the caller.
        viewModel.vehicleActivationEvent.observe(this, LiveEventObserver { activated ->
            status.setText(if (activated) R.string.rif_activated else R.string.rif_not_activated)
            if (activated) {
                setResult(RESULT_OK)
                finish()
            }
        })
        // Errors appear in the same text view as the status and replace it.
        viewModel.errorEvent.observe(this, LiveEventObserver { status.text = it })
    }

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.rif.finorvin"
        private const val ARG_CHECK_ENABLED = "arg.rif.checkenabled"

        /**
         * Builds the extras that the lazy viewModel reads; onCreate never shows the check button
         * for an intent built with false.
         */
        fun getStartIntent(context: Context, finOrVin: String, checkActivationButtonEnabled: Boolean): Intent =
            Intent(context, RifActivity::class.java)
                .putExtra(ARG_FIN_OR_VIN, finOrVin)
                .putExtra(ARG_CHECK_ENABLED, checkActivationButtonEnabled)
    }
}
