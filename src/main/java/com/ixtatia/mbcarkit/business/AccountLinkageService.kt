/*
 * Maps each account-linkage operation onto one REST call under the vehicle's accounts path and
 * returns CarKitApi's FutureTask unchanged.
 */
package com.ixtatia.mbcarkit.business

import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroups
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * The accounts of other providers linked to a vehicle: list them, consent to one, remove one.
 */
class AccountLinkageService internal constructor(private val api: CarKitApi) {

    /**
     * serviceIds and redirectUri go into the query as given, null included; how CarKitApi treats
     * null entries decides whether they are sent.
     */
    fun fetchAccounts(token: String, finOrVin: String, serviceIds: List<String>?, redirectUri: String?): FutureTask<AccountLinkageGroups, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/accounts", mapOf("serviceIds" to serviceIds, "redirectUri" to redirectUri))

    /**
     * The path carries accountType.name, so renaming an AccountType constant changes the URL. The
     * POST has no body.
     */
    fun sendConsent(token: String, finOrVin: String, vendorId: String, accountType: AccountType): FutureTask<Unit, ResponseError<out RequestError>> =
        api.post(token, "vehicles/$finOrVin/accounts/${accountType.name}/$vendorId/consent", null)

    fun deleteAccount(token: String, finOrVin: String, vendorId: String, accountType: AccountType): FutureTask<Unit, ResponseError<out RequestError>> =
        api.delete(token, "vehicles/$finOrVin/accounts/${accountType.name}/$vendorId")
}
