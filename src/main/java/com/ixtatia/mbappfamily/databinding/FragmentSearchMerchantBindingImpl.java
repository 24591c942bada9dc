/*
 * Binds a SearchMerchantViewModel to the merchant search layout, pushing the model's LiveData
 * values (title, message, visibility flags, item list) into the views and routing the search
 * field's text edits and the legal button's clicks back to the model. A long of dirty bits,
 * guarded by synchronized(this), is the shared state. setModel, invalidateAll and the onChange
 * handlers set bits, and executeBindings takes a snapshot, clears the bits and updates only the
 * views whose bits are set. The constructor must end with invalidateAll so the first pass attaches
 * the listeners and reads every value.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Implements both listener interfaces so the two callback objects built in the constructor can
 * hand their events back to this binding, which forwards them to whatever model is current at that
 * moment.
 */
public class FragmentSearchMerchantBindingImpl extends FragmentSearchMerchantBinding implements com.ixtatia.mbappfamily.generated.callback.AfterTextChanged.Listener, com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need fields but have no binding expressions, each mapped to its slot in the
        // bindings array; slots 7 to 9 are the frame, shadow and help views passed to the
        // superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_frame, 7);
        sViewsWithIds.put(R.id.sticky_top_shadow, 8);
        sViewsWithIds.put(R.id.root_help, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group at slot 4, whose visibility follows model.isRegistration(), so one call shows or hides
     * all of the group's referenced views together.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback129;
    /**
     * Listener objects built once in the constructor with ids 1 and 2; they are attached to views
     * only in a pass where bit 0x80 is set.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback128;

    public FragmentSearchMerchantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: slots 0 to 6 hold the tagged views and slots 7 to 9
        // the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed values, matching local field ids 0 to 5 used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (com.ixtatia.mbuikit.widgets.empty.MBEmptyScreenView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views, now that references to them
        // are held.
        this.btnLegal.setTag(null);
        this.editMerchantSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.progress.setTag(null);
        this.recyclerMerchants.setTag(null);
        this.viewNoListings.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new com.ixtatia.mbappfamily.generated.callback.AfterTextChanged(this, 1);
        mCallback129 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks exist, because it sets bit 0x80 and the first
        // executeBindings then attaches mCallback128 and mCallback129 and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x80 alone is enough because every section mask in
                // executeBindings contains 0x80; for example 0x80 & 0xc1 = 0x80, so all views
                // refresh and the listeners are reattached.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change awaits executeBindings, which resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantViewModel Model) {
        // Bit 0x40 makes every model-derived section re-run, since each of their masks contains
        // 0x40. It does not reattach listeners, because 0x40 & 0x80 = 0.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // case casts to the type registered in that slot and sets the matching bit, and an unknown
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmptyTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelResultsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelEmptyScreenVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelEmptyMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.vehicleassignment.merchant.item.MerchantChooserItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmptyTitle(androidx.lifecycle.LiveData<java.lang.String> ModelEmptyTitle, int fieldId) {
        // Only a change reported with field id BR._all sets bit 0x1; any other id returns false
        // and leaves the flags alone. The five handlers below follow the same rule with bits 0x2
        // through 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelResultsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelResultsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyScreenVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelEmptyScreenVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyMessage(androidx.lifecycle.LiveData<java.lang.String> ModelEmptyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.vehicleassignment.merchant.item.MerchantChooserItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmptyTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelResultsVisible = null;
        boolean modelIsRegistration = false;
        com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantViewModel model = mModel;
        java.lang.Boolean modelEmptyScreenVisible = null;
        java.lang.String modelEmptyMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowProgress = null;
        java.lang.Boolean modelResultsVisibleGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelEmptyScreenVisibleModel = null;
        java.lang.Boolean modelShowProgressGet = null;
        androidx.lifecycle.LiveData<java.lang.String> modelEmptyMessageModel = null;
        androidx.lifecycle.LiveData<java.lang.String> modelEmptyTitleModel = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.vehicleassignment.merchant.item.MerchantChooserItem> modelItems = null;

        // 0xff covers all eight bits. With none set, the reads are skipped and none of the view
        // updates below run either.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each section runs when its own bit, 0x40 or 0x80 is set. If only emptyTitle changed,
            // the flags are 0x1: 0x1 & 0xc1 != 0 runs this section, while 0x1 & 0xc2 = 0 skips the
            // resultsVisible one.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (model != null) {
                        // read model.emptyTitle
                        modelEmptyTitleModel = model.getEmptyTitle();
                    }
                    // Runs even when model is null, so slot 0 is re-registered with null and any
                    // earlier LiveData stops driving this view once the model is replaced.
                    updateLiveDataRegistration(0, modelEmptyTitleModel);


                    if (modelEmptyTitleModel != null) {
                        // read model.emptyTitle.getValue()
                        modelEmptyTitle = modelEmptyTitleModel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (model != null) {
                        // read model.resultsVisible
                        modelResultsVisible = model.getResultsVisible();
                    }
                    updateLiveDataRegistration(1, modelResultsVisible);


                    // With a null model, LiveData or value, modelResultsVisibleGet stays null and
                    // the safeUnbox below turns it into false.
                    if (modelResultsVisible != null) {
                        // read model.resultsVisible.getValue()
                        modelResultsVisibleGet = modelResultsVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.resultsVisible.getValue())
                    modelResultsVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(modelResultsVisibleGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (model != null) {
                        // read model.emptyScreenVisible
                        modelEmptyScreenVisibleModel = model.getEmptyScreenVisible();
                    }
                    updateLiveDataRegistration(2, modelEmptyScreenVisibleModel);


                    if (modelEmptyScreenVisibleModel != null) {
                        // read model.emptyScreenVisible.getValue()
                        modelEmptyScreenVisible = modelEmptyScreenVisibleModel.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.emptyScreenVisible.getValue())
                    modelEmptyScreenVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelEmptyScreenVisible);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (model != null) {
                        // read model.showProgress
                        modelShowProgress = model.getShowProgress();
                    }
                    updateLiveDataRegistration(3, modelShowProgress);


                    if (modelShowProgress != null) {
                        // read model.showProgress.getValue()
                        modelShowProgressGet = modelShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showProgress.getValue())
                    modelShowProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(modelShowProgressGet);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (model != null) {
                        // read model.emptyMessage
                        modelEmptyMessageModel = model.getEmptyMessage();
                    }
                    updateLiveDataRegistration(4, modelEmptyMessageModel);


                    if (modelEmptyMessageModel != null) {
                        // read model.emptyMessage.getValue()
                        modelEmptyMessage = modelEmptyMessageModel.getValue();
                    }
            }
            // Bit 0x20 fires on any change reported by the items list, and setItems below receives
            // the MutableLiveArrayList object itself rather than a copy of its value.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateLiveDataRegistration(5, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            // registration is read through a plain getter, not observed LiveData. It is read only
            // when the model is set or everything is invalidated, so a later change inside the
            // model does not reach the group until then.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (model != null) {
                        // read model.registration
                        modelIsRegistration = model.isRegistration();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.registration)
                    modelIsRegistration = androidx.databinding.ViewDataBinding.safeUnbox(modelIsRegistration);
            }
        }
        // Listeners are set only under bit 0x80, which only invalidateAll sets. They need no
        // reattaching on setModel because they read mModel when each event fires.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnLegal.setOnClickListener(mCallback129);
            // Only the after-text-changed hook is filled; the before and on-change hooks and the
            // inverse-binding listener are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMerchantSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback128, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView4.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelIsRegistration));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.progress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowProgressGet));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.recyclerMerchants.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelResultsVisibleGet));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerMerchants, modelItems);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The empty-state view takes its visibility, description and title from three separate
            // bits (0x4, 0x10, 0x1), so each can update without the others.
            this.viewNoListings.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelEmptyScreenVisible));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.viewNoListings.setDescriptionText(modelEmptyMessage);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.viewNoListings.setTitleText(modelEmptyTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantViewModel model = mModel;
        // model.onMerchantTextChanged(merchantText)
        java.lang.String modelOnMerchantTextChangedMerchantText = null;



        // Reads mModel once into a local, so a model swapped on another thread can't become null
        // between the check and the call. Text reaches the model only when both the model and the
        // Editable are non-null; otherwise the edit is dropped.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            modelJavaLangObjectNull = (callbackArg_0) != (null);
            if (modelJavaLangObjectNull) {


                // read callbackArg_0.toString()
                modelOnMerchantTextChangedMerchantText = callbackArg_0.toString();

                // Passes the Editable's string, so typing "ab" calls onMerchantTextChanged("ab").
                // sourceId is not consulted, since this binding has only one text callback.
                model.onMerchantTextChanged(callbackArg_0.toString());
            }
        }
    }
    /**
     * Handles clicks on the legal button. The clicked view and sourceId are ignored, and the event
     * is dropped when no model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onLegalClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.emptyTitle
        flag 1 (0x2L): model.resultsVisible
        flag 2 (0x4L): model.emptyScreenVisible
        flag 3 (0x8L): model.showProgress
        flag 4 (0x10L): model.emptyMessage
        flag 5 (0x20L): model.items
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
