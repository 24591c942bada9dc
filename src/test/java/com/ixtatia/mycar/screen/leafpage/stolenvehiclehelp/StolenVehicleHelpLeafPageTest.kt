/*
 * Follows a stolen vehicle help case from onboarding to its end, with the harness's help service
 * holding the case status. The first test starts a case with the PIN, then confirms the four steps
 * on the case builder's view model in order. It checks that the step index points at the case
 * overview, lets the service decide the case, and follows the contact support link into the
 * support activity. The second makes the first country request fail and checks that a tap on the
 * country field loads the countries again. Each step reports completion through a callback, which
 * the test counts or flags and waits on.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import android.view.View
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StepType
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview.SdkSupportPageActivity
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview.TheftCaseOverviewFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepOneFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mbappfamily.support.fragments.SupportHolderFragment
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class StolenVehicleHelpLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `opens a case with the PIN, confirms the steps and ends at the case overview once the centre takes it`() {
        harness.features("ris-mystar-stolen-vehicle-tracker")
        harness.setPin()

        val onboarding = harness.open<StolenVehicleHelpQuickOnboardDialog>(Command.Navigation.LeafPage.StolenVehicleHelpQuickOnboarding())
        var opened = false
        // The callback flags that the case was created; the PIN request comes up in between.
        onboarding.viewModel.initTheftCase { opened = true }
        harness.enterPin()
        harness.waitFor { opened }
        // After creation the service reports the case as waiting for customer data.
        assertEquals("CUSTOMER_DATA_REQUESTED", harness.stolenVehicleHelp.caseStatus(VIN))
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is StolenVehicleHelpCaseBuilderDialog } }
        // Creating the case opens the case builder dialog in the home activity; single() fails on
        // none or more than one.
        val builder = harness.home.supportFragmentManager.fragments.filterIsInstance<StolenVehicleHelpCaseBuilderDialog>().single()

        val steps = builder.viewModel
        // Country and case id are set on the view model directly, as the fields would set them.
        steps.countryOfTheftLanguageCode = "DE"
        // Each confirm step adds one in its callback; waiting on the exact count makes each step
        // finish before the next starts.
        var confirmed = 0
        steps.confirmData { confirmed++ }
        harness.waitFor { confirmed == 1 }
        steps.confirmPoliceContacted { confirmed++ }
        harness.waitFor { confirmed == 2 }
        steps.caseId = "CRN-1"
        steps.confirmCaseResolutionNumber { confirmed++ }
        harness.waitFor { confirmed == 3 }
        steps.confirmSocContacted { confirmed++ }
        harness.waitFor { confirmed == 4 }
        // After the four steps the service reports the state THEFT_MANAGED_BY_SOC.
        assertEquals("THEFT_MANAGED_BY_SOC", harness.stolenVehicleHelp.caseStatus(VIN))

        var index: StolenVehicleHelpCaseBuilderDialog.Index? = null
        // The callback hands back the current step index, which must be the search start step
        // showing the case overview.
        steps.loadIndexChange { index = it }
        harness.waitFor { index != null }
        assertEquals(StepType.SEARCH_START, index!!.type)
        assertEquals(TheftCaseOverviewFragment::class.java, index!!.screen.fragment.javaClass)

        // Loading the builder's data moves it to the step the index points at, adding the overview
        // as a child fragment.
        builder.loadSvhData()
        harness.waitFor { builder.childFragmentManager.fragments.any { it is TheftCaseOverviewFragment } }
        val overview = builder.childFragmentManager.fragments.filterIsInstance<TheftCaseOverviewFragment>().single()
        // the overview's own load on resume answers first, so that it can't overwrite the later one
        harness.waitFor { overview.viewModel.viewState.value != null }
        // The service now ends the case with CAR_FOUND; the second load below picks this up.
        harness.stolenVehicleHelp.socDecides(VIN, "CAR_FOUND")
        overview.viewModel.loadSvhData()
        // Waits for both the view model's end state and the support link to be shown.
        harness.waitFor { overview.viewModel.viewState.value?.isTheftCaseEnd == true && harness.shown(overview, R.id.tv_contact_support) }
        assertTrue(harness.shown(overview, R.id.tv_contact_support))

        overview.requireView().findViewById<View>(R.id.tv_contact_support).tapDrawn()
        // The tap starts an activity; Robolectric records the intent instead of launching it.
        val support = shadowOf(harness.home).nextStartedActivity
        assertEquals(SdkSupportPageActivity::class.java.name, support.component!!.className)
        // Builds and runs the support activity from that intent to check it hosts the support
        // fragment, then tears it down.
        val page = Robolectric.buildActivity(SdkSupportPageActivity::class.java, support).setup()
        assertTrue(page.get().supportFragmentManager.fragments.any { it is SupportHolderFragment })
        page.pause().stop().destroy()
    }

    @Test
    fun `after the countries failed to load, a tap on the country field loads them`() {
        harness.features("ris-mystar-stolen-vehicle-tracker")
        harness.setPin()
        // The first country request fails; the counter reaches 0 once that failure has been used.
        harness.signIn.failingCountryRequests = 1
        val onboarding = harness.open<StolenVehicleHelpQuickOnboardDialog>(Command.Navigation.LeafPage.StolenVehicleHelpQuickOnboarding())
        onboarding.viewModel.initTheftCase { }
        harness.enterPin()
        // Finds the first confirmation step among the builder's child fragments; null until both
        // exist.
        val step = { harness.home.supportFragmentManager.fragments.filterIsInstance<StolenVehicleHelpCaseBuilderDialog>().singleOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<ConfirmationStepOneFragment>()?.singleOrNull() }
        // Waits until the failing request was used up, so the tap below starts a fresh load.
        harness.waitFor { step() != null && harness.signIn.failingCountryRequests == 0 }
        harness.idle()
        step()!!.requireView().findViewById<View>(R.id.case_data_country_selection).tapDrawn()
        // The tap must load the countries this time, so the list ends up non-empty.
        harness.waitFor { step()!!.viewModel.countryList.isNotEmpty() }
        assertTrue(step()!!.viewModel.countryList.isNotEmpty())
    }
}
