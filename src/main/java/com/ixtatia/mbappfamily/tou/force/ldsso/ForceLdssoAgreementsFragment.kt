/*
 * Shows a forced agreements screen with a looping login video behind a disclaimer whose links open
 * the agreements. The view model is built from the UserLocaleSettings stored in the fragment
 * arguments. Its one-shot events are turned into PDF or HTML viewer intents, an error dialog, or
 * calls on the host's ForceLdssoCallback. The host in turn registers this fragment as its
 * ForceLdssoTrigger, so it can ask for a decline.
 */
package com.ixtatia.mbappfamily.tou.force.ldsso

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentForceLdssoAgreementsBinding
import com.ixtatia.mbappfamily.login.LoginMediaPlayer
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.tou.HtmlUserAgreementActivity
import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mbappfamily.tou.force.ForceLdssoAgreementsViewModel
import com.ixtatia.mbappfamily.tou.force.ForceLdssoAgreementsViewModelFactory
import com.ixtatia.mbappfamily.tou.force.ForceLdssoCallback
import com.ixtatia.mbappfamily.tou.force.ForceLdssoTrigger
import com.ixtatia.mbappfamily.utils.AgreementsFileProvider
import com.ixtatia.mbappfamily.utils.extensions.TaggedClickAction
import com.ixtatia.mbappfamily.utils.extensions.application
import com.ixtatia.mbappfamily.utils.extensions.setClickableSpans
import com.ixtatia.mbappfamily.utils.extensions.showOkayDialog
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

class ForceLdssoAgreementsFragment :
    MBBaseViewModelFragment<FragmentForceLdssoAgreementsBinding, ForceLdssoAgreementsViewModel>(),
    ForceLdssoTrigger {

    companion object {
        private const val ARG_USER_LOCALE_SETTINGS = "arg.force.ldsso.user.locale.settings"

        /**
         * Use this factory to create the fragment, because createViewModel throws when the locale
         * settings argument is missing.
         */
        fun newInstance(
            userLocaleSettings: UserLocaleSettings
        ): ForceLdssoAgreementsFragment = ForceLdssoAgreementsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_USER_LOCALE_SETTINGS, userLocaleSettings)
            }
        }
    }

    private var player: LoginMediaPlayer? = null
    private var callback: ForceLdssoCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast: if the host does not implement ForceLdssoCallback, callback stays null and
        // every later callback call does nothing.
        callback = context as? ForceLdssoCallback
        callback?.onAttachTrigger(this)
    }

    override fun createViewModel(): ForceLdssoAgreementsViewModel {
        // A missing argument fails here with IllegalArgumentException instead of producing a view
        // model without locale settings.
        val userLocaleSettings = arguments?.getParcelable<UserLocaleSettings>(
            ARG_USER_LOCALE_SETTINGS
        ) ?: throw IllegalArgumentException("UserLocaleSettings must be given!")
        val factory = ForceLdssoAgreementsViewModelFactory(application, userLocaleSettings)
        // ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so the factory is only used the first time.
        return ViewModelProvider(this, factory).get(ForceLdssoAgreementsViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentForceLdssoAgreementsBinding) {
        super.onBindingCreated(binding)
        // Without a context, neither the disclaimer links nor the video player are set up, and the
        // resume and pause calls on the player then do nothing.
        context?.let {
            applyClickableSpans(it, binding)
            player = LoginMediaPlayer(it, binding.textureVideoView)
        }
        callback?.onHideToolbar()
        // The observers are tied to the fragment's lifecycle, and LiveEventObserver delivers each
        // event to one handler.
        viewModel.showPdfEvent.observe(this, onShowPdfEvent())
        viewModel.showHtmlEvent.observe(this, onShowHtmlEvent())
        viewModel.acceptedEvent.observe(this, onAgreementsAcceptedEvent())
        viewModel.declinedEvent.observe(this, onAgreementsDeclinedEvent())
        viewModel.legalEvent.observe(this, onLegalEvent())
        viewModel.showLoginEvent.observe(this, onShowLoginEvent())
        viewModel.errorEvent.observe(this, onErrorEvent())
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun getModelId() = BR.model

    override fun getLayoutRes() = R.layout.fragment_force_ldsso_agreements

    /**
     * The trigger is unregistered in onDestroy, not onDestroyView. It lives as long as the fragment
     * and pairs with the registration made in onAttach. The player is released with the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView normally runs first and clears the player, so this null-checked release
        // usually finds nothing to release.
        player?.releasePlayer()
        player = null
        callback?.onDetachTrigger(this)
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing and clearing the player with the view keeps it from holding the old texture
        // view; onBindingCreated creates a fresh player for the next view.
        player?.releasePlayer()
        player = null
    }

    /**
     * Called by the host through the ForceLdssoTrigger interface; it takes the same path as a
     * decline event from the view model.
     */
    override fun declineAgreements() {
        viewModel.finalizeDecline()
    }

    private fun onShowPdfEvent(): LiveEventObserver<String> {
        return LiveEventObserver { agreementPathToOpen ->
            context?.let { context ->
                val pdfIntent = AgreementsFileProvider.getPdfIntent(context, agreementPathToOpen)
                // A null intent from AgreementsFileProvider is treated as "no app can show the
                // PDF" and leads to an okay dialog instead of a crash.
                if (pdfIntent != null) {
                    startActivity(pdfIntent)
                } else {
                    showNoPdfReaderError()
                }
            }
        }
    }

    private fun onShowHtmlEvent(): LiveEventObserver<HtmlUserAgreementContent> {
        return LiveEventObserver { content ->
            context?.let {
                // Name, HTML body and file path are handed to a separate activity, which renders
                // the agreement.
                val startIntent = HtmlUserAgreementActivity.getStartIntent(
                    it,
                    content.displayName,
                    content.htmlContent,
                    content.filePath
                )
                startActivity(startIntent)
            }
        }
    }

    private fun onAgreementsAcceptedEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            callback?.onLdssoAccepted()
        }
    }

    private fun onAgreementsDeclinedEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            // The fragment sends the view model's decline event straight back to finalizeDecline
            // rather than to the host callback.
            viewModel.finalizeDecline()
        }
    }

    private fun onLegalEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            callback?.onShowLegal()
        }
    }

    private fun onShowLoginEvent(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            callback?.onShowLogin()
        }
    }

    private fun onErrorEvent(): LiveEventObserver<String> {
        return simpleTextObserver()
    }

    private fun showNoPdfReaderError() {
        // When the fragment is no longer attached to an activity, the error is dropped silently.
        activity?.let { activity ->
            val messageText = getString(R.string.agreements_error_no_pdf_reader)
            activity.showOkayDialog(messageText)
        }
    }

    private fun applyClickableSpans(context: Context, binding: FragmentForceLdssoAgreementsBinding) {
        // Each TaggedClickAction pairs a tag with the view model handler to run when that span of
        // the disclaimer is tapped.
        val clickableSpans = listOf(
            TaggedClickAction("EULA", { viewModel.onEulaSelected() }),
            TaggedClickAction("DATA_PROTECTION", { viewModel.onDataProtectionSelected() })
        )

        // The clickable spans are drawn in the primary accent color resolved from the given
        // context.
        binding.tvDisclaimer.setClickableSpans(
            getString(R.string.login_disclaimer_gtc),
            clickableSpans,
            ContextCompat.getColor(context, R.color.mb_accent_primary)
        )
    }
}
