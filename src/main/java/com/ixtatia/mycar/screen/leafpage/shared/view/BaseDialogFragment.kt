/*
 * Base for leaf pages shown as full-screen bottom sheets. It creates the view model, inflates a
 * shared base layout and fills its visual area stub with the subclass's layoutRes. It then wires
 * the header, the status lines, permission requests and the view model's command queue, which
 * drives navigation, popups and snackbars. Opening and closing use custom slide animations. Header
 * and animation type come from initUI, from saved state after recreation, or default to a
 * close-button page with a vertical slide. A swipe only moves the sheet when the drag starts on
 * the header. The fragment's tag stays in LeafPageNavigator.leafPageStackList from view creation
 * until onDestroy.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.MultiStatusLineView
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView
import com.ixtatia.mycar.screen.main.HomeTabNavigator
import com.ixtatia.mycar.screen.main.inbox.ReachMeInboxActivity
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.ViewModelOwner
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.DialogCloseable
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.getKoin

/**
 * Argument key for the leaf page animation type.
 */
const val LEAF_PAGE_ANIMATION_TYPE = "animationType"

/**
 * Argument key marking a leaf page as shown as a sub leaf page.
 */
const val LEAF_PAGE_AS_SUB_PAGE = "asSubLeafPage"

/**
 * Argument key for the leaf page header type.
 */
const val LEAF_PAGE_HEADER_TYPE = "headerType"

abstract class BaseDialogFragment<VM : BaseDialogViewModel> : BottomSheetDialogFragment(), ViewModelOwner<VM>, DialogCloseable {

    companion object {
        /**
         * These are direction arguments for canScrollVertically: a negative value checks whether
         * the view can scroll up, a positive one whether it can scroll down.
         */
        const val DIRECTION_VERTICALLY_UP = -1
        const val DIRECTION_VERTICALLY_DOWN = 1
        /**
         * The first status line config goes to the single status line view. Configs from index 1
         * on go to the multi status line.
         */
        const val INDEX_OF_FIRST_STATUSLINE_CONFIG = 0
        const val AMOUNT_OF_CONFIGS_TO_IGNORE_IN_MULTISTATUSLINE = 1
    }

    /**
     * Assigned in onCreateView from createViewModel. Reading it earlier throws.
     */
    lateinit var viewModel: VM
        private set
    /**
     * Set by initUI, restored from saved state, or defaulted in onViewCreated. onSaveInstanceState
     * needs it to be set.
     */
    private lateinit var headerType: HeaderType
    private lateinit var animationType: AnimationUtils.Slide
    private var multiStatusLineView: MultiStatusLineView? = null
    /**
     * Becomes true only after the slide-in animation has finished.
     */
    internal var isDialogLoaded = false
    internal var isSubLeafPage = false
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * True only while a touch on the header is down or moving. The bottom sheet callback snaps
     * back any drag made while this is false.
     */
    private var canDragSwipeToClose = false
    internal lateinit var leafPageNavigator: LeafPageNavigator
    /**
     * The layout must contain layout_header whenever swipeToCloseEnabled is true, because that
     * view is used without a null check. The other ids are looked up with safe calls and skipped
     * if absent.
     */
    internal open val baseLayoutRes = R.layout.dialog_base
    internal open var swipeToCloseEnabled = true
    internal open var hasGreyVisualArea = true
    internal open var hasShadowUnderStatusLine = true
    open val forceActionViewDividerShadow = false
    /**
     * Resolved from the Koin root scope on the first permission check.
     */
    private val permissionPromptService: PermissionPromptService by lazy { getKoin().rootScope.get() }
    /**
     * Replaced on each checkForPermissions call, so permission results reach only the latest
     * helper.
     */
    internal var permissionRequestHelper: PermissionRequestHelper? = null

    /**
     * Ordinals are saved in instance state, so reordering these entries changes which header a
     * recreated page restores.
     */
    enum class HeaderType { CLOSE_BUTTON, BACK_BUTTON_ONLY_ICON, BACK_BUTTON, NEGATIVE_POSITIVE_TEXT_BUTTONS, RCP_NEGATIVE_POSITIVE_TEXT_BUTTONS }

