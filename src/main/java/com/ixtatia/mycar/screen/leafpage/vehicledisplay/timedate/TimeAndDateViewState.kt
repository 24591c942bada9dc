/*
 * Holds the formatted time and date text the dialog shows.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

data class TimeAndDateViewState(var displayedTime: String?,
                                var displayedDate: String?)
