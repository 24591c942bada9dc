/*
 * Implements ProfileEntityMapper with stateless field-by-field copies between the network and
 * domain profile models.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.mapping

import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileUserType
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfileInformation

class ProfileEntityMapperImpl : ProfileEntityMapper {

    /**
     * userType is matched by ordinal position, so the API enum and VehicleProfileUserType must
     * list their constants in the same order. For example, the API's second constant becomes the
     * domain's second. An API ordinal past the end of the domain enum makes values() indexing
     * throw.
     */
    override fun toVehicleProfileInformation(
        apiEntity: ApiVehicleProfileInformation,
        ciamId: String
    ): VehicleProfileInformation =
        VehicleProfileInformation(
            guid = apiEntity.guid,
            profileName = apiEntity.profileName,
            userType = VehicleProfileUserType.values()[apiEntity.userType.ordinal]
        )

    /**
     * Copies ciamId and profileName across unchanged.
     */
    override fun toApiConnectProfileInformation(entity: ConnectProfileInformation): ApiConnectProfileInformation =
        ApiConnectProfileInformation(
            ciamId = entity.ciamId,
            profileName = entity.profileName
        )


}
