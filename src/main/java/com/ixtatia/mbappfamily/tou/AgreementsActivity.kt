/*
 * Hosts one agreements fragment, chosen by a type passed in the start intent, and turns the
 * fragment's callbacks into the activity result. getStartIntent puts the type in, and onCreate
 * reads it and adds the fragment only on a first start. Each finishing callback sets RESULT_OK
 * with a flag that tells whether the mandatory documents were accepted. Cancelling also returns
 * RESULT_OK, so callers must read the flag rather than the result code.
 */
package com.ixtatia.mbappfamily.tou

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityAgreementsBinding
import com.ixtatia.mbappfamily.tou.soe.SoeAgreementsFragment
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity
import com.ixtatia.mbuikit.utils.extensions.replaceFragment

/** The view model of the agreements activity: it has no state of its own. */
class AgreementsViewModel : ViewModel()

/**
 * Shows agreements of one kind for the user to accept, and answers whether the mandatory ones
 * are accepted.
 */
class AgreementsActivity : MBToolbarActivity<ActivityAgreementsBinding, AgreementsViewModel>(), MBAgreementsCallback {

    enum class Type {
        SOE,
        NATCON
    }

    override fun getToolbarTitle(): String = getString(R.string.agreements_title)

    override fun getContentLayoutRes(): Int = R.layout.activity_agreements

    override fun getContentModelId(): Int = BR.model

    override fun createViewModel(): AgreementsViewModel = ViewModelProvider(this).get(AgreementsViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment stays, so a new one is made only on a first
        // start.
        if (savedInstanceState == null) {
            // A missing extra, or one of another type, falls back to SOE.
            val type = intent.getSerializableExtra(ARG_TYPE) as? Type ?: Type.SOE
            // NATCON and SOE share one fragment and are told apart only by the natcon flag.
            replaceFragment(R.id.content_container, SoeAgreementsFragment.newInstance(false, natcon = type == Type.NATCON))
        }
    }

    override fun onSoeCancelled(mandatoryAccepted: Boolean) = finishWith(mandatoryAccepted)

    override fun onSoeUpdated(mandatoryAccepted: Boolean) = finishWith(mandatoryAccepted)

    override fun onUpdateAgreementsTitle(title: String) = adjustToolbarTitle(title)

    /**
     * NATCON outcomes carry no flag, so an update counts as accepted and a cancel as not accepted.
     */
    override fun onNatconUpdated() = finishWith(true)

    override fun onNatconCancelled() = finishWith(false)

    private fun finishWith(mandatoryAccepted: Boolean) {
        // The flag goes out under RESULT_MANDATORY_ACCEPTED, the key that callers read.
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_MANDATORY_ACCEPTED, mandatoryAccepted))
        finish()
    }

    companion object {
        private const val ARG_TYPE = "arg.agreements.type"
        const val RESULT_MANDATORY_ACCEPTED = "arg.result.agreements.mandatory.accepted"

        fun getStartIntent(context: Context, type: Type): Intent =
            Intent(context, AgreementsActivity::class.java).putExtra(ARG_TYPE, type)
    }
}
