package com.ixtatia.mycar.screen.leafpage

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixtatia.mbappfamily.app.BasePinProvider
import com.ixtatia.mbappfamily.app.PopupPinProvider
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandCallback
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandStatusUpdate
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBPinDialogFragment
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.reachable
import com.ixtatia.mycar.screen.swipe
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.shawnlin.numberpicker.NumberPicker
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import kitservers.await
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.Date

/**
 * The signed-in app ([MyCarApp]) with its main screen open, from which the leaf pages open as the
 * navigator leads. Test classes that use it run with @LazyApplication(ON) and
 * @Config(instrumentedPackages = ["retrofit2"]), as [MyCarApp] says.
 */
class LeafPageHarness : MyCarApp() {

    private lateinit var homeScreen: ActivityController<MainActivity>
    val home: MainActivity get() = homeScreen.get()

    override fun before() {
        super.before()
        homeScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The state the vehicle back end sends when the app connects has arrived (a status a test
        // gives the pages is not overwritten by it later), and the car's services the main screen reads.
        waitFor { MBCarKit.loadCurrentVehicleState(VIN).vehicle.odo.value != null && MBCarKit.loadServicesForVin(VIN) != null }
        idle()
    }

    override fun after() {
        // A main screen whose recreation failed may not close; the app is torn down all the same.
        try {
            homeScreen.pause().stop().destroy()
        } finally {
            super.after()
        }
    }

    /** Sends the command a home item sends; the leaf page of type [F] that the navigator shows. */
    inline fun <reified F : Fragment> open(command: Command.Navigation.LeafPage): F {
        LeafPageNavigator(home).navigateToLeafPage(command)
        return shownPage()
    }

    /** The page of type [F] that shows over the main screen, once it does. */
    inline fun <reified F : Fragment> shownPage(): F {
        idleUntil { home.supportFragmentManager.fragments.any { it is F } }
        return home.supportFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /**
     * Taps the Vehicle tab, then its widget titled [title], once it shows; the leaf page of type [F] that opens.
     */
    inline fun <reified F : Fragment> openWidget(title: Int): F {
        home.findViewById<View>(R.id.id_vehicle_services_tab).tapDrawn()
        val words = home.getString(title)
        val widget = { home.findViewById<View>(R.id.services_list_widgets)?.let { list -> viewsOf<TextView>(list).firstOrNull { it.text == words } } }
        waitFor { widget() != null }
        widget()!!.tapDrawn()
        return shownPage<F>().also { idle() }
    }

    /**
     * In the number picker dialog shown, drags the row below the chosen one to the middle if [rowDown],
     * then taps its save button; the row saved.
     */
    fun savePicked(rowDown: Boolean): String {
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val wheel = picker.findViewById<NumberPicker>(R.id.number_picker)
        if (rowDown) turnDown(wheel)
        val row = wheel.displayedValues[wheel.value]
        picker.findViewById<View>(R.id.btn_positive).tapDrawn()
        return row
    }

    /** Drags the row below the chosen one of the picker [wheel] up by [rows] of its three rows (to its middle), as a finger does. */
    fun turnDown(wheel: View, rows: Float = 1f) {
        check(wheel.reachable()) { "$wheel is out of reach" }
        val (x, y) = IntArray(2).also { wheel.getLocationInWindow(it) }.map { it.toFloat() }
        wheel.swipe(x + wheel.width / 2, y + wheel.height * 5 / 6, x + wheel.width / 2, y + wheel.height * (5 - 2 * rows) / 6)
    }

    /** Another activity covers the main screen while [covering] runs; then the main screen is back. */
    fun <T> covered(covering: () -> T): T {
        homeScreen.pause()
        try {
            return covering()
        } finally {
            homeScreen.resume()
        }
    }

    /** The system recreates the main screen with the pages it shows, as on a rotation. */
    fun recreate() {
        homeScreen.recreate()
        idle()
    }

    /** Runs the main looper until the stand-ins' answers have arrived. */
    fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    fun waitFor(condition: () -> Boolean) = idleUntil(condition)

    fun text(page: Fragment, id: Int): String = page.requireView().findViewById<TextView>(id).text.toString()

    fun shown(page: Fragment, id: Int): Boolean = page.requireView().findViewById<View>(id).isShown

    /** The primary texts of the page's status line from now on, in order. */
    fun statusLines(viewModel: BaseDialogViewModel): List<Any?> = mutableListOf<Any?>().also { shown ->
        viewModel.statusLineConfig.observeForever { lines -> shown += lines?.firstOrNull()?.textPrimary }
    }

    /**
     * Waits until the page's command [id] has run: true when its progress showed in the status
     * [lines] (from [statusLines]) before it ended.
     */
    fun commandRan(viewModel: BaseActionDialogViewModel, lines: List<Any?>, id: CommandRequestIdentifier): Boolean {
        waitFor { id.progressStringRes in lines && viewModel.isCommandRunningLiveData.value == false }
        return id.progressStringRes in lines && viewModel.isCommandRunningLiveData.value == false
    }

    /** The texts of the popups shown over the page. */
    fun popupTexts(page: Fragment): List<String> = page.parentFragmentManager.fragments.filterIsInstance<MBDialogFragment>()
        .flatMap { texts(it.dialog?.window?.decorView ?: return@flatMap emptyList()) }

    /** Clicks the button labelled [button] on the popup shown over the page. */
    fun clickPopup(page: Fragment, button: String) {
        page.parentFragmentManager.fragments.filterIsInstance<MBGenericDialogFragment<*>>()
            .mapNotNull { it.view?.let { root -> viewIn(root, button) } }.last().tapDrawn()
        idle()
    }

    /**
     * The user has set up the app's PIN [pin], as its PIN page does. The PIN prompts follow the
     * activities of the application that first started them (one per process on a device); in
     * this JVM that may be an earlier test's, so they are pointed at this main screen.
     */
    fun setPin(pin: String = PIN) {
        MBIngressKit.userPinService().setPin(MBIngressKit.accessToken, pin).await()
        UserTask().fetchUser().await()
        val shownOver = BasePinProvider::class.java.getDeclaredField("currentActivity").apply { isAccessible = true }
        listOf(PopupPinProvider, StolenVehiclePopupPinProvider).forEach { shownOver.set(it, WeakReference<Activity>(home)) }
    }

    /** The user lets the app use the device's location, and the app, back in front, asks for it. */
    fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        GlobalContext.get().koin.get<LocationProvider>().onStart()
        idle()
    }

    /** Types [pin] into the app's PIN prompt and sends it. */
    fun enterPin(pin: String = PIN) {
        waitFor { home.supportFragmentManager.fragments.any { it is MBPinDialogFragment } }
        val prompt = home.supportFragmentManager.fragments.filterIsInstance<MBPinDialogFragment>().last()
        (viewIn(prompt.requireView()) { it is EditText } as EditText).setText(pin)
        viewIn(prompt.requireView()) { it is TextView && it.text.toString() == home.getString(com.ixtatia.mbappfamily.R.string.pin_popup_send) }!!.tapDrawn()
        idle()
    }

    private fun viewIn(view: View, text: String): View? = viewIn(view) { it is TextView && it.text.toString() == text }

    private fun viewIn(view: View, matches: (View) -> Boolean): View? = when {
        matches(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewIn(view.getChildAt(it), matches) }
        else -> null
    }

    /** The device's network is up and validated, as work that needs a connection waits for. */
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    /** Taps the button of a popup over the page that reads [label]. */
    fun tapPopup(page: Fragment, label: String) {
        idle()
        page.parentFragmentManager.fragments.filterIsInstance<MBDialogFragment>()
            .flatMap { views(it.dialog?.window?.decorView ?: return@flatMap emptyList()) }
            .last { it is TextView && it.text.toString() == label }.tapDrawn()
        idle()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The views of type [V] in [view] and below it. */
    inline fun <reified V : View> viewsOf(view: View): List<V> = allViews(view).filterIsInstance<V>()

    fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    /** The drawn radio button of [page]'s mode [title] (the Departure page's Once, Every week). */
    fun modeButton(page: Fragment, title: Int) =
        viewsOf<RadioButton>(page.requireView()).single { it.text == page.getString(title) }

    /** Sends [command] to the vehicle as another app would (giving the PIN when asked), and waits for its end. */
    fun <E : VehicleCommandError> send(command: VehicleCommand<E>) {
        var ended = false
        MBCarKit.sendVehicleCommand(command, object : VehicleCommandCallback<E> {
            override fun onUpdate(status: VehicleCommandStatusUpdate) = Unit
            override fun onSuccess(timestamp: Long?) { ended = true }
            override fun onError(timestamp: Long?, errors: List<E>) { ended = true }
        })
        waitFor { ended || home.supportFragmentManager.fragments.any { it is MBPinDialogFragment } }
        if (!ended) enterPin()
        waitFor { ended }
    }

    /** Runs the main looper, its clock moving on, until [page] has closed (slid out). */
    fun waitUntilClosed(page: Fragment) {
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); !page.isAdded }
        check(!page.isAdded) { "the page did not close" }
    }

