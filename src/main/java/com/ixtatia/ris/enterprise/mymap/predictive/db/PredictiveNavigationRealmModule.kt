/*
 * Registers VehicleDestination as the only class in a library Realm schema module.
 */
package com.ixtatia.ris.enterprise.mymap.predictive.db

import io.realm.annotations.RealmModule

@RealmModule(
        classes = [VehicleDestination::class],
        library = true)
class PredictiveNavigationRealmModule
