/*
 * Describes the accessor contract through which Realm reads and writes one stored vehicle state
 * record. The record holds three plain properties: a String, a boxed Integer and a primitive long.
 * Every other property is held in a RealmVehicleAttribute wrapper object. Each property appears as
 * a realmGet$ method followed by a realmSet$ method that takes exactly the type the getter
 * returns, so every name forms one read/write pair. Most wrappers are the Int, Double or Long
 * kinds. A few properties use structured wrappers for charging programs, tariffs, weekly settings,
 * speed alerts, SoC profiles and charging power control. The interface holds no state and asks for
 * no call order; storage and behaviour come from the classes that implement it.
 */
package io.realm;

import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeChargingBreakClockTimer;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeChargingPowerControl;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeChargingProgram;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeDouble;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeLong;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeSocProfile;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeSpeedAlertConfiguration;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeTariff;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeWeeklyProfile;
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeWeeklySetHU;

/**
 * An implementing class must provide every pair declared here. Adding, renaming or retyping a pair
 * has to be matched by a field of the same name and type in the implementing model class, because
 * Realm ties each accessor name to the stored field it reads and writes. A changed field set also
 * changes the stored schema, and Realm accepts that only through a migration or a fresh database
 * file.
 */
public interface com_ixtatia_mbcarkit_persistance_model_RealmVehicleStateRealmProxyInterface {
    /**
     * This is the only property typed as a bare String rather than a wrapper object. The caller
     * gets the text directly, and nothing else is stored beside it.
     */
    public String realmGet$finOrVin();

    public void realmSet$finOrVin(final String value);

    /**
     * This is a boxed Integer, not an int, so the property can hold null. Code that unboxes it
     * into an int, for example int n = state.realmGet$sequenceNumber(), throws a
     * NullPointerException when the stored value is null, so it should check first.
     */
    public Integer realmGet$sequenceNumber();

    public void realmSet$sequenceNumber(final Integer value);

    /**
     * This is a primitive long, so the getter can never return null and the setter cannot take
     * one. An unset timestamp can only be told apart from a real one by its numeric value.
     */
    public long realmGet$eventTimeStamp();

    public void realmSet$eventTimeStamp(final long value);

    /**
     * This is the first wrapper-typed property. The getter returns a reference to a
     * RealmVehicleAttributeInt object rather than a number, so callers reach the value through
     * that object. Because the return type is a reference, it also permits null.
     */
    public RealmVehicleAttributeInt realmGet$warningTireSrdk();

