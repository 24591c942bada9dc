/*
 * A bottom sheet shows a dealer's name from its arguments. When the select button is tapped, its
 * view model refreshes the access token and then PUTs that dealer, with a role, to the vehicle's
 * dealers endpoint. The view model reports back through a progress flag, a one-shot error message
 * and a one-shot saved event. The fragment observes both events for its view's lifetime: on saved
 * it dismisses itself and finishes the hosting activity with RESULT_OK, and on error it shows the
 * message. The sheet must be built with newInstance, because onViewCreated requires its arguments.
 */
package com.ixtatia.mbappfamily.dialogs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.BackendUrls
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.AppBackend
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/**
 * Makes a dealer the vehicle's sales or service dealer. The car kit has no request for this, so
 * the dealers go to the vehicle back end directly.
 */
class DealerActionDialogViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Set to true when a save starts. It is set back to false here only when the token refresh
     * fails; otherwise the request's state goes to DealerPushProgressHandler.
     */
    val saveProgressVisible = MutableLiveData(false)
    /**
     * Carries the text to show for a failed save, delivered once to the observer.
     */
    internal val onErrorEvent = MutableLiveEvent<String>()
    internal val savedEvent = MutableLiveUnitEvent()

    private val errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(app.resources))

    /**
     * Called with null when the token refresh fails, since there is then no response error to
     * describe.
     */
    fun defaultErrorMessage(error: ResponseError<out RequestError>?): String = errorMessageProvider.defaultErrorMessage(error)

    /**
     * The vehicle base URL loses any trailing slashes before the path is added. For example, a
     * base ending in "/api/" gives ".../api/vehicles/<finOrVin>/dealers".
     */
    fun saveDealer(finOrVin: String, merchantId: String, role: String) {
        // Uses value rather than postValue, so saveDealer must run on the main thread, as the
        // fragment's click listener does.
        saveProgressVisible.value = true
        // The token is refreshed first so that the PUT carries a current access token.
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                val url = BackendUrls.vehicle.trimEnd('/') + "/vehicles/$finOrVin/dealers"
                // For merchantId M and role R, the body is
                // {"dealers":[{"dealerId":"M","role":"R"}]}, which is a list holding exactly one
                // dealer.
                val body = AppBackend.gson.toJson(mapOf("dealers" to listOf(mapOf("dealerId" to merchantId, "role" to role))))
                // On success only the saved event fires. Failures go to DealerPushErrorHandler
                // with this view model. The always callback passes the state and error on, with
                // Unit standing for the result.
                AppBackend.enqueue(AppBackend.request(url, token.accessToken, "PUT", body))
                    .onComplete { savedEvent.sendEvent() }
                    .onFailure(DealerPushErrorHandler(this))
                    .onAlways { state, _, error -> DealerPushProgressHandler(this).invoke(state, Unit, error) }
            }
            .onFailure {
                // postValue can be called from any thread, whichever one delivers the failure.
                saveProgressVisible.postValue(false)
                onErrorEvent.sendEvent(defaultErrorMessage(null))
            }
    }
}

/** The bottom sheet for a dealer found by the search: make it the vehicle's dealer, which ends the search. */
class DealerActionDialog : BottomSheetDialogFragment() {

    /**
     * Lazy, so the view model is first built on a click or in onViewCreated, when requireActivity
     * can succeed. Owned by this fragment, it lives as long as the fragment's ViewModelStore.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(DealerActionDialogViewModel::class.java)
    }

    /**
     * The container is passed only for layout params; the dialog adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_bottom_action_dealer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if no arguments were set, so the sheet has to come from newInstance.
        val args = requireArguments()
        // A missing name leaves the text empty.
        view.findViewById<TextView>(R.id.tv_dealer_name).text = args.getString(ARG_NAME)
        view.findViewById<View>(R.id.btn_dealer_select).setOnClickListener {
            // Missing arguments are sent as empty strings, not null.
            viewModel.saveDealer(args.getString(ARG_FIN_OR_VIN).orEmpty(), args.getString(ARG_MERCHANT_ID).orEmpty(), args.getString(ARG_ROLE).orEmpty())
        }
        // Observed with the view's lifecycle, so observers end with the view and are not stacked
        // when the view is recreated.
        viewModel.savedEvent.observe(viewLifecycleOwner) {
            // Allows state loss, so it does not throw when the save finishes after the state was
            // saved.
            dismissAllowingStateLoss()
            // The activity is null once the fragment is detached, and then only the dismiss
            // happens. RESULT_OK tells the starter that the dealer was set.
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.onErrorEvent.observe(viewLifecycleOwner, simpleTextObserver())
    }

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.dealer.finorvin"
        private const val ARG_MERCHANT_ID = "arg.dealer.merchantid"
        private const val ARG_NAME = "arg.dealer.name"
        private const val ARG_ROLE = "arg.dealer.role"

        /**
         * Only merchantId is required. The other values may be null and are read back as empty by
         * the click handler.
         */
        fun newInstance(finOrVin: String?, merchantId: String, name: String?, role: String?) = DealerActionDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_FIN_OR_VIN, finOrVin)
                putString(ARG_MERCHANT_ID, merchantId)
                putString(ARG_NAME, name)
                putString(ARG_ROLE, role)
            }
        }
    }
}
