package com.ixtatia.mbcarkit.business.model.vehicle

/** The departure time profiles of the head unit and how many it can take. */
data class WeeklyProfile(
    val isSingleEntriesActivatable: Boolean,
    val allowedSlots: Int,
    val allowedTimeProfiles: Int,
    val currentSlots: Int,
    val currentTimeProfiles: Int,
    private val timeProfileList: MutableList<TimeProfile>,
    val backupProfiles: Map<Int, TimeProfile> = emptyMap(),
    /** The indices of the profiles removed since the vehicle sent them; the others keep their indices. */
    private val removedIndices: MutableSet<Int> = mutableSetOf()
) {

    /** The profiles as they are to be sent to the vehicle: the removed ones are left out. */
    val timeProfiles: List<TimeProfile>
        get() = timeProfileList.filterIndexed { index, _ -> index !in removedIndices }

    fun addTimeProfile(profile: TimeProfile) {
        timeProfileList.add(profile)
    }

    /** Replaces the profile at [index]; the replaced profile, or null if there is none. */
    fun updateTimeProfile(index: Int, profile: TimeProfile): TimeProfile? =
        timeProfileList.getOrNull(index)?.also {
            timeProfileList[index] = profile
            removedIndices -= index
        }

    /** Removes the profile at [index] while a caller walks the profiles by index: the others keep their places. */
    fun removeTimeProfile(index: Int): TimeProfile? =
        timeProfileList.getOrNull(index)?.also { removedIndices += index }
}

/** One departure time: when, on which days, whether it is on, and which app made it. */
data class TimeProfile(
    val identifier: Int? = null,
    val hour: Int,
    val minute: Int,
    val active: Boolean,
    val days: Set<Day>,
    val applicationId: Int? = null,
    val backupSlot: Boolean = false
) {
    /** A new profile that the vehicle has not numbered yet. */
    constructor(hour: Int, minute: Int, active: Boolean, days: Set<Day>) :
        this(null, hour, minute, active, days)

    /** A profile as the vehicle sends it. */
    constructor(identifier: Int, hour: Int, minute: Int, isActive: Boolean, days: Set<Day>, applicationId: Int, backupSlot: Boolean) :
        this(identifier as Int?, hour, minute, isActive, days, applicationId as Int?, backupSlot)
}
