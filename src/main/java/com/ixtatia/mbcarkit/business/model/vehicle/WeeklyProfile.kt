package com.ixtatia.mbcarkit.business.model.vehicle

/** The departure time profiles of the head unit and how many it can take. */
data class WeeklyProfile(
    val isSingleEntriesActivatable: Boolean,
    val allowedSlots: Int,
    val allowedTimeProfiles: Int,
    val currentSlots: Int,
    val currentTimeProfiles: Int,
    private val timeProfileList: MutableList<TimeProfile>,
    val backupProfiles: Map<Int, TimeProfile> = emptyMap()
) {
    val timeProfiles: List<TimeProfile>
        get() = timeProfileList

    fun addTimeProfile(profile: TimeProfile) {
        timeProfileList.add(profile)
    }

    /** Replaces the profile at [index]; the replaced profile, or null if there is none. */
    fun updateTimeProfile(index: Int, profile: TimeProfile): TimeProfile? =
        timeProfileList.getOrNull(index)?.also { timeProfileList[index] = profile }

    fun removeTimeProfile(index: Int): TimeProfile? =
        if (index in timeProfileList.indices) timeProfileList.removeAt(index) else null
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
    constructor(hour: Int, minute: Int, active: Boolean, _days: Set<Day>) :
        this(null, hour, minute, active, _days)

    /** A profile as the vehicle sends it. */
    constructor(identifier: Int, hour: Int, minute: Int, isActive: Boolean, days: Set<Day>, applicationId: Int, backupSlot: Boolean) :
        this(identifier as Int?, hour, minute, isActive, days, applicationId as Int?, backupSlot)
}
