/*
 * Checks that the kit's logging output follows the enabled flag of its adapters. usePrinters
 * installs one printer configuration holding two adapters built with the same flag: one prints
 * through the platform log, the other persists to files. Each test then logs through MBLoggerKit's
 * static calls. It reads back what reached Robolectric's captured log and what was written under
 * the application's files directory. Each test installs its configuration before it logs anything.
 */
package com.ixtatia.mbloggerkit

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.ixtatia.mbloggerkit.adapter.AndroidLogAdapter
import com.ixtatia.mbloggerkit.adapter.PersistingLogAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBLoggerKitTest {

    private val context = RuntimeEnvironment.getApplication()

    /** The configuration that App.setupLogsPrinter makes, with logging [enabled] or not. */
    private fun usePrinters(enabled: Boolean) = MBLoggerKit.usePrinterConfig(
        PrinterConfig.Builder()
            .addAdapter(AndroidLogAdapter.Builder().setLoggingEnabled(enabled).build())
            .addAdapter(PersistingLogAdapter.Builder(context).setLoggingEnabled(enabled).build())
            .build()
    )

    /**
     * Walks filesDir recursively and joins the text of every regular file, so the check does not
     * depend on the name or folder the persisting adapter picks. With no files, or only empty
     * ones, the joined text is empty, which the disabled test expects.
     */
    private fun persisted() = context.filesDir.walk().filter { it.isFile }.joinToString { it.readText() }

    @Test
    fun `disabled adapters stay silent`() {
        usePrinters(enabled = false)

        MBLoggerKit.e("RX CRASH", throwable = IllegalStateException())
        MBLoggerKit.d("Token received", "Socket")

        // Covers both calls: the one logged without a tag is looked for under "MBLoggerKit", the
        // other under its explicit "Socket" tag.
        assertTrue(ShadowLog.getLogs().none { it.tag == "MBLoggerKit" || it.tag == "Socket" })
        assertEquals("", persisted())
    }

    @Test
    fun `enabled adapters print and persist`() {
        usePrinters(enabled = true)

        MBLoggerKit.w("Retrying socket connection: 1", "Socket")

        val log = ShadowLog.getLogsForTag("Socket").single()
        // ShadowLog records the platform Log priority as the type, so Priority.WARN.level must
        // equal that priority constant.
        assertEquals(Priority.WARN.level, log.type)
        // The persisted line must carry the priority letter, the tag and the message in the
        // "W/tag: message" form.
        assertTrue(persisted().contains("W/Socket: Retrying socket connection: 1"))
    }
}
