/*
 * Lazily builds one shared repository whose API depends on the environment at first use. Later
 * environment changes do not replace a repository that already exists.
 */
package com.ixtatia.payment.berthapaysdk.fueling.di

import com.ixtatia.payment.berthapaysdk.fueling.api.FakePumpnGoApi
import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoEnvironment
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.PumpnGoRepository
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.RealPumpnGoRepository

internal object PumpnGoDataProvider {

    private var repository: PumpnGoRepository? = null
    var environment: Environment = Environment.Prod

    fun provideRepository(): PumpnGoRepository {
        // Reuses the cached repository and only the first call creates one, so the environment
        // must be set before that call.
        repository = repository ?: RealPumpnGoRepository(pumpnGoApi())
        return repository!!
    }

    private fun pumpnGoApi(): PumpnGoApi = when(environment) {
        Environment.Debug -> FakePumpnGoApi()
        Environment.Prod -> PumpngoApiProvider.provide(PumpnGoEnvironment.QA)
    }

}
