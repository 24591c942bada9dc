/*
 * Dialog listing weekly departure profiles from the view model's items, with an add button that
 * opens an empty edit dialog unless the view model reports the profile limit is exceeded. Edit
 * requests from the view model open the same dialog filled with the chosen entry. Profiles
 * published by the injected WeeklyProfileManager are copied into the view model's view state, and
 * its focus events scroll the list to an index. The manager is destroyed when the view is torn
 * down, before the base class cleanup runs.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileDialog
import com.ixtatia.mycar.screen.shared.recyclerview.attacheDynamicListAdapterForVerticalLayout
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import kotlinx.android.synthetic.main.add_weekly_profile_button.*
import kotlinx.android.synthetic.main.dialog_zev_departuretime2.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class DepartureTimeDialog : BaseSaveActionDialogFragment<DepartureTimeViewModel>() {

    override val titleRes = R.string.mystar_leafpage_zev_departuretime_ntg7_widget_title
    override val layoutRes = R.layout.dialog_zev_departuretime2
    override val forceActionViewDividerShadow = true
    override fun getOverlayLegalInfoText(): Int? = null
    override fun getOverlayLegalInfoTitle(): Int? = null

    private val weeklyProfileManager: WeeklyProfileManager by inject()

    override fun createViewModel() = getViewModel<DepartureTimeViewModel>()

    override val baseLayoutRes = R.layout.dialog_base_no_scrollview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before add_departure_time is accessed below, because that button comes from this
        // layout.
        initAdditionalControl(R.layout.add_weekly_profile_button)

        itemList?.let {
            it.attacheDynamicListAdapterForVerticalLayout(viewLifecycleOwner, viewModel.items)
        }

        ViewCompat.setNestedScrollingEnabled(itemList, false)

        add_departure_time?.setOnClickListenerWithLifecycleOwner(viewLifecycleOwner) {
            // At the limit, a popup naming the maximum is shown instead of the edit dialog.
            if (viewModel.isMaxProfileCountExceeded()) {
                showTooManyProfilesPopUp()
            } else {
                // getInstance() without an entry opens the dialog for a new profile.
                showEditDialog(EditWeeklyProfileDialog.getInstance())
            }
        }

        // Opens the edit dialog filled with the event's entry; nothing happens when
        // contentIfNotHandled is null.
        viewModel.onShowEditDialog.observeFilterNotNull(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { profileEntry ->
                showEditDialog(EditWeeklyProfileDialog.getInstance(profileEntry))
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            // Adding is disabled while the view state is blocking and enabled again once it is
            // not.
            add_departure_time?.isEnabled = !it.isBlocking
        })

        weeklyProfileManager.localData.observeFilterNotNull(viewLifecycleOwner) {
            // Only the profiles field is replaced; every other field is copied from the current
            // state. Setting the value notifies the viewState observer above again.
            viewModel.viewState.value = viewModel.viewState.value.copy(
                profiles = it
            )
        }

        weeklyProfileManager.focusIndexEvent.observeFilterNotNull(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { index ->
                itemList.postDelayed({
                    itemList?.smoothScrollToPosition(index)
                }, 0)
            }
        }
    }

    override fun onDestroyView() {
        weeklyProfileManager.destroy()
        super.onDestroyView()
    }

    private fun showEditDialog(dialog: EditWeeklyProfileDialog) {
        // The flag is set before the dialog is shown, on both the add path and the edit path.
        viewModel.editDialogActive = true
        dialog.show(parentFragmentManager, null)
    }

    private fun showTooManyProfilesPopUp() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_zev_departuretime_ntg7_too_many_profiles_popup_title))
            withMessage(
                getString(
                    R.string.mystar_leafpage_zev_departuretime_ntg7_too_many_profiles_popup_text,
                    viewModel.maxProfileCount.toString()
                )
            )
            withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
        }
            .build()
            .show(parentFragmentManager, null)
    }
}
