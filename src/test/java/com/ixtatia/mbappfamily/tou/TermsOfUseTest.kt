/*
 * Runs the legal and terms view models directly, with no activity, against a signed-in app family
 * that use closes after the test. The legal view model loads its items, and clicking the item
 * whose document id contains eula must end in an HTML event or a file-path event. The terms view
 * model then accepts every agreement it lists, saves, and must report success.
 */
package com.ixtatia.mbappfamily.tou

import android.app.Application
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.legal.LegalViewModel
import com.ixtatia.mbappfamily.legal.LegalViewModelFactory
import com.ixtatia.mbappfamily.signedInAppFamily
import com.ixtatia.mbappfamily.tou.ldsso.LdssoItem
import com.ixtatia.mbappfamily.tou.soe.SoeAgreementsViewModel
import com.ixtatia.mbappfamily.tou.soe.items.SoeAgreementItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["retrofit2"])
class TermsOfUseTest {

    @Test
    fun showTheLegalTextsAndAcceptTheTerms() = signedInAppFamily().use {
        val app = RuntimeEnvironment.getApplication()

        val legal = LegalViewModelFactory(app).create(LegalViewModel::class.java)
        // Waits until the legal items include at least one LdssoItem before picking one.
        idleUntil { legal.legalItems.value.any { it is LdssoItem } }
        val eula = legal.legalItems.value.filterIsInstance<LdssoItem>().first { it.agreement.documentId.contains("eula") }
        eula.onItemClicked()
        idleUntil { legal.showHtmlEvent.value != null || legal.filePathLoadedEvent.value != null }
        assertTrue(legal.showHtmlEvent.value != null || legal.filePathLoadedEvent.value != null)

        val terms = SoeAgreementsViewModel.Factory(app, false).create(SoeAgreementsViewModel::class.java)
        idleUntil { terms.loading.value == false }
        val agreements = terms.items.value.filterIsInstance<SoeAgreementItem>()
        assertTrue(agreements.isNotEmpty())
        // All listed agreements are accepted in one call before saving.
        terms.onAcceptanceStateChanged(agreements.map { it.documentId }, true)
        terms.onSaveClicked()
        // Either event ends the wait, so a failed save stops it and fails the assertion below.
        idleUntil { terms.savedEvent.value != null || terms.errorEvent.value != null }
        assertEquals(true, terms.savedEvent.value?.peekContent())
    }
}
