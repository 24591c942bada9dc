/*
 * Hosts an app's screens in a drawer layout. In onBindingCreated, the view model's live data fills
 * the drawer header and menu, and its one-shot events swap the content or reach the app's onLogout
 * and onVehicleSelected. Menu taps go through handleMenuItemClick, which either replaces the
 * fragment in the content container or starts another activity for the current vehicle. Toolbar
 * icons are kept twice, in a map by tag and as views in the toolbar container, so adding and
 * removing must keep both in step.
 */
package com.ixtatia.mbappfamily.menu

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageActivity
import com.ixtatia.mbappfamily.chargingtransactions.transactions.parking.ParkingTransactionsFragment
import com.ixtatia.mbappfamily.databinding.ActivityMbAppFamilyBinding
import com.ixtatia.mbappfamily.familyapps.FamilyAppsFragment
import com.ixtatia.mbappfamily.legal.LegalFragment
import com.ixtatia.mbappfamily.login.ProfileLogoutState
import com.ixtatia.mbappfamily.profile.ProfileFragment
import com.ixtatia.mbappfamily.serviceactivation.ServiceActivationActivity
import com.ixtatia.mbappfamily.settings.SettingsFragment
import com.ixtatia.mbappfamily.support.fragments.SupportHolderFragment
import com.ixtatia.mbappfamily.vehicleselection.GarageFragment
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbuikit.components.activities.MBBaseMenuActivity
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.menu.MBMenuItem
import com.ixtatia.mbuikit.menu.MenuProvider
import com.ixtatia.mbuikit.utils.bindings.setItems

/**
 * The shell of an app of the family: the toolbar, the navigation drawer with the user and the
 * selected vehicle, and the content (the app's home fragment or one of the part's screens).
 * Apps extend it and give their home fragment and what happens after a logout.
 */
