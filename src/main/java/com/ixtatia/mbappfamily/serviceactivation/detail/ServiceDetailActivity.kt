/*
 * Shows the detail of one service of a vehicle. The start intent carries the vehicle's finOrVin
 * and the service id, and the factory builds the view model from them with interactors that load
 * the service from MBCarKit, choose the account linkage mode and read the feature toggle. The
 * activity observes three one-time events of the view model and turns each into navigation: the
 * account linkage screen, the linkage screen for a contract type, or a URL opened in another app.
 */
package com.ixtatia.mbappfamily.serviceactivation.detail

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageActivity
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.databinding.ActivityServiceDetailBinding
import com.ixtatia.mbappfamily.implementation.AndroidColorProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.serviceactivation.detail.interactor.CarKitServiceDetailsInteractor
import com.ixtatia.mbappfamily.serviceactivation.detail.interactor.DefaultAccountLinkageModeInteractor
import com.ixtatia.mbappfamily.serviceactivation.detail.interactor.FeatureServiceDetailAvailabilityInteractor
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/**
 * The requested model class is ignored: this factory always builds a ServiceDetailViewModel.
 */
class ServiceDetailViewModelFactory(
    private val app: Application,
    private val finOrVin: String,
    private val serviceId: Int
) : ViewModelProvider.Factory {

    /**
     * The string provider is created twice, once for the view model and once for the linkage mode
     * interactor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = ServiceDetailViewModel(
        AndroidStringProvider(app.resources),
        CarKitServiceDetailsInteractor(MBCarKit, finOrVin, serviceId),
        DefaultAccountLinkageModeInteractor(AndroidStringProvider(app.resources), AndroidColorProvider(app)),
        FeatureServiceDetailAvailabilityInteractor(MBAppFamily.featureToggleService())
    ) as T
}

/** One service of a vehicle: its description and the linkage of the accounts it needs. */
class ServiceDetailActivity : MBBaseViewModelActivity<ActivityServiceDetailBinding, ServiceDetailViewModel>() {

    /**
     * A missing id falls back to -1 and a missing finOrVin to an empty string. With those,
     * CarKitServiceDetailsInteractor finds no matching service and its flow emits nothing.
     */
    override fun createViewModel(): ServiceDetailViewModel = ViewModelProvider(
        this,
        ServiceDetailViewModelFactory(application, intent.getStringExtra(ARG_FIN_OR_VIN).orEmpty(), intent.getIntExtra(ARG_SERVICE_ID, -1))
    ).get(ServiceDetailViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.activity_service_detail

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: ActivityServiceDetailBinding) {
        // The base class goes first, before the observers are added.
        super.onBindingCreated(binding)
        // LiveEventObserver passes the event's payload, which here supplies the finOrVin and
        // service id for the linkage screen.
        viewModel.showAccountLinkageEvent.observe(this, LiveEventObserver {
            startActivity(AccountLinkageActivity.getStartIntent(this, it.finOrVin, it.serviceId))
        })
        viewModel.signLinkageContractEvent.observe(this, LiveEventObserver {
            AccountLinkageActivity.showForType(this, it.finOrVin, it.type)
        })
        viewModel.showLinkageContractEvent.observe(this, LiveEventObserver {
            // The contract is opened with ACTION_VIEW, so whichever app handles the URL shows it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
        })
    }

    /**
     * The extra keys are private, so a start intent must come from getStartIntent for the keys to
     * match.
     */
    companion object {
        private const val ARG_FIN_OR_VIN = "arg.servicedetail.finorvin"
        private const val ARG_SERVICE_ID = "arg.servicedetail.serviceid"

        fun getStartIntent(context: Context, finOrVin: String, serviceId: Int): Intent =
            Intent(context, ServiceDetailActivity::class.java)
                .putExtra(ARG_FIN_OR_VIN, finOrVin)
                .putExtra(ARG_SERVICE_ID, serviceId)
    }
}
