/*
 * Holds an Android Context and declares no other members.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import android.content.Context

class StolenVehicleHelpViewMapper(
    private val context: Context
)
