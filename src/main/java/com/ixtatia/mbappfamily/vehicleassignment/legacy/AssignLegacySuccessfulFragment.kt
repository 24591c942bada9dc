/*
 * Shows the success screen after a legacy vehicle assignment and hands its user actions to the
 * host activity. The host must implement AssignmentLegacyCallback. It is captured in onAttach and
 * cleared in onDetach, so every call to it goes through a nullable reference. newInstance stores
 * the initial-assignment flag in the arguments, and createViewModel passes it to the view model
 * factory. Close and legal events from the view model are observed once the binding exists and are
 * forwarded to the callback.
 */
package com.ixtatia.mbappfamily.vehicleassignment.legacy

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentAssignLegacySuccessfulBinding
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/**
 * @see AssignLegacySuccessfulViewModel
 */
class AssignLegacySuccessfulFragment :
  MBBaseViewModelFragment<FragmentAssignLegacySuccessfulBinding, AssignLegacySuccessfulViewModel>() {

  /**
   * Non-null only between onAttach and onDetach; the handlers use safe calls, so events that
   * arrive while detached do nothing.
   */
  private var callback: AssignmentLegacyCallback? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host without the callback fails at attach time with IllegalArgumentException instead of
    // silently losing events later.
    callback = (context as? AssignmentLegacyCallback) ?: throw IllegalArgumentException("Host must implement AssignmentLegacyCallback!")
  }

  override fun onDetach() {
    super.onDetach()
    callback = null
  }

  override fun createViewModel(): AssignLegacySuccessfulViewModel {
    // Falls back to false when the fragment was created without arguments, for example not through
    // newInstance.
    val vmf = AssignLegacySuccessfulViewModelFactory(arguments?.getBoolean(ARG_IS_INITIAL, false) ?: false)
    return ViewModelProvider(this, vmf).get(AssignLegacySuccessfulViewModel::class.java)
  }


  override fun getLayoutRes(): Int = R.layout.fragment_assign_legacy_successful
  override fun getModelId(): Int = BR.model

  override fun onResume() {
    super.onResume()
    // Runs on every resume, both on first display and when coming back from a screen opened on top
    // of this one.
    callback?.onReturnFromLegal()
  }

  override fun onBindingCreated(binding: FragmentAssignLegacySuccessfulBinding) {
    super.onBindingCreated(binding)
    viewModel.closeScreenEvent.observe(this, onCloseScreenEvent())
    viewModel.legalClickedEvent.observe(this, onLegalClickedEvent())
  }

  private fun onCloseScreenEvent(): LiveEventObserver<Unit> {
    return LiveEventObserver {
      callback?.onCloseClicked()
    }
  }

  private fun onLegalClickedEvent(): LiveEventObserver<Unit> {
    return LiveEventObserver {
      callback?.onLegalClicked()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {

    private const val ARG_IS_INITIAL = "arg.legacy.success.is.initial"

    /**
     * The flag lives in the arguments Bundle, which the framework restores when it recreates the
     * fragment, so the view model gets the same value afterwards.
     */
    fun newInstance(isInitialAssignment: Boolean): AssignLegacySuccessfulFragment {
      val fragment = AssignLegacySuccessfulFragment()
      fragment.arguments = Bundle().apply {
        putBoolean(ARG_IS_INITIAL, isInitialAssignment)
      }
      return fragment
    }

  }


}
