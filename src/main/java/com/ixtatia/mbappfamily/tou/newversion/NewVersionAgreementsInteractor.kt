/*
 * Declares what the new-version agreements screen needs: loading agreements and saving their
 * states, both as futures that fail with a ResponseError, plus a synchronous file-path lookup by
 * id and bulk acceptance changes.
 */
package com.ixtatia.mbappfamily.tou.newversion

import com.ixtatia.mblegal.common.SoeUserAgreement
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface NewVersionAgreementsInteractor {

    /**
     * Init agreements workflow
     */
    fun loadAgreements(): FutureTask<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>

    /**
     * Save the agreements states
     */
    fun saveAgreements(): FutureTask<Unit, ResponseError<out RequestError>>

    fun getFilePath(id: String): String?

    fun changeAcceptanceStates(ids: List<String>, accepted: Boolean)
}
