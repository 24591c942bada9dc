/*
 * Converts a nullable list of SocProfile messages into business SocProfile objects, copying time
 * and soc for each entry in order. A null list yields null.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.SocProfile
import com.ixtatia.mbcarkit.business.model.vehicle.SocProfile as BusinessSocProfile

internal object SocProfileListMapper : Function1<List<SocProfile>?, List<BusinessSocProfile>?> {
    override fun invoke(profiles: List<SocProfile>?): List<BusinessSocProfile>? = profiles?.map{ BusinessSocProfile(it.time, it.soc) }
}
