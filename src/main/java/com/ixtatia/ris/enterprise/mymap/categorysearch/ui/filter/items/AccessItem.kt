/*
 * Models the access-method section of the charging filter as three toggles that are seeded from
 * the filter manager's current criteria. Each toggle calls onStateChanged when it changes. On
 * save, the toggles are turned back into at most one Authentication criterion. Options whose
 * feature is hidden are left out of that criterion.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.rallerio.mmcharge.common.chargingStation.AuthenticationMethod

class AccessItem(
    filerManager: ChargingStationFilterManager,
    featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    onStateChanged: () -> Unit = {},
) : ChargingFilterDefiner(onStateChanged) {

    // Visibility flags are read once at construction; the numeric service ids are passed through
    // unchanged.
    val isPlugAndChargeVisible = NonNullableLiveData(featureVisibilityChecker.isFeatureWithServiceVisible(730))
    val isMBUXVisible = NonNullableLiveData(featureVisibilityChecker.isFeatureWithServiceVisible(683))
    val isChargeCardVisible = NonNullableLiveData(featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-charge-card"))

    // Only the first Authentication criterion is inspected; if there is none, or it has no
    // methods, the toggle starts false.
    val mmeCard = NonNullableLiveData(
        filerManager
            .filterCriteria
            .filterIsInstance<ChargingFilter.Authentication>()
            .firstOrNull()
            ?.authenticationMethods?.contains(AuthenticationMethod.Rfid) ?: false
    ) { onStateChanged() }

    // Starts true only if both remote-start methods are present; one of them alone gives false.
    val mmeAppAndMbux = NonNullableLiveData(
        filerManager
            .filterCriteria
            .filterIsInstance<ChargingFilter.Authentication>()
            .firstOrNull()
            ?.authenticationMethods?.containsAll(
                listOf(
                    AuthenticationMethod.RemoteStart,
                    AuthenticationMethod.RemoteStartStop
                )
            ) ?: false
    ) { onStateChanged() }

    val plugAndCharge = NonNullableLiveData(
        filerManager
            .filterCriteria
            .filterIsInstance<ChargingFilter.Authentication>()
            .firstOrNull()
            ?.authenticationMethods?.contains(AuthenticationMethod.Iso15118) ?: false
    ) { onStateChanged() }

    // Example: card on, app on but MBUX hidden, plug-and-charge off gives one Authentication
    // criterion holding only Rfid; all off gives an empty list.
    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        val criteria = arrayListOf<CategorySearchConfig.FilterCriteria>()

        val authenticationMethods = arrayListOf<AuthenticationMethod>()
        if (mmeCard.value) authenticationMethods.add(AuthenticationMethod.Rfid)
        if (isMBUXVisible.value && mmeAppAndMbux.value) {
            authenticationMethods.add(AuthenticationMethod.RemoteStart)
            authenticationMethods.add(AuthenticationMethod.RemoteStartStop)
        }
        if (isPlugAndChargeVisible.value && plugAndCharge.value) authenticationMethods.add(AuthenticationMethod.Iso15118)

        if (authenticationMethods.isNotEmpty()) criteria.add(ChargingFilter.Authentication(authenticationMethods))

        return criteria
    }

    // Visibility is not checked here, so a hidden option that is still on keeps the item
    // non-default.
    override fun isDefault(): Boolean {
        return !mmeCard.value && !mmeAppAndMbux.value && !plugAndCharge.value
    }

    override fun resetDefault() {
        mmeCard.value = false
        mmeAppAndMbux.value = false
        plugAndCharge.value = false
    }

    // Hash covers only the three toggles, not the visibility flags.
    override fun getInternalStateHash(): Int {
        return initHash()
            .addHash(mmeCard.value)
            .addHash(mmeAppAndMbux.value)
            .addHash(plugAndCharge.value)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_filter_access
    }

    override fun getModelId(): Int {
        return BR.item
    }
}
