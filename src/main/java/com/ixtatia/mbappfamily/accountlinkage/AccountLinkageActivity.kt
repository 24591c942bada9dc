package com.ixtatia.mbappfamily.accountlinkage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentFragment
import com.ixtatia.mbappfamily.accountlinkage.detail.AccountDetailFragment
import com.ixtatia.mbappfamily.accountlinkage.overview.ProviderOverviewFragment
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType

/**
 * Links the accounts of providers (charging, music …) to a vehicle: the providers of a type or
 * of a service, an account's details, and connecting one in the browser: when the provider's page sends the user
 * back to the app's redirect address, the consent page of that account, whose consent links it.
 */
class AccountLinkageActivity : AppCompatActivity(), AccountLinkageCallback {

    private val finOrVin: String
        get() = intent.getStringExtra(ARG_FIN_OR_VIN).orEmpty()

    /** The account opened in the browser, until the provider sends the user back. */
    private var connecting: AccountLinkage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_linkage)
        if (savedInstanceState == null) {
            val redirectUri = MBAppFamily.accountLinkageUrlProvider(this).redirectUri
            val type = intent.getSerializableExtra(ARG_TYPE) as? AccountType
            val serviceId = intent.getIntExtra(ARG_SERVICE_ID, NO_SERVICE)
            show(
                if (type != null) ProviderOverviewFragment.newInstance(finOrVin, redirectUri, type)
                else ProviderOverviewFragment.newInstance(finOrVin, redirectUri, serviceId),
                false
            )
        }
    }

    private fun show(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.account_linkage_container, fragment)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commitAllowingStateLoss()
    }

    override fun onAccountGroupShown(group: AccountLinkageGroup) = Unit
    override fun onFinishLinkage() = finish()

    /** Back to the list the account was opened from, which shows it unlinked. */
    override fun onAccountRemoved(linkage: AccountLinkage) {
        AccountLinkageFactory.getNotifyable().notifyLinkageChanged(linkage)
        supportFragmentManager.popBackStack()
    }

    override fun onSuccessShown(linkage: AccountLinkage?) = Unit
    override fun onTypeOverviewShown() = Unit
    override fun onAccountDetailsShown(linkage: AccountLinkage) = Unit
    override fun onConsentShown() = Unit

    override fun onShowAccountGroup(group: AccountLinkageGroup) =
        show(ProviderOverviewFragment.newInstance(finOrVin, MBAppFamily.accountLinkageUrlProvider(this).redirectUri, group), true)

    override fun onConnectAccount(linkage: AccountLinkage, url: String) {
        if (supportFragmentManager.findFragmentById(R.id.account_linkage_container) !is AccountLinkageConsentFragment) {
            connecting = linkage
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return
        }
        // Consented: the back end links the account. Back past the consent and the account's page to the list,
        // which shows the account as the back end now has it.
        repeat(2) { supportFragmentManager.popBackStack() }
        AccountLinkageFactory.createLoader(finOrVin, null, MBAppFamily.accountLinkageUrlProvider(this).redirectUri)
            .refreshAccount(linkage) { AccountLinkageFactory.getNotifyable().notifyLinkageChanged(it) }
    }

    /** The browser is back at the redirect address: the consent page of the account being connected. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val type = connecting?.accountType ?: return
        if (intent.data?.toString()?.startsWith(MBAppFamily.accountLinkageUrlProvider(this).redirectUri) != true) return
        connecting = null
        show(AccountLinkageConsentFragment.newInstance(finOrVin, type, this.intent.getIntExtra(ARG_SERVICE_ID, NO_SERVICE)), true)
    }

    override fun onShowAccountDetails(linkage: AccountLinkage) =
        show(AccountDetailFragment.newInstance(finOrVin, linkage), true)

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.accountlinkage.finorvin"
        private const val ARG_TYPE = "arg.accountlinkage.type"
        private const val ARG_SERVICE_ID = "arg.accountlinkage.serviceid"
        private const val NO_SERVICE = -1

        fun getStartIntent(context: Context, finOrVin: String, serviceId: Int): Intent =
            Intent(context, AccountLinkageActivity::class.java)
                .putExtra(ARG_FIN_OR_VIN, finOrVin)
                .putExtra(ARG_SERVICE_ID, serviceId)

        /** Opens the providers of [type] for the vehicle. */
        fun showForType(context: Context, finOrVin: String, type: AccountType?) {
            context.startActivity(
                Intent(context, AccountLinkageActivity::class.java)
                    .putExtra(ARG_FIN_OR_VIN, finOrVin)
                    .putExtra(ARG_TYPE, type)
            )
        }
    }
}
