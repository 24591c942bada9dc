/*
 * Hosts three service screens that all read their vehicle from fragment arguments built by one
 * helper. Each screen creates its view model through a factory given the application, the vehicle
 * and a flag. The flag means registration for the overview and onboarding for the information
 * screen; the pre-activation screen always passes true and also its stage config. Each screen
 * shows errors as text and turns its view model's events into navigation through the base fragment
 * or a started activity.
 */
package com.ixtatia.mbappfamily.serviceactivation

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentPreServiceActivationBinding
import com.ixtatia.mbappfamily.databinding.FragmentServiceInformationBinding
import com.ixtatia.mbappfamily.databinding.FragmentServiceOverviewBinding
import com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailActivity
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbappfamily.vehiclestage.StageConfig
import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

private const val ARG_VEHICLE = "arg.service.vehicle"
private const val ARG_STAGE_CONFIG = "arg.service.stage.config"
/**
 * What this flag means depends on the screen that reads it.
 */
private const val ARG_FLAG = "arg.service.flag"

/**
 * stageConfig may be null and is stored as such; flag defaults to false.
 */
private fun arguments(vehicle: VehicleInfo, stageConfig: StageConfig? = null, flag: Boolean = false) = Bundle().apply {
    putParcelable(ARG_VEHICLE, vehicle)
    putParcelable(ARG_STAGE_CONFIG, stageConfig)
    putBoolean(ARG_FLAG, flag)
}

/**
 * Throws when a fragment was created without a vehicle argument, for example without going through
 * newInstance.
 */
private val androidx.fragment.app.Fragment.vehicleArgument: VehicleInfo
    get() = requireArguments().getParcelable(ARG_VEHICLE) ?: throw IllegalArgumentException("VehicleInfo is required!")

/** The vehicle's services with their switches. */
class ServiceOverviewFragment : BaseServiceActivationFragment<FragmentServiceOverviewBinding, ServiceOverviewViewModel>() {

    override fun createViewModel(): ServiceOverviewViewModel = ViewModelProvider(
        this, ServiceViewModelFactory(requireActivity().application, vehicleArgument, requireArguments().getBoolean(ARG_FLAG))
    ).get(ServiceOverviewViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_service_overview

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentServiceOverviewBinding) {
        super.onBindingCreated(binding)
        viewModel.errorEvent.observe(this, simpleTextObserver())
        viewModel.showDetailEvent.observe(this, LiveEventObserver {
            // Opens the detail screen for this vehicle with the value the event carries.
            startActivity(ServiceDetailActivity.getStartIntent(requireContext(), viewModel.vehicle.finOrVin, it))
        })
    }

    // Once desires are sent, the view model takes over; the desires themselves are not passed on.
    override fun handleServiceActivationSent(desires: List<ServiceStatusDesire>) = viewModel.onServiceActivationSent()

    companion object {
        fun newInstance(vehicle: VehicleInfo, isRegistration: Boolean = false) =
            ServiceOverviewFragment().apply { arguments = arguments(vehicle, flag = isRegistration) }
    }
}

/** Before the services of a newly assigned vehicle: all, one by one, or later. */
class PreServiceActivationFragment : BaseServiceActivationFragment<FragmentPreServiceActivationBinding, PreServiceActivationViewModel>() {

    override fun createViewModel(): PreServiceActivationViewModel = ViewModelProvider(
        this, ServiceViewModelFactory(requireActivity().application, vehicleArgument, true, requireArguments().getParcelable(ARG_STAGE_CONFIG))
    ).get(PreServiceActivationViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_pre_service_activation

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentPreServiceActivationBinding) {
        super.onBindingCreated(binding)
        viewModel.errorEvent.observe(this, simpleTextObserver())
        // Uses the view model's vehicle, which came from the same argument.
        viewModel.showOverviewEvent.observe(this, LiveEventObserver { notifyShowOverview(viewModel.vehicle) })
        viewModel.legalEvent.observe(this, LiveEventObserver { notifyShowLegal() })
    }

    companion object {
        fun newInstance(vehicle: VehicleInfo, stageConfig: StageConfig?) =
            PreServiceActivationFragment().apply { arguments = arguments(vehicle, stageConfig) }
    }
}

/** What the vehicle's services are and whether they are active, without switches. */
class ServiceInformationFragment : BaseServiceActivationFragment<FragmentServiceInformationBinding, ServiceInformationViewModel>() {

    override fun createViewModel(): ServiceInformationViewModel = ViewModelProvider(
        this, ServiceInformationViewModelFactory(requireActivity().application, vehicleArgument, requireArguments().getBoolean(ARG_FLAG))
    ).get(ServiceInformationViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_service_information

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentServiceInformationBinding) {
        super.onBindingCreated(binding)
        viewModel.errorEvent.observe(this, simpleTextObserver())
        viewModel.legalEvent.observe(this, LiveEventObserver { notifyShowLegal() })
    }

    companion object {
        /**
         * isOnboardingFlow goes into the shared flag slot.
         */
        fun newInstance(vehicle: VehicleInfo, isOnboardingFlow: Boolean = false) =
            ServiceInformationFragment().apply { arguments = arguments(vehicle, flag = isOnboardingFlow) }
    }
}
