/*
 * Holds one progress log entry: a Progress step, its status, its time and whether the user sees
 * it, with every field nullable.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

import java.util.Date

data class ProgressLog(val progress: Progress?,
                       val progressStatus: ProgressStatus?,
                       val progressTimeStamp: Date?,
                       val visibleToUser: Boolean?)
