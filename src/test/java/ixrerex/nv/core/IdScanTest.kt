/*
 * Robolectric tests for Netverify core pieces that share state through DataAccess, which the tests
 * seed before each run. CountryListPresenter reads the stored server and merchant settings and
 * lists the countries the merchant's document types allow, sorted by name, and stores the chosen
 * country. FaceScanFragment reports to its host through the callback interfaces: completion opens
 * UploadFragment, and an error returns to NVScanFragment and records the drop-off side.
 * AutomationApiCall posts to a local HttpServer and hands the parsed model to its subscriber.
 */
package ixrerex.nv.core

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.mvp.model.Subscriber
import com.ixrerex.core.network.ApiCall
import com.ixrerex.nv.data.country.Country
import com.ixrerex.nv.models.CountryModel
import com.ixrerex.nv.models.InitiateModel
import com.ixrerex.nv.models.MerchantSettingsModel
import com.ixrerex.nv.models.ReportingModel
import com.ixrerex.nv.models.SelectionModel
import com.ixrerex.nv.models.ServerSettingsModel
import com.ixrerex.nv.models.automation.AutomationModel
import com.ixrerex.nv.view.fragment.INetverifyActivityCallback
import com.ixrerex.nv.view.fragment.INetverifyFragmentCallback
import com.ixrerex.nv.view.fragment.NVScanFragment
import com.ixrerex.nv.view.fragment.UploadFragment
import com.ixrerex.nv.view.interactors.CountryListView
import com.ixrerex.persistence.DataAccess
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdScanTest {
    /**
     * The real Robolectric application, which DataAccess uses to read and write the stored models.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun countryListIsSortedAndTheSelectionIsStored() {
        // France offers only VISA, which is not in the merchant's PASSPORT set, so it is dropped.
        // Austria and Germany remain and sort by name, Austria first.
        val germany = Country("DEU", "Germany")
        val austria = Country("AUT", "Austria")
        val countries = CountryModel().apply {
            add(germany, setOf("PASSPORT"))
            add(Country("FRA", "France"), setOf("VISA"))
            add(austria, setOf("PASSPORT", "ID_CARD"))
        }
        DataAccess.update(context, ServerSettingsModel::class.java, ServerSettingsModel(countries))
        // The merchant allows only PASSPORT, which filters the country list.
        DataAccess.update(context, MerchantSettingsModel::class.java, MerchantSettingsModel(false, setOf("PASSPORT"), null))
        DataAccess.update(context, SelectionModel::class.java, SelectionModel(true))

        val presenter = CountryListPresenter()
        // The view supplies only the context the presenter reads from.
        presenter.attachView(object : CountryListView { override fun getContext() = this@IdScanTest.context })
        // onCreate builds the country list from the stored models.
        presenter.onCreate()

        assertEquals(listOf("Austria", "Germany"), presenter.countries.map { it.name })
        presenter.selectCountry(austria)
        // The selection is written back to the stored SelectionModel and read here through
        // DataAccess.
        assertEquals("AUT", DataAccess.load(context, SelectionModel::class.java).selectedCountry.isoCode)
    }

    @Test
    fun countryListIsNullWithoutStoredSettings() {
        val presenter = CountryListPresenter()
        presenter.attachView(object : CountryListView { override fun getContext() = this@IdScanTest.context })
        presenter.onCreate()
        // With no stored settings, the list stays null rather than empty.
        assertNull(presenter.countries)
    }

    @Test
    fun faceScanHandsOnToUploadAndErrorsBackToScan() {
        DataAccess.update(context, ReportingModel::class.java, ReportingModel())
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = FaceScanFragment.newInstance(null)
        // commitNow attaches the fragment synchronously, so its callback is registered before the
        // checks that follow.
        host.supportFragmentManager.beginTransaction().add(fragment, "face").commitNow()

        // The fragment registers itself as the host's activity callback.
        assertTrue(host.registered === fragment)
        // A successful scan makes the host start an UploadFragment.
        fragment.scanComplete(true)
        assertTrue(host.started.last() is UploadFragment)
        // An internal error reported through the registered callback returns to NVScanFragment and
        // records FACE as the drop-off side.
        host.registered!!.internalError(7)
        assertTrue(host.started.last() is NVScanFragment)
        assertEquals(com.ixrerex.core.data.document.ScanSide.FACE, DataAccess.load(context, ReportingModel::class.java).dropOffSide)
    }

    @Test
    fun automationCallPostsToTheScanAndHandsTheModelToItsSubscriber() {
        DataAccess.update(context, InitiateModel::class.java, InitiateModel("abc"))
        // Port 0 lets the system pick a free loopback port, and backlog 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Written by the handler thread and read only after the latch releases.
        var path = ""
        var method = ""
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            method = exchange.requestMethod
            val body = """{"status":"DONE"}""".toByteArray()
            // The body length is passed in, so the response is sent with a known content length.
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the response body completes the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val done = CountDownLatch(1)
            var result: AutomationModel? = null
            // The endpoint uses the chosen port. The scan id "abc" comes from the stored
            // InitiateModel and "face" becomes the last path segment, giving
            // /scans/abc/automations/face.
            val call = AutomationApiCall(context, object : ApiCall.DynamicProvider {
                override fun getEndpoint() = "http://127.0.0.1:${server.address.port}/"
            }, "face", object : Subscriber<AutomationModel> {
                override fun onResult(model: AutomationModel) { result = model; done.countDown() }
                override fun onError(error: Throwable) { done.countDown() }
            })
            call.execute()
            assertTrue(done.await(10, TimeUnit.SECONDS))
            assertEquals("DONE", result?.status)
            assertEquals("/scans/abc/automations/face", path)
            assertEquals("POST", method)
        } finally {
            // Stopped in finally with no delay, so the port is released even when an assertion
            // fails.
            server.stop(0)
        }
    }

    /**
     * A minimal host activity that records the registered callback and every fragment it is asked
     * to start. hideActionbar runs its afterHide step at once, so code waiting on it continues.
     * The other action bar and UI calls do nothing.
     */
    class Host : FragmentActivity(), INetverifyFragmentCallback {
        var registered: INetverifyActivityCallback? = null
        val started = mutableListOf<Fragment>()
        override fun registerActivityCallback(callback: INetverifyActivityCallback) { registered = callback }
        override fun hideActionbar(force: Boolean, beforeHide: Runnable?, afterHide: Runnable?) { afterHide?.run() }
        override fun animateActionbar(show: Boolean, animate: Boolean, before: Runnable?, after: Runnable?, end: Runnable?) {}
        override fun startFragment(fragment: Fragment, addToBackStack: Boolean, enterAnimation: Int, exitAnimation: Int) { started += fragment }
        override fun setUiAutomationString(value: String?) {}
        override fun setBackgroundColor(color: Int) {}
        /**
         * Returns a new DeviceRotationManager on each call.
         */
        override fun getRotationManager() = DeviceRotationManager()
    }
}
