package com.ixtatia.mycar.screen.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.SignedInBackEnds
import com.ixtatia.mycar.screen.StopKoin
import com.ixtatia.mycar.screen.idleUntil
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.main.HomeNavigationPage
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @get:Rule val stopKoin = StopKoin()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun probe() {
        backEnds.signInUser()
        (com.ixtatia.mbappfamily.app.MBAppFamily.featureToggleService() as com.ixtatia.mbappfamily.featuretoggling.LocalFeatureService).apply {
            setToggle("ris-mystar-teenage-driving-mode", true); setToggle("ris-mycar-vehiclefinder", true)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.currentContentFragment() is HomeNavigationPage }
        idleUntil { false.also { Thread.sleep(20) } }
        val rv = main.findViewById<RecyclerView>(R.id.home_tab_recycler_view)
        println("PROBE items=${rv.adapter?.itemCount} children=${rv.childCount}")
        (0 until rv.childCount).forEach { println("PROBE child ${rv.getChildAt(it).javaClass.simpleName} ${rv.getChildViewHolder(rv.getChildAt(it)).javaClass.simpleName} ${texts(rv.getChildAt(it))}") }
        val sc = main.findViewById<RecyclerView>(R.id.recycler_shortcuts)
        println("PROBE shortcuts ${sc?.adapter?.itemCount} ${sc?.let { texts(it) }}")
        val fvc = org.koin.core.context.GlobalContext.get().koin.get<com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker>()
        println("PROBE services init=${com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker.isServicesListInitialized()} 818=${com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker.isServiceActivated(818)} ld=${fvc.isFeatureVisible("ris-mystar-teenage-driving-mode")} sel=${com.ixtatia.mbcarkit.MBCarKit.selectedFinOrVin()}")
        val sp = org.koin.core.context.GlobalContext.get().koin.get<com.ixtatia.mycar.screen.home.shared.ShortcutsProvider>()
        val st = com.ixtatia.mbcarkit.MBCarKit.loadCurrentVehicleState(com.ixtatia.mycar.screen.SignedInBackEnds.VIN)
        println("PROBE visible teen=${fvc.isShortcutItemVisible(st, com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType.TEENAGE_DRIVING_MODE)}")
        println("PROBE all ${texts(main.window.decorView)}")
    }

    companion object {
        private lateinit var backEnds: SignedInBackEnds
        @JvmStatic @BeforeClass fun start() { backEnds = SignedInBackEnds(listOf(818, 576)) }
        @JvmStatic @AfterClass fun stop() = backEnds.close()
    }
}
