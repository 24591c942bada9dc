/*
 * Converts a surrounding-facility value from the EMSP model, wrapped in GenericEnum, into the
 * domain surrounding type, name for name. Unlike the connector conversion, there is no Unknown
 * fallback. Any wrapper state without a parsed value yields null, so callers must handle an absent
 * result.
 */
package com.rallerio.mmcharge.backend.emspshared.conversion

import com.rallerio.mmcharge.backend.emspshared.model.EMSPSurrounding
import com.rallerio.mmcharge.backend.emspshared.model.EMSPSurrounding.*
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.GenericEnum.*
import com.rallerio.mmcharge.common.chargingStation.ChargingStationSurrounding

/**
 * The nullable return is the only signal of a missing or unusable value. A Some never gives null,
 * because every EMSP constant is listed below.
 */
fun GenericEnum<out EMSPSurrounding>.asChargingStationSurrounding(): ChargingStationSurrounding? =
    when (this) {
        is Some -> when (value) {
            // There is no else branch, so a constant added to the EMSP surrounding type fails
            // compilation until it is mapped here.
            Airport -> ChargingStationSurrounding.Airport
            BusStop -> ChargingStationSurrounding.BusStop
            Cafe -> ChargingStationSurrounding.Cafe
            CarpoolParking -> ChargingStationSurrounding.CarpoolParking
            Cinema -> ChargingStationSurrounding.Cinema
            ConvenienceStore -> ChargingStationSurrounding.ConvenienceStore
            FuelStation -> ChargingStationSurrounding.FuelStation
            Hotel -> ChargingStationSurrounding.Hotel
            Mall -> ChargingStationSurrounding.Mall
            Museum -> ChargingStationSurrounding.Museum
            Nature -> ChargingStationSurrounding.Nature
            Park -> ChargingStationSurrounding.Park
            RecreationArea -> ChargingStationSurrounding.RecreationArea
            Restaurant -> ChargingStationSurrounding.Restaurant
            Sport -> ChargingStationSurrounding.Sport
            Supermarket -> ChargingStationSurrounding.Supermarket
            TaxiStand -> ChargingStationSurrounding.TaxiStand
            Toilet -> ChargingStationSurrounding.Toilet
            TrainStation -> ChargingStationSurrounding.TrainStation
            Wifi -> ChargingStationSurrounding.Wifi
        }
        is Missing -> null
        is Unmapped -> null
        is Unparseable -> null
    }
