package com.ixtatia.mbappfamily.utils.extensions

import android.content.res.Configuration
import android.content.res.Resources
import com.ixtatia.mbappfamily.business.TextLinkCreator
import com.ixtatia.mbappfamily.featuretoggling.FeatureUserContext
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleAssignedUser
import com.ixtatia.mbingresskit.common.RegistrationUserAgreementUpdate
import com.ixtatia.mbingresskit.common.RegistrationUserAgreementUpdates
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

/** Replaces the items with those made from [list] (entries mapped to null are left out) and tells the observers once. */
fun <T, S> MutableLiveArrayList<T>.createFromSource(list: List<S>, mapper: (S) -> T?) {
    value = ArrayList(list.mapNotNull(mapper))
}

/** The description of the account with its links made clickable. */
fun AccountLinkage.linkifyDescription(linkCreator: TextLinkCreator, onLinkClicked: (String) -> Unit): CharSequence =
    linkCreator.createLinks(description.orEmpty(), onLinkClicked)

/** The name shown for a user of a vehicle: the display name, else first and last name, else "". */
fun VehicleAssignedUser.findDisplayNameOrEmpty(): String =
    displayName?.takeIf { it.isNotBlank() }
        ?: listOfNotNull(firstName, lastName).joinToString(" ").trim()

/** The user as the feature toggles know it. */
fun User.toUserContext(): FeatureUserContext = FeatureUserContext(ciamId, countryCode)

/** The agreements the user consented to, in the form the registration sends them. */
fun UserAgreementUpdates.toRegistrationUserAgreementUpdates(): RegistrationUserAgreementUpdates =
    RegistrationUserAgreementUpdates(
        countryCode,
        updates.map { RegistrationUserAgreementUpdate(it.documentId, it.version, it.locale, it.accepted) }
    )

/** Whether the resources are those of the dark theme. */
fun Resources.isNightModeActive(): Boolean =
    (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** The outlet activity the outlet search filters by for a dealer role; null for an unknown role. */
fun com.ixtatia.mbcarkit.business.model.vehicle.DealerRole.toOutletActivity(): String? = when (this) {
    com.ixtatia.mbcarkit.business.model.vehicle.DealerRole.SALES -> "SALES"
    com.ixtatia.mbcarkit.business.model.vehicle.DealerRole.SERVICE -> "SERVICE"
    com.ixtatia.mbcarkit.business.model.vehicle.DealerRole.UNKNOWN -> null
}

/** Sends the event from any thread; observers get it on the main thread. */
fun <T> com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent<T>.postEvent(value: T) =
    postValue(com.ixtatia.mbuikit.lifecycle.events.LiveEvent(value))
