/*
 * Backs the vehicle user management screen. loadUserManagement starts both the interactor fetch
 * and the owner photo load, and their callbacks post the results into the LiveData fields. Users
 * are sorted by status and flattened into one items list, with a category title before each titled
 * status group. Deleting or upgrading a user edits that list in place and then prunes titles that
 * no longer have users under them. The not-connected profiles and the occupied and max counts
 * decide whether adding a user is enabled and whether profile selection can be skipped.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist

import android.app.Application
import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.utils.profilephotoloader.ProfilePhotoLoader
import com.ixtatia.mbappfamily.utils.profilephotoloader.SubUserProfilePhotoLoader
import com.ixtatia.mbappfamily.vehicleprofilelist.interactor.VehicleUserManagementInteractor
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserCategoryItem
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserItem
import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleAssignedUser
import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleAssignedUserStatus
import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleLocalProfile
import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleUserManagement
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

class VehicleUserManagementViewModel(
    app: Application,
    private val profileInfoInteractor: VehicleUserManagementInteractor,
    private val masterUserProfileLoader: ProfilePhotoLoader,
    private val stringProvider: StringProvider
) : AndroidViewModel(app), VehicleUserManagementInteractor.Callback,
    VehicleSubUserItem.ItemActionsListener, ProfilePhotoLoader.Callback {

    val closeEvent = MutableLiveUnitEvent()
    val addNewUserProfileEvent = MutableLiveUnitEvent()
    val showMoreInformationEvent = MutableLiveUnitEvent()
    val userClickedEvent = MutableLiveEvent<VehicleAssignedUser>()
    val errorEvent = MutableLiveEvent<String>()

    val items = MutableLiveArrayList<MBBaseRecyclerItem>()
    /**
     * Filled only when the loaded data has a non-null profiles list; a null list leaves the
     * earlier contents in place.
     */
    val notConnectedProfiles = MutableLiveArrayList<VehicleLocalProfile>()
    val isLoading = MutableLiveData(false)
    val hasErrors = MutableLiveData(false)
    val masterUserProfileImage = MutableLiveData<Bitmap>()
    val masterUserProfileName = MutableLiveData<String>()
    val occupiedProfiles = MutableLiveData<Int>()
    val maxProfiles = MutableLiveData<Int>()
    val addUserEnabled = MutableLiveData<Boolean>()

    fun loadUserManagement() {
        // Only the interactor callbacks reset isLoading; the photo load has no effect on it.
        isLoading.postValue(true)
        profileInfoInteractor.fetchVehicleProfileInformation(this)
        masterUserProfileLoader.loadProfilePhoto(this)
    }

    override fun onVehicleUserManagementLoaded(vehicleUserManagement: VehicleUserManagement) {
        hasErrors.postValue(false)
        val max = vehicleUserManagement.maxProfiles ?: 0
        val occupied = vehicleUserManagement.occupiedProfiles ?: 0
        val profiles = vehicleUserManagement.profiles?.let {
            it.size
        } ?: 0
        maxProfiles.postValue(max)
        occupiedProfiles.postValue(occupied)
        masterUserProfileName.postValue(vehicleUserManagement.owner?.displayName)
        // Enabled when a slot is free or at least one not-connected profile exists. For example,
        // max 4, occupied 4 and 0 profiles gives false, while 1 profile gives true.
        addUserEnabled.postValue(occupied < max || profiles > 0)

        vehicleUserManagement.profiles?.let {
            notConnectedProfiles.value.clear()
            notConnectedProfiles.value.addAll(it)
            notConnectedProfiles.dispatchChange()
        }

        // Rebuilds the whole items list from the fetched users, replacing anything shown before.
        createUsers(vehicleUserManagement.users)
        isLoading.postValue(false)
    }

    /**
     * Removes every item for this user, prunes orphaned titles, then sends one change
     * notification.
     */
    fun userDeleted(user: VehicleAssignedUser) {
        val currentItems = items.value
        currentItems.removeAll { it is VehicleSubUserItem && it.isSameUser(user) }
        removeEmptyCategories(currentItems)
        items.dispatchChange()
    }

    /**
     * Walks backwards so that removeAt never shifts an index still to be visited. A title is
     * dropped when it is last or is directly followed by another title. For example, [T1, T2, U]
     * becomes [T2, U].
     */
    private fun removeEmptyCategories(items: ArrayList<MBBaseRecyclerItem>) {
        for (i in items.indices.reversed()) {
            val item = items[i]
            if (item is VehicleSubUserCategoryItem) {
                if (i == items.lastIndex) {
                    items.removeAt(i)
                } else {
                    val nextItem = items[i + 1]
                    if (nextItem is VehicleSubUserCategoryItem) {
                        items.removeAt(i)
                    }
                }
            }
        }
    }

    /**
     * Takes the user's old entry out and reinserts it under the status carried by the passed user.
     */
    fun userUpgraded(user: VehicleAssignedUser) {
        val currentItems = items.value
        currentItems.removeAll { it is VehicleSubUserItem && it.isSameUser(user) }
        addUpgradedUser(currentItems, user)
        removeEmptyCategories(currentItems)
        items.dispatchChange()
    }

    private fun addUpgradedUser(items: ArrayList<MBBaseRecyclerItem>, user: VehicleAssignedUser) {
        // If no user with this status is listed, a title (when the status has one) and the item
        // are appended at the end. Otherwise the item goes right after the last user of that
        // group.
        val indexOfLastSameStatus = items.indexOfLast {
            it is VehicleSubUserItem && it.user.status == user.status
        }
        if (indexOfLastSameStatus == -1) {
            createTitleItem(user.status)?.let { items.add(it) }
            items.add(mapToVehicleUserItem(user))
        } else {
            items.add(indexOfLastSameStatus + 1, mapToVehicleUserItem(user))
        }
    }

    private fun createUsers(users: List<VehicleAssignedUser>?) {
        val presentationUsers = users?.let { sortForPresentation(it) }
        val list = ArrayList<MBBaseRecyclerItem>()
        var previousStatus: VehicleAssignedUserStatus? = null

        presentationUsers?.forEach { user ->
            if (user.status != previousStatus) {
                previousStatus = user.status
                createTitleItem(user.status)?.let {
                    list.add(it)
                }
            }
            list.add(mapToVehicleUserItem(user))
        }
        // Clearing first keeps the list limited to the latest load rather than accumulating items
        // across loads.
        items.value.clear()
        items.addAllAndDispatch(list)
    }

    /**
     * Sorts users by status in the order valid, pending, temporary, unknown; any other status comes last.
     * @param users the users to sort
     * @return users sorted according to above rule without filtering any item.
     */
    private fun sortForPresentation(
        users: List<VehicleAssignedUser>
    ): List<VehicleAssignedUser> {
        val statusSequence = listOf(
            VehicleAssignedUserStatus.VALID_USER,
            VehicleAssignedUserStatus.PENDING_USER,
            VehicleAssignedUserStatus.TEMPORARY_USER,
            VehicleAssignedUserStatus.UNKNOWN
        )
        // sortedBy is stable, so users with equal status keep their incoming order. Statuses
        // missing from statusSequence map to Int.MAX_VALUE and sort last.
        return users.sortedBy {
            statusSequence.indexOf(it.status)
                .let { position -> if (position != -1) position else Int.MAX_VALUE }
        }
    }

    private fun createTitleItem(status: VehicleAssignedUserStatus): MBBaseRecyclerItem? {
        // A value of 0 marks "no title", which covers UNKNOWN and any other status; the caller
        // then gets null and adds no header.
        val titleStringRes = when (status) {
            VehicleAssignedUserStatus.VALID_USER -> R.string.user_management_user_section
            VehicleAssignedUserStatus.PENDING_USER -> R.string.user_management_invited_section
            VehicleAssignedUserStatus.TEMPORARY_USER -> R.string.user_management_temporary_section
            else -> 0
        }
        return if (titleStringRes == 0) {
            null
        } else {
            VehicleSubUserCategoryItem(stringProvider.getString(titleStringRes))
        }
    }

    fun shouldSkipProfileSelection(): Boolean {
        // Profile selection is skipped only when there are no not-connected profiles and a slot is
        // still free. For example, no profiles with occupied 2 and max 4 gives true. The check
        // reads current values, which a pending postValue may not have updated yet.
        return if (notConnectedProfiles.value.isNullOrEmpty()) {
            val occupied = occupiedProfiles.value ?: 0
            val max = maxProfiles.value ?: 0
            occupied < max
        } else {
            false
        }
    }

    /**
     * The error details are not used; only the two flags change.
     */
    override fun onVehicleUserManagementLoadingFailed(error: ResponseError<out RequestError>?) {
        isLoading.postValue(false)
        hasErrors.postValue(true)
    }

    override fun onItemClick(vehicleUser: VehicleAssignedUser) {
        userClickedEvent.sendEvent(vehicleUser)
    }

    override fun onPhotoLoaded(bitmap: Bitmap) {
        masterUserProfileImage.postValue(bitmap)
    }

    override fun onPhotoLoadingError() {
        // nothing to do
    }

    fun onCloseClicked() {
        closeEvent.sendEvent()
    }

    fun onAddNewUserClick() {
        addNewUserProfileEvent.sendEvent()
    }

    private fun mapToVehicleUserItem(user: VehicleAssignedUser): VehicleSubUserItem {
        // Each item gets its own photo loader, built with the application context, and uses this
        // view model as its action listener, so clicks arrive in onItemClick.
        val context: Context = getApplication<Application>()
        val photoLoader = SubUserProfilePhotoLoader(context, user.profilePictureLink)
        return VehicleSubUserItem(user, photoLoader, this)
    }
}
