/*
 * Concrete binding for the charging point leaf page: it captures the layout's views, observes
 * LiveData and one observable held by ChargingPointViewModel, and pushes their values into the
 * views. Each observed source and each variable owns a bit in mDirtyFlags. Change callbacks and
 * setViewModel set bits and request a rebind; executeBindings then takes and clears the bits,
 * reads only what they require and updates the affected views. Visibilities come from the charge
 * button state combined with bottom panel visibility, and a charge button click reaches the view
 * model through a callback.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class LeafpageChargingPointBindingImpl extends LeafpageChargingPointBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found by id instead of by binding tag, each keyed to its slot (6 to 9) in
        // the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.scroll_shadow, 7);
        sViewsWithIds.put(R.id.bottom_shadow, 8);
        sViewsWithIds.put(R.id.spacer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The spinner sits in slot 4 and has no public field in the base class, so this subclass keeps
     * its own reference.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadingSpinner;
    // variables
    @Nullable
    private final android.view.View.OnClickListener onClickCallback;

    /**
     * Maps the layout's 10 views into an array; the private constructor depends on the slot order
     * of that array.
     */
    public LeafpageChargingPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 5 come from binding tags and slots 6 to 9 from sViewsWithIds. The count of 8
     * matches local field ids 0 to 7, which onFieldChange handles.
     */
    private LeafpageChargingPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.view.View) bindings[8]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.Space) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[6]
            );
        // Once the reference is held, clears the tag that mapBindings used to find each view.
        this.chargeButton.setTag(null);
        this.errorMsg.setTag(null);
        this.infotxt.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingSpinner = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[4];
        this.loadingSpinner.setTag(null);
        this.stationList.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        onClickCallback = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // The pass requested here carries bit 0x200, the only bit that attaches onClickCallback to
        // the charge button.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them. 0x200 alone is enough because every mask applied
     * to incoming bits includes it. Bit map: 0x1 binding list, 0x2 selected EVSE active, 0x4
     * bottom panel visible, 0x8 remote authentication, 0x10 charge button state, 0x20 payment
     * item, 0x40 selected index, 0x80 error message, 0x100 view model, 0x200 full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, including right after
     * construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel id. Any other id returns false and leaves the binding unchanged,
     * while an object of the wrong type for viewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x100, so the scheduled pass reads the new instance. The
     * notify lets property listeners on this binding see the change.
     */
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The local field ids are the first arguments passed to updateLiveDataRegistration and
     * updateRegistration in executeBindings. Each case sets its source's bit, and an unknown id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindingList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedEvseActive((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBottomPanelVisible((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPaymentItemHasRemoteAuthentication((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelChargeButtonState((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState>) object, fieldId);
            case 5 :
                return onChangeViewModelPaymentItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorMessage((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x1. Returning false for narrower property ids
     * tells the caller that no rebind is needed; the handlers below follow the same rule.
     */
    private boolean onChangeViewModelBindingList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelBindingList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedEvseActive(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSelectedEvseActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBottomPanelVisible(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsBottomPanelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentItemHasRemoteAuthentication(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelPaymentItemHasRemoteAuthentication, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeButtonState(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState> ViewModelChargeButtonState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The payment item is a plain observable rather than LiveData. Bit 0x20 makes the next pass
     * re-read hasRemoteAuthentication from the new item.
     */
    private boolean onChangeViewModelPaymentItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem ViewModelPaymentItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local so the whole pass works on one instance. With a
        // null model, every value below stays null or false.
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel viewModel = mViewModel;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelBindingListGetValue = null;
        java.lang.Integer viewModelSelectedIndexGetValue = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.Boolean viewModelIsBottomPanelVisibleGetValue = null;
        com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState viewModelChargeButtonStateGetValue = null;
        boolean viewModelSelectedEvseActive = false;
        boolean viewModelIsBottomPanelVisible = false;
        boolean viewModelPaymentItemHasRemoteAuthenticationInnerNot = false;
        boolean viewModelChargeButtonStateGetValueInnerPending = false;
        boolean viewModelChargeButtonStateGetValueInnerStarted = false;
        int chargeButtonVisibility = 0;

        // 0x3ff covers the ten incoming bits. The inner masks select the sources each group of
        // views depends on; for example, 0x341 is full refresh, view model, selected index and
        // binding list.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x341L) != 0) {
                com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelBindingList = null;
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedIndex = null;

                    if (viewModel != null) {
                        // read viewModel.bindingList
                        viewModelBindingList = viewModel.getBindingList();
                        // read viewModel.selectedIndex
                        viewModelSelectedIndex = viewModel.getSelectedIndex();
                    }
                    // Registering on every pass keeps the observed LiveData in step with the
                    // current view model. A null argument leaves nothing observed at that id.
                    updateLiveDataRegistration(0, viewModelBindingList);
                    updateLiveDataRegistration(6, viewModelSelectedIndex);

                    if (viewModelBindingList != null) {
                        // read viewModel.bindingList.value()
                        viewModelBindingListGetValue = viewModelBindingList.getValue();
                    }
                    if (viewModelSelectedIndex != null) {
                        // read viewModel.selectedIndex.value()
                        viewModelSelectedIndexGetValue = viewModelSelectedIndex.getValue();
                    }
            }
            // 0x33e gathers the inputs of setChargingButtonState: full refresh, view model,
            // payment item, charge button state, remote authentication, bottom panel and EVSE
            // active.
            if ((dirtyFlags & 0x33eL) != 0) {
                com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelSelectedEvseActiveData = null;
                com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsBottomPanelVisibleData = null;
                com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState> viewModelChargeButtonState = null;
                com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem viewModelPaymentItem = null;
                com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelPaymentItemHasRemoteAuthentication = null;
                java.lang.Boolean viewModelSelectedEvseActiveGetValue = null;
                java.lang.Boolean viewModelPaymentItemHasRemoteAuthenticationGetValue = null;

                    if (viewModel != null) {
                        // read viewModel.selectedEvseActive
                        viewModelSelectedEvseActiveData = viewModel.getSelectedEvseActive();
                        // read viewModel.isBottomPanelVisible
                        viewModelIsBottomPanelVisibleData = viewModel.isBottomPanelVisible();
                        // read viewModel.chargeButtonState
                        viewModelChargeButtonState = viewModel.getChargeButtonState();
                        // read viewModel.paymentItem
                        viewModelPaymentItem = viewModel.getPaymentItem();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedEvseActiveData);
                    updateLiveDataRegistration(2, viewModelIsBottomPanelVisibleData);
                    updateLiveDataRegistration(4, viewModelChargeButtonState);
                    updateRegistration(5, viewModelPaymentItem);

                    if (viewModelSelectedEvseActiveData != null) {
                        // read viewModel.selectedEvseActive.value()
                        viewModelSelectedEvseActiveGetValue = viewModelSelectedEvseActiveData.getValue();
                    }
                    if (viewModelIsBottomPanelVisibleData != null) {
                        // read viewModel.isBottomPanelVisible.value()
                        viewModelIsBottomPanelVisibleGetValue = viewModelIsBottomPanelVisibleData.getValue();
                    }
                    if (viewModelChargeButtonState != null) {
                        // read viewModel.chargeButtonState.value()
                        viewModelChargeButtonStateGetValue = viewModelChargeButtonState.getValue();
                    }
                    if (viewModelPaymentItem != null) {
                        // read viewModel.paymentItem.hasRemoteAuthentication
                        viewModelPaymentItemHasRemoteAuthentication = viewModelPaymentItem.getHasRemoteAuthentication();
                    }
                    // Registered after the payment item is read because this LiveData comes from
                    // that item; a new item replaces the observer at id 3.
                    updateLiveDataRegistration(3, viewModelPaymentItemHasRemoteAuthentication);

                    // safeUnbox turns a null Boolean into false, so a missing model or an empty
                    // value counts as inactive and hidden.
                    viewModelSelectedEvseActive = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedEvseActiveGetValue);
                    viewModelIsBottomPanelVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBottomPanelVisibleGetValue);
                // Bits above 0x200 never come from mDirtyFlags. They record branch outcomes for
                // later blocks: here 0x8000 marks a visible bottom panel and 0x4000 a hidden one.
                if ((dirtyFlags & 0x314L) != 0) {
                    if(viewModelIsBottomPanelVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // A null item or a null value makes the negation below true, so the button is
                    // treated as lacking remote authentication.
                    if (viewModelPaymentItemHasRemoteAuthentication != null) {
                        // read viewModel.paymentItem.hasRemoteAuthentication.value()
                        viewModelPaymentItemHasRemoteAuthenticationGetValue = viewModelPaymentItemHasRemoteAuthentication.getValue();
                    }
                    // read !viewModel.paymentItem.hasRemoteAuthentication.value()
                    viewModelPaymentItemHasRemoteAuthenticationInnerNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaymentItemHasRemoteAuthenticationGetValue);

                // Compares against the enum constants by identity. A null state matches neither,
                // so both booleans stay false and the info text and spinner are hidden.
                if ((dirtyFlags & 0x314L) != 0) {
                        viewModelChargeButtonStateGetValueInnerPending = (viewModelChargeButtonStateGetValue) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.PENDING);
                        viewModelChargeButtonStateGetValueInnerStarted = (viewModelChargeButtonStateGetValue) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.STARTED);
                    if(viewModelChargeButtonStateGetValueInnerPending) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    if(viewModelChargeButtonStateGetValueInnerStarted) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0x310 is full refresh, view model and charge button state, which are the inputs
                // of the charge button's own visibility.
                if ((dirtyFlags & 0x310L) != 0) {
                    boolean viewModelChargeButtonStateGetValueNotAvailable = (viewModelChargeButtonStateGetValue) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE);
                    if ((dirtyFlags & 0x8000L) != 0) {
                        if(viewModelChargeButtonStateGetValueNotAvailable) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0x310L) != 0) {
                        if(viewModelChargeButtonStateGetValueNotAvailable) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // the charge button is hidden while charging is not available
                        chargeButtonVisibility = viewModelChargeButtonStateGetValueNotAvailable ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelErrorMessage = null;

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(7, viewModelErrorMessage);

                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.value()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
        }

        boolean infotxtVisible = false;
        boolean loadingSpinnerVisible = false;
        // Example: state STARTED with the bottom panel visible gives infotxtVisible true and
        // loadingSpinnerVisible false; PENDING gives the reverse, and any other state hides both.
        if ((dirtyFlags & 0x314L) != 0) {
                infotxtVisible = viewModelChargeButtonStateGetValueInnerStarted ? viewModelIsBottomPanelVisibleGetValue.booleanValue() : false;
                loadingSpinnerVisible = viewModelChargeButtonStateGetValueInnerPending ? viewModelIsBottomPanelVisibleGetValue.booleanValue() : false;
        }
        int errorMsgVisibility = 0;
        // Runs only when the earlier block marked the bottom panel visible with 0x8000. Otherwise
        // errorMsgVisibility keeps 0, which equals View.VISIBLE, until the GONE override below.
        if ((dirtyFlags & 0x8000L) != 0) {
            boolean viewModelChargeButtonStateGetValueNotAvailable = (viewModelChargeButtonStateGetValue) == (com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE);
            if(viewModelChargeButtonStateGetValueNotAvailable) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if(viewModelChargeButtonStateGetValueNotAvailable) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // the error message takes the charge button's place while charging is not available
                errorMsgVisibility = viewModelChargeButtonStateGetValueNotAvailable ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // A hidden panel wins: with NOT_AVAILABLE and the bottom panel hidden, the error message
        // becomes GONE instead of VISIBLE and takes no space.
        if ((dirtyFlags & 0x314L) != 0) {
            if (!viewModelIsBottomPanelVisible) {
                errorMsgVisibility = android.view.View.GONE;
            }
        }

            // Only a full refresh attaches the click listener. View model changes skip this step
            // because the callback reads mViewModel at click time.
            if ((dirtyFlags & 0x200L) != 0) {
                this.chargeButton.setOnClickListener(onClickCallback);
            }
            // chargeButtonVisibility is only computed when the 0x310 block has run, and this same
            // mask guarantees it has.
            if ((dirtyFlags & 0x310L) != 0) {
                this.chargeButton.setVisibility(chargeButtonVisibility);
            }
            if ((dirtyFlags & 0x33eL) != 0) {
                // Hands the raw state and the derived flags to ChargingBinding. It passes the
                // negated remote-authentication value, and the last argument is fixed at false.
                com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setChargingButtonState(this.chargeButton, viewModelChargeButtonStateGetValue, viewModelIsBottomPanelVisible, viewModelSelectedEvseActive, viewModelPaymentItemHasRemoteAuthenticationInnerNot, false);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // Runs on changes to the error message, the view model or a full refresh,
                // independently of whether the message is visible.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, viewModelErrorMessageGetValue);
            }
            // All three visibilities depend on the charge state and the bottom panel, so they
            // share the 0x314 mask and are set together.
            if ((dirtyFlags & 0x314L) != 0) {
                this.errorMsg.setVisibility(errorMsgVisibility);
                this.infotxt.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(infotxtVisible));
                this.loadingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(loadingSpinnerVisible));
            }
            if ((dirtyFlags & 0x341L) != 0) {
                // The list and the selected index are always passed together, so a change to
                // either one re-sends both to the station list.
                com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.stationList, viewModelBindingListGetValue, viewModelSelectedIndexGetValue);
            }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel viewModel = mViewModel;



        // sourceId is not consulted because this binding creates only one callback. A click with
        // no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onUnlockClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
