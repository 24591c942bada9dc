/*
 * Keeps the profiles last received in a plain list, and an observable, editable copy of them for
 * the screen. setRemote replaces both from a WeeklyProfile. The edit and delete methods change
 * only the copy, isRemoteUpdatable compares the two lists, and updateSdkModelByLocalData writes
 * the copy back into a WeeklyProfile. Entries are matched by identityHashCode while editing, and
 * by the hash of their original TimeProfile when syncing.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mbcommonkit.extensions.replace
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.MinutesFromMidnight

/**
 * Keeps the raw remote data separate from the view data.
 * */
class WeeklyProfileManager {

    private val remoteData = ArrayList<ProfileEntry>()
    val localData = MutableLiveArrayList<ProfileEntry>()

    val focusIndexEvent = MutableLiveEvent<Int>()

    /**
     * Replaces the entry in place without dispatching, so observers are not notified; a profile
     * with no matching entry is ignored.
     */
    fun updateLocalProfile(profile: ProfileEntry) {
        val targetProfile = localData.value.find {
            it.identityHashCode == profile.identityHashCode
        }
        targetProfile?.let {
            localData.value.replace(targetProfile, profile)
        }
    }


    fun postEditedProfile(profile: ProfileEntry) {
        val targetProfile = localData.value.find {
            it.identityHashCode == profile.identityHashCode
        }
        targetProfile?.let {
            localData.value.replace(targetProfile, profile)
        } ?: kotlin.run {
            if (localData.value.add(profile)) {
                // The event carries the new size, which is one more than the added entry's index:
                // adding to two entries sends 3.
                focusIndexEvent.sendEvent(localData.value.size)
            }
        }
        localData.dispatchChange()
    }

    /**
     * profile param may not be in the localData, so use identityHashCode compare to find the same.
     * */
    fun deleteProfile(profile: ProfileEntry?) {
        // A null profile matches nothing, but a change is still dispatched.
        val targetProfile = localData.value.find { item ->
            profile?.let {
                item.identityHashCode == it.identityHashCode
            } ?: false
        }
        targetProfile?.let {
            localData.value.remove(it)
        }
        localData.dispatchChange()
    }

    fun setRemote(weeklyProfile: WeeklyProfile): ArrayList<ProfileEntry> {
        val oldRemote = ArrayList<ProfileEntry>(remoteData)
        remoteData.clear()

        weeklyProfile.timeProfiles.forEachIndexed { index, timeProfile ->
            // reuse the previous entry for an unchanged time profile
            remoteData.add(
                oldRemote.find {
                    // Matching by TimeProfile hash lets an unchanged profile keep its previous
                    // entry, and with it its identityHashCode.
                    it.internalTimeProfile.hashCode() == timeProfile.hashCode()
                } ?: ProfileEntry(
                    index = index,
                    internalTimeProfile = timeProfile,
                    minutesFromMidnight = MinutesFromMidnight.from(timeProfile.hour, timeProfile.minute),
                    days = timeProfile.days.toList(),
                    isEnabled = timeProfile.active
                )
            )
        }
        // The local copy is rebuilt from the remote list, which discards edits that were never
        // sent.
        localData.value.clear()
        localData.addAllAndDispatch(remoteData)

        return remoteData
    }

    fun isRemoteUpdatable(): Boolean {
        // The list hash combines each entry's data-class hash, so an edited field, or an added or
        // removed entry, normally changes it.
        return remoteData.hashCode() != localData.value.hashCode()
    }

    /**
     * Convert local data to sdk model to sync remote.
     * */
    fun updateSdkModelByLocalData(weeklyProfile: WeeklyProfile) {
        val localSnapshot = localData.value


        weeklyProfile.timeProfiles.forEachIndexed { index, timeProfile ->
            val targetProfile = localSnapshot.find { profile ->
                profile.internalTimeProfile?.hashCode() == timeProfile.hashCode()
            }
            // use the origin timeProfile reference to update by Weekly Profile.
            if (targetProfile == null || weeklyProfile.updateTimeProfile(index, targetProfile.convertToSdkModel()) == null) {
                weeklyProfile.removeTimeProfile(index)
            }
        }

        // Entries without an original profile were created locally and are appended as new SDK
        // profiles.
        localSnapshot.apply {
            filter { it.internalTimeProfile == null }
                .forEach { profile ->
                    weeklyProfile.addTimeProfile(profile.convertToSdkModel())
                }
        }
    }

    fun destroy() {
        remoteData.clear()
        localData.clearAndDispatch()
    }
}
