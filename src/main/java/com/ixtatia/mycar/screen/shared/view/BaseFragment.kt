/*
 * Serves as the base for fragments that own a view model, tie it to the fragment lifecycle and
 * carry out the navigation commands it emits. onCreateView registers the view model as a lifecycle
 * observer, subscribes to its command queue and inflates layoutRes, and onDestroyView removes that
 * observer again. Leaf-page, home-tab and inbox commands are routed to the matching navigator.
 * When the host activity signals a forced update, the fragment shows a dialog that leads to the
 * app's store page.
 */
package com.ixtatia.mycar.screen.shared.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.main.HomeTabNavigator
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.main.inbox.ReachMeInboxActivity
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper

import org.koin.android.ext.android.inject

abstract class BaseFragment<T : BaseViewModel> : Fragment(), ViewModelOwner<T> {

    /**
     * Built by the subclass's createViewModel on first access, at the latest in onCreateView, so
     * it exists before the lifecycle and command observers are attached.
     */
    val viewModel: T by lazy { createViewModel() }

    /**
     * Lazy, so the activity cast runs the first time it is read; the host must then be an
     * MBAppFamilyActivity or the cast throws.
     */
    val leafPageNavigator: LeafPageNavigator by lazy {
        LeafPageNavigator(activity as MBAppFamilyActivity)
    }

    val mbCarKit: MyCarProvider by inject()

    val mHelper: MHelper by inject()

    /**
     * Keeps the built dialog so that a repeated update signal does not build and show a second
     * one.
     */
    private var forceUpdatePrompt: MBDialogFragment? = null

    /**
     * Stays null unless assigned elsewhere; while null, permission results stop after the
     * framework call.
     */
    internal var permissionRequestHelper: PermissionRequestHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here pairs with the removal in onDestroyView, so the view model receives
        // this fragment's lifecycle events only while a view exists.
        lifecycle.addObserver(viewModel)
        observeCommand()
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).showForceUpdatePrompt.observeFilterNotNull(this) {
            if (forceUpdatePrompt == null) forceUpdatePrompt = buildForceUpdatePrompt()
        }
    }

    override fun onDestroyView() {
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequestHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun observeCommand() {
        // Using the view lifecycle owner stops command delivery when the view is destroyed.
        viewModel.commandQueue.observe(viewLifecycleOwner, object : Observer<Command> {
            override fun onChanged(command: Command?) {
                // Any other command, including null, is ignored by this observer.
                when (command) {
                    is Command.Navigation.LeafPage -> openLeafPage(command)
                    is Command.Navigation.HomeTab -> navigateToHomeTab(command)
                    is Command.Navigation.OpenReachMeInbox -> {
                        ReachMeInboxActivity.openFromDeepLink(requireContext(), command.deepLink)
                    }
                    else -> Unit
                }
            }
        })
    }

    private fun openLeafPage(leafPage: Command.Navigation.LeafPage) {
        leafPageNavigator.navigateToLeafPage(leafPage)
    }

    private fun navigateToHomeTab(navigation: Command.Navigation.HomeTab) {
        // The host activity must implement HomeTabNavigator; each HomeTab command maps to one
        // navigator call that takes that command's own fields.
        val navigator = this.activity as HomeTabNavigator
        when (navigation) {
            is Command.Navigation.HomeTab.OpenGeofencing -> {
                navigator.openGeofencing(navigation.navigateToViolationList)
            }
            is Command.Navigation.HomeTab.OpenVehicleLocation -> {
                navigator.openVehicleLocation(navigation.coordinate, navigation.updatedAt)
            }
            is Command.Navigation.HomeTab.OpenAppointmentPoiDetail -> {
                navigator.openAppointmentPoiDetail(
                    navigation.nameOfAppointment,
                    navigation.coordinate
                )
            }
            is Command.Navigation.HomeTab.OpenAutomatedValetParkingDetail -> {
                navigator.openAutomatedValetParkingDetail()
            }
            is Command.Navigation.HomeTab.OpenChargingStationSearch -> {
                navigator.openChargingStationSearch(
                    navigation.aroundPoi,
                    navigation.withZoomLevel
                )
            }
        }
    }

    /**
     * Shows the dialog as soon as it is built, on the child fragment manager; the positive button
     * opens the store listing for this app's package name.
     */
    private fun buildForceUpdatePrompt(): MBDialogFragment {
        return MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_forceupdate_title))
            .withMessage(getString(R.string.mystar_forceupdate_description))
            .withPositiveButton(getString(R.string.mystar_forceupdate_button_title)) {
                // context is null when the fragment is detached, and then only an error is logged
                // and nothing is opened.
                val appPackageName = context?.packageName
                if (appPackageName != null) {
                    // If no activity handles the market scheme, the ActivityNotFoundException
                    // leads to the web store page with the same id parameter.
                    try {
                        // Navigate to app store market if it is installed
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$appPackageName")
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Otherwise open in web browser.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                            )
                        )
                    }
                } else {
                    MBLoggerKit.e("No package name available for app")
                }
            }.build().also {
                it.show(childFragmentManager, null)
            }
    }
}
