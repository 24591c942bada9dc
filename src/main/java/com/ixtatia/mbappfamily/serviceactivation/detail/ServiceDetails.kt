package com.ixtatia.mbappfamily.serviceactivation.detail

import androidx.annotation.ColorInt
import com.ixtatia.mbcarkit.business.model.services.MissingServiceData

/** A service of a vehicle as its detail screen shows it. */
data class ServiceDetails(
    val finOrVin: String,
    val serviceId: Int,
    val title: String,
    val description: String?,
    val missingServiceData: MissingServiceData?,
    val linkOutUrl: String?
)

/** What the account linkage button of a service detail does. */
sealed class AccountLinkageMode {

    open val accountLinkageVisible: Boolean = true
    open val title: String = ""
    open val subTitle: String = ""
    @ColorInt
    open val subTitleColor: Int = 0

    /** The service needs no account. */
    object None : AccountLinkageMode() {
        override val accountLinkageVisible: Boolean = false
    }

    /** The accounts of the service can be linked. */
    data class Default(override val title: String, override val subTitle: String, override val subTitleColor: Int) :
        AccountLinkageMode()

    /** A contract with the provider must be signed first. */
    data class ContractRequired(override val title: String, override val subTitle: String, override val subTitleColor: Int) :
        AccountLinkageMode()

    /** The contract is signed; the button shows it. */
    data class ContractAccepted(override val title: String, override val subTitle: String, override val subTitleColor: Int) :
        AccountLinkageMode()
}
