/*
 * Holds a context for the third step and declares no members.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import android.content.Context

class ConfirmationStepThreeViewMapper(private val context: Context)
