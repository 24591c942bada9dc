/*
 * A base class for full-screen bottom-sheet pages: a subclass supplies its body through
 * createContentView and overrides the open hooks to choose header icons, visibility flags and what
 * back, save and cancel do. onCreateView puts that body into a shared header layout bound to
 * LeafPageViewModel, and header clicks return as view model events routed to those hooks. Opening
 * slides the window in, and closing plays a slide-out animation before the real dismiss. Unless
 * the close came from back, every DialogCloseable fragment in the activity then gets
 * onCloseButtonClicked(true).
 */
package com.ixtatia.ris.enterprise.mymap.ui.leafpage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentLeafPageBinding
import com.ixtatia.ris.enterprise.shared.ui.dialog.DialogCloseable
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel

abstract class LeafPage : BottomSheetDialogFragment() {

    val leafPageViewModel: LeafPageViewModel by viewModel()
    /**
     * Written by the header touch listener and read in onStateChanged; it is true only while the
     * latest header event is DOWN or MOVE, so a drag may pull the sheet only while it starts on
     * the header.
     */
    private var canDragSwipeToClose = false

    open val animationType: AnimationUtils.Slide = AnimationUtils.Slide.VERTICAL
    /**
     * Once set, handleClose skips notifying DialogCloseable fragments; nothing resets it to false.
     */
    private var backByUser = false

    /**
     * Returning true marks the close as user-driven through handleBackByUser; an override
     * returning false leaves DialogCloseable notification on.
     */
    open fun handleBackPressed(): Boolean {
        dismiss()
        return true
    }

    open fun handleSavePressed() {
        dismiss()
    }

    open fun handleCancelPressed() {
        dismiss()
    }

    open fun updateLeftIcon(): Int {
        return R.drawable.ic_close_mystar
    }

    open fun updateRightIcon(resourceId: Int): Int {
        return resourceId
    }

    // Content placed into the leaf page container, called from onCreateView
    abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    open fun updateRightIconVisibility(): Boolean {
        return false
    }

    open fun updateActionIconVisibility(): Boolean {
        return false
    }

    open fun updateSaveTextVisibility(): Boolean {
        return false
    }

    open fun updateCancelTextVisibility(): Boolean {
        return false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The style is set before showing because onCreateDialog builds the dialog with the
        // fragment's theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LeafPageStyle)
        super.show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            /**
             * The system back key goes through the same back hook as the header back button
             * instead of cancelling the dialog.
             */
            override fun onBackPressed() {
                handleBackByUser()
            }
        }.apply {
            // The sheet's parent view that onShow needs exists only once the dialog is shown.
            setOnShowListener { onShow() }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Removes default slide animation added by dialog
        dialog?.window?.run {
            // Zeroing the window animations leaves AnimationUtils as the only animation on open
            // and close.
            attributes?.windowAnimations = 0
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        AnimationUtils.slideIn(
            dialog?.window!!.decorView,
            requireActivity(),
            resources.getInteger(R.integer.leaf_page_slide_in_duration), type = animationType
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLeafPageBinding.inflate(inflater, container, false)
        val contentView = createContentView(inflater, container, savedInstanceState)
        // Index 0 puts the subclass content ahead of the container's existing children.
        binding.leafPageContainer.addView(contentView, 0)
        binding.viewModel = leafPageViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        subscribeToEvents()
        val finalView = binding.root
        finalView
            .findViewById<ConstraintLayout>(R.id.leaf_page_header)
            .setOnTouchListener { _, event ->
                canDragSwipeToClose = event.action == MotionEvent.ACTION_DOWN ||
                        event.action == MotionEvent.ACTION_MOVE
                canDragSwipeToClose
            }
        return finalView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshUiConfig()
    }

    fun refreshUiConfig() {
        // postValue hands each value to the main thread later, so bound views update after this
        // method returns.
        leafPageViewModel.imageLeftRes.postValue(updateLeftIcon())
        leafPageViewModel.imageRightRes.postValue(updateRightIcon(R.drawable.ic_close))
        // The right icon's visibility is stored in isCancelVisible.
        leafPageViewModel.isCancelVisible.postValue(updateRightIconVisibility())
        leafPageViewModel.isActionVisible.postValue(updateActionIconVisibility())
        leafPageViewModel.isSaveTextVisible.postValue(updateSaveTextVisibility())
        leafPageViewModel.isCancelTextVisible.postValue(updateCancelTextVisibility())

        // back is hidden whenever the save text is shown
        leafPageViewModel.isBackVisible.postValue(!updateSaveTextVisibility())
    }

    private fun onShow() {
        val parentLayout = view?.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parentLayout)
        // A peek height equal to the screen height plus the expanded state makes the sheet open at
        // full screen height.
        bottomSheetBehavior.peekHeight = resources.displayMetrics.heightPixels
        parentLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                // Hiding the sheet by a swipe goes through the same animated dismiss as every
                // other close.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
                // A drag that began outside the header snaps back: with canDragSwipeToClose false,
                // DRAGGING is replaced with EXPANDED at once.
                if (newState == BottomSheetBehavior.STATE_DRAGGING && !canDragSwipeToClose) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
                /* not needed - just a callback */
            }
        })
    }

    /**
     * Declared final so every close gets the slide-out and handleClose; with no activity attached
     * it returns and nothing is dismissed.
     */
    final override fun dismiss() {
        val activity = activity ?: return

        AnimationUtils.slideOut(
            dialog?.window!!.decorView,
            activity,
            resources.getInteger(R.integer.leaf_page_slide_out_duration),
            {
                // handleClose runs before super.dismiss, while the activity's fragment list still
                // holds this page.
                handleClose(activity)
                super.dismiss()
            },
            type = animationType
        )
    }

    fun dismissBackByUser() {
        // The flag is set before dismiss so handleClose skips the DialogCloseable notification.
        backByUser = true
        dismiss()
    }

    internal fun handleClose(activity: FragmentActivity) {
        if (!backByUser) {
            activity.supportFragmentManager.fragments
                .filterIsInstance<DialogCloseable>()
                .forEach {
                    it.onCloseButtonClicked(true)
                }
        }
    }

    private fun subscribeToEvents() {
        // The observers are bound to the view lifecycle, so each new view subscribes again without
        // piling up observers.
        leafPageViewModel.onBack.observe(viewLifecycleOwner, Observer<LiveEvent<Unit>> {
            handleBackByUser()
        })
        leafPageViewModel.onCancel.observe(viewLifecycleOwner, Observer<LiveEvent<Unit>> {
            handleCancelPressed()
        })
        leafPageViewModel.onSave.observe(viewLifecycleOwner, Observer<LiveEvent<Unit>> {
            handleSavePressed()
        })
    }

    private fun handleBackByUser() {
        // The flag is set only when the hook reports back as handled; the default hook has already
        // called dismiss at this point.
        if (handleBackPressed()) {
            backByUser = true
        }
    }
}
