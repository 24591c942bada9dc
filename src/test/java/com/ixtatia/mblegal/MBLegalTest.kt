/*
 * Checks the ldsso agreements flow of MBLegal for a user who is signed in. The test fetches the
 * terms for DE and de-DE and finds the EULA not yet accepted, with its content loaded and its file
 * on disk. It then accepts the EULA with updateLdssoAgreements, fetches again and sees it marked
 * accepted in the cached agreements. Logout runs inside the use block, so the server is still open
 * when the logout request goes out.
 */
package com.ixtatia.mblegal

import android.app.Application
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.await
import com.ixtatia.mbingresskit.signedInStandIn
import com.ixtatia.mblegal.common.UserAgreementUpdate
import com.ixtatia.mblegal.common.UserAgreementUpdates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBLegalTest {

    @Test
    fun `agreements are loaded with their content and accepted`() {
        signedInStandIn().use {
            val token = MBIngressKit.accessToken
            val service = MBLegal.legalService()
            val (loaded, _) = service.fetchLdssoTermsAndConditions("DE", token, "app", "1.0", "de-DE").await()
            val eula = loaded!!.agreements.first { it.documentId == "ldsso_eula" }
            assertFalse(eula.isAccepted)
            // The agreement's content is read as bytes and must contain the EULA text.
            assertTrue(String(eula.fileContent!!).contains("End user licence agreement"))
            assertTrue(File(eula.filePath!!).exists())

            // The acceptance names the document's own id, version and locale, so it refers to
            // exactly the version that was fetched.
            val accept = UserAgreementUpdates("DE", listOf(UserAgreementUpdate(eula.documentId, eula.documentVersion!!, eula.locale, true)))
            // A null error means the back end accepted the update.
            assertEquals(null, service.updateLdssoAgreements(token, accept, "app", "1.0").await().second)

            // A new fetch comes before the cache read, so the check covers what the back end now
            // reports as accepted.
            service.fetchLdssoTermsAndConditions("DE", token, "app", "1.0", "de-DE").await()
            assertTrue(MBLegal.cachedLdssoAgreements("de-DE", "DE").agreements.first { it.documentId == eula.documentId }.isAccepted)
            MBIngressKit.logout().await()
        }
    }
}
