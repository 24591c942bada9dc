/*
 * Requests the vehicle's favorites setting through MyCarProvider as soon as it is built, and
 * mirrors it into a FavoritesViewState that holds separate mutable copies of the active and
 * inactive lists. The list callbacks for adding, removing and reordering change both the view
 * state and currentSettings so the two stay in step. Saving sends a patch built only from the
 * active list. The options screen is fed by getGroupedOptionsList, which groups the inactive
 * favorites under sorted category headers. Navigation and dismissal go out as commands on the
 * shared command queue.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites

import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.FavoritesListCallback
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions.FavoriteOptionListItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesCategoryType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.FavoritesSettingPatch

class FavoritesViewModel(
    private val myCarProvider: MyCarProvider,
    featureVisibilityChecker: FeatureVisibilityChecker,
    viewMapper: FavoritesViewMapper
) :
    BaseRcpDialogViewModel<FavoritesSetting, FavoritesSettingPatch, FavoritesViewState>(
        myCarProvider, viewMapper, featureVisibilityChecker
    ), FavoritesListCallback {
    init {
        getSettings()
    }

    override fun getSettings() {
        retrieveSettings { finOrVin -> this.myCarProvider.getFavoritesSettings(finOrVin) }
    }

    override fun onSaveSettingsClicked() {
        applyPatch { finOrVin, patch -> this.myCarProvider.patchFavoritesSettings(finOrVin, patch) }
    }

    override fun getPatch(): FavoritesSettingPatch {
        // Only the active list goes into the patch; the inactive list is left out of the save
        // request.
        return FavoritesSettingPatch(currentSettings?.activeFavorites)
    }

    /**
     * The lists are copied so that updateViewState can edit them in place without touching
     * currentSettings, which updateCurrentSettings changes separately.
     */
    override fun getViewStateFromSettings(): FavoritesViewState {
        return FavoritesViewState(
            currentSettings?.activeFavorites?.toMutableList(),
            currentSettings?.inActiveFavorites?.toMutableList()
        )
    }

    override fun onSettingsRetrieved() { MBLoggerKit.d("Favorites Settings: ${currentSettings}") }

    /**
     * Adding moves the item from inactive to active in both the view state and the settings, then
     * asks for the current sub leaf page to be dismissed.
     */
    override fun onItemAdded(item: FavoriteItem) {
        updateViewState(item, false)
        updateCurrentSettings(item, false)
        commandQueue.send(Command.RcpCommand.DismissSubLeafPage())
    }

    /**
     * The settings take the new list itself while the view state gets a copy, so later in-place
     * edits of the view list do not reach the settings.
     */
    override fun onListOrderChanged(newList: List<FavoriteItem>) {
        currentSettings?.apply {
            activeFavorites = newList
        }
        viewState.value = viewState.value?.copy(activeFavorites = newList.toMutableList())
    }

    /**
     * Both lists are rebuilt as new mutable copies rather than edited in place, and a null list
     * stays null. Example: removing B with active [A, B] and inactive [C] gives active [A] and
     * inactive [C, B].
     */
    private fun updateCurrentSettings(item: FavoriteItem, isRemoved: Boolean) {
        currentSettings?.apply {
            activeFavorites = activeFavorites?.toMutableList()?.apply {
                if (isRemoved) {
                    remove(item)
                } else {
                    add(item)
                }
            }
        }
        currentSettings?.apply {
            inActiveFavorites = inActiveFavorites?.toMutableList()?.apply {
                if (isRemoved) {
                    add(item)
                } else {
                    remove(item)
                }
            }
        }
    }

    /**
     * The view state lists are changed in place and the value object is not replaced, so dispatch
     * is called to tell observers.
     */
    private fun updateViewState(item: FavoriteItem, isRemoved: Boolean) {
        viewState.value?.activeFavorites?.apply {
            if (isRemoved) {
                remove(item)
            } else {
                add(item)
            }
        }
        viewState.value?.inactiveFavorites?.apply {
            if (isRemoved) {
                add(item)
            } else {
                remove(item)
            }
        }
        viewState.dispatch()
    }

    /**
     * Removing mirrors adding: the item goes to the end of the inactive list, and no dismiss
     * command is sent.
     */
    override fun onItemRemoved(item: FavoriteItem) {
        updateViewState(item, true)
        updateCurrentSettings(item, true)
    }

    fun toggleEditingMode(toggle: Boolean) {
        // Only the editing flag changes; copy keeps the same list instances.
        viewState.value = viewState.value?.copy(isEditing = toggle)
    }

    fun navigateToFavoritesOptionsScreen() {
        commandQueue.send(Command.Navigation.LeafPage.FavoritesOptions())
    }

    /**
     * With inactive A (category 2), B (category 1) and C (category 2), the result is header 1, B,
     * header 2, A, C. Categories follow their natural sort order, and items keep their order
     * within a category. With no settings or no inactive list, an empty list is returned.
     */
    fun getGroupedOptionsList(): ArrayList<FavoriteOptionListItem> {
        val list = currentSettings?.inActiveFavorites?.fold(
            // group elements by the category
            mutableMapOf<FavoritesCategoryType, MutableList<FavoriteItem>>(),
            { acc, favoriteItem ->
                acc.apply {
                    getOrPut(favoriteItem.category) {
                        mutableListOf()
                    }.add(favoriteItem)
                }
            }
        )?.let {
            // now flatten these collections (categories without favorites will be ignored)
            it.keys.sorted().fold(mutableListOf<FavoriteOptionListItem>(), { acc, favoriteCategory ->
                acc += FavoriteOptionListItem.FavoriteCategoryItem(favoriteCategory)
                // convert raw model object to view model object
                acc += it.getValue(favoriteCategory).map {
                    FavoriteOptionListItem.FavoriteOptionItem(it)
                }
                acc
            }
            )
        }
        return list as ArrayList<FavoriteOptionListItem>? ?: arrayListOf()
    }

}
