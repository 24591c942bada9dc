/*
 * Gives the MyMap area the geofencing screens through getters that return Fragment instances, plus
 * one DialogFragment for the tutorial.
 */
package com.ixtatia.ris.enterprise.mymap.features.geofencing

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Feature accessed from MyMap area.
 */
interface GeofencingFeature {

    fun getGeofencingDetailFragment(): Fragment
    fun getGeofencingFragment(): Fragment
    fun getNewAreaBehaviourFragment(): Fragment
    fun getNewAreaLocationFragment(): Fragment
    fun getViolationDetailsFragment(): Fragment
    fun getViolationsListFragment(): Fragment
    fun getTutorialDialogFragment(): DialogFragment
}
