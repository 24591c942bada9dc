/*
 * Builds the fixed set of home-screen items, wires each one to the shared providers and per-item
 * repositories passed in through the constructor, and publishes them through an observable list.
 * initHomeItems fills a private list and then hands it to homeItemsList in a single dispatch.
 * clear empties both lists, so the next initHomeItems call builds new item instances.
 * triggerVehicleChanged forwards a vehicle change to the repo of each item currently held. It
 * therefore reaches items only after initHomeItems and before clear.
 */
package com.ixtatia.mycar.screen.home

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.appointments.AppointmentsItem
import com.ixtatia.mycar.screen.home.items.appointments.AppointmentsItemRepository
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherItem
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherItemRepository
import com.ixtatia.mycar.screen.home.items.drivingmode.DrivingModeItem
import com.ixtatia.mycar.screen.home.items.familypanels.FamilyPanelsItem
import com.ixtatia.mycar.screen.home.items.info.InfoItem
import com.ixtatia.mycar.screen.home.items.licenseplate.LicensePlateItem
import com.ixtatia.mycar.screen.home.items.licenseplate.LicensePlateItemRepository
import com.ixtatia.mycar.screen.home.items.mmealert.MmeAlertItem
import com.ixtatia.mycar.screen.home.items.mmealert.MmeAlertItemRepository
import com.ixtatia.mycar.screen.home.items.profilealert.ProfileAssignmentAlertItem
import com.ixtatia.mycar.screen.home.items.servicewarning.ServiceWarningBottomItem
import com.ixtatia.mycar.screen.home.items.servicewarning.ServiceWarningTopItem
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsGroupItem
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsItemRepository
import com.ixtatia.mycar.screen.home.items.status.StatusItem
import com.ixtatia.mycar.screen.home.items.status.StatusItemRepository
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpItem
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpItemRepository
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpTopItem
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpTopRepository
import com.ixtatia.mycar.screen.home.items.survey.SurveyItem
import com.ixtatia.mycar.screen.home.items.survey.SurveyItemRepository
import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageItem
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

/**
 * Several constructor dependencies are shared by more than one item: myCarProvider, appPreferences
 * and featureVisibilityChecker. Each remaining repository goes to exactly one item.
 * StolenVehicleHelpTopItem takes its repository as repo.
 */
class HomeRepository(
    private val myCarProvider: MyCarProvider,
    private val shortcutsItemRepository: ShortcutsItemRepository,
    private val licensePlateItemRepository: LicensePlateItemRepository,
    private val appSwitcherItemRepository: AppSwitcherItemRepository,
    private val mmeAlertItemRepository: MmeAlertItemRepository,
    private val surveyItemRepository: SurveyItemRepository,
    private val appointmentsItemRepository: AppointmentsItemRepository,
    private val statusItemRepository: StatusItemRepository,
    private val stolenVehicleHelpItemRepository: StolenVehicleHelpItemRepository,
    private val stolenVehicleHelpTopRepository: StolenVehicleHelpTopRepository,
    private val appPreferences: AppPreferences,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val carExtraDataRepository: CarExtraDataRepository
) {

    /**
     * This private list is the source for triggerVehicleChanged. Its emptiness is also the flag
     * that tells initHomeItems whether the items are already built.
     */
    private val homeItems: MutableList<HomeItem> = mutableListOf()
    /**
     * This is the observable copy that observers read. It changes only through addAllAndDispatch
     * in initHomeItems and clearAndDispatch in clear.
     */
    val homeItemsList: MutableLiveArrayList<HomeItem> = MutableLiveArrayList()

    /**
     * The method is idempotent between clears. A second call returns early, so no duplicate items
     * are added or dispatched.
     */
    fun initHomeItems() {
        // The guard relies on homeItems alone. If homeItemsList were cleared some other way, this
        // early return would still skip the rebuild.
        if (homeItems.isNotEmpty()) return

        // The order of these sixteen add calls is the order the items take in homeItemsList. The
        // service warning and stolen-vehicle-help items come in top and bottom variants, which sit
        // at different positions. Moving a call reorders the published list.
        homeItems.add(
            ServiceWarningTopItem(
                myCarProvider = myCarProvider,
                appPreferences = appPreferences,
                featureVisibilityChecker = featureVisibilityChecker
            )
        )
        homeItems.add(
            StolenVehicleHelpTopItem(
                myCarProvider = myCarProvider,
                appPreferences = appPreferences,
                featureVisibilityChecker = featureVisibilityChecker,
                repo = stolenVehicleHelpTopRepository
            )
        )
        homeItems.add(
            InfoItem(
                myCarProvider = myCarProvider
            )
        )
        homeItems.add(
            LicensePlateItem(
                licensePlateItemRepository = licensePlateItemRepository
            )
        )
        homeItems.add(
            ShortcutsGroupItem(
                shortcutsItemRepository = shortcutsItemRepository
            )
        )
        homeItems.add(
            VehicleImageItem(
                myCarProvider = myCarProvider
            )
        )
        // DrivingModeItem is one of the items given featureVisibilityChecker as well as
        // myCarProvider.
        homeItems.add(
            DrivingModeItem(
                featureVisibilityChecker = featureVisibilityChecker,
                myCarProvider = myCarProvider
            )
        )
        homeItems.add(
            StatusItem(
                statusItemRepository = statusItemRepository
            )
        )
        homeItems.add(
            ServiceWarningBottomItem(
                myCarProvider = myCarProvider,
                appPreferences = appPreferences,
                featureVisibilityChecker = featureVisibilityChecker
            )
        )
        homeItems.add(
            StolenVehicleHelpItem(
                stolenVehicleHelpItemRepository = stolenVehicleHelpItemRepository
            )
        )
        // ProfileAssignmentAlertItem is the only item that receives carExtraDataRepository.
        homeItems.add(
            ProfileAssignmentAlertItem(
                myCarProvider = myCarProvider,
                featureVisibilityChecker = featureVisibilityChecker,
                carExtraDataRepository = carExtraDataRepository
            )
        )
        homeItems.add(
            MmeAlertItem(
                mmeAlertItemRepository = mmeAlertItemRepository
            )
        )
        homeItems.add(
            AppointmentsItem(
                appointmentsItemRepository = appointmentsItemRepository
            )
        )
        homeItems.add(
            FamilyPanelsItem(
                myCarProvider = myCarProvider
            )
        )
        homeItems.add(
            AppSwitcherItem(
                appSwitcherItemRepository = appSwitcherItemRepository
            )
        )
        homeItems.add(
            SurveyItem(
                surveyItemRepository = surveyItemRepository
            )
        )

        // Observers get a single dispatch once the whole list is assembled, rather than one
        // dispatch per add.
        homeItemsList.addAllAndDispatch(homeItems)
    }

    /**
     * Both lists must be emptied together. Clearing only homeItemsList would leave the guard in
     * initHomeItems blocking a rebuild.
     */
    fun clear() {
        homeItems.clear()
        // The emptied state is dispatched so that observers drop the old items.
        homeItemsList.clearAndDispatch()
    }

    /**
     * Nothing happens when homeItems is empty, that is, before initHomeItems or after clear.
     * Otherwise onVehicleChanged is called once per item, following the order of homeItems.
     */
    fun triggerVehicleChanged() {
        homeItems.forEach { homeItem ->
            homeItem.repo.onVehicleChanged()
        }
    }
}
