package com.ixtatia.mbappfamily.serviceactivation.detail.interactor

import com.ixtatia.mbappfamily.business.ColorProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.serviceactivation.detail.AccountLinkageMode
import com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetails
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The details of one service of a vehicle. */
interface ServiceDetailsInteractor {
    fun getServiceDetails(): Flow<ServiceDetails>
}

/** What the account linkage button does for a service. */
interface AccountLinkageModeInteractor {
    fun getLinkageMode(details: ServiceDetails): AccountLinkageMode
}

/** Whether account linkage is offered at all. */
interface ServiceDetailAvailabilityInteractor {
    fun accountLinkageAvailable(): Boolean
}

/** Reads the service from the car kit's cache of the vehicle's services. */
class CarKitServiceDetailsInteractor(
    private val carKit: MBCarKit,
    private val finOrVin: String,
    private val serviceId: Int
) : ServiceDetailsInteractor {

    override fun getServiceDetails(): Flow<ServiceDetails> = flow {
        carKit.loadServicesForVin(finOrVin)?.firstOrNull { it.id == serviceId }?.let { service ->
            emit(ServiceDetails(
                finOrVin = finOrVin,
                serviceId = service.id,
                title = service.name,
                description = service.description,
                missingServiceData = service.missingData,
                linkOutUrl = null
            ))
        }
    }
}

/**
 * A service with a missing mandatory charging account needs a contract first; other missing
 * accounts are linked directly; a service without missing accounts needs no linkage.
 */
class DefaultAccountLinkageModeInteractor(
    private val stringProvider: StringProvider,
    private val colorProvider: ColorProvider
) : AccountLinkageModeInteractor {

    override fun getLinkageMode(details: ServiceDetails): AccountLinkageMode {
        val missing = details.missingServiceData?.missingAccountLinkage ?: return AccountLinkageMode.None
        val title = stringProvider.getString(R.string.service_detail_account_linkage_title)
        val subTitle = stringProvider.getString(R.string.service_detail_account_linkage_missing)
        val color = colorProvider.getColor(android.R.color.holo_red_dark)
        return if (missing.mandatory && missing.type == AccountType.CHARGING) {
            AccountLinkageMode.ContractRequired(title, subTitle, color)
        } else {
            AccountLinkageMode.Default(title, subTitle, color)
        }
    }
}

/** Account linkage is offered unless its feature toggle is off. */
class FeatureServiceDetailAvailabilityInteractor(private val featureService: FeatureService) :
    ServiceDetailAvailabilityInteractor {

    override fun accountLinkageAvailable(): Boolean =
        featureService.isToggleEnabled(ACCOUNT_LINKAGE_TOGGLE, true)

    private companion object {
        const val ACCOUNT_LINKAGE_TOGGLE = "account_linkage"
    }
}
