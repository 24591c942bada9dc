package com.drasazo.android

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import com.drasazo.android.api.service.FetchThreedsTransactionService
import com.drasazo.backend.PaymentBackendStandIn
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the payment back end stand-in for one test and lets bindService reach the 3-D Secure
 * polling service, as Android does for a service of the manifest.
 */
class BackendRule : ExternalResource() {
    lateinit var backend: PaymentBackendStandIn
    val baseUri get() = BaseUri(backend.baseUri)

    override fun before() {
        backend = PaymentBackendStandIn()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(FetchThreedsTransactionService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FetchThreedsTransactionService::class.java), service.onBind(null)
        )
    }

    override fun after() {
        backend.close()
        stopKoin()
    }

    fun caller(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Runs the main looper until the activity finishes, the back end answering meanwhile. */
    fun awaitFinish(activity: Activity) {
        val end = System.currentTimeMillis() + 15_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("activity finished", activity.isFinishing)
    }
}
