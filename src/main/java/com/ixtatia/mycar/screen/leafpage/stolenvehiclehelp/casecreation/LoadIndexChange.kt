/*
 * Works out where the case builder dialog should resume by loading the vehicle's theft case and
 * mapping its status to a step and screen, which is passed to the callback. Statuses without a
 * mapping, and a missing case, pass null instead.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status

/**
 * Check the status of the active theft case and set the corresponding index for navigation.
 */
internal suspend fun StolenVehicleHelpCaseBuilderViewModel.loadIndexChange(
    finOrVin: String,
    onIndexLoaded: (StolenVehicleHelpCaseBuilderDialog.Index?) -> Unit
) {
    // Plain let rather than ?.let, so a missing case gives a null status that still reaches the
    // else branch.
    stolenVehicleHelpRepository.loadTheftCase(finOrVin)?.status.let { status ->
        when (status) {
            Status.CUSTOMER_DATA_REQUESTED -> {
                onIndexLoaded(
                    StolenVehicleHelpCaseBuilderDialog.Index(
                        StepType.CONFIRMATION,
                        Screen.CONFIRMATION_STEP_1
                    )
                )
            }

            Status.POLICE_CONTACT_REQUESTED -> {
                onIndexLoaded(
                    StolenVehicleHelpCaseBuilderDialog.Index(
                        StepType.POLICE_CONTACT,
                        Screen.POLICE_CONTACT_1
                    )
                )
            }

            // Shares the POLICE_CONTACT step with the status above but opens its second screen.
            Status.CRN_REQUESTED -> {
                onIndexLoaded(
                    StolenVehicleHelpCaseBuilderDialog.Index(
                        StepType.POLICE_CONTACT,
                        Screen.POLICE_CONTACT_2
                    )
                )
            }

            Status.THEFT_STARTED -> {
                onIndexLoaded(
                    StolenVehicleHelpCaseBuilderDialog.Index(
                        StepType.SUPPORT_CONTACT,
                        Screen.SUPPORT_CONTACT_1
                    )
                )
            }

            // These five statuses, covering found, not found and SOC-managed cases, all open the
            // same case overview.
            Status.CAR_NOT_FOUND_CONFIRMATION, Status.THEFT_MANAGED_BY_SOC, Status.CAR_NOT_FOUND,
            Status.CAR_FOUND,
            Status.CAR_BACK_IN_POSSESSION -> {
                onIndexLoaded(
                    StolenVehicleHelpCaseBuilderDialog.Index(
                        StepType.SEARCH_START,
                        Screen.THEFT_CASE_OVERVIEW
                    )
                )
            }

            else -> {
                // Reached for null and for every status not listed above.
                onIndexLoaded(null)
            }
        }
    }
}
