package com.ixtatia.companion.bluetooth.models;

import java.io.Serializable;

/**
 * The raw values of one event-update-vehicle-data message, one per vehicle data type; a value the
 * head unit did not send is null. Serializable, as it travels in intent extras.
 */
public class EventUpdateVehicleData implements Serializable {

    private final String fuelTankInfo;
    private final String tirePressureInfo;
    private final String rangeInfo;
    private final String odometerInfo;
    private final String vinInfo;
    private final String maintenanceInfo;
    private final String tempSpeedInfo;
    private final String huLangInfo;
    private final String countryInfo;
    private final String hybridInfo;
    private final String tripCompInfo;

    public EventUpdateVehicleData(String fuelTankInfo, String tirePressureInfo, String rangeInfo, String odometerInfo,
                                  String vinInfo, String maintenanceInfo, String tempSpeedInfo, String huLangInfo,
                                  String countryInfo, String hybridInfo, String tripCompInfo) {
        this.fuelTankInfo = fuelTankInfo;
        this.tirePressureInfo = tirePressureInfo;
        this.rangeInfo = rangeInfo;
        this.odometerInfo = odometerInfo;
        this.vinInfo = vinInfo;
        this.maintenanceInfo = maintenanceInfo;
        this.tempSpeedInfo = tempSpeedInfo;
        this.huLangInfo = huLangInfo;
        this.countryInfo = countryInfo;
        this.hybridInfo = hybridInfo;
        this.tripCompInfo = tripCompInfo;
    }
}
