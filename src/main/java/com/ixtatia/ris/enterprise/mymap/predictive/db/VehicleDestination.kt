/*
 * Realm-stored destination point with a timestamp; the defaults give Realm the no-argument
 * constructor it requires.
 */
package com.ixtatia.ris.enterprise.mymap.predictive.db

import io.realm.RealmObject

open class VehicleDestination(var latitude: Double = 0.0,
                              var longitude: Double = 0.0,
                              var date: Long = 0) : RealmObject()