    public void realmSet$warningTireSrdk(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$warningLowBattery();

    public void realmSet$warningLowBattery(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$batteryState();

    public void realmSet$batteryState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$vehicleLockState();

    public void realmSet$vehicleLockState(final RealmVehicleAttributeInt value);

    /**
     * Each window position has its own pair, and windowStateOverall further down is a separate
     * stored property rather than something derived here from the four. A writer that changes one
     * window and wants the overall value to agree must set windowStateOverall itself.
     */
    public RealmVehicleAttributeInt realmGet$windowStateFrontLeft();

    public void realmSet$windowStateFrontLeft(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$windowStateFrontRight();

    public void realmSet$windowStateFrontRight(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$windowStateRearLeft();

    public void realmSet$windowStateRearLeft(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$windowStateRearRight();

    public void realmSet$windowStateRearRight(final RealmVehicleAttributeInt value);

    /**
     * This pair sits beside the four positional window pairs but is independent of them. Nothing
     * in this interface recomputes it when a single window changes.
     */
    public RealmVehicleAttributeInt realmGet$windowStateOverall();

    public void realmSet$windowStateOverall(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$sunroofState();

    public void realmSet$sunroofState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$speedUnitFromIc();

    public void realmSet$speedUnitFromIc(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargingTimeType();

    public void realmSet$chargingTimeType(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$engineState();

    public void realmSet$engineState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$warningWashWater();

    public void realmSet$warningWashWater(final RealmVehicleAttributeInt value);

    /**
     * The four door states are separate pairs, just like the door lock states further down
     * (doorLockStateFrontLeft, doorLockStateFrontRight, doorLockStateRearLeft,
     * doorLockStateRearRight, plus doorLockStateGas). A whole-car view therefore has to read each
     * pair.
     */
    public RealmVehicleAttributeInt realmGet$doorStateFrontLeft();

    public void realmSet$doorStateFrontLeft(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$doorStateFrontRight();

    public void realmSet$doorStateFrontRight(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$doorStateRearLeft();

    public void realmSet$doorStateRearLeft(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$doorStateRearRight();

    public void realmSet$doorStateRearRight(final RealmVehicleAttributeInt value);

    /**
     * The departure time values are spread across several independent Int-wrapper pairs through
     * the interface: departureTimeWeekday, departureTime, departureTimeMode, departureTimeSoc,
     * departureTimeIcon, nextDepartureTime and nextDepartureTimeWeekday. No composite wrapper
     * groups them, so each one is read and written on its own.
     */
    public RealmVehicleAttributeInt realmGet$departureTimeWeekday();

    public void realmSet$departureTimeWeekday(final RealmVehicleAttributeInt value);

    /**
     * maxSoc, maxSocLowerLimit and maxSocUpperLimit, and likewise minSoc, minSocLowerLimit and
     * minSocUpperLimit, are six unrelated pairs as far as this interface goes. Any ordering
     * between a lower limit, the value and an upper limit has to be kept by the code that sets
     * them.
     */
    public RealmVehicleAttributeInt realmGet$maxSocLowerLimit();

    public void realmSet$maxSocLowerLimit(final RealmVehicleAttributeInt value);

    /**
     * distanceReset uses the Double wrapper, while distanceZeReset below uses the Int wrapper.
     * Code that combines the two must read a RealmVehicleAttributeDouble and a
     * RealmVehicleAttributeInt and convert one of them before comparing.
     */
    public RealmVehicleAttributeDouble realmGet$distanceReset();

    public void realmSet$distanceReset(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$maxRange();

    public void realmSet$maxRange(final RealmVehicleAttributeInt value);

    /**
     * chargingProgram has its own structured wrapper type. It is a different stored property from
     * selectedChargeProgram, which is a plain Int wrapper, and this interface does not link the
     * two.
     */
    public RealmVehicleAttributeChargingProgram realmGet$chargingProgram();

    public void realmSet$chargingProgram(final RealmVehicleAttributeChargingProgram value);

    public RealmVehicleAttributeInt realmGet$endOfChargeTimeRelative();

    public void realmSet$endOfChargeTimeRelative(final RealmVehicleAttributeInt value);

    /**
     * Both distanceZeReset and distanceZeStart use the Int wrapper. The other reset/start
     * distances (distanceReset, distanceStart, distanceElectricalReset, distanceElectricalStart,
     * distanceGasReset, distanceGasStart) use the Double wrapper.
     */
    public RealmVehicleAttributeInt realmGet$distanceZeReset();

    public void realmSet$distanceZeReset(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$endOfChargeTime();

    public void realmSet$endOfChargeTime(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$doorLockStateGas();

    public void realmSet$doorLockStateGas(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$windowStatusRearLeftBlind();

    public void realmSet$windowStatusRearLeftBlind(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$engineHoodStatus();

    public void realmSet$engineHoodStatus(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$nextDepartureTimeWeekday();

    public void realmSet$nextDepartureTimeWeekday(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$precondSeatFrontLeft();

    public void realmSet$precondSeatFrontLeft(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$precondSeatFrontRight();

    public void realmSet$precondSeatFrontRight(final RealmVehicleAttributeInt value);

    /**
     * auxheatTimeSelection is a separate Int-wrapper pair from the three numbered slots
     * auxheatTime1 to auxheatTime3. Nothing here bounds which slot numbers it may hold.
     */
    public RealmVehicleAttributeInt realmGet$auxheatTimeSelection();

    public void realmSet$auxheatTimeSelection(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$maxSocUpperLimit();

    public void realmSet$maxSocUpperLimit(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$parkEventSensorStatus();

    public void realmSet$parkEventSensorStatus(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargingErrorWim();

    public void realmSet$chargingErrorWim(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$hybridWarnings();

    public void realmSet$hybridWarnings(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$auxheatState();

    public void realmSet$auxheatState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$stateOverall();

    public void realmSet$stateOverall(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$evRangeAssistDriveOnSOC();

    public void realmSet$evRangeAssistDriveOnSOC(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$parkBrakeState();

    public void realmSet$parkBrakeState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$precondNow();

    public void realmSet$precondNow(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$healthStatus();

    public void realmSet$healthStatus(final RealmVehicleAttributeInt value);

    /**
     * This is a Double wrapper, like every temperaturePoint pair further down. The pair is
     * independent of remoteStartActive and remoteStartEndtime, which use the Int and Long
     * wrappers.
     */
    public RealmVehicleAttributeDouble realmGet$remoteStartTemperature();

    public void realmSet$remoteStartTemperature(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$auxHeatRuntime();

    public void realmSet$auxHeatRuntime(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$vehicleDataConnectionState();

    public void realmSet$vehicleDataConnectionState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$serviceIntervalDays();

    public void realmSet$serviceIntervalDays(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$serviceIntervalDistance();

    public void realmSet$serviceIntervalDistance(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargingPowerEcoLimit();

    public void realmSet$chargingPowerEcoLimit(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$lockStatusOverall();

    public void realmSet$lockStatusOverall(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$departureTime();

    public void realmSet$departureTime(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$trackingStateHu();

    public void realmSet$trackingStateHu(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$proximityRequiredForLocation();

    public void realmSet$proximityRequiredForLocation(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$interiorProtectionStatus();

    public void realmSet$interiorProtectionStatus(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargingMode();

    public void realmSet$chargingMode(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$precondActive();

    public void realmSet$precondActive(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$keyActivationState();

    public void realmSet$keyActivationState(final RealmVehicleAttributeInt value);

    /**
     * positionHeading, positionLat and positionLong are three separate Double-wrapper pairs, while
     * positionErrorCode is an Int wrapper. A caller assembling one position must read all of them;
     * one pair may be set while another is not.
     */
    public RealmVehicleAttributeDouble realmGet$positionHeading();

    public void realmSet$positionHeading(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$parkEventType();

    public void realmSet$parkEventType(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargeCouplerDCStatus();

    public void realmSet$chargeCouplerDCStatus(final RealmVehicleAttributeInt value);

    /**
     * The tank pairs do not share one wrapper kind. tankElectricalLevel, tankLiquidLevel,
     * tankElectricalRange and tankLiquidRange use the Int wrapper, while tankGasLevel and
     * tankGasRange use the Double wrapper.
     */
    public RealmVehicleAttributeInt realmGet$tankElectricalLevel();

    public void realmSet$tankElectricalLevel(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$gasConsumptionStart();

    public void realmSet$gasConsumptionStart(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$valetDrivingMode();

    public void realmSet$valetDrivingMode(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$teenageDrivingMode();

    public void realmSet$teenageDrivingMode(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$tireLevelPrw();

    public void realmSet$tireLevelPrw(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$averageSpeedStart();

    public void realmSet$averageSpeedStart(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$drivenTimeReset();

    public void realmSet$drivenTimeReset(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$distanceElectricalReset();

    public void realmSet$distanceElectricalReset(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$tankElectricalRange();

    public void realmSet$tankElectricalRange(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$precondDuration();

    public void realmSet$precondDuration(final RealmVehicleAttributeInt value);

    /**
     * This reason value is an Int wrapper and is stored apart from lastTheftWarning, which uses
     * the Long wrapper. Updating one does not touch the other.
     */
    public RealmVehicleAttributeInt realmGet$lastTheftWarningReason();

    public void realmSet$lastTheftWarningReason(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$vTime();

    public void realmSet$vTime(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$positionErrorCode();

    public void realmSet$positionErrorCode(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$gasConsumptionReset();

    public void realmSet$gasConsumptionReset(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$chargeCouplerDCLockStatus();

    public void realmSet$chargeCouplerDCLockStatus(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$theftAlarmActive();

    public void realmSet$theftAlarmActive(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$chargingPower();

    public void realmSet$chargingPower(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$doorLockStateRearLeft();

    public void realmSet$doorLockStateRearLeft(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$tireMarkerRearLeft();

    public void realmSet$tireMarkerRearLeft(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$tireMarkerRearRight();

    public void realmSet$tireMarkerRearRight(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$auxheatWarnings();

    public void realmSet$auxheatWarnings(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$sunroofStatusFrontBlind();

    public void realmSet$sunroofStatusFrontBlind(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$windowStatusRearBlind();

    public void realmSet$windowStatusRearBlind(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$minSoc();

    public void realmSet$minSoc(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$parkEventLevel();

    public void realmSet$parkEventLevel(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$fuelFlapState();

    public void realmSet$fuelFlapState(final RealmVehicleAttributeInt value);

    /**
     * The accessor name is spelled exactly as filterParticelState. The implementing field must
     * carry the same spelling, or the accessor no longer maps to its stored column.
     */
    public RealmVehicleAttributeInt realmGet$filterParticelState();

    public void realmSet$filterParticelState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$towProtectionSensorStatus();

    public void realmSet$towProtectionSensorStatus(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$doorLockStateFrontLeft();

    public void realmSet$doorLockStateFrontLeft(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$doorLockStateFrontRight();

    public void realmSet$doorLockStateFrontRight(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$windowStatusRearRightBlind();

    public void realmSet$windowStatusRearRightBlind(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$rooftopState();

    public void realmSet$rooftopState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$tankLiquidLevel();

    public void realmSet$tankLiquidLevel(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$remoteStartActive();

    public void realmSet$remoteStartActive(final RealmVehicleAttributeInt value);

    /**
     * This is one of the properties held in RealmVehicleAttributeLong rather than the Int wrapper.
     * A long-backed value can go past Integer.MAX_VALUE of 2,147,483,647; a value such as
     * 3,000,000,000 fits here but would overflow an int.
     */
    public RealmVehicleAttributeLong realmGet$lastTheftWarning();

    public void realmSet$lastTheftWarning(final RealmVehicleAttributeLong value);

    public RealmVehicleAttributeInt realmGet$decklidLockState();

    public void realmSet$decklidLockState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$drivenTimeZEReset();

    public void realmSet$drivenTimeZEReset(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$drivenTimeZEStart();

    public void realmSet$drivenTimeZEStart(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$liquidConsumptionReset();

    public void realmSet$liquidConsumptionReset(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeDouble realmGet$liquidConsumptionStart();

    public void realmSet$liquidConsumptionStart(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$ecoScoreTotal();

    public void realmSet$ecoScoreTotal(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$ecoScoreBonusRange();

    public void realmSet$ecoScoreBonusRange(final RealmVehicleAttributeDouble value);

    /**
     * Latitude is a Double wrapper, matching positionLong further down. Both must be read to form
     * a coordinate pair.
     */
    public RealmVehicleAttributeDouble realmGet$positionLat();

    public void realmSet$positionLat(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeDouble realmGet$electricConsumptionReset();

    public void realmSet$electricConsumptionReset(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$distanceZeStart();

    public void realmSet$distanceZeStart(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$precondNowError();

    public void realmSet$precondNowError(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$averageSpeedReset();

    public void realmSet$averageSpeedReset(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$chargingError();

    public void realmSet$chargingError(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$auxheatActiveState();

    public void realmSet$auxheatActiveState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargingActive();

    public void realmSet$chargingActive(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$temperaturePointRearLeft();

    public void realmSet$temperaturePointRearLeft(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeDouble realmGet$temperaturePointRearRight();

    public void realmSet$temperaturePointRearRight(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeDouble realmGet$distanceGasStart();

    public void realmSet$distanceGasStart(final RealmVehicleAttributeDouble value);

    /**
     * tankGasRange is a Double wrapper while tankLiquidRange and tankElectricalRange are Int
     * wrappers. Summing ranges across tanks therefore mixes the two wrapper kinds.
     */
    public RealmVehicleAttributeDouble realmGet$tankGasRange();

    public void realmSet$tankGasRange(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$departureTimeIcon();

    public void realmSet$departureTimeIcon(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$maxSoc();

    public void realmSet$maxSoc(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$ecoScoreFreeWhl();

    public void realmSet$ecoScoreFreeWhl(final RealmVehicleAttributeInt value);

    /**
     * soc is an Int wrapper. Like departureTimeSoc and evRangeAssistDriveOnSOC, it is an
     * independent pair, so nothing here keeps them consistent with each other.
     */
    public RealmVehicleAttributeInt realmGet$soc();

    public void realmSet$soc(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$electricalRangeSkipIndication();

    public void realmSet$electricalRangeSkipIndication(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$tankAdBlueLevel();

    public void realmSet$tankAdBlueLevel(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$warningTireLamp();

    public void realmSet$warningTireLamp(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$minSocLowerLimit();

    public void realmSet$minSocLowerLimit(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$liquidRangeSkipIndication();

    public void realmSet$liquidRangeSkipIndication(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$lastParkEventNotConfirmed();

    public void realmSet$lastParkEventNotConfirmed(final RealmVehicleAttributeInt value);

    /**
     * This Int-wrapper pair is stored separately from the structured chargingProgram wrapper.
     * Writing one leaves the other unchanged.
     */
    public RealmVehicleAttributeInt realmGet$selectedChargeProgram();

    public void realmSet$selectedChargeProgram(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$sunroofEventActive();

    public void realmSet$sunroofEventActive(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$temperaturePointFrontLeft();

    public void realmSet$temperaturePointFrontLeft(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeDouble realmGet$temperaturePointFrontRight();

    public void realmSet$temperaturePointFrontRight(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$theftSystemArmed();

    public void realmSet$theftSystemArmed(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$tireSensorAvailable();

    public void realmSet$tireSensorAvailable(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$distanceStart();

    public void realmSet$distanceStart(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$bidirectionalChargingActive();

    public void realmSet$bidirectionalChargingActive(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$warningBrakeFluid();

    public void realmSet$warningBrakeFluid(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$warningBrakeLiningWear();

    public void realmSet$warningBrakeLiningWear(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$distanceGasReset();

    public void realmSet$distanceGasReset(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$decklidState();

    public void realmSet$decklidState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$doorLockStateRearRight();

    public void realmSet$doorLockStateRearRight(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$temperatureUnitHu();

    public void realmSet$temperatureUnitHu(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$tireMarkerFrontLeft();

    public void realmSet$tireMarkerFrontLeft(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$ignitionState();

    public void realmSet$ignitionState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$odo();

    public void realmSet$odo(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargingErrorInfrastructure();

    public void realmSet$chargingErrorInfrastructure(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$warningCoolantLevelLow();

    public void realmSet$warningCoolantLevelLow(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$departureTimeMode();

    public void realmSet$departureTimeMode(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$drivenTimeStart();

    public void realmSet$drivenTimeStart(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$smartCharging();

    public void realmSet$smartCharging(final RealmVehicleAttributeInt value);

    /**
     * lastParkEvent uses the Long wrapper. Its related pairs parkEventType, parkEventLevel,
     * parkEventSensorStatus and lastParkEventNotConfirmed all use the Int wrapper, so park event
     * data is spread over two wrapper kinds.
     */
    public RealmVehicleAttributeLong realmGet$lastParkEvent();

    public void realmSet$lastParkEvent(final RealmVehicleAttributeLong value);

    public RealmVehicleAttributeInt realmGet$precondAtDeparture();

    public void realmSet$precondAtDeparture(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$ecoScoreConst();

    public void realmSet$ecoScoreConst(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$departureTimeSoc();

    public void realmSet$departureTimeSoc(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$nextDepartureTime();

    public void realmSet$nextDepartureTime(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$zevActive();

    public void realmSet$zevActive(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargingStatus();

    public void realmSet$chargingStatus(final RealmVehicleAttributeInt value);

    /**
     * Longitude is a Double wrapper and pairs with positionLat. Swapping the getters when building
     * a coordinate would silently transpose the two values, since both have the same type.
     */
    public RealmVehicleAttributeDouble realmGet$positionLong();

    public void realmSet$positionLong(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeDouble realmGet$tankGasLevel();

    public void realmSet$tankGasLevel(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$precondError();

    public void realmSet$precondError(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$distanceElectricalStart();

    public void realmSet$distanceElectricalStart(final RealmVehicleAttributeDouble value);

    /**
     * This timestamp pair uses the Long wrapper, while the four tirePressure pairs near the end
     * use the Double wrapper. A pressure reading and its time are therefore stored as separate
     * properties of different kinds.
     */
    public RealmVehicleAttributeLong realmGet$tirePressureMeasurementTimestamp();

    public void realmSet$tirePressureMeasurementTimestamp(final RealmVehicleAttributeLong value);

    public RealmVehicleAttributeDouble realmGet$electricConsumptionStart();

    public void realmSet$electricConsumptionStart(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$sunroofEventState();

    public void realmSet$sunroofEventState(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$warningEngineLight();

    public void realmSet$warningEngineLight(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargeFlapACStatus();

    public void realmSet$chargeFlapACStatus(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargeCouplerACLockStatus();

    public void realmSet$chargeCouplerACLockStatus(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargeFlapDCStatus();

    public void realmSet$chargeFlapDCStatus(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$chargeCouplerACStatus();

    public void realmSet$chargeCouplerACStatus(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$temperaturePointFrontCenter();

    public void realmSet$temperaturePointFrontCenter(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$tireMarkerFrontRight();

    public void realmSet$tireMarkerFrontRight(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$minSocUpperLimit();

    public void realmSet$minSocUpperLimit(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$precondAtDepartureDisable();

    public void realmSet$precondAtDepartureDisable(final RealmVehicleAttributeInt value);

    /**
     * overallRange is a Double wrapper, whereas maxRange is an Int wrapper. Comparing the two
     * needs a numeric conversion first.
     */
    public RealmVehicleAttributeDouble realmGet$overallRange();

    public void realmSet$overallRange(final RealmVehicleAttributeDouble value);

    /**
     * The three auxheat time slots are numbered pairs rather than a list. Supporting another slot
     * means adding a new accessor pair and a matching stored field.
     */
    public RealmVehicleAttributeInt realmGet$auxheatTime1();

    public void realmSet$auxheatTime1(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$auxheatTime2();

    public void realmSet$auxheatTime2(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$auxheatTime3();

    public void realmSet$auxheatTime3(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$ecoScoreAccel();

    public void realmSet$ecoScoreAccel(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$endOfChargeTimeWeekday();

    public void realmSet$endOfChargeTimeWeekday(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$flipWindowStatus();

    public void realmSet$flipWindowStatus(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$tankLiquidRange();

    public void realmSet$tankLiquidRange(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$timeFormatHu();

    public void realmSet$timeFormatHu(final RealmVehicleAttributeInt value);

    /**
     * weekdayTariff and weekendTariff share the RealmVehicleAttributeTariff type but are separate
     * stored properties. Each has to be set on its own, and changing one leaves the other as it
     * was.
     */
    public RealmVehicleAttributeTariff realmGet$weekdayTariff();

    public void realmSet$weekdayTariff(final RealmVehicleAttributeTariff value);

    /**
     * weeklySetHU and weeklyProfile use two different structured wrapper types. Code cannot pass
     * one where the other is expected.
     */
    public RealmVehicleAttributeWeeklySetHU realmGet$weeklySetHU();

    public void realmSet$weeklySetHU(final RealmVehicleAttributeWeeklySetHU value);

    /**
     * This structured wrapper keeps the whole speed alert configuration behind a single link.
     * Replacing it swaps the entire object rather than individual settings.
     */
    public RealmVehicleAttributeSpeedAlertConfiguration realmGet$speedAlertConfiguration();

    public void realmSet$speedAlertConfiguration(final RealmVehicleAttributeSpeedAlertConfiguration value);

    /**
     * The charging break timer is held as one structured wrapper. Like the other structured pairs,
     * the setter takes the whole object.
     */
    public RealmVehicleAttributeChargingBreakClockTimer realmGet$chargingBreakClockTimer();

    public void realmSet$chargingBreakClockTimer(final RealmVehicleAttributeChargingBreakClockTimer value);

    public RealmVehicleAttributeWeeklyProfile realmGet$weeklyProfile();

    public void realmSet$weeklyProfile(final RealmVehicleAttributeWeeklyProfile value);

    /**
     * The accessor name spells this property as socprofile, with a lower-case p, even though the
     * type is RealmVehicleAttributeSocProfile. The implementing field must use the same lower-case
     * spelling.
     */
    public RealmVehicleAttributeSocProfile realmGet$socprofile();

    public void realmSet$socprofile(final RealmVehicleAttributeSocProfile value);

    public RealmVehicleAttributeInt realmGet$languageHu();

    public void realmSet$languageHu(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeTariff realmGet$weekendTariff();

    public void realmSet$weekendTariff(final RealmVehicleAttributeTariff value);

    /**
     * chargingPowerControl is a structured wrapper, chargingPowerEcoLimit is an Int wrapper and
     * chargingPower is a Double wrapper. They are three unrelated stored properties here.
     */
    public RealmVehicleAttributeChargingPowerControl realmGet$chargingPowerControl();

    public void realmSet$chargingPowerControl(final RealmVehicleAttributeChargingPowerControl value);

    public RealmVehicleAttributeInt realmGet$sunroofStatusRearBlind();

    public void realmSet$sunroofStatusRearBlind(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$precondSeatRearRight();

    public void realmSet$precondSeatRearRight(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$precondSeatRearLeft();

    public void realmSet$precondSeatRearLeft(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeInt realmGet$acChargingCurrentLimitation();

    public void realmSet$acChargingCurrentLimitation(final RealmVehicleAttributeInt value);

    /**
     * This pair is typed with the Double wrapper, the same kind used by the temperature and
     * position pairs. Its values are read and written through a RealmVehicleAttributeDouble.
     */
    public RealmVehicleAttributeDouble realmGet$clientMessageData();

    public void realmSet$clientMessageData(final RealmVehicleAttributeDouble value);

    /**
     * remoteStartEndtime uses the Long wrapper, while remoteStartActive is an Int wrapper. The two
     * are stored independently, so setting one does not update the other.
     */
    public RealmVehicleAttributeLong realmGet$remoteStartEndtime();

    public void realmSet$remoteStartEndtime(final RealmVehicleAttributeLong value);

    public RealmVehicleAttributeInt realmGet$smartChargingDeparture();

    public void realmSet$smartChargingDeparture(final RealmVehicleAttributeInt value);

    /**
     * The four tire pressures are separate Double-wrapper pairs. Warnings such as warningTireSprw,
     * warningTireSrdk and warningTireLamp are Int wrappers stored apart from them.
     */
    public RealmVehicleAttributeDouble realmGet$tirePressureFrontLeft();

    public void realmSet$tirePressureFrontLeft(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeDouble realmGet$tirePressureFrontRight();

    public void realmSet$tirePressureFrontRight(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeDouble realmGet$tirePressureRearLeft();

    public void realmSet$tirePressureRearLeft(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeDouble realmGet$tirePressureRearRight();

    public void realmSet$tirePressureRearRight(final RealmVehicleAttributeDouble value);

    public RealmVehicleAttributeInt realmGet$warningTireSprw();

    public void realmSet$warningTireSprw(final RealmVehicleAttributeInt value);

    public RealmVehicleAttributeDouble realmGet$temperaturePointRearCenter();

    public void realmSet$temperaturePointRearCenter(final RealmVehicleAttributeDouble value);

    /**
     * temperaturePointRearCenter2 is its own pair, distinct from temperaturePointRearCenter. The
     * trailing 2 is part of the accessor name and must appear in the implementing field's name
     * too.
     */
    public RealmVehicleAttributeDouble realmGet$temperaturePointRearCenter2();

    public void realmSet$temperaturePointRearCenter2(final RealmVehicleAttributeDouble value);

    /**
     * evRangeAssistDriveOnTime uses the Long wrapper, whereas evRangeAssistDriveOnSOC is an Int
     * wrapper. Code handling both must read two different wrapper kinds.
     */
    public RealmVehicleAttributeLong realmGet$evRangeAssistDriveOnTime();

    public void realmSet$evRangeAssistDriveOnTime(final RealmVehicleAttributeLong value);

    /**
     * smartChargingDeparture2 is a separate Int-wrapper pair from smartChargingDeparture and
     * smartCharging. Setting one leaves the others unchanged, and any new property has to be added
     * as another realmGet$/realmSet$ pair in the same pattern.
     */
    public RealmVehicleAttributeInt realmGet$smartChargingDeparture2();

    public void realmSet$smartChargingDeparture2(final RealmVehicleAttributeInt value);
}
