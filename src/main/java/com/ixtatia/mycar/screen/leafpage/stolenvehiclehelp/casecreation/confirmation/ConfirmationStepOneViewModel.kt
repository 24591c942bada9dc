/*
 * Builds the country picker for the first confirmation step of a stolen-vehicle case. loadSvhData
 * fetches all countries from the user service, then, inside a coroutine, asks the repository which
 * countries are supported for the vehicle number. It keeps only the matching entries in
 * countryList and publishes a picker config with a starting index through viewState.
 * onSpinnerValueChanged relies on countryList order matching the picker positions, so it only has
 * an effect after a load has filled the list. isLoadingCountries is true from the start of the
 * fetch until the supported-country step ends or the fetch fails.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.Country
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.launch

class ConfirmationStepOneViewModel(
    val viewMapper: ConfirmationStepOneViewMapper,
    val myCarProvider: MyCarProvider,
    val stolenVehicleHelpRepository: StolenVehicleHelpRepository
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider), ViewModelScope {

    /**
     * Holds the filtered countries in the same order as the picker's displayed names; it is
     * rebuilt on each successful load and read by position in onSpinnerValueChanged.
     */
    val countryList: MutableList<Country> = mutableListOf()
    val isLoadingCountries = MutableLiveData(false)
    val viewState = MutableLiveData<ConfirmationStepOneViewState>()
    /**
     * Kept across reloads so that a later load starts the picker at the user's choice instead of
     * the locale country.
     */
    private var selectedCountry: String? = null
    private var selectedCountryLanguageCode: String? = null

    /**
     * Status updates are ignored on this step.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) = Unit

    override fun loadSvhData() {
        // Without a vehicle number nothing is fetched and the loading flag is never set.
        val vin = getVehicleNumber() ?: return
        // Fetch supported countries
        isLoadingCountries.postValue(true)
        MBIngressKit.userService().fetchCountries().onComplete { countryResult ->
            launch {
                // The error lambda shows a pop-up with a mapped message and the generic title.
                // When the result is null, the country list and view state keep their previous
                // values.
                val supportedCountries =
                    stolenVehicleHelpRepository.getSupportedCountries(vin) { error ->
                        commandQueue.send(
                            Command.PopUp.Error(
                                viewMapper.mapToErrorMessage(error),
                                R.string.mystar_leafpage_svh_error_generic_title
                            )
                        )
                    }
                if (supportedCountries != null) {
                    countryList.clear()
                    val supportedCountryList = supportedCountries.map { it.countryCode }
                    // add only the supported countries
                    countryList.addAll(countryResult.countries.filter {
                        // Matching is by country code. For example, if the user service returns
                        // DE, FR, IT and the repository supports IT and DE, countryList becomes
                        // DE, IT, in the user service's order.
                        supportedCountryList.contains(it.countryCode)
                    })

                    // view data mapping:
                    val viewCountryList = countryList.map { it.countryName }
                    val spinnerConfig = PickerDialogConfig(
                        viewMapper.getDialogPickerTitle(),
                        viewMapper.getDialogPickerNegativeButton(),
                        viewMapper.getDialogPickerPositiveButton(),
                        displayedValues = viewCountryList.toTypedArray()
                    )
                    // indexOfFirst gives -1 when nothing matches, for example when the locale
                    // country is not supported, so the view receives -1 as the starting index.
                    val initialIndex = if (selectedCountry == null) {
                        countryList.indexOfFirst { it.countryCode == MBAppFamily.userLocale().countryCode }
                    } else {
                        countryList.indexOfFirst { it.countryCode == selectedCountryLanguageCode }
                    }
                    viewState.value = ConfirmationStepOneViewState(
                        spinnerConfig,
                        selectedCountry,
                        selectedCountryLanguageCode,
                        initialIndex
                    )
                }
                // Cleared whether or not supported countries came back.
                isLoadingCountries.postValue(false)
            }
        }.onFailure {
            // Without the countries nothing is loaded; cleared so that a tap loads them again.
            isLoadingCountries.postValue(false)
        }
    }

    fun onSpinnerValueChanged(position: Int) {
        // spinner positions are the same as the country list indices
        countryList.getOrNull(position)?.let {
            selectedCountryLanguageCode = it.countryCode
            selectedCountry = it.countryName
            // copy keeps the picker config. If no view state has been published yet, viewState
            // stays null.
            viewState.value = viewState.value?.copy(
                currentIndex = position,
                selectedCountry = it.countryName,
                selectedCountryLanguageCode = it.countryCode
            )
        }
    }
}
