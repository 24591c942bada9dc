package com.ixtatia.mycar

import android.content.pm.PackageManager
import com.drasazo.backend.PaymentBackendStandIn
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.implementation.AppBackend
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbappfamily.useMainThreadCallbacks
import com.ixtatia.mbappfamily.utils.extensions.toUserContext
import com.ixtatia.mbbluetoothkit.HeadUnitOnLoopback
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbcarkit.business.model.consumption.ConsumptionValue
import com.ixtatia.mbcarkit.business.model.consumption.VehicleConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventLevel
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventType
import com.ixtatia.mbcarkit.standin.VehicleBackendStandIn
import com.ixtatia.mbcarkit.standin.VehicleRestStandIn
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import com.ixtatia.mbnetworkkit.socket.SocketService
import com.ixtatia.mmparkinglib.ParkingStandInRule
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.common.RetrofitClients
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.DamagePicturesDownloadHelper
import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoEnvironment
import com.ixtatia.payment.berthapaysdk.fueling.standin.PumpnGoBackendStandIn
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSExecutor
import com.ixtatia.ris.enterprise.profilemanagement.ProfileManagementEnvironmentEvaluator
import com.rallerio.mmcharge.backend.StandInServer
import isolineserver.IsolineServerStandIn
import kitservers.AppBackendStandIn
import kitservers.DamagePicturesServerStandIn
import kitservers.FamilyAppsServerStandIn
import kitservers.FamilyPanelsServerStandIn
import kitservers.FeatureToggleServerStandIn
import kitservers.InboxServerStandIn
import kitservers.StolenVehicleHelpServerStandIn
import kitservers.SupportServerStandIn
import kitservers.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import leaserver.LeaServerStandIn
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import com.ixtatia.ris.enterprise.rcp.networking.utils.baseUrl as rcpBaseUrl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import placesserver.PlacesServerStandIn
import profileserver.ProfileServerStandIn
import profileserver.ProfileServerStandIn.Profile
import rangeassistserver.RangeAssistServerStandIn
import rcpserver.RcpServerStandIn
import wallboxserver.WallBoxServerStandIn
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

/**
 * The app as the manifest starts it, with the back ends that it reaches (charging, parking and payment
 * among them) and the car's head unit as stand-ins on loopback and its settings pointed at them before
 * the application is created: the parking back end hands its valet parking bookings on to the vehicle
 * stand-in's valet parking, as the car park's driving system is told of them. The classes that
 * use it run with @LazyApplication(ON) and, for Retrofit's answers on the main thread as on a
 * device, @Config(instrumentedPackages = ["retrofit2"]). With [signedIn], the user is signed in and
 * vehicle [VIN] is loaded and selected, as the login and the garage do.
 */
open class MyCarApp(private val signedIn: Boolean = true) : ExternalResource() {

    val appBackend = AppBackendStandIn()
    val signIn = SignInBackendStandIn()
    val vehicleCommands = VehicleBackendStandIn(PIN)
    val vehicles = VehicleRestStandIn(vehicleCommands, signIn)
    val rcp = RcpServerStandIn().start()
    val wallBox = WallBoxServerStandIn()
    val familyApps = FamilyAppsServerStandIn()
    val toggles = FeatureToggleServerStandIn()
    val places = PlacesServerStandIn()
    val charging = StandInServer(mqtt = null)
    private val parking = ParkingStandInRule(vehicleCommands.valetParking::book)
    val payment = PaymentBackendStandIn()
    val pumpnGo = PumpnGoBackendStandIn()
    val profiles = ProfileServerStandIn().start()
    val damagePictures = DamagePicturesServerStandIn()
    val stolenVehicleHelp = StolenVehicleHelpServerStandIn()
    val support = SupportServerStandIn()
    val inbox = InboxServerStandIn()
    val familyPanels = FamilyPanelsServerStandIn()
    val isolines = IsolineServerStandIn()
    val rangeAssist = RangeAssistServerStandIn()
    /** The EV assistant back end of the departure time, served with the wall box at the China back end's address. */
    val lea = LeaServerStandIn()
    private val headUnitOnLoopback = HeadUnitOnLoopback(VIN)
    val headUnit = headUnitOnLoopback.headUnit
    private val socket = serve { MockResponse().withWebSocketUpgrade(vehicleCommands.socket { vehicles.vins() }) }

    lateinit var app: App

