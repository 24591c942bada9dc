/*
 * Shows the screen that follows adding a vehicle without remote functions, and the legal texts on
 * request. AssignLegacyActivity puts AssignLegacySuccessfulFragment into its container on a fresh
 * start, passing on the initial-assignment flag from its start intent. The view model turns the
 * close and legal buttons into events. The activity, as AssignmentLegacyCallback, finishes itself
 * on close and swaps in LegalFragment on the back stack for legal.
 */
package com.ixtatia.mbappfamily.vehicleassignment.legacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbappfamily.legal.LegalFragment
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/** The host of the screen shown after a vehicle without remote functions was added. */
interface AssignmentLegacyCallback {
    fun onCloseClicked()
    fun onLegalClicked()
    fun onReturnFromLegal()
}

/** A vehicle without remote functions was added to the garage. */
class AssignLegacySuccessfulViewModel(val isInitialAssignment: Boolean) : ViewModel(), PlainViewDataBinding.ViewBinder {

    internal val closeScreenEvent = MutableLiveUnitEvent()
    internal val legalClickedEvent = MutableLiveUnitEvent()

    fun onCloseClicked() = closeScreenEvent.sendEvent()

    fun onLegalClicked() = legalClickedEvent.sendEvent()

    /**
     * Wires the two buttons by id, so the bound layout must contain btn_legacy_close and
     * btn_legacy_legal; otherwise findViewById returns null and the call fails.
     */
    override fun bindViews(root: View) {
        root.findViewById<View>(R.id.btn_legacy_close).setOnClickListener { onCloseClicked() }
        root.findViewById<View>(R.id.btn_legacy_legal).setOnClickListener { onLegalClicked() }
    }
}

/**
 * Needed because the view model takes a constructor argument; it returns this model whatever class
 * is asked for, hence the unchecked cast.
 */
class AssignLegacySuccessfulViewModelFactory(private val isInitialAssignment: Boolean) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = AssignLegacySuccessfulViewModel(isInitialAssignment) as T
}

/** Shows [AssignLegacySuccessfulFragment] and, on request, the legal texts. */
class AssignLegacyActivity : AppCompatActivity(), AssignmentLegacyCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assign_legacy)
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing it again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.legacy_container, AssignLegacySuccessfulFragment.newInstance(intent.getBooleanExtra(ARG_INITIAL, false)))
                .commitAllowingStateLoss()
        }
    }

    override fun onCloseClicked() = finish()

    /**
     * Added to the back stack so that Back returns to the success screen instead of closing the
     * activity.
     */
    override fun onLegalClicked() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.legacy_container, LegalFragment.newInstance())
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Nothing to do here: popping the back stack already shows the success fragment again.
     */
    override fun onReturnFromLegal() = Unit

    companion object {
        private const val ARG_INITIAL = "arg.assignlegacy.initial"

        /**
         * onCreate reads the flag with false as its default, so an intent built without this
         * method starts a non-initial assignment screen.
         */
        fun getStartIntent(context: Context, initialAssignment: Boolean): Intent =
            Intent(context, AssignLegacyActivity::class.java).putExtra(ARG_INITIAL, initialAssignment)
    }
}
