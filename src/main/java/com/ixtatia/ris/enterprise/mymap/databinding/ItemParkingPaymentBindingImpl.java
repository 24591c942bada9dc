/*
 * Keeps the parking payment item's views in step with a ParkingPaymentItem and its LiveData
 * values. setItem and the change callbacks only set bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads and clears those bits, recomputes only the groups whose mask
 * matches, and writes the results to the views. Two click callbacks route the payment and stop
 * buttons back through _internalCallbackOnClick to the item. The dirty-bit numbers shared by
 * onFieldChange, setItem, invalidateAll and executeBindings must stay consistent with one another.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implementing the callback listener interface lets both button listeners report back here with
 * their source id instead of holding their own logic.
 */
public class ItemParkingPaymentBindingImpl extends ItemParkingPaymentBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up only by id go to array positions 7 to 13; positions 0 to 6 are the views
        // carrying binding expressions, found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spot_divider_top, 7);
        sViewsWithIds.put(R.id.parking_current_spot_title, 8);
        sViewsWithIds.put(R.id.spot_divider_bottom, 9);
        sViewsWithIds.put(R.id.booking_divider, 10);
        sViewsWithIds.put(R.id.parking_booking_title, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.parking_booking_inf2, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group parkingGroup;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemParkingPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, one entry per position used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemParkingPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 matches the observed slots 0 to 6 handled in onFieldChange, and the casts
        // follow the super constructor's parameter order; for example bindings[0], the root
        // ConstraintLayout, becomes parkingPricingInformation.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[4]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[6]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[7]
            );
        // The group at position 1 is used only by this class, so it is kept here rather than in
        // the abstract binding.
        this.parkingGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        // Clearing the tags that were used to find the bound views frees them once the binding
        // holds direct references.
        this.parkingGroup.setTag(null);
        this.parkingBookingInfo1.setTag(null);
        this.parkingCurrentSpotDuration.setTag(null);
        this.parkingPaymentButton.setTag(null);
        this.parkingPaymentSpinner.setTag(null);
        this.parkingPaymentStopButton.setTag(null);
        this.parkingPricingInformation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so the views show defaults even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards pending bits, but every mask tested in
                // executeBindings contains 0x80, so each view update still runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, for example 0x40 left by a duration change that has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Only BR.item is recognised; any other variable id returns false without touching the
        // binding.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem Item) {
        // Slot 0 watches the item object itself; registering a new item replaces the watch on the
        // previous one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every compute mask, so a new item recomputes all derived values;
            // the listener block keyed only on 0x80 is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Only schedules the work; executeBindings runs later, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 3 both watch item.isParkingProgress() and slots 2 and 4 both watch
        // item.isParkingActive(), each through its own observer, so one LiveData change sets two
        // bits: slot 1 drives the buttons' enabled state, slot 3 the spinner's visibility, slot 2
        // the stop button's visibility, and slot 4 the group, payment button and spinner tint.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem) object, fieldId);
            case 1 :
                return onChangeItemIsParkingProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemIsParkingActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsParkingProgress1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemIsParkingActive1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemTermsText((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 6 :
                return onChangeItemDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem Item, int fieldId) {
        // Only a change reported for BR._all counts; any other field id returns false and leaves
        // the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsParkingProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsParkingProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsParkingActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsParkingActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsParkingProgress1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsParkingProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsParkingActive1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsParkingActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTermsText(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ItemTermsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActive = false;
        java.lang.String itemDurationGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsParkingProgress = false;
        int viewVISIBLEViewGONE = 0;
        int itemIsParkingActiveViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsParkingProgress = null;
        android.text.SpannableString itemTermsTextGet = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> itemTermsText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsParkingActive = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActiveInt1Androi = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActive1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActiveNegated = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDuration = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsParkingProgress1 = null;
        java.lang.Boolean itemIsParkingProgressGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsParkingActive1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsParkingProgress1 = false;
        // Read once so the whole pass works on one item even if setItem is called meanwhile.
        com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem item = mItem;
        java.lang.Boolean itemIsParkingActiveGetValue = null;
        java.lang.Boolean itemIsParkingActiveGetValue1 = null;
        java.lang.Boolean itemIsParkingProgressGetValue = null;

        // 0xff covers all eight flag bits; with none set, no value is recomputed.
        if ((dirtyFlags & 0xffL) != 0) {


            // Recomputes the enabled state when the item, slot 1 or everything is dirty.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (item != null) {
                        // read item.isParkingProgress()
                        itemIsParkingProgress = item.isParkingProgress();
                    }
                    // Re-registers slot 1 on whatever LiveData the current item returns; with no
                    // item the value is null, which leaves the slot watching nothing.
                    updateLiveDataRegistration(1, itemIsParkingProgress);


                    // A null LiveData or null value becomes false through safeUnbox, so the
                    // negated result is true: with no item or no progress value the buttons are
                    // enabled, and progress true disables both.
                    if (itemIsParkingProgress != null) {
                        // read item.isParkingProgress().getValue()
                        itemIsParkingProgressGetValue = itemIsParkingProgress.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(item.isParkingProgress().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsParkingProgress1 = !androidx.databinding.ViewDataBinding.safeUnbox(itemIsParkingProgressGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(item.isParkingProgress().getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxItemIsParkingProgress = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemIsParkingProgress1);
            }
            // Stop-button visibility follows the active flag, with null read as false.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (item != null) {
                        // read item.isParkingActive()
                        itemIsParkingActive = item.isParkingActive();
                    }
                    updateLiveDataRegistration(2, itemIsParkingActive);


                    if (itemIsParkingActive != null) {
                        // read item.isParkingActive().getValue()
                        itemIsParkingActiveGetValue = itemIsParkingActive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isParkingActive().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActive = androidx.databinding.ViewDataBinding.safeUnbox(itemIsParkingActiveGetValue);
            }
            // Spinner visibility: progress true gives View.VISIBLE, while false or null gives
            // View.GONE.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (item != null) {
                        // read item.isParkingProgress()
                        itemIsParkingProgress1 = item.isParkingProgress();
                    }
                    updateLiveDataRegistration(3, itemIsParkingProgress1);


                    if (itemIsParkingProgress1 != null) {
                        // read item.isParkingProgress().getValue()
                        itemIsParkingProgressGetValue1 = itemIsParkingProgress1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isParkingProgress().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsParkingProgress1 = androidx.databinding.ViewDataBinding.safeUnbox(itemIsParkingProgressGetValue1);
                if((dirtyFlags & 0x89L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsParkingProgress1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isParkingProgress().getValue()) ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemIsParkingProgress1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // From the active flag this group derives four results: group visibility (VISIBLE when
            // true, GONE otherwise), the negated flag for the payment button's visibility, and the
            // spinner tint, mb_white when active and mb_accent_primary otherwise, resolved through
            // getColorFromResource against the spinner.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (item != null) {
                        // read item.isParkingActive()
                        itemIsParkingActive1 = item.isParkingActive();
                    }
                    updateLiveDataRegistration(4, itemIsParkingActive1);


                    if (itemIsParkingActive1 != null) {
                        // read item.isParkingActive().getValue()
                        itemIsParkingActiveGetValue1 = itemIsParkingActive1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isParkingActive().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActive1 = androidx.databinding.ViewDataBinding.safeUnbox(itemIsParkingActiveGetValue1);
                if((dirtyFlags & 0x91L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActive1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isParkingActive().getValue()) ? @color/mb_white : @color/mb_accent_primary
                    androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActiveInt1Androi = getColorFromResource(this.parkingPaymentSpinner, ((androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActive1) ? (R.color.mb_white) : (R.color.mb_accent_primary)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isParkingActive().getValue()) ? View.VISIBLE : View.GONE
                    itemIsParkingActiveViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActive1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(item.isParkingActive().getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActiveNegated = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActive1);
            }
            // Terms text stays null when there is no item or no value yet, and is passed on
            // unchanged.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (item != null) {
                        // read item.getTermsText()
                        itemTermsText = item.getTermsText();
                    }
                    updateLiveDataRegistration(5, itemTermsText);


                    if (itemTermsText != null) {
                        // read item.getTermsText().getValue()
                        itemTermsTextGet = itemTermsText.getValue();
                    }
            }
            // Duration string, null under the same conditions as the terms text.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        // read item.getDuration()
                        itemDuration = item.getDuration();
                    }
                    updateLiveDataRegistration(6, itemDuration);


                    if (itemDuration != null) {
                        // read item.getDuration().getValue()
                        itemDurationGet = itemDuration.getValue();
                    }
            }
        }

        // Each apply block tests the same mask as its compute block, so a view is written only
        // when its inputs were recomputed; for example, if only the duration LiveData fires, the
        // bits are 0x40 and only the 0xc1 block runs.
        if ((dirtyFlags & 0x91L) != 0) {

                this.parkingGroup.setVisibility(itemIsParkingActiveViewVISIBLEViewGONE);
                this.parkingPaymentButton.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActiveNegated));
            // setIndeterminateTintList exists from API 21, so below that the spinner keeps its
            // existing tint.
            if (getBuildSdkInt() >= 21) {

                    this.parkingPaymentSpinner.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActiveInt1Androi));
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The SpannableString goes through ChargingBinding.setTextSpan, which receives null
            // when there is no item or no terms value.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setTextSpan(this.parkingBookingInfo1, itemTermsTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingCurrentSpotDuration, itemDurationGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Both buttons share one enabled value, the negated progress flag computed in the 0x83
            // group.
            this.parkingPaymentButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemIsParkingProgress);
            this.parkingPaymentStopButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemIsParkingProgress);
        }
        // Listeners are attached only on a full invalidation, not on an item change, because they
        // read mItem at click time rather than capturing it.
        if ((dirtyFlags & 0x80L) != 0) {

            this.parkingPaymentButton.setOnClickListener(mCallback1);
            this.parkingPaymentStopButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.parkingPaymentSpinner.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.parkingPaymentStopButton.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsParkingActive));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the payment button and 2 the stop button; each reads mItem when clicked,
        // and both call onPaymentClicked when an item is bound; with no item the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                boolean itemJavaLangObjectNull = false;
                com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem item = mItem;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onPaymentClicked();
                }
                break;
            }
            case 2: {
                boolean itemJavaLangObjectNull = false;
                com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem item = mItem;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onPaymentClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.isParkingProgress()
        flag 2 (0x4L): item.isParkingActive()
        flag 3 (0x8L): item.isParkingProgress()
        flag 4 (0x10L): item.isParkingActive()
        flag 5 (0x20L): item.getTermsText()
        flag 6 (0x40L): item.getDuration()
        flag 7 (0x80L): all bindings
    flag mapping end*/
}