    abstract val titleRes: Int

    /**
     * Sets header and animation type for a leaf page or a sub leaf page.
     * isAnimationRequired defaults to true.
     * */
    fun initUI(asSubLeafPage: Boolean, isAnimationRequired: Boolean = true) {
        // Example: asSubLeafPage true gives a back icon and a horizontal slide; false gives a
        // close button and a vertical slide, or NONE when no animation is required.
        headerType = if (asSubLeafPage) HeaderType.BACK_BUTTON_ONLY_ICON else HeaderType.CLOSE_BUTTON
        animationType = mapToAnimationType(asSubLeafPage, isAnimationRequired)
        isSubLeafPage = asSubLeafPage
    }

    /**
     * headerType => overwrites the header type if not null
     * animationType => overwrites the animation type if not null, e.g. force showing NONE animation
     * */
    fun initUI(headerType: HeaderType? = null, animationType: AnimationUtils.Slide? = null) {
        // If only one of the two types ends up set, onViewCreated replaces both with restored or
        // default values.
        headerType?.let { this.headerType = it }
        animationType?.let { this.animationType = it }
    }

    private fun mapToAnimationType(asSubLeafPage: Boolean, isAnimationRequired: Boolean): AnimationUtils.Slide {
        // When isAnimationRequired is false the result is NONE, whatever the page type.
        return when (isAnimationRequired) {
            true -> if (asSubLeafPage) AnimationUtils.Slide.HORIZONTAL else AnimationUtils.Slide.VERTICAL
            else -> AnimationUtils.Slide.NONE
        }
    }

