/*
 * A calendar model holding a numeric id, a name and a maxid value.
 */
package com.ixtatia.mycar.screen.home.items.appointments.model

data class Calendar(
        val id: Long,
        val name: String,
        val maxid: Long
)
