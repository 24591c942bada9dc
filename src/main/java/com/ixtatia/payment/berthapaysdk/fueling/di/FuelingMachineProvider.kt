package com.ixtatia.payment.berthapaysdk.fueling.di

import com.ixtatia.payment.berthapaysdk.fueling.FuelingStateMachine
import com.ixtatia.payment.berthapaysdk.fueling.RealFuelingStateMachine

object FuelingMachineProvider {

    /**
    * Provides a [FuelingStateMachine] instance configured for the specified environment.
    *
    * @param environment The [Environment] in which the state machine should operate.
    *            Defaults to [Environment.Prod].
    * @return A configured [FuelingStateMachine] instance.
    */
    fun provide(environment: Environment = Environment.Prod): FuelingStateMachine {
        // The environment is stored globally before the machine is built, because the effect and
        // repository providers read it when they create their objects.
        PumpnGoDataProvider.environment = environment
        return RealFuelingStateMachine()
    }
}
