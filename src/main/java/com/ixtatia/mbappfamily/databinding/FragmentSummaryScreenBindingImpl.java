/*
 * Binds a summary-screen view model to an inflated layout and keeps the views in step with it. The
 * constructor resolves views from the layout into a 33-slot array and then forces a full first
 * bind. Each LiveData the model exposes is observed through a numbered slot (0–13). A change in
 * slot N sets bit N of a shared dirty mask, and replacing the model sets bit 14. executeBindings
 * later reads and clears that mask, re-reads only the model values whose bits are set, and pushes
 * them into the matching views; two click callbacks route button taps back to the model.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Also acts as the receiver for the two click callbacks, which hand their source id (1 or 2) back
 * to _internalCallbackOnClick.
 */
public class FragmentSummaryScreenBindingImpl extends FragmentSummaryScreenBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts, so mapBindings has nothing nested
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that only need lookup by id and carry no
     * binding expression; slots 22–32 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 22–32 continue after the 22 slots (0–21) that mapBindings fills from tagged views,
        // which is why 33 is passed as the array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 22);
        sViewsWithIds.put(R.id.container_summary, 23);
        sViewsWithIds.put(R.id.tv_container_summary_title, 24);
        sViewsWithIds.put(R.id.tv_container_summary_description, 25);
        sViewsWithIds.put(R.id.divider_1, 26);
        sViewsWithIds.put(R.id.divider_2, 27);
        sViewsWithIds.put(R.id.container_service_activation, 28);
        sViewsWithIds.put(R.id.divider_3, 29);
        sViewsWithIds.put(R.id.divider_31, 30);
        sViewsWithIds.put(R.id.service_activation_subitems, 31);
        sViewsWithIds.put(R.id.root_help, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Unnamed view in slot 14 whose visibility follows the account-linkage flag together with
     * listItemOnlineMusic.
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Click listener with source id 2; it ends in model.onLegalClicked() and is attached to
     * btnLegal.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Click listener with source id 1; it ends in model.onFinishClicked() and is attached to
     * btnLater.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * Public entry point: mapBindings walks the root view and returns an Object[33] with each
     * bound or id-mapped view at its slot, and the private constructor casts those slots to
     * fields.
     */
    public FragmentSummaryScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentSummaryScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed here is the number of local observable slots this binding manages; it must
        // match the slot ids 0–13 used with updateLiveDataRegistration and onFieldChange. Adding
        // an observed LiveData means raising this count.
        super(bindingComponent, root, 14
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[20]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[21]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[16]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[28]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[23]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[4]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[18]
            , (com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView) bindings[19]
            , (com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView) bindings[11]
            , (com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView) bindings[3]
            , (com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView) bindings[10]
            , (com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView) bindings[13]
            , (com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView) bindings[12]
            , (com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView) bindings[15]
            , (com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView) bindings[6]
            , (com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView) bindings[8]
            , (com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.ixtatia.mbappfamily.views.MBStageIndicatorLayout) bindings[1]
            , (android.widget.ScrollView) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[25]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag each bound view carried only so mapBindings could find it, leaving getTag
        // free for other use.
        this.btnLater.setTag(null);
        this.btnLegal.setTag(null);
        this.containerAdditional.setTag(null);
        this.containerVehiclePairing.setTag(null);
        this.divider4.setTag(null);
        this.listItemAdditional.setTag(null);
        this.listItemContactChannel.setTag(null);
        this.listItemCreation.setTag(null);
        this.listItemIdentityCheck.setTag(null);
        this.listItemInternetInTheCar.setTag(null);
        this.listItemMercedesMePin.setTag(null);
        this.listItemOnlineMusic.setTag(null);
        this.listItemPairing.setTag(null);
        this.listItemServiceActivation.setTag(null);
        this.listItemTermsAndConditions.setTag(null);
        // The root is slot 0 and is kept privately here rather than passed to the base constructor
        // with the other views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.rootStages.setTag(null);
        this.tvGroupTitleAdditional.setTag(null);
        this.tvGroupTitleFirst.setTag(null);
        this.tvGroupTitlePairing.setTag(null);
        this.tvGroupTitleServiceActivation.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on, so id 1
        // means finish and id 2 means legal regardless of the field names.
        mCallback46 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial mask with only bit 15 and schedules the first
        // executeBindings, which then performs both the one-time setup and every model read.
        invalidateAll();
    }

    /**
     * Marks only bit 15, yet this is enough to re-run every block in executeBindings because each
     * block's mask includes bit 15 (0x8000). For example, 0x8000 & 0xc001 is non-zero, so the
     * identity-check block runs. Any bits already pending are discarded.
     */
    @Override
    public void invalidateAll() {
        // The dirty mask is shared with observer callbacks and executeBindings, so every
        // read-modify-write of it is done while holding this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own mask; there are no included child bindings to consult. The
     * mask becomes zero only after executeBindings has taken it.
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
     * Accepts only BR.model; any other id returns false and changes nothing. A value passed for
     * BR.model that is not a SummaryScreenViewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleassignment.summary.SummaryScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the model sets bit 14, and every block mask in executeBindings includes 0x4000. The
     * next pass therefore re-reads every LiveData from the new model and re-registers each
     * observer slot against it, dropping observers on the old model's LiveData.
     */
    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.summary.SummaryScreenViewModel Model) {
        // The field is written before the lock is taken; the lock below guards only the dirty
        // mask.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Lets anything observing this binding through BR.model learn that the variable changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Called when an observed object in a slot reports a change. localFieldId is the slot number
     * given to updateLiveDataRegistration, so case N handles whatever was registered at slot N. A
     * true result tells the base class that something is dirty and a rebind is needed; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts match the types registered for each slot in executeBindings; slots 3, 4, 6, 9
        // and 11 hold MutableLiveData, and the rest hold SummaryItemLiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIdentityCheckItem((com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData) object, fieldId);
            case 1 :
                return onChangeModelContactChannelItem((com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData) object, fieldId);
            case 2 :
                return onChangeModelMercedesMePinItem((com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData) object, fieldId);
            case 3 :
                return onChangeModelFirstGroupItem((androidx.lifecycle.MutableLiveData<com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem>) object, fieldId);
            case 4 :
                return onChangeModelShowPaymentInformation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelAccountLinkageItem((com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData) object, fieldId);
            case 6 :
                return onChangeModelShowInternetInTheCar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelInternetInTheCarItem((com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData) object, fieldId);
            case 8 :
                return onChangeModelTermsAndConditionsItem((com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData) object, fieldId);
            case 9 :
                return onChangeModelShowGroupAdditional((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeModelServiceActivationItem((com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData) object, fieldId);
            case 11 :
                return onChangeModelShowAccountLinkage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeModelVehiclePairingItem((com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData) object, fieldId);
            case 13 :
                return onChangeModelPaymentInformationItem((com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here follows one pattern: a BR._all notification sets the bit for its slot
     * (slot N sets 1 << N, here 0x1) and returns true, and any other field id returns false so no
     * rebind follows.
     */
    private boolean onChangeModelIdentityCheckItem(com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData ModelIdentityCheckItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContactChannelItem(com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData ModelContactChannelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMercedesMePinItem(com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData ModelMercedesMePinItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The first-group item is a plain MutableLiveData of SummaryItem rather than a
     * SummaryItemLiveData, yet it is handled the same way through slot 3 and bit 0x8.
     */
    private boolean onChangeModelFirstGroupItem(androidx.lifecycle.MutableLiveData<com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem> ModelFirstGroupItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The four Boolean flags (slots 4, 6, 9 and 11) drive only visibility; their bits select which
     * visibility updates run in executeBindings.
     */
    private boolean onChangeModelShowPaymentInformation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowPaymentInformation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAccountLinkageItem(com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData ModelAccountLinkageItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowInternetInTheCar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowInternetInTheCar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInternetInTheCarItem(com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData ModelInternetInTheCarItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTermsAndConditionsItem(com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData ModelTermsAndConditionsItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowGroupAdditional(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowGroupAdditional, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServiceActivationItem(com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData ModelServiceActivationItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowAccountLinkage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowAccountLinkage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVehiclePairingItem(com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData ModelVehiclePairingItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPaymentInformationItem(com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData ModelPaymentInformationItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. The pass first reads every value whose bit is set (model reads,
     * observer re-registration, LiveData values), then writes to the views in a second round. Bits
     * 14 (model replaced) and 15 (full invalidate) are in every mask, so either one refreshes
     * everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a change that arrives mid-pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelServicesGroupTitle = null;
        boolean modelShowInternetInTheCarGetValue = false;
        boolean modelLegalVisible = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowGroupAdditional = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowInternetInTheCar = null;
        com.ixtatia.mbappfamily.vehiclestage.StageConfig modelStageConfig = null;
        boolean modelShowAccountLinkageGetValue = false;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData modelVehiclePairingItem = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData modelTermsAndConditionsItem = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem modelFirstGroupItemGetValue = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem modelVehiclePairingItemGetValue = null;
        java.lang.String modelFirstGroupTitle = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem modelIdentityCheckItemGetValue = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData modelAccountLinkageItem = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData modelPaymentInformationItem = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem modelServiceActivationItemGetValue = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem modelTermsAndConditionsItemGetValue = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem modelPaymentInformationItemGetValue = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem modelAccountLinkageItemGetValue = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem modelContactChannelItemGetValue = null;
        androidx.lifecycle.MutableLiveData<com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem> modelFirstGroupItem = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.SummaryScreenViewModel model = mModel;
        boolean modelShowPaymentInformationGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowPaymentInformation = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData modelContactChannelItem = null;
        boolean modelVehicleGroupVisible = false;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData modelMercedesMePinItem = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem modelMercedesMePinItemGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowAccountLinkage = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData modelInternetInTheCarItem = null;
        boolean modelShowGroupAdditionalGetValue = false;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData modelIdentityCheckItem = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData modelServiceActivationItem = null;
        com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem modelInternetInTheCarItemGetValue = null;

        // 0xffff covers all 16 flags, so the read phase is skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Mask 0xc001 means slot 0's own bit plus model-replaced (0x4000) and full-invalidate
            // (0x8000). Every later block follows the same pattern: 0xc000 ORed with its slot bit,
            // for example 0xd000 for bit 0x1000.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (model != null) {
                        // read model.identityCheckItem
                        modelIdentityCheckItem = model.getIdentityCheckItem();
                    }
                // Registration runs even when the LiveData is null, because a null model leaves it
                // null, so a stale observer on a previous model's LiveData is removed. A non-null
                // value starts observation that reports back through slot 0.
                updateLiveDataRegistration(0, modelIdentityCheckItem);


                // A null model or null LiveData leaves the value null, and that null is later
                // passed on to setItemData.
                if (modelIdentityCheckItem != null) {
                    // read model.identityCheckItem.getValue()
                    modelIdentityCheckItemGetValue = modelIdentityCheckItem.getValue();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (model != null) {
                        // read model.contactChannelItem
                        modelContactChannelItem = model.getContactChannelItem();
                    }
                updateLiveDataRegistration(1, modelContactChannelItem);


                if (modelContactChannelItem != null) {
                    // read model.contactChannelItem.getValue()
                    modelContactChannelItemGetValue = modelContactChannelItem.getValue();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (model != null) {
                        // read model.mercedesMePinItem
                        modelMercedesMePinItem = model.getMercedesMePinItem();
                    }
                updateLiveDataRegistration(2, modelMercedesMePinItem);


                if (modelMercedesMePinItem != null) {
                    // read model.mercedesMePinItem.getValue()
                    modelMercedesMePinItemGetValue = modelMercedesMePinItem.getValue();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (model != null) {
                        // read model.firstGroupItem
                        modelFirstGroupItem = model.getFirstGroupItem();
                    }
                updateLiveDataRegistration(3, modelFirstGroupItem);


                if (modelFirstGroupItem != null) {
                    // read model.firstGroupItem.getValue()
                    modelFirstGroupItemGetValue = modelFirstGroupItem.getValue();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (model != null) {
                        // read model.showPaymentInformation
                        modelShowPaymentInformation = model.getShowPaymentInformation();
                    }
                updateLiveDataRegistration(4, modelShowPaymentInformation);


                // safeUnbox turns a null Boolean into false, so an unset flag binds the same as
                // false.
                if (modelShowPaymentInformation != null) {
                    // read model.showPaymentInformation.getValue()
                    modelShowPaymentInformationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowPaymentInformation.getValue());
                }
            }
            // These five getters are plain properties, not LiveData, so nothing observes them. A
            // change to them shows only after setModel or invalidateAll sets bit 14 or 15.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (model != null) {
                        // read model.legalVisible
                        modelLegalVisible = model.getLegalVisible();
                        // read model.vehicleGroupVisible
                        modelVehicleGroupVisible = model.getVehicleGroupVisible();
                        // read model.firstGroupTitle
                        modelFirstGroupTitle = model.getFirstGroupTitle();
                        // read model.servicesGroupTitle
                        modelServicesGroupTitle = model.getServicesGroupTitle();
                        // read model.stageConfig
                        modelStageConfig = model.getStageConfig();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (model != null) {
                        // read model.accountLinkageItem
                        modelAccountLinkageItem = model.getAccountLinkageItem();
                    }
                updateLiveDataRegistration(5, modelAccountLinkageItem);


                if (modelAccountLinkageItem != null) {
                    // read model.accountLinkageItem.getValue()
                    modelAccountLinkageItemGetValue = modelAccountLinkageItem.getValue();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (model != null) {
                        // read model.showInternetInTheCar
                        modelShowInternetInTheCar = model.getShowInternetInTheCar();
                    }
                updateLiveDataRegistration(6, modelShowInternetInTheCar);


                if (modelShowInternetInTheCar != null) {
                    // read model.showInternetInTheCar.getValue()
                    modelShowInternetInTheCarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowInternetInTheCar.getValue());
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (model != null) {
                        // read model.internetInTheCarItem
                        modelInternetInTheCarItem = model.getInternetInTheCarItem();
                    }
                updateLiveDataRegistration(7, modelInternetInTheCarItem);


                if (modelInternetInTheCarItem != null) {
                    // read model.internetInTheCarItem.getValue()
                    modelInternetInTheCarItemGetValue = modelInternetInTheCarItem.getValue();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (model != null) {
                        // read model.termsAndConditionsItem
                        modelTermsAndConditionsItem = model.getTermsAndConditionsItem();
                    }
                updateLiveDataRegistration(8, modelTermsAndConditionsItem);


                if (modelTermsAndConditionsItem != null) {
                    // read model.termsAndConditionsItem.getValue()
                    modelTermsAndConditionsItemGetValue = modelTermsAndConditionsItem.getValue();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (model != null) {
                        // read model.showGroupAdditional
                        modelShowGroupAdditional = model.getShowGroupAdditional();
                    }
                updateLiveDataRegistration(9, modelShowGroupAdditional);


                if (modelShowGroupAdditional != null) {
                    // read model.showGroupAdditional.getValue()
                    modelShowGroupAdditionalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowGroupAdditional.getValue());
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (model != null) {
                        // read model.serviceActivationItem
                        modelServiceActivationItem = model.getServiceActivationItem();
                    }
                updateLiveDataRegistration(10, modelServiceActivationItem);


                if (modelServiceActivationItem != null) {
                    // read model.serviceActivationItem.getValue()
                    modelServiceActivationItemGetValue = modelServiceActivationItem.getValue();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (model != null) {
                        // read model.showAccountLinkage
                        modelShowAccountLinkage = model.getShowAccountLinkage();
                    }
                updateLiveDataRegistration(11, modelShowAccountLinkage);


                if (modelShowAccountLinkage != null) {
                    // read model.showAccountLinkage.getValue()
                    modelShowAccountLinkageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowAccountLinkage.getValue());
                }
            }
            // Mask 0xd000 is 0xc000 plus bit 12 (0x1000), the vehicle-pairing slot.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (model != null) {
                        // read model.vehiclePairingItem
                        modelVehiclePairingItem = model.getVehiclePairingItem();
                    }
                updateLiveDataRegistration(12, modelVehiclePairingItem);


                if (modelVehiclePairingItem != null) {
                    // read model.vehiclePairingItem.getValue()
                    modelVehiclePairingItemGetValue = modelVehiclePairingItem.getValue();
                }
            }
            // Mask 0xe000 is 0xc000 plus bit 13 (0x2000), the payment-information slot.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (model != null) {
                        // read model.paymentInformationItem
                        modelPaymentInformationItem = model.getPaymentInformationItem();
                    }
                updateLiveDataRegistration(13, modelPaymentInformationItem);


                if (modelPaymentInformationItem != null) {
                    // read model.paymentInformationItem.getValue()
                    modelPaymentInformationItemGetValue = modelPaymentInformationItem.getValue();
                }
            }
        }
        // Runs only on a full invalidate (bit 15): click listeners, the expandable state and the
        // numbered titles do not depend on the model, so a model swap alone never repeats them.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.btnLater.setOnClickListener(mCallback46);
            this.btnLegal.setOnClickListener(mCallback47);
            // Expandable is set before expanded; both are fixed to true here and are never set
            // from the model.
            this.listItemServiceActivation.setExpandable(true);
            this.listItemServiceActivation.setExpanded(true);
            // The group numbers are fixed prefixes joined to localized strings: "4. " for the
            // additional group and "2. " for the pairing group. The first and service-activation
            // titles instead come from the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTitleAdditional, "4. " + tvGroupTitleAdditional.getResources().getString(R.string.service_summary_additional_group_title));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTitlePairing, "2. " + tvGroupTitlePairing.getResources().getString(R.string.service_summary_vehicle_pairing_group_title));
        }
        // Writes the five unobserved properties read in the 0xc000 block; they change only on a
        // model swap or a full invalidate.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.btnLegal.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLegalVisible));
            this.containerVehiclePairing.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelVehicleGroupVisible));
            this.rootStages.setStageConfig(modelStageConfig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTitleFirst, modelFirstGroupTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTitleServiceActivation, modelServicesGroupTitle);
        }
        // The additional-group container follows showGroupAdditional (slot 9), independently of
        // the payment-information flag that controls the additional list item inside it.
        if ((dirtyFlags & 0xc200L) != 0) {

            this.containerAdditional.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowGroupAdditionalGetValue));
        }
        // The showPaymentInformation flag (slot 4) drives both divider4 and listItemAdditional, so
        // the two always share the same visibility.
        if ((dirtyFlags & 0xc010L) != 0) {

            this.divider4.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowPaymentInformationGetValue));
            this.listItemAdditional.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowPaymentInformationGetValue));
        }
        // listItemAdditional gets its content from paymentInformationItem (slot 13), not from a
        // separate additional item; its visibility is set by the slot 4 block above.
        if ((dirtyFlags & 0xe000L) != 0) {

            this.listItemAdditional.setItemData(modelPaymentInformationItemGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            this.listItemContactChannel.setItemData(modelContactChannelItemGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            this.listItemCreation.setItemData(modelFirstGroupItemGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.listItemIdentityCheck.setItemData(modelIdentityCheckItemGetValue);
        }
        // Visibility and content of the internet-in-the-car item come from two different slots (6
        // and 7), so a change to one flag updates only that property.
        if ((dirtyFlags & 0xc040L) != 0) {

            this.listItemInternetInTheCar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowInternetInTheCarGetValue));
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            this.listItemInternetInTheCar.setItemData(modelInternetInTheCarItemGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.listItemMercedesMePin.setItemData(modelMercedesMePinItemGetValue);
        }
        // showAccountLinkage (slot 11) drives both listItemOnlineMusic and the unnamed view in
        // slot 14. The content of listItemOnlineMusic comes from accountLinkageItem (slot 5).
        if ((dirtyFlags & 0xc800L) != 0) {

            this.listItemOnlineMusic.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowAccountLinkageGetValue));
            this.mboundView14.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowAccountLinkageGetValue));
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            this.listItemOnlineMusic.setItemData(modelAccountLinkageItemGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            this.listItemPairing.setItemData(modelVehiclePairingItemGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            this.listItemServiceActivation.setItemData(modelServiceActivationItemGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            this.listItemTermsAndConditions.setItemData(modelTermsAndConditionsItemGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when each callback was created: 1 comes from btnLater and 2
        // from btnLegal.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.ixtatia.mbappfamily.vehicleassignment.summary.SummaryScreenViewModel model = mModel;



                // mModel is read once into a local, so the null test and the call use the same
                // reference even if setModel runs at the same moment.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Tapping btnLater ends here, in onFinishClicked. With no model bound, the tap
                    // does nothing.
                    model.onFinishClicked();
                }
                break;
            }
            // Source id 2 belongs to mCallback47 on btnLegal.
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.ixtatia.mbappfamily.vehicleassignment.summary.SummaryScreenViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // Tapping btnLegal ends here when a model is bound; a null model makes the tap
                    // do nothing.
                    model.onLegalClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.identityCheckItem
        flag 1 (0x2L): model.contactChannelItem
        flag 2 (0x4L): model.mercedesMePinItem
        flag 3 (0x8L): model.firstGroupItem
        flag 4 (0x10L): model.showPaymentInformation
        flag 5 (0x20L): model.accountLinkageItem
        flag 6 (0x40L): model.showInternetInTheCar
        flag 7 (0x80L): model.internetInTheCarItem
        flag 8 (0x100L): model.termsAndConditionsItem
        flag 9 (0x200L): model.showGroupAdditional
        flag 10 (0x400L): model.serviceActivationItem
        flag 11 (0x800L): model.showAccountLinkage
        flag 12 (0x1000L): model.vehiclePairingItem
        flag 13 (0x2000L): model.paymentInformationItem
        flag 14 (0x4000L): model
        flag 15 (0x8000L): null
    flag mapping end*/
}
