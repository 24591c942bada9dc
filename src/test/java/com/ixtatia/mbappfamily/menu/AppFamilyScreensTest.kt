package com.ixtatia.mbappfamily.menu

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageActivity
import com.ixtatia.mbappfamily.chargingtransactions.transactions.parking.ParkingTransactionsFragment
import com.ixtatia.mbappfamily.dialogs.SupportAdditionalDataDialog
import com.ixtatia.mbappfamily.support.viewmodels.SupportFeedbackViewModel
import com.ixtatia.mbappfamily.support.viewmodels.SupportFeedbackViewModelFactory
import com.ixtatia.mbappfamily.withText
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.nextStarted
import com.ixtatia.mycar.screen.tapDrawn
import kitservers.AppBackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class AppFamilyScreensTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `the menu shows the transactions that the toggle service allows, with the user parkings of the month, support lists the vehicles`() {
        // One parking of 12.50 EUR, dated now so it falls in the current month, is what the total
        // below must show.
        harness.appBackend.parkingTransactions += AppBackendStandIn.ParkingTransaction(Instant.now(), "Central garage", "S-MB 1", 12.5, "EUR")
        val home = harness.home
        val menu = home.findViewById<View>(R.id.recycler_menu)
        harness.waitFor { menu.withText(home.getString(R.string.menu_transactions)) != null }
        (menu.withText(home.getString(R.string.menu_transactions))!!.parent as View).performClick()

        // Waits until the content area holds the parkings fragment and that fragment lists the
        // garage.
        harness.waitFor { (home.currentContentFragment() as? ParkingTransactionsFragment)?.view?.withText("Central garage") != null }
        val transactions = home.currentContentFragment() as ParkingTransactionsFragment
        assertEquals("12.50 EUR", harness.text(transactions, R.id.tv_total))

        val support = SupportFeedbackViewModelFactory(harness.app).create(SupportFeedbackViewModel::class.java)
        harness.waitFor { support.vehicles.value != null }
        // single() fails unless exactly one vehicle is listed.
        assertEquals(VIN, support.vehicles.value?.vehicles?.single()?.finOrVin)
    }

    @Test
    fun `the menu's accounts list the vehicle's provider accounts as linked or not, and removing a linked one unlinks it and lists it so`() {
        harness.vehicles.vehicle(VIN)!!.accounts[AccountType.CHARGING] = true
        val home = harness.home
        val menu = home.findViewById<View>(R.id.recycler_menu)
        harness.waitFor { menu.withText(home.getString(R.string.menu_accounts)) != null }
        (menu.withText(home.getString(R.string.menu_accounts))!!.parent as View).performClick()
        harness.covered {
            // Built from the intent that nextStarted returns for the home screen after the click.
            val accounts = Robolectric.buildActivity(AccountLinkageActivity::class.java, nextStarted(home)).setup().get()
            val page = accounts.findViewById<View>(R.id.account_linkage_container)
            harness.waitFor { page.withText("Charging provider") != null }
            val account = page.withText("Charging provider")!!.parent as View
            assertEquals(home.getString(R.string.account_linkage_connected), account.findViewById<TextView>(R.id.tv_hint).text.toString())

            // Opens the account's page, where Remove account is offered.
            account.tapDrawn()
            harness.waitFor { page.withText("Remove account") != null }
            page.withText("Remove account")!!.tapDrawn()
            harness.waitFor { ShadowDialog.getShownDialogs().any { it is AlertDialog } }
            // Confirms the last AlertDialog shown, which is the removal question.
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).tapDrawn()
            harness.waitFor { accounts.supportFragmentManager.fragments.any { it is MBDialogFragment } }
            // single() fails if more than one MBDialogFragment is open.
            val removed = accounts.supportFragmentManager.fragments.filterIsInstance<MBDialogFragment>().single()
            assertTrue(home.getString(R.string.account_linkage_remove_account_success_message) in harness.texts(removed.requireDialog().window!!.decorView))
            // Finds the row again on every call rather than keeping the old view, and yields null
            // while the row is missing.
            val hint = { (page.withText("Charging provider")?.parent as? View)?.findViewById<TextView>(R.id.tv_hint)?.text?.toString() }
            harness.waitFor { hint() == home.getString(R.string.account_linkage_disconnected) }
            assertEquals(home.getString(R.string.account_linkage_disconnected), hint())
        }
        assertFalse(harness.vehicles.vehicle(VIN)!!.accounts.getValue(AccountType.CHARGING))
    }

    @Test
    fun `back from the provider's page at the app's redirect address, the consent page links the account and the list shows it linked`() {
        val home = harness.home
        val menu = home.findViewById<View>(R.id.recycler_menu)
        harness.waitFor { menu.withText(home.getString(R.string.menu_accounts)) != null }
        (menu.withText(home.getString(R.string.menu_accounts))!!.parent as View).performClick()
        harness.covered {
            val screen = Robolectric.buildActivity(AccountLinkageActivity::class.java, nextStarted(home)).setup()
            val accounts = screen.get()
            val page = accounts.findViewById<View>(R.id.account_linkage_container)
            harness.waitFor { page.withText("Charging provider") != null }
            (page.withText("Charging provider")!!.parent as View).tapDrawn()
            harness.waitFor { page.withText("Connect account") != null }
            page.withText("Connect account")!!.tapDrawn()
            // The browser opens the provider's page, which sends the user back to the app's redirect address.
            val redirect = Intent(Intent.ACTION_VIEW, nextStarted(accounts).data)
            // The redirect must resolve to AccountLinkageActivity itself through the package
            // manager.
            assertEquals(AccountLinkageActivity::class.java.name, accounts.packageManager.resolveActivity(redirect, 0)?.activityInfo?.name)
            // newIntent delivers the redirect to the screen already running instead of starting a
            // new one.
            screen.newIntent(redirect)
            harness.waitFor { page.withText("Linking the account lets the charging provider and the vehicle share your data.") != null }
            // Accepting the consent links the account.
            page.withText(home.getString(R.string.agreements_accept))!!.tapDrawn()
            val hint = { (page.withText("Charging provider")?.parent as? View)?.findViewById<TextView>(R.id.tv_hint)?.text?.toString() }
            harness.waitFor { hint() == home.getString(R.string.account_linkage_connected) }
            assertEquals(home.getString(R.string.account_linkage_connected), hint())
        }
        assertTrue(harness.vehicles.vehicle(VIN)!!.accounts.getValue(AccountType.CHARGING))
    }

    @Test
    fun `the support's data dialog shows its message again when the screen is recreated`() {
        // The dialog gets its message at construction, and the restored dialog must still show it
        // after recreate.
        SupportAdditionalDataDialog("Your data was sent").show(harness.home.supportFragmentManager, "support")
        // Runs pending work so the dialog is shown before the screen is recreated.
        harness.idle()
        harness.recreate()
        assertEquals("Your data was sent", harness.text(harness.shownPage<SupportAdditionalDataDialog>(), R.id.tv_message))
    }
}