    /**
     * Loads which settings pages the vehicle has from the remote configuration (rcp) server, as the
     * home screen does for a vehicle with remote configuration; the settings pages ask only for those.
     */
    fun loadSettingsPages() {
        var loaded: Boolean? = null
        GlobalContext.get().koin.get<CarExtraDataRepository>()
            .fetchRcpAvailableSettings(VIN, { loaded = true }, { loaded = false })
        waitFor { loaded != null }
        check(loaded == true) { "the settings pages did not load" }
    }

    /** Opens a settings page as the home screen leads to it, and waits until it shows the vehicle's settings. */
    inline fun <reified F : BaseRcpDialogFragment<*, *>> openSettings(command: Command.Navigation.LeafPage): F {
        loadSettingsPages()
        return open<F>(command).also { page -> waitFor { page.viewModel.viewState.value != null } }
    }

    companion object {
        /** An attribute as the vehicle sends it, valid and changed now. */
        fun <T, U> valid(value: T): VehicleAttribute<T, U> = VehicleAttribute(StatusEnum.VALID, Date(), value, null)

        /** A time as the vehicle sends it, valid, with its clock unit. */
        fun <T> validTime(value: T): VehicleAttribute<T, ClockHourUnit> =
            VehicleAttribute(StatusEnum.VALID, Date(), value, VehicleAttribute.Unit("$value", DisplayUnitCase.CLOCK_HOUR_UNIT, ClockHourUnit.T24H))
    }
}
