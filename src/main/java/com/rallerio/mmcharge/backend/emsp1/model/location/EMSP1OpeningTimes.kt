package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonObject
import java.util.Date
import kotlin.ranges.ClosedRange

/**
 * Every list defaults to empty. Each range is a ClosedRange, so both its start and its end date
 * belong to the closing or opening.
 */
@JsonObject
data class EMSP1OpeningTimes(
    /**
     * Behavior when open and close dates are set, is undefined
     *
     * @see ClosedRange
     * @see Date
     */
    val exceptionalClosings: List<ClosedRange<Date>> = emptyList(),

    /**
     * By default, each location and connector should be regarded open
     *
     * This field can be used, if a location has exceptional opening hours, which deviate from their regular
     * opening hours,  either outside of it, or as an addition to it
     *
     * Behavior when open and close dates are set, is undefined
     *
     * @see ClosedRange
     * @see Date
     */
    val exceptionalOpenings: List<ClosedRange<Date>> = emptyList(),

    /**
     * @see EMSP1RegularHours
     */
    val regularOpenings: List<EMSP1RegularHours> = emptyList())
