/*
 * A dialog offering fallback ways to open the car when the remote key is unavailable. Its view
 * model emits a view state on each vehicle status update, and this dialog renders that state into
 * the service area. It also emits an alarm event, on which the dialog closes the tutorial popup
 * and navigates to the car alarm page. The mechanical key button opens a paged tutorial under
 * POPUP_TAG in the parent fragment manager, which is how the alarm handler later finds it and
 * dismisses it.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.mycar.shared.popup.viewpager.helper.createRemoteKeyDeactivationTutorialPages
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview

import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * titleRes defaults to the remote key fallback opening title, and callers may pass another string
 * resource.
 */
class RemoteKeyDeactivationFallbackDialog(
    @StringRes override val titleRes: Int = R.string.mystar_leafpage_remotekeyfallbackopening_title
) :
    BaseDialogFragment<RemoteKeyDeactivationFallbackViewModel>() {

    companion object {
        /**
         * showKeyActivationTutorial and the alarm handler share this tag, so the popup can be
         * looked up again.
         */
        const val POPUP_TAG = "REMOTE_KEY_POPUP_TAG"
    }

    /**
     * Obtained through Koin's getViewModel extension.
     */
    override fun createViewModel(): RemoteKeyDeactivationFallbackViewModel {
        return getViewModel()
    }

    override val layoutRes: Int = R.layout.dialog_remote_key_deactivation_fallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MBSecondaryButton>(R.id.btn_mechanical_key).setOnClickListener {
            showKeyActivationTutorial()
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so these
        // findViewById calls do not run after that.
        viewModel.viewState.observe(
            viewLifecycleOwner,
            Observer { remoteKeyDeactivationFallbackViewState ->
                with(remoteKeyDeactivationFallbackViewState) {
                    val isRemoteUnlockServiceActivated = isRemoteUnlockServiceActivated
                    // There are three cases: with the unlock service off, the manage-services
                    // prompt is shown; with the service on but unlocking not valid, the area is
                    // hidden; with both true, the open-lock button is shown.
                    if (!isRemoteUnlockServiceActivated) {
                        view.findViewById<ConstraintLayout>(R.id.service_area).visibility =
                            View.VISIBLE
                        view.findViewById<MBSubtitle2TextView>(R.id.tv_service_text).text =
                            getText(R.string.mystar_leafpage_remotekey_fallbackopening_unlockservices_deactivated_text)
                        view.findViewById<MBSecondaryButton>(R.id.btn_service).text =
                            getText(R.string.mystar_leafpage_remotekey_fallbackopening_openmanageservices_button_title)
                        view.findViewById<MBSecondaryButton>(R.id.btn_service).setOnClickListener {
                            // Opens the service activation overview with a back-button toolbar.
                            MBCarKit.openServiceActivationOverview(
                                requireContext(),
                                MBToolbarActivity.ButtonType.BACK
                            )
                        }

                    } else if (!isRemoteUnlockingValid) {
                        // There is nothing to offer here, so the whole service area is removed
                        // from the layout.
                        view.findViewById<ConstraintLayout>(R.id.service_area).visibility =
                            View.GONE
                    } else if (isRemoteUnlockingValid && isRemoteUnlockServiceActivated) {
                        view.findViewById<ConstraintLayout>(R.id.service_area).visibility =
                            View.VISIBLE
                        view.findViewById<MBSubtitle2TextView>(R.id.tv_service_text).text =
                            getString(R.string.mystar_leafpage_remotekey_fallbackopening_mercedesmeapp_text)
                        view.findViewById<MBSecondaryButton>(R.id.btn_service).text =
                            getString(R.string.mystar_leafpage_remotekey_fallbackopening_openlock_button_title)
                        // The listener is set again on every state emission, and each call
                        // replaces the previous one.
                        view.findViewById<MBSecondaryButton>(R.id.btn_service).setOnClickListener {
                            viewModel.navigateToUnlockDoors()
                        }

                    }
                }
            })

        // The let body runs only when contentIfNotHandled returns content. The tutorial popup, if
        // one is shown, is dismissed before navigating, so it is not left open over the car alarm
        // page.
        viewModel.alarmStartedEvent.observe(viewLifecycleOwner, Observer { event ->
            event.contentIfNotHandled?.let {
                (parentFragmentManager.findFragmentByTag(POPUP_TAG) as? DialogFragment)?.dismiss()
                viewModel.navigateToCarAlarm()
            }
        })

    }

    /**
     * Builds the emergency key tutorial pages from the feature visibility checker and resources,
     * adds close and next buttons, and shows the result under POPUP_TAG.
     */
    private fun showKeyActivationTutorial() {
        MBViewpagerDialogFragment.Builder()
            .withPages(
                createRemoteKeyDeactivationTutorialPages(
                    viewModel.featureVisibilityChecker,
                    resources
                )
            )
            .withNegativeButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title))
            .withPositiveButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title))
            .build()
            .show(parentFragmentManager, POPUP_TAG)
    }
}