    /** The charging and parking back ends and the head unit are started first and closed last, each by its own rule. */
    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(charging).around(parking).around(headUnitOnLoopback).apply(super.apply(base, description), description)

    override fun before() {
        System.setProperty("mbappfamily.backendUrl", appBackend.baseUrl)
        AppBackend.baseUrl = appBackend.baseUrl // read from the property only once per test JVM
        System.setProperty("mbappfamily.signInUrl", signIn.baseUri)
        System.setProperty("mbappfamily.vehicleUrl", vehicles.baseUrl)
        System.setProperty("mbappfamily.vehicleSocketUrl", socket.url("/socket").toString())
        System.setProperty("avp.baseUrl", vehicles.baseUrl)
        System.setProperty("mbappfamily.familyAppsUrl", familyApps.baseUrl)
        System.setProperty("mbappfamily.featureTogglesUrl", toggles.baseUrl)
        System.setProperty("rcp.baseUrl", rcp.baseUrl)
        System.setProperty("mymap.placesUrl", places.baseUrl)
        rcpBaseUrl = rcp.baseUrl // read from the property only once per test JVM
        ThreeDSExecutor.URL = payment.baseUri
        PumpnGoEnvironment.baseUrl = pumpnGo.baseUrl // read from the property only once per test JVM
        pumpnGo.startPaymentTransaction = { payment.startTransaction() }
        System.setProperty(ProfileManagementEnvironmentEvaluator.BASE_URL_PROPERTY, profiles.baseUrl)
        System.setProperty(DamagePicturesDownloadHelper.BASE_URL_PROPERTY, damagePictures.baseUrl)
        System.setProperty("stolenvehiclehelp.baseUrl", stolenVehicleHelp.baseUrl + "api/")
        System.setProperty("mbappfamily.supportUrl", support.baseUrl)
        System.setProperty("mbreachmekit.baseUrl", inbox.baseUrl)
        System.setProperty(FirebaseApp.PROJECT_ID_PROPERTY, "mycar")
        System.setProperty("familypanels.myAssistantUrl", familyPanels.baseUrl + "assistant/")
        System.setProperty("familypanels.myStoreUrl", familyPanels.baseUrl + "store/")
        System.setProperty("mymap.isolineUrl", isolines.baseUrl)
        System.setProperty("mymap.rangeAssistUrl", rangeAssist.baseUrl)
        headUnitOnLoopback.start()
        chinaBackendOfThisTest = this
        System.setProperty(RetrofitClients.BASE_URL_PROPERTY, chinaBackend.url("/").toString())
        useMainThreadCallbacks()
        // A fresh install: none of the Realms an earlier test of this JVM stored (the Realm
        // stand-in keeps them in memory for the JVM), such as the vehicle's state and services.
        (Class.forName("io.realm.RealmStore").getDeclaredField("STORES").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ServiceIdChecker.resetServiceIdCache() // nor the services it read, which the process holds
        app = RuntimeEnvironment.getApplication() as App
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true) // the phone has Bluetooth
        // Android creates the manifest's content providers (WorkManager's start among them) when
        // the process starts; Robolectric on their first use.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")?.close()
        if (!signedIn) return
        signIn.addAccount(USER, PASSWORD, "DE", "de", FIRST_NAME, "Driver")
        // The EQC with the services it was bought with: remote status, lock, engine, windows, finder, areas, map range, routes,
        // charging, parking, valet parking, software updates, departure time, remote settings, valet protect, speed fence,
        // park damage detection, individual consumption, stolen vehicle help, on-board areas, remote key deactivation, wall box, temperature.
        vehicles.addVehicle(VehicleRestStandIn.Vehicle(VIN, "EQC 400", "S-MB 1", listOf("SINGLE_POI_BACKEND"), FuelType.ELECTRIC,
            listOf(505, 669, 587, 574, 576, 537, 506, 617, 667, 683, 716, 627, 727, 531, 540, 634, 655, 672, 723, 732, 793, 673, 748, 781, 573)))
        // Its consumption as the back end keeps it, in kWh/100 km: the WLTP figure, its own over the past 30 days, the share of
        // EQC drivers (%) at each consumption, its own since it was new and all drivers' average.
        val kwh = { value: Double -> ConsumptionValue(value, VehicleConsumptionUnit.KWH_PER_100KM) }
        vehicles.vehicle(VIN)!!.functions["consumption"] = Gson().toJson(Consumption(kwh(21.4), kwh(24.0),
            listOf(15.0, 17.5, 20.0, 22.5, 25.0, 27.5, 30.0, 32.5, 35.0), listOf(0.5, 4.0, 15.0, 28.0, 26.0, 15.0, 7.5, 3.0, 1.0),
            VehicleConsumptionUnit.KWH_PER_100KM, kwh(23.1), kwh(22.6)))
        rcp.addVehicle(VIN)
        // The car's last park event: a collision whose pictures the damage pictures back end holds under the car's QR key.
        vehicleCommands.parkEvent(VIN, ParkEventType.FRONT_LEFT, ParkEventLevel.LOW)
        damagePictures.addCollision(VIN, QR_KEY, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date()),
            mapOf("front_left.png" to picture(0x8a1c1c), "left.png" to picture(0x1c3f8a)))
        profiles.addVehicle(VIN, listOf(Profile("p1", "Profile 1", "MASTER_USER"), Profile("p2", "Profile 2", "SUB_USER")))
        stolenVehicleHelp.addVehicle(VIN, PIN, StolenVehicleHelpServerStandIn.Vehicle("S-MB 1", "197", "Obsidian black"))
        val token = MBIngressKit.login(UserCredentials(USER, PASSWORD)).await()
        MBCarKit.vehicleService().fetchVehicles(token.accessToken).await()
        MBCarKit.selectVehicle(VIN)
    }

    override fun after() {
        SocketService.disconnectFromWebSocket()
        stopKoin()
        listOf(appBackend, signIn, vehicles, familyApps, toggles, places, payment, pumpnGo, damagePictures, stolenVehicleHelp,
            support, inbox, familyPanels, isolines, rangeAssist).forEach { it.close() }
        profiles.stop()
        socket.shutdown()
        rcp.stop()
    }

    /** As the main screen does when it shows: the app reads the car's services from the vehicle back end. */
    fun readServices() {
        var read = false
        GlobalContext.get().koin.get<MyCarProvider>().fetchVehicleServices(VIN, true) { read = true }
        idleUntil { read }
    }

    /** The feature toggle service turns these features on; the app fetches the user's toggles again. */
    fun features(vararg keys: String) {
        toggles.turnOn(*keys)
        MBAppFamily.featureToggleService().swapUserContext(UserTask().fetchUser().await().user.toUserContext()).await()
    }

    companion object {
        const val VIN = "WDD1234567A000001"
        const val USER = "driver@example.com"
        const val FIRST_NAME = "Alex"
        const val PASSWORD = "secret1"
        const val PIN = "1234"
        /** The key of the car's damage pictures, which its QR code shows in the car. */
        const val QR_KEY = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff"

        /** A small placeholder picture of one colour, as a PNG. */
        private fun picture(rgb: Int) = ByteArrayOutputStream().also { png ->
            ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 64, 48, IntArray(64 * 48) { rgb }, 0, 64) }, "png", png)
        }.toByteArray()

        private fun serve(answer: (RecordedRequest) -> MockResponse) = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = answer(request)
            }
            start()
        }

        /**
         * The China back end: the wall box and, under lea/, the EV assistant of the test that runs. The app's
         * client of it keeps the first address it reads for the rest of the test JVM, so it stays at one.
         */
        @Volatile
        private var chinaBackendOfThisTest: MyCarApp? = null
        private val chinaBackend by lazy {
            serve { request ->
                val standIns = chinaBackendOfThisTest!!
                val (method, path, authorization) = Triple(request.method!!, request.path!!, request.getHeader("Authorization"))
                val answer = if (path.startsWith("/lea/")) {
                    standIns.lea.handle(method, path, authorization, request.body.readUtf8()).let { it.code to it.body }
                } else {
                    standIns.wallBox.handle(method, path, authorization, request.body.readUtf8()).let { it.code to it.body }
                }
                MockResponse().setResponseCode(answer.first).setBody(answer.second).setHeader("Content-Type", "application/json")
            }
        }
    }
}

/** Runs [block] in a coroutine on the main thread, as the view models do, idling the main looper until it has finished. */
fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
    var result: Result<T>? = null
    MainScope().launch { result = runCatching { block() } }
    idleUntil { result != null }
    return (result ?: throw AssertionError("the coroutine did not finish")).getOrThrow()
}
