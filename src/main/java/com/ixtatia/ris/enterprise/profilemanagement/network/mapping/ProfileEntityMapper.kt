/*
 * Declares two conversions between profile-management network models and domain models. An
 * incoming vehicle profile becomes VehicleProfileInformation, given a ciamId. An outgoing
 * ConnectProfileInformation becomes its API form.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.mapping

import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfileInformation

interface ProfileEntityMapper {

    fun toVehicleProfileInformation(
        apiEntity: ApiVehicleProfileInformation,
        ciamId: String
    ): VehicleProfileInformation

    fun toApiConnectProfileInformation(
        entity: ConnectProfileInformation
    ): ApiConnectProfileInformation

}
