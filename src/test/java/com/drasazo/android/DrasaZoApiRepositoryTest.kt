/*
 * Stores cards through the SDK's card-input flow, then checks DrasaZoApiRepository against the
 * back end: listing assets, choosing the default, deleting, and the error for an unknown init
 * token. Each test gets a fresh back end from BackendRule, and the SDK and the repository both use
 * its base URI.
 */
package com.drasazo.android

import android.app.Application
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.model.Asset
import com.drasazo.android.model.CaptureCardParams
import com.drasazo.android.model.Card
import com.drasazo.android.model.Token
import com.drasazo.android.utils.HttpClientFactory
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrasaZoApiRepositoryTest {
    @get:Rule
    val rule = BackendRule()

    /**
     * Runs createAsset with storeAsset set and returns what its callbacks delivered. Success and
     * failure both write to stored, so a failure shows up as a ClassCastException at the cast
     * below rather than as a null.
     */
    private fun storeCard(sdk: DrasaZoSdk, initToken: String, number: String): Asset {
        var stored: Any? = null
        // The expiry is December of next year, so the card is never expired whatever year the test
        // runs in.
        val card = Card("Jane Doe", number, "123", 12, Calendar.getInstance().get(Calendar.YEAR) + 1)
        runBlocking {
            sdk.cardInputController().createAsset(
                rule.caller(), CaptureCardParams(initToken, card, AssetOptions(storeAsset = true), Locale.UK),
                { stored = it }, { stored = it }, ThreedsFlow.ThreedsFlowHooks(null, null, null)
            )
        }
        return stored as Asset
    }

    @Test
    fun listsTheStoredCardsWithTheDefaultOneLast() {
        rule.backend.approvePayments = true
        val initToken = rule.backend.issueInitToken()
        val sdk: DrasaZoSdk = DrasaZo(rule.baseUri)
        val visa = storeCard(sdk, initToken, "4111111111111111")
        val mastercard = storeCard(sdk, initToken, "5555555555554444")
        // The repository is built with the same init token as the stored cards, so it lists both.
        val repository = DrasaZoApiRepository(HttpClientFactory.createHttpClient(), rule.baseUri, Token(initToken))

        runBlocking {
            repository.setDefaultAsset(visa.id!!)
            val assets = (repository.getAssets() as Either.Value).right
            // After visa becomes the default, mastercard comes first flagged false and visa comes
            // last flagged true.
            assertEquals(listOf(mastercard.id to false, visa.id to true), assets.map { it.id to it.isDefault })

            repository.deleteAsset(mastercard.id!!)
            // Deleting mastercard leaves visa as the only listed asset.
            assertEquals(listOf(visa.id), (repository.getAssets() as Either.Value).right.map { it.id })
        }
    }

    @Test
    fun anInitTokenTheBackEndDidNotIssueGetsItsError() {
        // This init token was never issued by the back end.
        val repository = DrasaZoApiRepository(HttpClientFactory.createHttpClient(), rule.baseUri, Token("unknown"))

        val error = runBlocking { repository.getAssets() } as Either.Error

        // single() also requires exactly one error entry.
        assertEquals("Unauthorized", (error.left as Error.BackendError).error.errors.single().type)
    }
}
