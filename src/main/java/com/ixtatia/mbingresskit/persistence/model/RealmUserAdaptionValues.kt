/*
 * Realm record without fields, linked from RealmUser.adaptionValues.
 */
package com.ixtatia.mbingresskit.persistence.model

import io.realm.RealmObject

open class RealmUserAdaptionValues : RealmObject()
