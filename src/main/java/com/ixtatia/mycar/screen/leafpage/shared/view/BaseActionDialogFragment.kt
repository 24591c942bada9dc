/*
 * Base dialog fragment that, once its view exists, animates layout changes on the root constraint
 * layout and wires an optional legal-info overlay. When a subclass supplies a title plus either a
 * text resource or a non-empty list of title/text pairs, the important-info label is shown and
 * opens that text in a dialog on click. The first time per subclass, the dialog also pops up by
 * itself after a resource-defined delay, and pressing its close button records it as displayed in
 * WidgetRepository. Subclasses must set the multi-line fields before onViewCreated runs. The
 * fragment also watches the view model's command queue and offers in-app rating on a success
 * command.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.rating.InAppRatingDialogCreator
import com.ixtatia.mycar.screen.main.SupportPageOpener
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.WidgetRepository
import com.ixtatia.ris.enterprise.shared.ui.dialog.MultiLineInfoDialog

import org.koin.android.ext.android.inject

abstract class BaseActionDialogFragment<VM : BaseActionDialogViewModel> : BaseDialogFragment<VM>() {
    private val widgetRepository: WidgetRepository by inject()
    internal val inAppRatingDialogCreator: InAppRatingDialogCreator by inject()
    /**
     * Key for the displayed-once flag; it is the concrete subclass's simple name, so each subclass
     * keeps its own flag, and two subclasses with the same simple name would share one.
     */
    private val leafPageName: String = this::class.java.simpleName

    @StringRes
    abstract fun getOverlayLegalInfoText(): Int?

    @StringRes
    abstract fun getOverlayLegalInfoTitle(): Int?

    var overlayMultiLegalInfoText: ArrayList<Pair<String, String>>? = null
    var isMultiLegalInfoTextBulleted = false
    var isMultiLegalInfoTextHorizontallyPadded = false

    /**
     * These margin and centering flags are passed, in this order, to withContentFormattingOptions,
     * and only the multi-line dialog reads them.
     */
    var multiLegalInfoTextSubtitlesBottomMargin: MultiLineInfoDialog.MBMargin =
        MultiLineInfoDialog.MBMargin.DEFAULT
    var areMultiLegalInfoSubtitlesCentered: Boolean = true
    var areMultiLegalInfoTextsCentered: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            observeCommand()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CHANGING transitions make size changes of children animate; if the layout lacks this id
        // or has no LayoutTransition, the call is skipped.
        requireView().findViewById<ConstraintLayout>(R.id.constraint_root_layout)?.layoutTransition?.enableTransitionType(
            LayoutTransition.CHANGING
        )
        // isEmpty() == false holds only for a non-null, non-empty list, so with a null text and an
        // empty list no overlay is set up; a null title also prevents it even when text exists.
        if (getOverlayLegalInfoText() != null || overlayMultiLegalInfoText?.isEmpty() == false) {
            getOverlayLegalInfoTitle()?.let {
                setupLegalInfoOverlay(view)
            }
        }
    }

    internal fun setupLegalInfoOverlay(view: View) {
        // The !! depends on onViewCreated having checked the title, so calling this with a null
        // title throws.
        val title = getString(getOverlayLegalInfoTitle()!!)
        // Only pressing the dialog's close button runs this, so dismissing it another way leaves
        // the flag unset and the popup recurs.
        val infoDialogFunction: (Unit) -> Unit = { widgetRepository.setLegalDisplayed(leafPageName, true) }
        val leafPageOverlayText = getOverlayLegalInfoText()?.let { getString(it) }
        requireView().findViewById<TextView>(R.id.txt_important_info).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.txt_important_info).setOnClickListener {
            // A single text resource wins over the pair list when both are set.
            leafPageOverlayText?.let { txt ->
                showMBDialogFragment(
                    title,
                    txt,
                    infoDialogFunction
                )
            } ?: run {
                // The list is read at click time, not at setup, so later changes to the field are
                // shown.
                if (overlayMultiLegalInfoText != null) {
                    showMultiLineLegalInfoDialog(
                        title,
                        overlayMultiLegalInfoText!!,
                        infoDialogFunction
                    )
                }
            }
        }
        //Only show once
        if (widgetRepository.wasLegalDisplayed(leafPageName) == false) {
            // Comparing with false means only an explicit false triggers the automatic popup.
            view.postDelayed(
                {
                    // The delayed runnable can fire after the fragment is detached, when getString
                    // and parentFragmentManager can no longer be used.
                    if (!isAdded) return@postDelayed
                    leafPageOverlayText?.let { txt ->
                        showMBDialogFragment(
                            title,
                            txt,
                            infoDialogFunction
                        )
                    } ?: run {
                        if (overlayMultiLegalInfoText != null) {
                            showMultiLineLegalInfoDialog(
                                title,
                                overlayMultiLegalInfoText!!,
                                infoDialogFunction
                            )
                        }
                    }
                }, resources.getInteger(
                    R.integer.info_dialog_popup_delay
                ).toLong()
            )
        }
    }

    internal fun showMultiLineLegalInfoDialog(
        title: String,
        overlayMultiLegalInfoText: ArrayList<Pair<String, String>>,
        infoDialogFunction: (Unit) -> Unit
    ) {
        with(MultiLineInfoDialog.Builder()) {
            withTitle(title)
            withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button), infoDialogFunction)
            withPairList(overlayMultiLegalInfoText)
            withContentFormattingOptions(
                multiLegalInfoTextSubtitlesBottomMargin,
                areMultiLegalInfoSubtitlesCentered,
                areMultiLegalInfoTextsCentered,
                isMultiLegalInfoTextBulleted,
                isMultiLegalInfoTextHorizontallyPadded,
                "\n"
            )
            // The value of build() is the result of the with block, which show() then uses, with
            // no tag.
            build()
        }.show(parentFragmentManager, null)
    }

    private fun showMBDialogFragment(title: String, content: String, infoDialogFunction: (Unit) -> Unit) {
        with(MBDialogFragment.Builder()) {
            withTitle(title)
            withMessage(content)
            withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button), infoDialogFunction)
            build()
        }.show(parentFragmentManager, null)
    }

    private fun observeCommand() {
        // Only OnCommandSuccess is acted on; every other command is ignored.
        viewModel.commandQueue.observe(viewLifecycleOwner) { command ->
            if (command is Command.InAppRating.OnCommandSuccess) {
                // The callback clears the dialog stack and then opens the support page; the cast
                // requires the host activity to implement SupportPageOpener, and a null activity
                // just skips opening.
                inAppRatingDialogCreator.showInAppRatingIfPossible(activity, childFragmentManager) {
                    LeafPageNavigator.clearDialogStack(activity)
                    (activity as SupportPageOpener?)?.openSupportPage()
                }
            }
        }
    }
}
