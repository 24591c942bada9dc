/*
 * Declares one request that yields the user's information as an RxJava Single.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.userInformation.UserInformation
import io.reactivex.Single

interface UserInformationApi {
    fun fetchUserInformation(): Single<UserInformation>
}
