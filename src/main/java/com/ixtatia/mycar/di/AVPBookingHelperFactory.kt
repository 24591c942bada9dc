/*
 * Supplies the AVPBookingHelper binding for Koin: invoking the object with a scope and parameters
 * yields a BookingInfoHelper, which needs nothing resolved from the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.BookingInfoHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AVPBookingHelperFactory : (Scope, DefinitionParameters) -> AVPBookingHelper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AVPBookingHelper {
        return BookingInfoHelper()
    }
}
