/*
 * Runs a multi-step dialog that takes the user from an intro screen, through automatic-sync
 * instructions and a profile list, to connecting one profile, and reports the outcome to a
 * PawActionListener. The view model publishes view states. The observer registered in
 * onViewCreated re-enables the action button and passes each state to a handler, which rewrites
 * the one shared layout in place. A single action button is reused at every step, with its label,
 * state and click handler replaced each time. toggleToBottomSectionView switches between the icon
 * and title area and the scrollable selection area. Failed fetches and connects open a
 * LoadingErrorDialog that is created on the first failure, kept in a field, and updated with retry
 * or fatal states on later failures.
 */
package com.ixtatia.mycar.screen.leafpage.paw

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.paw.profilelist.ProfileSelectionListAdapter
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.DialogState
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.LoadingErrorDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SingleTapActionButton
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.shared.extension.indentText
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.extension.onResourceReady
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.mikhaellopez.circularimageview.CircularImageView
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * The no-argument constructor leaves pawActionListener null. A dialog built this way, as Android
 * does when it re-creates a fragment, dismisses itself in onViewCreated.
 */
class ProfileAssignmentWizardDialog() :
    BaseNoStatusBarDialog<ProfileAssignmentWizardViewModel>() {

    /**
     * Set only by the secondary constructor and not saved in any bundle, so it does not survive
     * re-creation of the dialog.
     */
    private var pawActionListener: PawActionListener? = null

    /**
     * Null until the first connect failure. Keeping it lets later failures update the same dialog
     * instead of stacking new ones.
     */
    private var connectProfileErrorDialog: LoadingErrorDialog? = null
    /**
     * Null until the first profile fetch failure. It is reused in the same way as
     * connectProfileErrorDialog.
     */
    private var fetchProfilesErrorDialog: LoadingErrorDialog? = null

    /**
     * Set to true only by setProfileConnectSuccessView. A swipe reads it to choose which outcome
     * to report.
     */
    private var isProfileConnected = false

    constructor(listener: PawActionListener) : this() {
        pawActionListener = listener
    }

    override val layoutRes = R.layout.dialog_profile_assignment_wizard

    override fun createViewModel(): ProfileAssignmentWizardViewModel =
        getViewModel<ProfileAssignmentWizardViewModel>()

    override val hasTopShadowDivider: Boolean = true

    override val titleRes: Int = R.string.mystar_leafpage_paw_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a listener no outcome could be delivered, so the dialog shows nothing and closes
        // through the else branch.
        if (pawActionListener != null) {
            setIntroView()
            viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
                // Every emitted state first resets the button to ENABLED, which undoes the LOADING
                // state set by the click handlers. A handler may then override it, for example
                // DISABLED when several profiles are listed.
                requireView().findViewById<SingleTapActionButton>(R.id.btn_action)
                    .setState(State.ENABLED)
                when (it) {
                    is AutoSyncViewState -> {
                        handleAutoSyncViewState(it)
                    }
                    is ProfileSelectionViewState -> {
                        handleFetchProfilesViewState(it)
                    }
                    is ConnectProfileViewState -> {
                        handelConnectProfileViewState(it)
                    }
                    is UnSuccessfulDismissState -> {
                        // Dismisses before notifying, so the listener runs after the wizard has
                        // been asked to close.
                        dismiss()
                        pawActionListener?.onProfileNotConnected()
                    }
                }
            }
        } else {
            dismiss()
        }
    }

    private fun handleAutoSyncViewState(autoSyncViewState: AutoSyncViewState) {
        setAutoSyncView(autoSyncViewState.isNtg55)
    }

    /**
     * Three outcomes. If a retry is still possible and the fetch succeeded, any error dialog is
     * closed and the list is shown. If a retry is possible and the fetch failed, the error dialog
     * shows a retry state. If no retry is possible, an existing error dialog switches to the fatal
     * state. When no error dialog exists yet, that last case changes nothing on screen.
     */
    private fun handleFetchProfilesViewState(profileSelectionViewState: ProfileSelectionViewState) {
        if (profileSelectionViewState.profileFetchTriggerAvailable) {
            if (profileSelectionViewState.profileFetchSuccess) {
                fetchProfilesErrorDialog?.dismiss()
                // A successful state with null profiles leaves the current view unchanged.
                if (profileSelectionViewState.profiles != null) {
                    setProfileSelectionView(profileSelectionViewState.profiles, profileSelectionViewState.isNTG55)
                }
            } else {
                // On a repeated failure the existing dialog is shown again if it is hidden, then
                // reset from its loading state back to the retry state.
                if (fetchProfilesErrorDialog != null) {
                    fetchProfilesErrorDialog?.let { dialog ->
                        if (!dialog.isVisible)
                            dialog.show(parentFragmentManager, null)
                        dialog.setState(
                            DialogState.RetryErrorState(
                                getString(R.string.mystar_leafpage_paw_popup_profiles_failed_title),
                                getString(R.string.mystar_leafpage_paw_popup_profiles_failed_message)
                            )
                        )
                    }
                } else {
                    val errorDialogState = DialogState.RetryErrorState(
                        getString(R.string.mystar_leafpage_paw_popup_profiles_failed_title),
                        getString(R.string.mystar_leafpage_paw_popup_profiles_failed_message)
                    )
                    val errorDialogListener = object : LoadingErrorDialog.ErrorLoadingDialogListener {
                        // Retry switches the error dialog to a loading state and asks for profiles
                        // again. The result returns through viewState to this same handler, which
                        // either closes the dialog on success or puts it back into retry or fatal.
                        override fun onPositiveButtonClick(dialog: LoadingErrorDialog) {
                            dialog.setState(
                                DialogState.LoadingState(
                                    getString(R.string.mystar_leafpage_paw_popup_profiles_loading_title),
                                    getString(R.string.mystar_leafpage_paw_popup_loading_message)
                                )
                            )
                            viewModel.fetchProfiles(false)
                        }

                        // dismiss() here resolves to this wizard, not the error dialog. Cancelling
                        // the error ends the whole flow as not connected.
                        override fun onNegativeButtonClick(dialog: LoadingErrorDialog) {
                            pawActionListener?.onProfileNotConnected()
                            dismiss()
                        }
                    }
                    fetchProfilesErrorDialog = LoadingErrorDialog(
                        errorDialogState,
                        errorDialogListener
                    )
                    fetchProfilesErrorDialog?.show(parentFragmentManager, null)
                }
            }
        } else {
            // No retry is available, so the error dialog gets a fatal state whose buttons are
            // handled by the same listener.
            fetchProfilesErrorDialog?.setState(
                DialogState.FatalErrorState(
                    getString(R.string.mystar_leafpage_paw_popup_profiles_fatal_title),
                    getString(R.string.mystar_leafpage_paw_popup_profiles_fatal_message)
                )
            )
        }
    }

    /**
     * Success closes any connect error dialog and shows the success view. Failure follows the same
     * retry-or-fatal split as the profile fetch.
     */
    private fun handelConnectProfileViewState(connectProfileViewState: ConnectProfileViewState) {
        if (connectProfileViewState.isSuccess) {
            connectProfileErrorDialog?.dismiss()
            setProfileConnectSuccessView(connectProfileViewState.profilePicture)
        } else {
            if (connectProfileViewState.connectProfileTriggerAvailable) {
                // The first failure creates and shows the dialog. Later failures only reset its
                // state to retry and do not call show again.
                if (connectProfileErrorDialog == null) {
                    val errorDialogState = DialogState.RetryErrorState(
                        getString(R.string.mystar_leafpage_paw_popup_connect_failed_title),
                        getString(R.string.mystar_leafpage_paw_popup_connect_failed_message)
                    )
                    val errorDialogListener = object : LoadingErrorDialog.ErrorLoadingDialogListener {
                        override fun onPositiveButtonClick(dialog: LoadingErrorDialog) {
                            dialog.setState(
                                DialogState.LoadingState(
                                    getString(R.string.mystar_leafpage_paw_popup_connect_loading_title),
                                    getString(R.string.mystar_leafpage_paw_popup_loading_message)
                                )
                            )
                            // The outcome returns through viewState to this handler.
                            viewModel.connectProfile()
                        }

                        override fun onNegativeButtonClick(dialog: LoadingErrorDialog) {
                            pawActionListener?.onProfileNotConnected()
                            dismiss()
                        }
                    }
                    connectProfileErrorDialog = LoadingErrorDialog(errorDialogState, errorDialogListener)
                    connectProfileErrorDialog?.show(parentFragmentManager, null)
                } else {
                    connectProfileErrorDialog?.let {
                        it.setState(
                            DialogState.RetryErrorState(
                                getString(R.string.mystar_leafpage_paw_popup_connect_failed_title),
                                getString(R.string.mystar_leafpage_paw_popup_connect_failed_message)
                            )
                        )
                    }
                }
            } else {
                // With no retry left the existing dialog switches to fatal. If none was ever
                // created, nothing changes.
                connectProfileErrorDialog?.setState(
                    DialogState.FatalErrorState(
                        getString(R.string.mystar_leafpage_paw_popup_connect_fatal_title),
                        getString(R.string.mystar_leafpage_paw_popup_connect_fatal_message)
                    )
                )
            }
        }
    }

    /**
     * First screen of the flow. The start button only calls fetchSyncState; any change of screen
     * arrives later as a view state through the observer.
     */
    private fun setIntroView() {
        requireView().findViewById<MBHeadline5SerifTextView>(R.id.tv_bottom_title)
            .setTextResource(R.string.mystar_leafpage_paw_intro_bottom_title)
        requireView().findViewById<MBBody1TextView>(R.id.tv_bottom_description)
            .setTextResource(R.string.mystar_leafpage_paw_intro_bottom_description)

        requireView().findViewById<SingleTapActionButton>(R.id.btn_action).apply {
            findViewById<TextView>(R.id.slide_button_text)
                .setTextResource(R.string.mystar_leafpage_paw_intro_button_start_label)
            setState(State.ENABLED)
            findViewById<MBPrimaryButton>(R.id.slider_primary_button).setOnClickListener {
                viewModel.fetchSyncState()
            }
            visibility = View.VISIBLE
        }
        // true shows the icon, bottom title and description, and hides the scrollable selection
        // area.
        toggleToBottomSectionView(true)
    }

    /**
     * The flag only chooses between the ntg5 and ntg6 instruction strings. The rest of the screen
     * is the same for both.
     */
    private fun setAutoSyncView(isNTG55: Boolean) {
        requireView().findViewById<MBOverlineTextView>(R.id.tv_profile_list_selection).text =
            getString(R.string.mystar_leafpage_paw_automatic_sync_instructions_title)

        requireView().findViewById<MBHeadline5SerifTextView>(R.id.tv_profile_selection_title).text =
            getString(R.string.mystar_leafpage_paw_automatic_sync_title)
        requireView().findViewById<MBBody1TextView>(R.id.tv_profile_selection_description).text =
            getString(R.string.mystar_leafpage_paw_automatic_sync_description)

        requireView().findViewById<MBBody1TextView>(R.id.tv_profile_instructions).apply {
            text = getString(
                if (isNTG55) R.string.mystar_leafpage_paw_automatic_sync_instructions_ntg5
                else R.string.mystar_leafpage_paw_automatic_sync_instructions_ntg6
            ).indentText(
                0,
                this.resources.getDimensionPixelSize(R.dimen.mb_margin_default)
            )
            visibility = View.VISIBLE
        }
        requireView().findViewById<SingleTapActionButton>(R.id.btn_action).apply {
            setState(State.ENABLED)

            findViewById<TextView>(R.id.slide_button_text)
                .setTextResource(R.string.mystar_leafpage_paw_button_next_label)

            findViewById<MBPrimaryButton>(R.id.slider_primary_button).setOnClickListener {
                // The button stays LOADING until the next view state reaches the observer and
                // re-enables it.
                setState(State.LOADING)
                viewModel.fetchProfiles(false)
            }
            visibility = View.VISIBLE
        }
        // false shows the scroll view that holds the titles, instructions and list.
        toggleToBottomSectionView(false)
    }

    /**
     * Worked cases. With 0 profiles: empty titles, the create-profile subtitle, visible
     * instructions, no adapter set, a "refresh" label, and a click that calls fetchProfiles(true).
     * With 1 profile: the single-option subtitle, item 0 preselected, and the button ENABLED. With
     * 3 profiles: the multiple-options subtitle, no preselection, and the button DISABLED until an
     * item is tapped.
     */
    private fun setProfileSelectionView(
        profiles: List<VehicleProfileInformation>,
        isNtg55: Boolean
    ) {
        // Update top half
        requireView().findViewById<ImageView>(R.id.iv_bottom_icon).visibility = View.GONE

        requireView().findViewById<MBHeadline5SerifTextView>(R.id.tv_profile_selection_title)
            .setTextResource(
                if (profiles.isNotEmpty()) R.string.mystar_leafpage_paw_select_profile_title
                else R.string.mystar_leafpage_paw_profile_list_empty_title
            )
        requireView().findViewById<MBBody1TextView>(R.id.tv_profile_selection_description)
            .setTextResource(
                if (profiles.isNotEmpty()) R.string.mystar_leafpage_paw_select_profile_description
                else R.string.mystar_leafpage_paw_profile_list_empty_description
            )
        requireView().findViewById<MBOverlineTextView>(R.id.tv_profile_list_selection).text =
            getString(
                when {
                    // SINGLE_OPTION is 1, so this branch means two or more profiles.
                    profiles.size > SINGLE_OPTION -> R.string.mystar_leafpage_paw_select_profile_subtitle_multiple_options
                    profiles.size == SINGLE_OPTION -> R.string.mystar_leafpage_paw_select_profile_subtitle_single_option
                    else -> R.string.mystar_leafpage_paw_create_profile_title
                }
            )
        if (profiles.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_profile_list_selection).apply {
                adapter = ProfileSelectionListAdapter(
                    profiles,
                    if (profiles.size == SINGLE_OPTION) SELECTION_FIRST_ITEM
                    else SELECTION_NONE
                ) {
                    // Tapping a row enables the button that was disabled for multiple profiles,
                    // then records the choice in the view model. connectProfile relies on that
                    // selection.
                    requireView().findViewById<SingleTapActionButton>(R.id.btn_action)
                        .setState(State.ENABLED)
                    viewModel.setSelection(it)
                }
                layoutManager = LinearLayoutManager(context)
                visibility = View.VISIBLE
            }
        }
        // Update bottom half
        requireView().findViewById<MBBody1TextView>(R.id.tv_profile_instructions).apply {
            text = getString(
                if (isNtg55) R.string.mystar_leafpage_paw_create_profile_instructions_ntg5
                else R.string.mystar_leafpage_paw_create_profile_instructions_ntg6
            ).indentText(
                0,
                this.resources.getDimensionPixelSize(R.dimen.mb_margin_default)
            )

            // Creation instructions appear only when there is no profile to pick.
            visibility = if (profiles.isEmpty()) View.VISIBLE else View.GONE
        }

        requireView().findViewById<SingleTapActionButton>(R.id.btn_action).apply {
            // With several profiles, connecting waits for an explicit choice. One profile is
            // preselected, and zero profiles turns the button into a refresh button.
            setState(if (profiles.size > SINGLE_OPTION) State.DISABLED else State.ENABLED)

            findViewById<TextView>(R.id.slide_button_text)
                .setTextResource(
                    if (profiles.isNotEmpty()) R.string.mystar_leafpage_paw_button_connect_label
                    else R.string.mystar_leafpage_paw_button_refresh_label
                )

            // The click handler keeps this call's profiles list, so it decides between connect and
            // refresh from the list that was shown.
            findViewById<MBPrimaryButton>(R.id.slider_primary_button).setOnClickListener {
                setState(State.LOADING)
                if (profiles.isNotEmpty())
                    viewModel.connectProfile()
                else viewModel.fetchProfiles(true)
            }
        }
        toggleToBottomSectionView(false)
    }

    /**
     * Final screen. It hides the close icon, shows a checkmark and the profile picture, and turns
     * the action button into a close button.
     */
    private fun setProfileConnectSuccessView(byteArray: ByteArray?) {
        // Marks success first, so a swipe after this point reports connected.
        isProfileConnected = true
        requireView().findViewById<ImageView>(R.id.btn_close_icon)
            ?.isVisible = false

        requireView().findViewById<MBHeadline5SerifTextView>(R.id.tv_bottom_title).text =
            getString(R.string.mystar_leafpage_paw_connect_success_bottom_title)
        requireView().findViewById<MBBody1TextView>(R.id.tv_bottom_description).text =
            getString(R.string.mystar_leafpage_paw_connect_success_bottom_description)

        requireView().findViewById<ImageView>(R.id.iv_bottom_icon).apply {
            setSrcImageDrawable(R.drawable.ic_checkmark)
            visibility = View.VISIBLE
        }

        requireView().findViewById<CircularImageView>(R.id.iv_profile_picture).apply {
            visibility = View.VISIBLE
        }

        // When image bytes are given, Glide decodes them to a bitmap and shows the placeholder
        // while loading. A null array shows the placeholder directly.
        byteArray?.let {
            requireView().findViewById<CircularImageView>(R.id.iv_profile_picture).run {
                Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .onResourceReady(this) { bitmap ->
                        setImageBitmap(bitmap)
                    }
            }
        } ?: requireView().findViewById<CircularImageView>(R.id.iv_profile_picture)
            .setSrcImageDrawable(R.drawable.ic_profile_placeholder)

        requireView().findViewById<SingleTapActionButton>(R.id.btn_action).apply {
            setState(State.ENABLED)

            findViewById<TextView>(R.id.slide_button_text)
                .setTextResource(R.string.mystar_leafpage_paw_popup_button_close_label)

            // Dismisses the wizard, then reports the connection. onDismiss also runs here and
            // sends the home alert update.
            findViewById<MBPrimaryButton>(R.id.slider_primary_button).setOnClickListener {
                dismiss()
                pawActionListener?.onProfileConnected()
            }
        }
        toggleToBottomSectionView(true)
    }

    /**
     * enabled=true shows the icon group, bottom title and description and hides the divider and
     * selection scroll view. enabled=false does the reverse. The two areas are never visible
     * together.
     */
    private fun toggleToBottomSectionView(enabled: Boolean) {
        requireView().findViewById<View>(R.id.bottom_shadow_divider).visibility =
            if (!enabled) View.VISIBLE else View.GONE
        requireView().findViewById<NestedScrollView>(R.id.view_profile_selction).visibility =
            if (!enabled) View.VISIBLE else View.GONE

        // Update bottom half
        requireView().findViewById<Group>(R.id.fl_icon).visibility =
            if (enabled) View.VISIBLE else View.GONE
        requireView().findViewById<MBHeadline5SerifTextView>(R.id.tv_bottom_title).visibility =
            if (enabled) View.VISIBLE else View.GONE

        requireView().findViewById<MBBody1TextView>(R.id.tv_bottom_description).visibility =
            if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Reports not connected without checking isProfileConnected. The success view hides the close
     * icon.
     */
    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        pawActionListener?.onProfileNotConnected()
    }

    /**
     * Swiping the dialog away counts as not connected, unless the profile was already connected.
     */
    override fun onSwipeToDismissPerformed() {
        // Calls the base handling first, then reports an outcome based on isProfileConnected.
        super.onSwipeToDismissPerformed()
        if (isProfileConnected) pawActionListener?.onProfileConnected()
        else pawActionListener?.onProfileNotConnected()
    }

    /**
     * Runs for each dismissal, whether it comes from close, swipe, error cancel, an unsuccessful
     * state or success. The home alert update is therefore sent on every path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.sendProfileAssignmentHomeAlertItemUpdate()
    }

    companion object {

        /**
         * Compared against the profile list size to pick subtitles, preselection and the initial
         * button state.
         */
        private const val SINGLE_OPTION = 1

        /**
         * Index passed to ProfileSelectionListAdapter. -1 preselects no row, and 0 preselects the
         * first row, used when exactly one profile exists.
         */
        private const val SELECTION_NONE = -1
        private const val SELECTION_FIRST_ITEM = 0
    }
}