abstract class MBAppFamilyActivity : MBBaseMenuActivity<ActivityMbAppFamilyBinding, MBAppFamilyViewModel>(),
    ToolbarOptionHandler {

    /**
     * One icon per tag; adding under a tag that is already used first removes the old icon's view.
     */
    private val toolbarIcons = mutableMapOf<String, MBAppFamilyToolbarIcon>()

    override fun getLayoutRes(): Int = R.layout.activity_mb_app_family

    override fun getModelId(): Int = BR.model

    override fun createViewModel(): MBAppFamilyViewModel =
        ViewModelProvider(this, MBAppFamilyViewModelFactory(application))[MBAppFamilyViewModel::class.java]

    override fun createToolbar(): Toolbar = binding.toolbar

    override fun getDrawerLayout(): DrawerLayout = binding.root as DrawerLayout

    override fun createMenuProvider(): MenuProvider = LoginMenuProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the content
        // fragment itself, and replacing it here would discard that fragment's state.
        if (savedInstanceState == null) replaceContentFragment(getContentFragment())
        // The activity is its own handler, so apps add their icons through addToolbarIcon on every
        // creation, when the map starts empty again.
        onToolbarOptions(this)
    }

    override fun onBindingCreated(binding: ActivityMbAppFamilyBinding) {
        super.onBindingCreated(binding)
        binding.tvFooter.text = getFooterText()
        binding.menuHeader.listener = viewModel.onProfileClickedListener
        // The observed value is not used; setItems is handed the LiveData itself.
        viewModel.menuItems.observe(this) { setItems(binding.recyclerMenu, viewModel.menuItems) }
        // The header takes name and id together, so each observer passes its new value with the
        // other's current value, which is still null until that one first arrives.
        viewModel.userName.observe(this) { binding.menuHeader.setUser(it, viewModel.userId.value) }
        viewModel.userId.observe(this) { binding.menuHeader.setUser(viewModel.userName.value, it) }
        viewModel.vehicleModel.observe(this) { binding.menuHeader.setVehicle(it, viewModel.vehicleInfo.value) }
        viewModel.vehicleInfo.observe(this) { binding.menuHeader.setVehicle(viewModel.vehicleModel.value, it) }
        viewModel.profilePictureBytes.observe(this) { binding.menuHeader.setProfilePicture(it) }
        viewModel.logoutEvent.observe(this, LiveEventObserver { onLogout(it) })
        // An event that carries no vehicle is ignored.
        viewModel.vehicleSelectedEvent.observe(this, LiveEventObserver { vehicle -> vehicle?.let { onVehicleSelected(it) } })
        viewModel.clickEvent.observe(this, LiveEventObserver {
            when (it) {
                // A tap on the header's vehicle is routed like a tap on the vehicles menu item.
                MBAppFamilyViewModel.EVENT_CLICK_VEHICLE -> onMenuItemClicked(LoginMenuProvider.VEHICLES)
                MBAppFamilyViewModel.EVENT_CLICK_PROFILE -> {
                    closeDrawer()
                    replaceContentFragment(ProfileFragment.newInstance())
                }
                else -> closeDrawer()
            }
        })
        // Null counts as false, so the transactions item stays hidden until the view model reports
        // charging as available.
        viewModel.chargingAvailable.observe(this) { LoginMenuProvider.showTransactions(it == true) }
    }

    /** The app's start screen, shown in the content area. */
    abstract fun getContentFragment(): Fragment

    /** Called when the logout has finished; apps open their login screen here. */
    abstract fun onLogout(success: Boolean)

    /** Opens the deep link an app was started with. */
    open fun onRedirectToDeepLink(deepLinkReference: String) = Unit

    /** Lets the app add its icons to the toolbar. */
    open fun onToolbarOptions(handler: ToolbarOptionHandler) = Unit

    /** Called after the user picked another vehicle. */
    open fun onVehicleSelected(vehicle: VehicleInfo) {
        // Overrides that skip super also skip this call to the view model.
        viewModel.onVehicleSelected()
    }

    /** Called after a vehicle was removed from the garage. */
    open fun onVehicleDeleted(finOrVin: String) {
        viewModel.unselectVehicleMenu()
    }

    /**
     * Empty by default, so the drawer footer shows no text unless an app overrides it.
     */
    open fun getFooterText(): String = ""

    /**
     * Null while no fragment has been placed in the content container.
     */
    fun currentContentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.content_container)

    /** A vehicle picked in the garage or named by a deep link; [closeMenu] also closes the menu drawer. */
    fun onVehicleSelectedFromGarage(vehicle: VehicleInfo, closeMenu: Boolean) {
        onVehicleSelected(vehicle)
        if (closeMenu) closeDrawer()
    }

    fun replaceContentFragment(fragment: Fragment) {
        // commitAllowingStateLoss lets the swap run even after the activity's state was saved;
        // such a swap can then be lost if the activity is recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Closes the drawer for every item, then returns true for the items handled here and false for
     * any other, leaving those to the base class.
     */
    override fun handleMenuItemClick(item: MBMenuItem, alreadySelected: Boolean): Boolean {
        closeDrawer()
        when (item) {
            // Tapping home while it is already selected keeps the current fragment instead of
            // creating a new one.
            LoginMenuProvider.HOME -> if (!alreadySelected) replaceContentFragment(getContentFragment())
            LoginMenuProvider.VEHICLES -> replaceContentFragment(GarageFragment.newInstance())
            // Services and accounts need a current vehicle; with none loaded, the tap only closes
            // the drawer.
            LoginMenuProvider.SERVICES -> viewModel.loadCurrentVehicle()?.let {
                startActivity(ServiceActivationActivity.getStartIntent(this, it))
            }
            LoginMenuProvider.ACCOUNTS -> viewModel.loadCurrentVehicle()?.let {
                AccountLinkageActivity.showForType(this, it.finOrVin, null)
            }
            LoginMenuProvider.TRANSACTIONS -> replaceContentFragment(ParkingTransactionsFragment.newInstance())
            LoginMenuProvider.FAMILY_APPS -> replaceContentFragment(FamilyAppsFragment.newInstance())
            LoginMenuProvider.SETTINGS -> replaceContentFragment(SettingsFragment.newInstance())
            LoginMenuProvider.SUPPORT -> replaceContentFragment(SupportHolderFragment.newInstance())
            LoginMenuProvider.LEGAL -> replaceContentFragment(LegalFragment.newInstance())
            LoginMenuProvider.LOGOUT -> logout()
            else -> return false
        }
        return true
    }

    /** Logs the user out through the ingress kit; [onLogout] follows when it has finished. */
    fun logout() {
        // STARTED goes to the view model before the ingress call; success or error follows from
        // its callbacks.
        viewModel.onLogoutStateChanged(ProfileLogoutState.STARTED)
        MBIngressKit.logout()
            .onComplete { viewModel.onLogoutStateChanged(ProfileLogoutState.FINISHED_SUCCESS) }
            .onFailure { viewModel.onLogoutStateChanged(ProfileLogoutState.FINISHED_ERROR) }
    }

    override fun addToolbarIcon(icon: MBAppFamilyToolbarIcon, tag: String) {
        // Removing the old icon drops every tag and view of that icon, not only this tag's.
        toolbarIcons[tag]?.let { removeToolbarIcon(it) }
        toolbarIcons[tag] = icon
        val view = ImageView(this).apply {
            setImageDrawable(icon.getDrawable())
            contentDescription = icon.getContentDescription()
            setOnClickListener { icon.onClick() }
            // The view is tagged with the icon itself so that removeToolbarIcon can find it among
            // the container's children.
            this.tag = icon
        }
        // Views are appended, so the icons show in the order they were added.
        binding.toolbarIcons.addView(view)
    }

    override fun removeToolbarIcon(icon: MBAppFamilyToolbarIcon) {
        // Matching is by equality: every tag that maps to this icon is dropped, and every child
        // view tagged with it is removed.
        toolbarIcons.entries.removeAll { it.value == icon }
        val container = binding.toolbarIcons
        (0 until container.childCount).map { container.getChildAt(it) }
            .filter { it.tag == icon }
            .forEach { container.removeView(it) }
    }

    /**
     * Gives subclasses the content container view.
     */
    protected fun contentView(): View = binding.contentContainer
}
