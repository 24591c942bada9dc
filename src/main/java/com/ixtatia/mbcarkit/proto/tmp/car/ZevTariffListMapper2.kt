package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.ZevTariff

/**
 * Null list gives null; empty stays empty; element order is kept.
 */
internal object ZevTariffListMapper2 : (List<ZevTariff>?) -> List<com.ixtatia.mbcarkit.business.model.vehicle.ZevTariff>? {
    override fun invoke(source: List<ZevTariff>?): List<com.ixtatia.mbcarkit.business.model.vehicle.ZevTariff>? {
        return source?.map { map(it) }
    }
}
