package com.ixtatia.mbcarkit.persistance.model

import io.realm.RealmObject

open class RealmChargingProgram : RealmObject()
