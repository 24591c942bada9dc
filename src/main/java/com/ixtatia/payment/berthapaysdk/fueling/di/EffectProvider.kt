/*
 * Picks the 3-D Secure effect from the environment held in PumpnGoDataProvider: fake for Debug,
 * real for Prod.
 */
package com.ixtatia.payment.berthapaysdk.fueling.di

import com.ixtatia.payment.berthapaysdk.fueling.effect.FakeThreeDSEffect
import com.ixtatia.payment.berthapaysdk.fueling.effect.RealThreeDSEffect
import com.ixtatia.payment.berthapaysdk.fueling.effect.ThreeDSEffect

object EffectProvider {
    /**
     * Reads the environment on every call and builds a new instance each time.
     */
    fun provide3DSEffect(): ThreeDSEffect =
        when (PumpnGoDataProvider.environment) {
            Environment.Debug -> FakeThreeDSEffect()
            Environment.Prod -> RealThreeDSEffect()
        }
}
