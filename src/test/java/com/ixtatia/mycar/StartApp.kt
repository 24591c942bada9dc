package com.ixtatia.mycar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixtatia.mbappfamily.idleUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * Starts the app as Android does: the application of the manifest, then its launcher activity,
 * following each activity that the shown one starts. Before the application is created, the
 * stand-ins of the back ends and of the car's head unit are started on loopback and the app's
 * settings point at them ([MyCarApp]). Saves a picture of the last screen under target/screens/
 * and prints the texts on it. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class StartApp {

    @get:Rule
    val standIns = MyCarApp(signedIn = false)

    @Test
    fun start() {
        val context = standIns.app
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest names no launcher activity")
        var activity: Activity? = null
        var hops = 0
        while (intent != null && hops++ < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val next = Robolectric.buildActivity(type, intent).setup().get()
            println("screen: ${type.simpleName}")
            idleUntil { shadowOf(next).peekNextStartedActivity() != null }
            activity = next
            intent = shadowOf(next).nextStartedActivity
        }
        val shown = activity ?: return
        val root = shown.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/${shown.javaClass.simpleName}.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
        texts(root).forEach { println("text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val MAX_SCREENS = 5
    }
}
