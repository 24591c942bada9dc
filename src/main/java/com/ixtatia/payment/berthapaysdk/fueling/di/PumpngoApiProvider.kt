/*
 * Creates API clients for a given environment. All of them share one token provider, which callers
 * can also obtain directly.
 */
package com.ixtatia.payment.berthapaysdk.fueling.di

import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoEnvironment
import com.ixtatia.payment.berthapaysdk.fueling.api.TokenProvider

object PumpngoApiProvider {

    /**
     * A single instance is handed to every API created here.
     */
    private val tokenProvider = TokenProvider()

    /**
     * This function provides PumpnGoApi interface.
     */
    fun provide(
        environment: PumpnGoEnvironment
    ): PumpnGoApi = PumpnGoApi.create(environment,tokenProvider)


    fun provideTokenProvider() = tokenProvider

}
