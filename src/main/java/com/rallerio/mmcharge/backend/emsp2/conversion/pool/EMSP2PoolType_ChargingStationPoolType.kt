/*
 * Maps a wrapped pool type to the common PoolType enum. The seven known values, including Unknown,
 * map one-to-one. Missing, Unmapped and Unparseable wrappers return null, so a null result differs
 * from an explicit Unknown value.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PoolType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.PoolType

internal fun GenericEnum<EMSP2PoolType>.asChargingStationPoolType(): PoolType? {
    // With no else branch, adding a pool type constant or a wrapper subtype makes this when fail
    // to compile until it is mapped.
    return when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP2PoolType.Indoor -> PoolType.Indoor
            EMSP2PoolType.Outdoor -> PoolType.Outdoor
            EMSP2PoolType.OnStreet -> PoolType.OnStreet
            EMSP2PoolType.ParkingGarage -> PoolType.ParkingGarage
            EMSP2PoolType.ParkingLot -> PoolType.ParkingLot
            EMSP2PoolType.UndergroundGarage -> PoolType.UndergroundGarage
            EMSP2PoolType.Unknown -> PoolType.Unknown
        }
        is GenericEnum.Missing -> null
        is GenericEnum.Unmapped -> null
        is GenericEnum.Unparseable -> null
    }
}
