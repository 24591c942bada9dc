/*
 * Marks whether a ProgressLog step is completed or still pending.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

enum class ProgressStatus {
    COMPLETED,
    PENDING
}
