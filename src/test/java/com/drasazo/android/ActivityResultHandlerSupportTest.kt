/*
 * Checks how CaptureCardResultHandlerSupport turns activity results into calls on a
 * CaptureCardActivityResultHandler. Results for another request code, or without an intent, are
 * refused, and each handled result produces exactly one callback. The handler appends every
 * callback to one list, so the asserts check both which outcome arrived and in what order.
 */
package com.drasazo.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import com.drasazo.android.model.Asset
import com.drasazo.android.model.output.ErrorModel
import com.drasazo.android.model.output.ErrorWrapperModel
import com.drasazo.android.view.CaptureCardResultHandlerSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityResultHandlerSupportTest {
    private val outcomes = mutableListOf<Any>()
    /**
     * The support is created for request code 3, the only code the test expects it to accept.
     */
    private val support = CaptureCardResultHandlerSupport(3, object : CaptureCardActivityResultHandler {
        override fun onCardAdded(asset: Asset) { outcomes += asset }
        override fun onCancel() { outcomes += "cancel" }
        override fun onError(error: Error) { outcomes += error }
    })

    @Test
    fun dispatchesEachOutcomeOfItsOwnRequestOnce() {
        val backendError = ErrorWrapperModel(arrayOf(ErrorModel("1", "CardPanInvalid", null, "invalid")))
        // A result for its own code but with a null intent returns false and dispatches nothing.
        assertFalse(support.handleActivityResult(3, Activity.RESULT_OK, null))
        // Request code 4 is refused even with an intent.
        assertFalse(support.handleActivityResult(4, Activity.RESULT_OK, Intent()))

        assertTrue(support.handleActivityResult(3, Activity.RESULT_CANCELED, Intent()))
        // With both an error and a throwable extra, the backend error wins: outcomes[1] is a
        // BackendError, not a RuntimeError.
        support.handleActivityResult(3, Activity.RESULT_OK,
            Intent().putExtra("RETURN_ERROR", backendError).putExtra("RETURN_THROWABLE", RuntimeException()))
        support.handleActivityResult(3, Activity.RESULT_OK, Intent().putExtra("RETURN_THROWABLE", IllegalStateException("x")))
        // A RETURN_CANCEL extra makes even RESULT_OK report a cancel.
        support.handleActivityResult(3, Activity.RESULT_OK, Intent().putExtra("RETURN_CANCEL", "cancelled"))
        // A success without its asset cannot be read: it is reported as an error.
        support.handleActivityResult(3, Activity.RESULT_OK, Intent())

        assertEquals("cancel", outcomes[0])
        assertEquals(backendError, (outcomes[1] as Error.BackendError).error)
        assertEquals("x", (outcomes[2] as Error.RuntimeError).throwable.message)
        assertEquals("cancel", outcomes[3])
        assertTrue((outcomes[4] as Error.RuntimeError).throwable is NullPointerException)
        // There are five outcomes for seven calls, because the two refused calls added nothing.
        assertEquals(5, outcomes.size)
    }
}
