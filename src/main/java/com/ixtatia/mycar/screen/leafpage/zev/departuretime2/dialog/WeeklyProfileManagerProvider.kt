/*
 * Looks up the WeeklyProfileManager from Koin's root scope on every invoke, passing the stored
 * qualifier and parameters. Being a Function0, it can serve wherever a no-argument factory is
 * expected.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog

import android.content.ComponentCallbacks
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.WeeklyProfileManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WeeklyProfileManagerProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<WeeklyProfileManager> {

    override operator fun invoke(): WeeklyProfileManager {
        return callbacks.getKoin().rootScope.get(WeeklyProfileManager::class, qualifier, parameters)
    }
}
