package com.ixtatia.mycar.screen.leafpage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.featuretoggling.LocalFeatureService
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.common.RetrofitClients
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import leaserver.LeaServerStandIn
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
        idle()
    }

    override fun after() {
        homeScreen.pause().stop().destroy()
        super.after()
    }

    /** Sends the command a home item sends; the leaf page of type [F] that the navigator shows. */
    inline fun <reified F : Fragment> open(command: Command.Navigation.LeafPage): F {
        LeafPageNavigator(home).navigateToLeafPage(command)
        idleUntil { home.supportFragmentManager.fragments.any { it is F } }
        return home.supportFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /** Runs the main looper until the stand-ins' answers have arrived. */
    fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    fun waitFor(condition: () -> Boolean) = idleUntil(condition)

    /** The remote configuration turns these features on. */
    fun features(vararg keys: String) = keys.forEach { (MBAppFamily.featureToggleService() as LocalFeatureService).setToggle(it, true) }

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

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The EV assistant back end of the departure time, served with the wall box (see serveChinaBackendAtOneAddress). */
    val lea = LeaServerStandIn()

    /**
     * Points the app's client of the China back end at this test's [wallBox] and [lea] through one
     * address for the whole test run: the client keeps the first address it reads for the rest of
     * the process (the sandbox), so a class that uses this has a sandbox of its own (a @Config that
     * only such classes have).
     */
    fun serveChinaBackendAtOneAddress() {
        chinaBackendOfThisTest = this
        System.setProperty(RetrofitClients.BASE_URL_PROPERTY, chinaBackendRelay.url("/").toString())
    }

    companion object {
        private var chinaBackendOfThisTest: LeafPageHarness? = null
        private val chinaBackendRelay by lazy {
            MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse {
                        val harness = chinaBackendOfThisTest!!
                        val (method, path, authorization) = Triple(request.method!!, request.path!!, request.getHeader("Authorization"))
                        val (code, body) = if (path.startsWith("/lea/")) {
                            harness.lea.handle(method, path, authorization, request.body.readUtf8()).let { it.code to it.body }
                        } else {
                            harness.wallBox.handle(method, path, authorization, request.body.readUtf8()).let { it.code to it.body }
                        }
                        return MockResponse().setResponseCode(code).setBody(body).setHeader("Content-Type", "application/json")
                    }
                }
                start()
            }
        }

        /** An attribute as the vehicle sends it, valid and changed now. */
        fun <T, U> valid(value: T): VehicleAttribute<T, U> = VehicleAttribute(StatusEnum.VALID, Date(), value, null)
    }
}
