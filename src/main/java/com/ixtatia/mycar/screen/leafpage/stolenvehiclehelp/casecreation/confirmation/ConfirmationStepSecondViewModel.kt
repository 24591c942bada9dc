/*
 * Loads the user's personal details when the base polling view model asks for them. It publishes
 * them as one view state with display-ready name, birthday, country and language. Vehicle status
 * updates are ignored.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbappfamily.utils.extensions.formatName
import com.ixtatia.mbappfamily.utils.extensions.formatWithSeparator
import com.ixtatia.mbappfamily.utils.extensions.getCountryByCountryCode
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BirthdayFormatting
import com.ixtatia.mycar.shared.helper.MyCarProvider
import java.util.Locale

class ConfirmationStepSecondViewModel(
    val viewMapper: ConfirmationStepSecondViewMapper,
    myCarProvider: MyCarProvider
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider) {
    /**
     * Set only inside the fetch completion callback, so it stays null until the user has loaded.
     */
    val viewState = MutableLiveData<ConfirmationStepSecondViewState>()

    override fun loadSvhData() {
        UserTask().fetchUser().onComplete {
            with(it.user) {
                // Preferred language is the display language of the first available locale whose
                // hyphen-joined form equals the user's language code, or null if none matches.
                viewState.value = ConfirmationStepSecondViewState(
                    name = this.formatName(),
                    birthday = BirthdayFormatting.format(this.birthday),
                    countryOfResidence = this.countryCode.getCountryByCountryCode(),
                    preferredLanguage = Locale.getAvailableLocales()
                        .firstOrNull { it.formatWithSeparator("-") == this.languageCode }?.displayLanguage
                )
            }
        }
    }

    /**
     * Personal details do not depend on vehicle status, so updates are dropped.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // NO-OP
    }
}