    fun hideTitleHeaderLine(hide: Boolean = true) {
        // Nothing happens when the header or its divider is missing from the layout.
        requireView().findViewById<View>(R.id.layout_header)?.findViewById<View>(R.id.img_divider)?.isVisible = !hide
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys and ordinals are read back in onViewCreated when the types were not set again
        // before the view was created.
        outState.putInt("headerType", headerType.ordinal)
        outState.putInt("animationType", animationType.ordinal)
        outState.putBoolean("asSubLeafPage", isSubLeafPage)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Back presses go through the animated close instead of the dialog's own dismissal.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                onCloseButtonClicked()
            }
        }.apply {
            // The sheet container is the parent of the fragment's view. Peek height is the full
            // screen height and the container matches its parent, so the sheet opens fully
            // expanded.
            setOnShowListener { _ ->
                view?.parent?.let {
                    if (it is View) {
                        val bottomSheetBehavior = BottomSheetBehavior.from<View>(it)
                        bottomSheetBehavior.peekHeight = this@BaseDialogFragment.resources.displayMetrics.heightPixels
                        it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // The callback is removed in onDestroyView.
                        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
                        this@BaseDialogFragment.bottomSheetBehavior = bottomSheetBehavior
                        // With swipe-to-close disabled the dialog is also made non-cancelable.
                        if (swipeToCloseEnabled.not()) this@BaseDialogFragment.isCancelable = false
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window's own animation is turned off so that only the custom slide-in plays.
        dialog?.window?.attributes?.windowAnimations = 0
        // dialog!! throws if there is no dialog window. onDialogLoaded runs when the slide-in
        // finishes.
        AnimationUtils.slideIn(dialog?.window!!.decorView, requireActivity(), resources.getInteger(R.integer.leaf_page_slide_in_duration).toLong(), { onDialogLoaded() }, animationType)
        // The activity must be an MBAppFamilyActivity, or this cast throws.
        leafPageNavigator = LeafPageNavigator(activity as MBAppFamilyActivity)
    }

    /**
     * Methods that should be executed when the dialog is opened.
     */
    internal open fun onDialogLoaded() {
        // Subclass overrides need to call super, or this flag stays false.
        isDialogLoaded = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No title bar and a transparent background, so only the inflated layout is visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The view model must exist before the lifecycle observer and the command observer below
        // use it.
        viewModel = createViewModel()
        val view = inflater.inflate(baseLayoutRes, container, false)
        initLifecycleObserver()
        observeCommand()
        if (swipeToCloseEnabled) {
            // DOWN and MOVE set the flag and return true. UP performs a click, clears the flag and
            // returns false. Any other action, such as CANCEL, clears it.
            view.findViewById<View>(R.id.layout_header).setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        canDragSwipeToClose = true
                    }
                    MotionEvent.ACTION_UP -> {
                        v.performClick()
                        canDragSwipeToClose = false
                    }
                    else -> canDragSwipeToClose = false
                }
                canDragSwipeToClose
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either type is missing, both come from the saved bundle after recreation. On a fresh
        // start with no initUI call the default is a close button with a vertical slide.
        if (!this::headerType.isInitialized || !this::animationType.isInitialized) {
            if (savedInstanceState != null) {
                this.headerType = HeaderType.values()[savedInstanceState.getInt("headerType")]
                this.animationType = AnimationUtils.Slide.values()[savedInstanceState.getInt("animationType")]
                this.isSubLeafPage = savedInstanceState.getBoolean("asSubLeafPage")
            } else {
                initUI(false)
            }
        }
        // The subclass layout replaces the visual_area stub. A ViewStub can inflate only once, and
        // a missing stub is skipped.
        requireView().findViewById<ViewStub>(R.id.visual_area)?.apply {
            layoutResource = layoutRes
            inflate()
        }
        // Example: [A, null, B] gives the single view A and the multi view [B], and the header
        // divider stays visible. [null] gives setup(null), an empty multi list and a hidden
        // divider.
        viewModel.statusLineConfig.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<StatusLineView>(R.id.status_line_view)?.setup(it.getOrNull(INDEX_OF_FIRST_STATUSLINE_CONFIG))

            val otherConfigs = it.drop(AMOUNT_OF_CONFIGS_TO_IGNORE_IN_MULTISTATUSLINE).filterNotNull()
            if (otherConfigs.isNotEmpty()) {
                // After the first inflation the stub leaves the hierarchy, so this lookup returns
                // null. multiStatusLineView keeps the inflated view from then on.
                requireView().findViewById<ViewStub>(R.id.multi_status_line_view_stub)?.let {
                    it.inflate()?.let { inflated -> multiStatusLineView = inflated as MultiStatusLineView }
                }
            }
            // Once inflated, the multi view receives the list on every emission, even when the
            // list is empty.
            multiStatusLineView?.setup(otherConfigs)

            val isEmptyOrAllNull = it.isEmpty() || it.all { it == null }
            hideTitleHeaderLine(isEmptyOrAllNull)
        })

        initHeader(headerType)
        // The tag is removed again in onDestroy.
        LeafPageNavigator.leafPageStackList.add(this.tag.toString())
    }

    /**
     * Toggle the status line views
     */
    fun toggleStatusLineView(toggleVisibility: Boolean) {
        // Hiding the status lines also hides the divider under the header.
        requireView().findViewById<StatusLineView>(R.id.status_line_view)?.isVisible = toggleVisibility
        multiStatusLineView?.isVisible = toggleVisibility
        hideTitleHeaderLine(!toggleVisibility)
    }

    override fun onResume() {
        super.onResume()
        // The scroll indicator is checked again on every resume, because content may have changed
        // while the page was paused.
        checkForScrollIndicator()
        MBTrackingService.trackEvent(MyStarEvent.ScreenTracking.LeafPageOpen(javaClass.canonicalName))
    }

    override fun onDestroy() {
        // One occurrence of the tag is removed, and the view model stops observing this fragment's
        // lifecycle.
        LeafPageNavigator.leafPageStackList.remove(this.tag.toString())
        removeLifecycleObserver()
        MBTrackingService.trackEvent(MyStarEvent.ScreenTracking.LeafPageClosed(javaClass.canonicalName))
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removed before the view goes away, so the behavior no longer calls back into this
        // fragment.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to the latest helper. Nothing is forwarded if no check was ever started.
        permissionRequestHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun checkForPermissions(permissionsToCheck: Array<String>, onPermissionsGranted: () -> Unit) = checkForPermissions(permissionsToCheck, onPermissionsGranted, null)

    /**
     * If every permission is granted, onPermissionsGranted runs. Otherwise the optional denied
     * callback runs, and with no callback nothing happens.
     */
    fun checkForPermissions(permissionsToCheck: Array<String>, onPermissionsGranted: () -> Unit, onPermissionsNotGranted: (() -> Unit)?) {
        permissionRequestHelper = PermissionRequestHelper(
            this,
            permissionsToCheck,
            permissionPromptService
        )
        permissionRequestHelper?.requestAll { isAllGranted, _ ->
            if (isAllGranted) onPermissionsGranted() else onPermissionsNotGranted?.invoke()
        }
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        // The page is dismissed only after the slide-out ends. Allowing state loss lets the
        // dismissal complete even if state was saved during the animation. dialog!! throws without
        // a dialog.
        AnimationUtils.slideOut(
            dialog?.window!!.decorView,
            requireActivity(),
            resources.getInteger(R.integer.leaf_page_slide_out_duration).toLong(),
            { dismissAllowingStateLoss() },
            if (isClearingBackStack) AnimationUtils.Slide.VERTICAL else animationType
        )
    }

    /**
     * Called just before dismiss when a swipe hides a page whose header does not clear the dialog
     * stack.
     */
    open fun onSwipeToDismissPerformed() {
    }

    open fun onEditModeClicked() {
    }

    open fun onSaveClicked() {
    }

    open fun onCancelClicked() {
    }

    open fun onBackClicked() {
    }

    internal fun checkForScrollIndicator() {
        // Posted so the check runs after layout, once scroll extents are known. The view counts as
        // scrollable if it can move in either direction.
        requireView().findViewById<ScrollView>(R.id.scroll_view)?.post {
            val isScrollable = requireView().findViewById<ScrollView>(R.id.scroll_view).canScrollVertically(DIRECTION_VERTICALLY_UP) ||
                    requireView().findViewById<ScrollView>(R.id.scroll_view).canScrollVertically(DIRECTION_VERTICALLY_DOWN)
            hideScrollBarIfNotScrollable(isScrollable)
            if (hasGreyVisualArea) addShadowsToScrollView(isScrollable)
        }
    }

    private fun initHeader(headerType: HeaderType) {
        with(requireView()) {
            // Resetting first means that calling this again with another header type starts from
            // hidden buttons without listeners. The back icon and back text are not reset.
            resetViews()
            findViewById<MBSubtitle1TextView>(R.id.txt_title)?.text = getString(titleRes)
            val closeButton: View.OnClickListener = View.OnClickListener { onCloseButtonClicked() }
            val cancelButton: View.OnClickListener = View.OnClickListener { onCancelClicked() }
            val backButton: View.OnClickListener = View.OnClickListener { onBackClicked() }
            val saveButton: View.OnClickListener = View.OnClickListener { onSaveClicked() }

            when (headerType) {
                HeaderType.CLOSE_BUTTON -> {
                    findViewById<ImageView>(R.id.btn_close_icon)?.isVisible = true
                    findViewById<ImageView>(R.id.btn_close_icon)?.setOnClickListener(closeButton)
                }
                HeaderType.NEGATIVE_POSITIVE_TEXT_BUTTONS -> {
                    if (isSubLeafPage) {
                        findViewById<ImageView>(R.id.btn_back_icon)?.isVisible = true
                        findViewById<ImageView>(R.id.btn_back_icon)?.setOnClickListener(backButton)
                    } else {
                        findViewById<ImageView>(R.id.btn_close_icon)?.isVisible = true
                        // In this header type the close icon calls onBackClicked rather than
                        // closing the page.
                        findViewById<ImageView>(R.id.btn_close_icon)?.setOnClickListener(backButton)
                    }
                    // The cancel and save listeners are set here, but the buttons stay hidden
                    // after resetViews.
                    findViewById<MBPrimaryTextButton>(R.id.btn_cancel_text)?.setOnClickListener(cancelButton)
                    findViewById<MBPrimaryTextButton>(R.id.btn_save_text)?.setOnClickListener(saveButton)
                }
                HeaderType.BACK_BUTTON_ONLY_ICON -> {
                    findViewById<ImageView>(R.id.btn_back_icon)?.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(closeButton)
                    }
                }
                // Only this text-button type makes both cancel and save visible.
                HeaderType.RCP_NEGATIVE_POSITIVE_TEXT_BUTTONS -> {
                    findViewById<MBPrimaryTextButton>(R.id.btn_cancel_text)?.isVisible = true
                    findViewById<MBPrimaryTextButton>(R.id.btn_save_text)?.isVisible = true

                    findViewById<MBPrimaryTextButton>(R.id.btn_cancel_text)?.setOnClickListener(cancelButton)
                    findViewById<MBPrimaryTextButton>(R.id.btn_save_text)?.setOnClickListener(saveButton)
                }
                HeaderType.BACK_BUTTON -> {
                    findViewById<ImageView>(R.id.btn_back_icon)?.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(closeButton)
                    }
                    findViewById<TextView>(R.id.txt_back_button)?.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(closeButton)
                    }
                }
            }

            // Posted so the barriers have been laid out. The larger of the left barrier's offset
            // and the right barrier's gap to the parent's right edge is used on both sides, which
            // centers the title.
            findViewById<MBSubtitle1TextView>(R.id.txt_title)?.post {
                ifNotNull(
                    findViewById<MBSubtitle1TextView>(R.id.txt_title),
                    findViewById<Barrier>(R.id.left_barrier),
                    findViewById<Barrier>(R.id.right_barrier)
                ) { title, leftBarrier, rightBarrier ->
                    val titleMargin = if (leftBarrier.left > rightBarrier.parent.let { it as ViewGroup }.right - rightBarrier.left) {
                        // Example: left barrier at 48, parent right edge at 1080 and right barrier
                        // at 960 give a gap of 120, so both margins are 120.
                        leftBarrier.left
                    } else {
                        rightBarrier.parent.let { it as ViewGroup }.right - rightBarrier.left
                    }
                    title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart = titleMargin
                        marginEnd = titleMargin
                    }
                }
            }
        }
    }

    /**
     * Restores the hidden, non-clickable defaults, the close icon image and the default cancel and
     * save texts before a header is built.
     */
    private fun resetViews() {
        with(requireView()) {
            findViewById<MBPrimaryTextButton>(R.id.btn_cancel_text)?.isVisible = false
            findViewById<ImageView>(R.id.btn_close_icon)?.isVisible = false
            findViewById<MBPrimaryTextButton>(R.id.btn_save_text)?.isVisible = false
            findViewById<ImageView>(R.id.btn_save_icon)?.isVisible = false

            findViewById<MBPrimaryTextButton>(R.id.btn_cancel_text)?.setOnClickListener(null)
            findViewById<ImageView>(R.id.btn_close_icon)?.setOnClickListener(null)
            findViewById<MBPrimaryTextButton>(R.id.btn_save_text)?.setOnClickListener(null)
            findViewById<ImageView>(R.id.btn_save_icon)?.setOnClickListener(null)

            findViewById<MBPrimaryTextButton>(R.id.btn_cancel_text)?.isClickable = false
            findViewById<ImageView>(R.id.btn_close_icon)?.isClickable = false
            findViewById<MBPrimaryTextButton>(R.id.btn_save_text)?.isClickable = false
            findViewById<ImageView>(R.id.btn_save_icon)?.isClickable = false

            findViewById<ImageView>(R.id.btn_close_icon)?.setImageResource(R.drawable.ic_close_black_24)

            findViewById<MBPrimaryTextButton>(R.id.btn_cancel_text)?.setText(R.string.mycar_leafpage_general_header_cancel_button)
            findViewById<MBPrimaryTextButton>(R.id.btn_save_text)?.setText(R.string.mycar_leafpage_general_header_save_button)
        }
    }

    /**
     * The stub can inflate only once. A second call finds no stub and does nothing.
     */
    protected fun initAdditionalControl(@LayoutRes layout: Int = R.layout.layout_additional_control) {
        requireView().findViewById<ViewStub>(R.id.additional_controls_view)?.apply {
            layoutResource = layout
            inflate()
        }
    }

    // Observer for current Fragment
    private fun initLifecycleObserver() {
        // Paired with removeObserver in onDestroy.
        lifecycle.addObserver(viewModel)
    }

    private fun removeLifecycleObserver() {
        lifecycle.removeObserver(viewModel)
    }

    private fun observeCommand() {
        // Commands of any other type, such as in-app rating, are ignored by this observer.
        viewModel.commandQueue.observe(viewLifecycleOwner, Observer {
            if (it is Command.Navigation) {
                onNavigationCommandReceived(it)
            } else if (it is Command.PopUp.Error) {
                onErrorCommandReceived(it)
            } else if (it is Command.PopUp.Info) {
                openInfoDialog(it)
            } else if (it is Command.PopUp.Snackbar) {
                showSnackbar(it)
            }
        })
    }

    private fun onNavigationCommandReceived(navigation: Command.Navigation) {
        when (navigation) {
            is Command.Navigation.LeafPage -> openLeafPage(navigation)
            is Command.Navigation.CloseLeafPage -> onCloseButtonClicked()
            is Command.Navigation.HomeTab -> navigateToHomeTabs(navigation)
            is Command.Navigation.OpenReachMeInbox -> ReachMeInboxActivity.openFromDeepLink(requireContext(), navigation.deepLink)
        }
    }

    private fun navigateToHomeTabs(homeTab: Command.Navigation.HomeTab) {
        when (homeTab) {
            is Command.Navigation.HomeTab.OpenGeofencing -> {
                // Only this page closes here. The activity must implement HomeTabNavigator for the
                // cast below.
                onCloseButtonClicked()
                (activity as HomeTabNavigator).openGeofencing(homeTab.navigateToViolationList)
            }
            is Command.Navigation.HomeTab.OpenVehicleLocation -> {
                // Every leaf page in the parent fragment manager closes with a vertical slide
                // before the activity opens the target. The same happens in the two branches
                // below.
                this@BaseDialogFragment.parentFragmentManager.fragments
                    .filterIsInstance<BaseDialogFragment<*>>()
                    .forEach { fragment -> fragment.onCloseButtonClicked(true) }
                (activity as HomeTabNavigator).openVehicleLocation(homeTab.coordinate, homeTab.updatedAt)
            }
            is Command.Navigation.HomeTab.OpenAppointmentPoiDetail -> {
                onCloseButtonClicked()
                (activity as HomeTabNavigator).openAppointmentPoiDetail(homeTab.nameOfAppointment, homeTab.coordinate)
            }
            is Command.Navigation.HomeTab.OpenAutomatedValetParkingDetail -> {
                this@BaseDialogFragment.parentFragmentManager.fragments
                    .filterIsInstance<BaseDialogFragment<*>>()
                    .forEach { fragment -> fragment.onCloseButtonClicked(true) }
                (activity as HomeTabNavigator).openAutomatedValetParkingDetail()
            }
            is Command.Navigation.HomeTab.OpenChargingStationSearch -> {
                this@BaseDialogFragment.parentFragmentManager.fragments
                    .filterIsInstance<BaseDialogFragment<*>>()
                    .forEach { fragment -> fragment.onCloseButtonClicked(true) }
                (activity as HomeTabNavigator).openChargingStationSearch(homeTab.aroundPoi, homeTab.withZoomLevel)
            }
        }
    }

    private fun openLeafPage(leafPage: Command.Navigation.LeafPage) {
        leafPageNavigator.navigateToLeafPage(leafPage)
    }

    private fun onErrorCommandReceived(error: Command.PopUp.Error) {
        // The error popup has only a close button. Its title comes from the command's titleRes.
        MBDialogFragment.Builder()
            .withTitle(getString(error.titleRes))
            .withMessage(error.text)
            .withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
            .build().show(parentFragmentManager, null)
    }

    fun openInfoDialog(infoPopup: Command.PopUp.Info) {
        val dialogBuilder = MBDialogFragment.Builder().withTitle(infoPopup.title)
            .withMessage(infoPopup.text)
        // Negative and positive buttons are added only when they have text. Neutral buttons are
        // added after them.
        if (!infoPopup.btnNegativeText.isNullOrEmpty())
            dialogBuilder.withNegativeButton(infoPopup.btnNegativeText, infoPopup.onNegativeDismiss)
        if (!infoPopup.btnPositiveText.isNullOrEmpty())
            dialogBuilder.withPositiveButton(infoPopup.btnPositiveText, infoPopup.onPositiveDismiss)
        infoPopup.neutralButtonList?.forEach {
            dialogBuilder.neutralButtons.add(TypedDialogButton(it.text, ClickablePurpose.NEUTRAL, it.dialogButtonStyle, true, it.onDismiss))
        }
        // With no neutral, positive or negative button, a default close button tied to
        // onNeutralDismiss is added, so the dialog always has at least one button.
        if (infoPopup.neutralButtonList.isNullOrEmpty()) {
            if (infoPopup.btnPositiveText.isNullOrEmpty()) {
                if (infoPopup.btnNegativeText.isNullOrEmpty()) dialogBuilder.withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button), infoPopup.onNeutralDismiss)
            }
        }
        dialogBuilder.withOrientation(infoPopup.buttonOrientation)
        dialogBuilder.build().show(parentFragmentManager, null)
    }

    private fun showSnackbar(snackbarCommand: Command.PopUp.Snackbar) {
        // Nothing is shown when the layout has no coordinator_root_layout.
        requireView().findViewById<CoordinatorLayout>(R.id.coordinator_root_layout)?.let { layout ->
            val snackbar = MBSnackbar.make(layout, snackbarCommand.text)
            snackbarCommand.iconRes?.let { iconRes -> snackbar.setIcon(iconRes) }
            snackbar.setPosition(snackbarCommand.position)
            snackbar.setLayoutType(snackbarCommand.layout)
            snackbar.show()
        }
    }

    private fun hideScrollBarIfNotScrollable(isScrollable: Boolean) =
        requireView().findViewById<ScrollView>(R.id.scroll_view)?.let {
            // This converts 2 dp to pixels with rounding: density 3.0 gives 6.5, so 6 pixels.
            // Without a context it falls back to 2 pixels.
            val scrollbarSizeInPixels: Int = context?.resources?.displayMetrics?.density?.let { density -> (density * 2 + 0.5).toInt() } ?: 2
            // Content that cannot scroll gets a scrollbar size of 0 and the scrollbar disabled.
            requireView().findViewById<ScrollView>(R.id.scroll_view).scrollBarSize = if (isScrollable) scrollbarSizeInPixels else 0
            requireView().findViewById<ScrollView>(R.id.scroll_view).isVerticalScrollBarEnabled = isScrollable
        }

    private fun addShadowsToScrollView(isScrollable: Boolean) =
        requireView().findViewById<ScrollView>(R.id.scroll_view)?.apply {
            // The shadow under the status line depends only on the flag. The action view divider
            // shows when the content scrolls or when forced.
            requireView().findViewById<View>(R.id.visual_area_divider_shadow)?.isVisible = hasShadowUnderStatusLine
            requireView().findViewById<View>(R.id.action_view_divider_shadow)?.isVisible = isScrollable || forceActionViewDividerShadow
        }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // When swiped hidden, sub pages and edit headers clear the whole dialog stack. Other
            // pages run the swipe hook and dismiss only themselves.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (listOf(HeaderType.BACK_BUTTON_ONLY_ICON, HeaderType.NEGATIVE_POSITIVE_TEXT_BUTTONS).contains(headerType))
                    LeafPageNavigator.clearDialogStack(activity)
                else {
                    onSwipeToDismissPerformed()
                    dismiss()
                }
            }

            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // A drag that did not start on the header is pushed back to expanded, so only the
                // header can swipe the sheet closed.
                if (canDragSwipeToClose.not()) bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
