/*
 * Builds the vehicle service leaf page state from each vehicle status: a next-service header, a
 * flag for the appointment button and a list of service items, then loads the vehicle image into
 * that state. On each status, getNextServiceConfig feeds the header. For every VehicleServiceType,
 * getServiceConfig picks a VehicleServiceProperty via getServiceProperty and turns it into an
 * AdditionalControlConfig through the label, value, warning and description helpers.
 * doSemanticClustering then reorders that list in place before it goes into viewState. The last
 * status is cached so that a feature-toggle change can rebuild the whole state from it; toggle
 * listening starts in init and ends in onCleared.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.image.Degrees
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageProvider
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureFlatRunnerState
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.mapNextServiceToConfig
import com.ixtatia.mycar.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.helper.DeepLinkAppTarget
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.toAppFamilyApp
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The view mapper supplies every user-visible text, so this class only decides which text goes
 * where. The feature visibility checker decides which parts are shown, and myCarProvider supplies
 * the selected car's tire monitoring mode and fuel type.
 */
class VehicleServiceViewModel(
    private val viewMapper : VehicleServiceViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val myCarProvider: MyCarProvider,
    private val ldFeatureService: FeatureService,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val deepLinkProvider: DeepLinkProvider,
    private val vehicleImageProvider: VehicleImageProvider
) : BaseDialogViewModel(myCarProvider), OnFeatureChangedListener {

    /**
     * Holds the last status passed to onVehicleStatusUpdate so onFeatureChanged can rebuild the
     * page without waiting for a new status. It stays null until the first status, so toggle
     * changes before then do nothing.
     */
    private var cachedStatusForRefreshingWidgetsOnly: VehicleStatus? = null

    /**
     * Each status update replaces the whole value; the image callbacks later replace it with a
     * copy that carries the image.
     */
    val viewState = MutableLiveData<VehicleServiceViewState>()

    init {
        // Subscribes this view model, as OnFeatureChangedListener, to the toggles that gate the
        // header, each item and the appointment button. Any toggle change then triggers
        // onFeatureChanged.
        registerForFeatureKeys(ldFeatureService,
            "ris-mycar-brakefluid",
            "ris-mycar-brakelinings",
            "ris-mycar-coolantfluid",
            "ris-mycar-nextservice",
            "ris-mycar-starterbattery",
            "ris-mycar-tirepressure",
            "ris-mycar-vehicleservice-arrangeappointment",
            "ris-mycar-washerfluid")
    }

    override fun onCleared() {
        super.onCleared()
        // Uses the same eight keys as init. Keep the two lists identical so that every key
        // registered here is also released when the view model is cleared.
        unregisterForFeatureKeys(ldFeatureService,
            "ris-mycar-brakefluid",
            "ris-mycar-brakelinings",
            "ris-mycar-coolantfluid",
            "ris-mycar-nextservice",
            "ris-mycar-starterbattery",
            "ris-mycar-tirepressure",
            "ris-mycar-vehicleservice-arrangeappointment",
            "ris-mycar-washerfluid")
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // Cached before any mapping so a later toggle change replays exactly this status.
        cachedStatusForRefreshingWidgetsOnly = status

        //Get Next service config
        val nextServiceConfig = getNextServiceConfig(status)

        //Map next service config data to UI data
        val (headerTitle, headerValue, overlayValue) = when(nextServiceConfig.state) {
            // Each branch returns the header title, header value and overlay value for that state.
            // The trailing let rebuilds them as a Triple so they can be destructured into three
            // names. Any state not listed here, including whatever state the default
            // NextServiceConfig carries, falls to the unknown text.
            NextServiceConfig.State.OK_DISTANCE -> {
                viewMapper.formatToDueDistance(nextServiceConfig.distanceValue, nextServiceConfig.distanceUnit)
            }
            NextServiceConfig.State.OK_DAYS -> {
                viewMapper.formatToDueDate(nextServiceConfig.daysValue)
            }
            NextServiceConfig.State.OVERDUE -> {
                viewMapper.getServiceOverDueText()
            }
            else -> {
                viewMapper.getServiceUnknownText()
            }
        }. let { Triple(it.first, it.second, it.third) }

        //If service not available then show overlay
        val serviceNotAvailableText = viewMapper.getServiceNotAvailableText()

        //Show warning or success header icon
        val headerIconWarning = nextServiceConfig.isWarning

        //Check if deeplink is available and show go to service button accordingly
        val canArrangeAppointment = deepLinkProvider.getDeepLinkByAppTarget(DeepLinkAppTarget.ME_SERVICE_START_BOOKING)!=null
                && featureVisibilityChecker.isFeatureVisible("ris-mycar-vehicleservice-arrangeappointment")

        //Create the vehicle service items

        val vehicleServiceItems = VehicleServiceType.values()
            .map { vehicleServiceType -> getServiceConfig(vehicleServiceType, status) }
            .filterNotNullTo(ArrayList())

        //Sort them logically for a fixed order
        doSemanticClustering(vehicleServiceItems)

        //Finally update view state with all data
        viewState.value = VehicleServiceViewState(headerTitle, headerValue, overlayValue, nextServiceConfig.state, headerIconWarning, canArrangeAppointment, serviceNotAvailableText, vehicleServiceItems)

        //Load the vehicle image
        vehicleImageProvider.loadVehicleImages(
            status.finOrVin,
            listOf(Degrees.DEGREES_40),
            vehicleImagesLoadedSuccessFullyCb(),
            vehicleImagesLoadedErrorCb()
        )
    }

    /**
     * Replaying the cached status re-runs the whole update, including super.onVehicleStatusUpdate
     * and a new image load, not just the item list.
     */
    override fun onFeatureChanged(key: String) {
        //Feature changes may alter the visibility of items, so refresh with the cached status
        cachedStatusForRefreshingWidgetsOnly?.let { onVehicleStatusUpdate(it) }
    }

    /**
     * With a null context nothing is opened and no tracking event is sent.
     */
    fun openAssistantBooking(context: Context?) {
        if (context != null) {
            deepLinkProvider.openDeepLinkByAppTarget(context, DeepLinkAppTarget.ME_SERVICE_START_BOOKING)
            // The tracked app is derived from the same deep link that was just opened;
            // NOT_SUPPORTED is reported when no such link exists.
            val appFamilyApp = deepLinkProvider.getDeepLinkByAppTarget(DeepLinkAppTarget.ME_SERVICE_START_BOOKING)?.toAppFamilyApp() ?: MyStarEvent.AppFamilyApp.NOT_SUPPORTED
            MBTrackingService.trackEvent(MyStarEvent.AppFamilyAppOpen(appFamilyApp, "vehicle_service_leaf_page"))
        }
    }

    /**
     * Sorts the vehicle service items alphabetically by title and keeps the brake items together:
     * they are inserted as a block before the first item whose title follows the first brake item's title,
     * or at the end if there is none.
     */
    private fun doSemanticClustering(additionalControlConfigs: MutableList<AdditionalControlConfig>) {
        // Example: the titles are Washer, AdBlue, Brake fluid, Brake linings and Coolant. After
        // removal and sorting the list is AdBlue, Coolant, Washer. The first title greater than
        // "Brake fluid" is Coolant at index 1, so the result is AdBlue, Brake fluid, Brake
        // linings, Coolant, Washer.
        val brakeFluid = additionalControlConfigs.find { it.tag == VehicleServiceType.BRAKE_FLUID }
        val brakeLinings = additionalControlConfigs.find { it.tag == VehicleServiceType.BRAKE_LININGS }

        // Fluid always precedes linings in the block, whatever their titles. When fluid is
        // missing, the linings title alone decides the position.
        val brakes = listOfNotNull(brakeFluid, brakeLinings)

        //Remove the two brake items. They are re-added after sorting alphabetically has been finished.
        additionalControlConfigs.removeAll(brakes)

        //sort alphabetically
        if(additionalControlConfigs.size>1) {
            // sortBy compares titles with String.compareTo, which orders by character code, so
            // case and locale-specific letters affect the order. The sort is stable, so equal
            // titles keep their earlier order.
            additionalControlConfigs.sortBy { it.title }
        }

        //find the correct position for brake items and re-add them
        val brakeFirstIndexForNewPosition =
            if(brakes.isNotEmpty())
                // The strict less-than places the block after any item whose title equals the
                // first brake title.
                additionalControlConfigs.indexOfFirst { brakes.first().title < it.title }
            else null

        // Null, meaning no brake items were present, skips re-insertion and leaves the sorted list
        // as it is.
        brakeFirstIndexForNewPosition?.let {
            additionalControlConfigs.addAll(
                index=if(it<0) {additionalControlConfigs.size} else it, //Index -1 from indexOfFirst means append at the end.
                elements = brakes
            )
        }
    }

    /**
     * When images loaded for this leaf page, assign the first vehicle image to this leaf page
     */
    private fun vehicleImagesLoadedSuccessFullyCb(): (String, List<VehicleImage>) -> Unit = { _: String, vehicleImages: List<VehicleImage> ->
        // The state is copied on the main thread as it then is, so a status set while the image
        // loaded is kept (a copy read before it and posted would bring the old status back).
        Handler(Looper.getMainLooper()).post { viewState.value = viewState.value?.copy(vehicleImage = vehicleImages.first()) }
    }

    /**
     * Fallback, show the placeholder image.
     */
    private fun vehicleImagesLoadedErrorCb(): (String, VehicleImage) -> Unit = { _: String, placeholderImage: VehicleImage ->
        Handler(Looper.getMainLooper()).post { viewState.value = viewState.value?.copy(vehicleImage = placeholderImage) }
    }

    /**
     * Return the next service config, or a default config if the next service feature is not visible.
     */
   private fun getNextServiceConfig(vehicleStatus: VehicleStatus) : NextServiceConfig {
      // A hidden next-service toggle gives a default config, so the header then shows whatever
      // that default state maps to in onVehicleStatusUpdate rather than vehicle data.
      return if(featureVisibilityChecker.isFeatureVisible("ris-mycar-nextservice")) vehicleStatus.vehicle.mapNextServiceToConfig(vehicleInfoChecker) else NextServiceConfig()
   }

    /**
     * Return the service item config, that is needed to be displayed in UI.
     * null result means that the service item is not visible or its value is invalid.
     * This method chooses the mapping process from specific status part to AdditionalControlConfig
     */
    private fun getServiceConfig(vehicleServiceType: VehicleServiceType, vehicleStatus: VehicleStatus) : AdditionalControlConfig? {
        // Visibility is checked first, so no status data is read for hidden items. Invalid data
        // hides the item, while NoValue still shows it with a placeholder value.
        return if(featureVisibilityChecker.isVehicleServiceItemVisible(vehicleServiceType)) {
            getServiceProperty(vehicleServiceType, vehicleStatus).let { vehicleServiceProperty ->
                when(vehicleServiceProperty) {
                    is VehicleServiceProperty.Invalid -> null
                    is VehicleServiceProperty.NoValue -> getNoValueConfig(vehicleServiceType)
                    is VehicleServiceProperty.Valid -> getValidConfig(vehicleServiceType, vehicleServiceProperty)
                }
            }
        } else null
    }

    /**
     * Selector fun to delegate value mapping for each service item, that is selected by the vehicle service type.
     */
    private fun getServiceProperty(vehicleServiceType: VehicleServiceType, vehicleStatus: VehicleStatus) : VehicleServiceProperty {
        // The four OnOff items read different warning attributes from vehicleStatus.warnings but
        // share one mapper. AdBlue, starter battery and tire pressure each have their own mapper.
        return when(vehicleServiceType) {
            VehicleServiceType.AD_BLUE -> getAdBlueServiceProperty(vehicleStatus)
            VehicleServiceType.BRAKE_FLUID -> getOnOffServiceProperty(vehicleStatus.warnings.brakeFluid)
            VehicleServiceType.BRAKE_LININGS -> getOnOffServiceProperty(vehicleStatus.warnings.brakeLiningWear)
            VehicleServiceType.COOLANT_WATER -> getOnOffServiceProperty(vehicleStatus.warnings.coolantLevelLow)
            VehicleServiceType.STARTER_BATTERY -> getStarterBatteryServiceProperty(vehicleStatus)
            VehicleServiceType.TIRE_PRESSURE -> getTirePressureProperty(vehicleStatus)
            VehicleServiceType.WASHER_FLUID -> getOnOffServiceProperty(vehicleStatus.warnings.washWater)
        }
    }

    /**
     * Map ad blue property to viewstate property
     */
    private fun getAdBlueServiceProperty(vehicleStatus: VehicleStatus) : VehicleServiceProperty {
        // Three outcomes. A valid level with both value and unit becomes Valid, with its text
        // formatted by the mapper from the unit. A valid level missing either one is Invalid and
        // the item is hidden. A NoValue level gives the placeholder row.
        val adBlueLevel = vehicleStatus.tank.adBlueLevel
        return when {
            adBlueLevel.isValid -> {
                val unit = adBlueLevel.unit
                if (adBlueLevel.value != null && unit != null) VehicleServiceProperty.Valid.AdBlue(value = viewMapper.formatAdBlueValue(unit))
                else VehicleServiceProperty.Invalid
            }
            adBlueLevel.isNoValue -> VehicleServiceProperty.NoValue
            else -> VehicleServiceProperty.Invalid
        }
    }

    /**
     * Map starter battery property to viewstate property
     */
    private fun getStarterBatteryServiceProperty(vehicleStatus: VehicleStatus) : VehicleServiceProperty {
        // The when covers all six battery states with no else branch, so adding a state to
        // StarterBatteryState makes this fail to compile until it is mapped here. Orange and Red
        // stay distinct because their info texts differ.
        return vehicleStatus.mapToStarterBatteryState().let { property ->
            when (property) {
                StarterBatteryState.GREEN -> VehicleServiceProperty.Valid.StarterBattery.Green
                StarterBatteryState.YELLOW -> VehicleServiceProperty.Valid.StarterBattery.Yellow
                StarterBatteryState.RED -> VehicleServiceProperty.Valid.StarterBattery.Red
                StarterBatteryState.INVALID -> VehicleServiceProperty.Invalid
                StarterBatteryState.NO_VALUE -> VehicleServiceProperty.NoValue
                StarterBatteryState.ORANGE -> VehicleServiceProperty.Valid.StarterBattery.Orange
            }
        }
    }

    /**
     * Map tire pressure property to viewstate property
     */
    private fun getTirePressureProperty(vehicleStatus: VehicleStatus) : VehicleServiceProperty {
        // With no selected car the mode defaults to NO_TIRE_PRESSURE, which like every mode other
        // than FLAT_RUNNER leads to Invalid, so the item is hidden.
        val tirePressureMonitoringState = myCarProvider.selectedCar?.tirePressureMonitoringState ?: TirePressureMonitoringState.NO_TIRE_PRESSURE
        // A status is computed only for flat-runner cars whose tireLevelPrw attribute is not
        // invalid; otherwise the state stays null.
        val tirePressureState = if (tirePressureMonitoringState == TirePressureMonitoringState.FLAT_RUNNER && !vehicleStatus.warnings.tireLevelPrw.isInvalid()) {
            TirePressureUtils.getTirePressureStatus(
                vehicleStatus,
                tirePressureMonitoringState
            )
        } else null

        // A computed status without a flat-runner state shows the placeholder row (NoValue) rather
        // than hiding the item.
        return if (tirePressureState != null) {
            tirePressureState.tireLevelPrwState?.let { flatRunnerState ->
                when(flatRunnerState) {
                    TirePressureFlatRunnerState.NO_WARNING -> VehicleServiceProperty.Valid.TirePressure.Normal
                    TirePressureFlatRunnerState.WARNING -> VehicleServiceProperty.Valid.TirePressure.Warning
                    TirePressureFlatRunnerState.GO_TO_WORKSHOP -> VehicleServiceProperty.Valid.TirePressure.GoToWorkshop
                }
            } ?: VehicleServiceProperty.NoValue
        } else VehicleServiceProperty.Invalid
    }

    /**
     * Map OnOff properties to viewstate property
     */
    private fun getOnOffServiceProperty(vehicleAttribute: VehicleAttribute<OnOffState, NoUnit>) : VehicleServiceProperty {
        // Example: a valid ON becomes Warning, and any other valid value becomes Normal. A valid
        // attribute whose value is null is treated as Invalid and hidden, and a NoValue attribute
        // gives the placeholder row.
        return when {
            vehicleAttribute.isValid -> {
                val value = vehicleAttribute.value
                if (value != null) {
                    if (value == OnOffState.ON) VehicleServiceProperty.Valid.OnOff.Warning
                    else VehicleServiceProperty.Valid.OnOff.Normal
                } else VehicleServiceProperty.Invalid
            }
            vehicleAttribute.isNoValue -> VehicleServiceProperty.NoValue
            else -> VehicleServiceProperty.Invalid
        }
    }

    /**
     * Map no value visible service item config to AdditionalControlConfig
     */
    private fun getNoValueConfig(vehicleServiceType: VehicleServiceType) : AdditionalControlConfig {
        // No-value rows never warn. Their info dialog shows the general text followed by the
        // unknown-state text.
        val title = getServiceTypeLabel(vehicleServiceType)
        val value = viewMapper.getPlaceholder()
        val description = getServiceDescription(vehicleServiceType, isServiceStateUnknown = true, isServiceStateWarning = false)

        return AdditionalControlConfig(
            title = title,
            value = value,
            isWarning = false,
            action = AdditionalControlConfig.Action.Info(title,description),
            tag = vehicleServiceType
        )
    }

    /**
     * Map valid visible service item config to AdditionalControlConfig
     */
    private fun getValidConfig(vehicleServiceType: VehicleServiceType, vehicleServiceProperty: VehicleServiceProperty.Valid) : AdditionalControlConfig {
        // The warning flag is computed before the description because the description uses it to
        // decide whether warning text is added.
        val title = getServiceTypeLabel(vehicleServiceType)
        val value = getServiceValue(vehicleServiceType, vehicleServiceProperty)
        val isWarning = getServiceWarning(vehicleServiceType, vehicleServiceProperty)
        val description = getServiceDescription(vehicleServiceType, false, isWarning, vehicleServiceProperty)

        return AdditionalControlConfig(
            title = title,
            value = value,
            isWarning = isWarning,
            action = AdditionalControlConfig.Action.Info(title,description),
            tag = vehicleServiceType
        )
    }

    /**
     * Delegate service type to label
     */
    private fun getServiceTypeLabel(vehicleServiceType: VehicleServiceType) : String {
        // Exhaustive over VehicleServiceType, so a new type must get a label here before this
        // compiles. The same holds for getServiceProperty, getServiceWarning and
        // getServiceDescription.
        return when(vehicleServiceType) {
            VehicleServiceType.AD_BLUE -> viewMapper.getAdBlueLabel()
            VehicleServiceType.BRAKE_FLUID -> viewMapper.getBrakeFluidLabel()
            VehicleServiceType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearLabel()
            VehicleServiceType.COOLANT_WATER -> viewMapper.getCoolantLevelLabel()
            VehicleServiceType.STARTER_BATTERY -> viewMapper.getStarterBatteryLabel()
            VehicleServiceType.TIRE_PRESSURE -> viewMapper.getTirePressureLabel()
            VehicleServiceType.WASHER_FLUID -> viewMapper.getWasherFluidLabel()
        }
    }

    /**
     * Delegate serive property to readable info value
     */
    private fun getServiceValue(vehicleServiceType: VehicleServiceType, vehicleServiceProperty: VehicleServiceProperty.Valid) : String {
        // The value starts empty and is returned as empty only if an OnOff property arrives with a
        // type that is not one of the four OnOff types; the else branches below log that case.
        var value = ""
        if(vehicleServiceProperty is VehicleServiceProperty.Valid.AdBlue) {
            value = vehicleServiceProperty.value
        } else if(vehicleServiceProperty is VehicleServiceProperty.Valid.StarterBattery.Green) {
            value = viewMapper.getStarterBatteryValueCharged()
        } else if(vehicleServiceProperty is VehicleServiceProperty.Valid.StarterBattery.Yellow) {
            value = viewMapper.getStarterBatteryValuePartiallyCharged()
        } else if(vehicleServiceProperty is VehicleServiceProperty.Valid.StarterBattery.Orange) {
            // Orange and Red share the critical value text; they differ only in their info text
            // and in the warning check.
            value = viewMapper.getStarterBatteryValueCritical()
        } else if(vehicleServiceProperty is VehicleServiceProperty.Valid.StarterBattery.Red) {
            value = viewMapper.getStarterBatteryValueCritical()
        } else if(vehicleServiceProperty is VehicleServiceProperty.Valid.TirePressure.Normal) {
            value = viewMapper.getTirePressureValueOk()
        } else if(vehicleServiceProperty is VehicleServiceProperty.Valid.TirePressure.Warning) {
            value = viewMapper.getTirePressureValueWarning()
        } else if(vehicleServiceProperty is VehicleServiceProperty.Valid.TirePressure.GoToWorkshop) {
            value = viewMapper.getTirePressureValueGotoWorkshop()
        } else if(vehicleServiceProperty is VehicleServiceProperty.Valid.OnOff.Normal) {
            when(vehicleServiceType) {
                VehicleServiceType.BRAKE_FLUID -> value = viewMapper.getBrakeFluidValueOk()
                VehicleServiceType.BRAKE_LININGS -> value = viewMapper.getBrakeLiningWearValueOk()
                VehicleServiceType.COOLANT_WATER -> value = viewMapper.getCoolantLevelValueOk()
                VehicleServiceType.WASHER_FLUID -> value = viewMapper.getWasherFluidValueOk()
                else -> MBLoggerKit.w("Shouldn't happen, as AD_BLUE, STARTER_BATTERY and TIRE_PRESSURE are already covered")
            }
        } else if(vehicleServiceProperty is VehicleServiceProperty.Valid.OnOff.Warning) {
            when(vehicleServiceType) {
                VehicleServiceType.BRAKE_FLUID -> value = viewMapper.getBrakeFluidValueWarning()
                VehicleServiceType.BRAKE_LININGS -> value = viewMapper.getBrakeLiningWearValueWarning()
                VehicleServiceType.COOLANT_WATER -> value = viewMapper.getCoolantLevelValueWarning()
                VehicleServiceType.WASHER_FLUID -> value = viewMapper.getWasherFluidValueWarning()
                else -> MBLoggerKit.w("Shouldn't happen, as AD_BLUE, STARTER_BATTERY and TIRE_PRESSURE are already covered")
            }
        } else {
            // Reached only for a Valid subtype that none of the branches above names.
            throw NoWhenBranchMatchedException()
        }

        return value
    }

    /**
     * Delegate warning state from service property
     */
    private fun getServiceWarning(vehicleServiceType: VehicleServiceType, vehicleServiceProperty: VehicleServiceProperty.Valid) : Boolean {
        // AdBlue never warns, whatever its level. For the battery, only Red and Orange warn; Green
        // and Yellow do not. For tire pressure, both Warning and GoToWorkshop warn.
        return when(vehicleServiceType) {
            VehicleServiceType.AD_BLUE -> false
            VehicleServiceType.BRAKE_FLUID -> vehicleServiceProperty is VehicleServiceProperty.Valid.OnOff.Warning
            VehicleServiceType.BRAKE_LININGS -> vehicleServiceProperty is VehicleServiceProperty.Valid.OnOff.Warning
            VehicleServiceType.COOLANT_WATER -> vehicleServiceProperty is VehicleServiceProperty.Valid.OnOff.Warning
            // contains compares by equality, so this matches the Red and Orange values produced by
            // getStarterBatteryServiceProperty.
            VehicleServiceType.STARTER_BATTERY -> listOf(VehicleServiceProperty.Valid.StarterBattery.Red, VehicleServiceProperty.Valid.StarterBattery.Orange).contains(vehicleServiceProperty)
            VehicleServiceType.TIRE_PRESSURE -> vehicleServiceProperty !is VehicleServiceProperty.Valid.TirePressure.Normal
            VehicleServiceType.WASHER_FLUID -> vehicleServiceProperty is VehicleServiceProperty.Valid.OnOff.Warning
        }
    }

    /**
     * Delegate service type to description string
     */
    private fun getServiceDescription(vehicleServiceType: VehicleServiceType, isServiceStateUnknown: Boolean, isServiceStateWarning: Boolean, vehicleServiceProperty: VehicleServiceProperty.Valid? = null): String {
        // The general text always comes first; at most one extra paragraph follows, separated by a
        // blank line.
        val builder = StringBuilder(
            when(vehicleServiceType) {
                VehicleServiceType.AD_BLUE -> viewMapper.getAdBlueInfoGeneral()
                VehicleServiceType.BRAKE_FLUID -> viewMapper.getBrakeFluidInfoGeneral()
                VehicleServiceType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearInfoGeneral()
                VehicleServiceType.COOLANT_WATER -> viewMapper.getCoolantLevelInfoGeneral()
                VehicleServiceType.STARTER_BATTERY -> viewMapper.getStarterBatteryInfoGeneral()
                VehicleServiceType.TIRE_PRESSURE -> viewMapper.getTirePressureInfoGeneral()
                VehicleServiceType.WASHER_FLUID -> viewMapper.getWasherFluidInfoGeneral()
            }
        )

        // The unknown text takes precedence: a no-value row never receives warning text, even if
        // the warning flag were set.
        if(isServiceStateUnknown) {
            builder.append("\n\n").append(when(vehicleServiceType) {
                VehicleServiceType.AD_BLUE -> viewMapper.getAdBlueInfoUnknown()
                VehicleServiceType.BRAKE_FLUID -> viewMapper.getBrakeFluidInfoUnknown()
                VehicleServiceType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearInfoUnknown()
                VehicleServiceType.COOLANT_WATER -> viewMapper.getCoolantLevelInfoUnknown()
                VehicleServiceType.STARTER_BATTERY -> viewMapper.getStarterBatteryInfoUnknown()
                VehicleServiceType.TIRE_PRESSURE -> viewMapper.getTirePressureInfoUnknown()
                VehicleServiceType.WASHER_FLUID -> viewMapper.getWasherFluidInfoUnknown()
            })
        } else {
            // A Yellow battery is not a warning by getServiceWarning, yet it still gets the extra
            // text here. Example: Yellow gives general text, a blank line, then the yellow info;
            // Green gives the general text only.
            if(isServiceStateWarning || vehicleServiceProperty is VehicleServiceProperty.Valid.StarterBattery.Yellow) {
                builder.append("\n\n").append(when(vehicleServiceType) {
                    VehicleServiceType.AD_BLUE -> viewMapper.getAdBlueInfoWarning()
                    VehicleServiceType.BRAKE_FLUID -> viewMapper.getBrakeFluidInfoWarning()
                    VehicleServiceType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearInfoWarning()
                    VehicleServiceType.COOLANT_WATER -> viewMapper.getCoolantLevelInfoWarning()
                    VehicleServiceType.STARTER_BATTERY -> getStarterBatteryWarning(vehicleServiceProperty)
                    VehicleServiceType.TIRE_PRESSURE -> viewMapper.getTirePressureInfoWarning()
                    VehicleServiceType.WASHER_FLUID -> viewMapper.getWasherFluidInfoWarning()
                })
            }
        }

        return builder.toString()
    }

    /**
     * Only battery properties produce text here; any other property, or none, yields the mapper's
     * empty string, which getServiceDescription then appends after the blank line.
     */
    private fun getStarterBatteryWarning(vehicleServiceProperty: VehicleServiceProperty.Valid? = null): String {
        return when (vehicleServiceProperty) {
            is VehicleServiceProperty.Valid.StarterBattery.Yellow -> {
                viewMapper.getStarterBatteryYellowInfo()
            }
            is VehicleServiceProperty.Valid.StarterBattery.Orange -> {
                viewMapper.getStarterBatteryOrangeInfo()
            }
            is VehicleServiceProperty.Valid.StarterBattery.Red -> {
                // The red warning text depends on the fuel type of the selected car
                when (myCarProvider.selectedCar?.fuelType) {
                    // An unknown fuel type, which happens when there is no selected car, is
                    // treated like combustion, gas and hybrid. Every other fuel type gets the
                    // electric text.
                    null, FuelType.COMBUSTION, FuelType.GAS, FuelType.HYBRID -> {
                        viewMapper.getStarterBatteryInfoLowLiquidFuelType()
                    }
                    else -> {
                        viewMapper.getStarterBatteryInfoLowElectricFuelType()
                    }
                }
            }
            else -> viewMapper.getEmptyString()
        }
    }

    // This leaf page is never blocked
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}
