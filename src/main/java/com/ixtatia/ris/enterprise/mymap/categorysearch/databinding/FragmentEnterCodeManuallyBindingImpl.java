/*
 * Binds the manual connector-code entry screen to a ManualInputViewModel. It watches five LiveData
 * values of that model (torch, error, permission denied, connector id, loading) and pushes them
 * into the views, and it writes text typed into inputId back into the connector id. setViewModel,
 * invalidateAll and the onChange handlers record what changed as bits in mDirtyFlags and then ask
 * for a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * masks match. Clicks on three views arrive in _internalCallbackOnClick with a numeric source id
 * and are forwarded to the model.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

/**
 * Implements the click Listener so that the three OnClickListener objects built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentEnterCodeManuallyBindingImpl extends FragmentEnterCodeManuallyBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 8 to 10 in the bindings
        // array, so the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.hint_txt, 9);
        sViewsWithIds.put(R.id.input_frame, 10);
    }
    // views
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView mboundView4;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * The number in each callback name is not its source id: mCallback4 carries id 3, mCallback2
     * id 1 and mCallback3 id 2, as set in the constructor.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputIdTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when inputId's text changes. It writes the text into viewModel.connectorId and does
        // nothing if the model or that LiveData is null. The write makes the LiveData notify,
        // which sets flag 0x8 and rebinds inputId's text from the same value.
        @Override
        public void onChange() {
            // Inverse of viewModel.connectorId.getValue()
            //         is viewModel.connectorId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputId);
            // localize variables for thread safety
            // viewModel.connectorId
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelConnectorId = null;
            // viewModel
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel viewModel = mViewModel;
            // viewModel.connectorId != null
            boolean viewModelConnectorIdJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConnectorId = viewModel.getConnectorId();

                viewModelConnectorIdJavaLangObjectNull = (viewModelConnectorId) != (null);
                if (viewModelConnectorIdJavaLangObjectNull) {




                    viewModelConnectorId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // mDirtyFlags
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into an array of 11 view slots: indexes 0 to 7 are found in the
     * layout and 8 to 10 come from sViewsWithIds. The array is then handed to the private
     * constructor.
     */
    public FragmentEnterCodeManuallyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEnterCodeManuallyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching localFieldId 0 to 4 in
        // onFieldChange and the slots used with updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[8]
            );
        // Tags were only needed to locate views while mapping; clearing them leaves the views
        // without those markers.
        this.buttonAction.setTag(null);
        this.inputId.setTag(null);
        this.mapSettingsLayout.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 3 here must match the cases in _internalCallbackOnClick, or clicks reach
        // the wrong model method.
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x40 so that the first executeBindings sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x40 is part of every mask that executeBindings tests (0x7f, 0x61, 0x62,
                // 0x64, 0x68, 0x60, 0x78, 0x70, 0x40), so it forces a full pass. Assigning instead
                // of OR-ing drops no work, because all stored bits are covered by that pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any stored bit means at least one view has not yet been updated from the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this binding accepts. Returning false tells the caller
        // the id does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is in every model mask, so on the next pass each LiveData is read from the
            // new model and its observer is moved to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case's cast must match what was registered in that slot. Unknown slots return false and
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTorchEnabled((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnError((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPermissionDeniedByUser((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelConnectorId((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTorchEnabled(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsTorchEnabled, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is the bit set and true returned, which
        // lets the base class schedule a rebind; the same pattern applies to the four handlers
        // below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnError(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelOnError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPermissionDeniedByUser(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelPermissionDeniedByUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectorId(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelConnectorId, int fieldId) {
        // Flag 0x8 feeds both inputId's text (mask 0x68) and searchButton's enabled state (mask
        // 0x78).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Flag 0x10 drives inputId's enabled state, the two loading views and searchButton's
        // enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means changes that arrive while views are
        // being updated set fresh bits and get their own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component values
        java.lang.String viewModelConnectorIdGetValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsTorchEnabled = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelOnError = null;
        android.graphics.drawable.Drawable viewModelIsTorchEnabledGetValueButtonActionAndroidDrawableIcoFlashlightOnButtonActionAndroidDrawableIcoFlashlightOff = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelPermissionDeniedByUser = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.EnterCodeManuallyHandler viewModelEnterCodeManuallyHandler = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelConnectorId = null;
        boolean viewModelIsLoadingGetValue = false;
        boolean viewModelIsLoadingGetValueBoolean2 = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelConnectorIdIsEmpty = false;
        boolean viewModelPermissionDeniedByUserGetValue = false;
        boolean viewModelIsLoadingGetValueBoolean4 = false;
        int viewModelEnterCodeManuallyHandlerMapToConfirmButtonTextRes = 0;
        boolean viewModelOnErrorGetValue = false;
        boolean viewModelIsTorchEnabledGetValue = false;
        boolean viewModelPermissionDeniedByUserGetValueBooleanViewModelPermissionDeniedByUser = false;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel viewModel = mViewModel;
        boolean viewModelConnectorIdIsEmptyBoolean1Boolean0 = false;
        java.lang.Boolean viewModelIsLoadingGetValueBoolean = null;

        // 0x7f covers flags 0 to 6, the only bits ever stored. Flags 0x80 to 0x400 are added to
        // the local copy only, to note which side of a condition was taken.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel != null ? viewModel.isTorchEnabled() : null
                    viewModelIsTorchEnabled = ((viewModel != null) ? (viewModel.isTorchEnabled()) : (null));

                    // Re-registering slot 0 points the observer at the current model's LiveData;
                    // with a null model it is registered as null and the value unboxes to false.
                    updateLiveDataRegistration(0, viewModelIsTorchEnabled);


                    // read viewModel.isTorchEnabled().getValue()
                    viewModelIsTorchEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTorchEnabled != null ? viewModelIsTorchEnabled.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    // A null model or value gives false, so the off icon is used. For example,
                    // isTorchEnabled true selects ico_flashlight_on for buttonAction.
                    if(viewModelIsTorchEnabledGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModelIsTorchEnabledGetValue ? @drawable/ico_flashlight_on : @drawable/ico_flashlight_off
                    viewModelIsTorchEnabledGetValueButtonActionAndroidDrawableIcoFlashlightOnButtonActionAndroidDrawableIcoFlashlightOff = getDrawableFromResource(buttonAction, ((viewModelIsTorchEnabledGetValue) ? (R.drawable.ico_flashlight_on) : (R.drawable.ico_flashlight_off)));
            }
            // Only the error text's visibility depends on this value, under mask 0x62.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel != null ? viewModel.getOnError() : null
                    viewModelOnError = ((viewModel != null) ? (viewModel.getOnError()) : (null));

                    updateLiveDataRegistration(1, viewModelOnError);


                    // read viewModel.getOnError().getValue()
                    viewModelOnErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnError != null ? viewModelOnError.getValue() : null);
            }
            // Both the value and its negation are kept: buttonAction follows "not denied" and
            // mboundView6 follows "denied".
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel != null ? viewModel.getPermissionDeniedByUser() : null
                    viewModelPermissionDeniedByUser = ((viewModel != null) ? (viewModel.getPermissionDeniedByUser()) : (null));

                    updateLiveDataRegistration(2, viewModelPermissionDeniedByUser);


                    // read viewModel.getPermissionDeniedByUser().getValue()
                    viewModelPermissionDeniedByUserGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPermissionDeniedByUser != null ? viewModelPermissionDeniedByUser.getValue() : null);


                    // read !ViewModelPermissionDeniedByUserGetValue
                    viewModelPermissionDeniedByUserGetValueBooleanViewModelPermissionDeniedByUser = !viewModelPermissionDeniedByUserGetValue;
            }
            // With no model the value stays null, and inputId's text is then set from null.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel != null ? viewModel.getConnectorId() : null
                    viewModelConnectorId = ((viewModel != null) ? (viewModel.getConnectorId()) : (null));

                    updateLiveDataRegistration(3, viewModelConnectorId);


                    // read viewModel != null ? viewModel.getConnectorId().getValue() : null
                    viewModelConnectorIdGetValue = viewModelConnectorId != null ? viewModelConnectorId.getValue() : null;
            }
            // The handler is not LiveData, so it is read only when the model changes (0x60) and is
            // never observed. With no model or handler the text resource is 0.
            if ((dirtyFlags & 0x60L) != 0) {

                    // read viewModel != null ? viewModel.getEnterCodeManuallyHandler() : null
                    viewModelEnterCodeManuallyHandler = ((viewModel != null) ? (viewModel.getEnterCodeManuallyHandler()) : (null));


                    // read viewModel != null ? viewModel.getEnterCodeManuallyHandler().mapToConfirmButtonTextRes() : 0
                    viewModelEnterCodeManuallyHandlerMapToConfirmButtonTextRes = ((viewModelEnterCodeManuallyHandler != null) ? (viewModelEnterCodeManuallyHandler.mapToConfirmButtonTextRes()) : (0));
            }
            // Mask 0x78 includes the connectorId bit because searchButton's enabled state needs
            // both loading and the id, so a change to either re-reads loading.
            if ((dirtyFlags & 0x78L) != 0) {

                    // read viewModel != null ? viewModel.isLoading() : null
                    viewModelIsLoading = ((viewModel != null) ? (viewModel.isLoading()) : (null));

                    updateLiveDataRegistration(4, viewModelIsLoading);


                    // read viewModel != null ? viewModel.isLoading().getValue() : null
                    viewModelIsLoadingGetValueBoolean = viewModelIsLoading != null ? viewModelIsLoading.getValue() : null;
                    // read ViewModelIsLoadingGetValue != null ? ViewModelIsLoadingGetValue.booleanValue() : false
                    viewModelIsLoadingGetValue = viewModelIsLoadingGetValueBoolean != null ? viewModelIsLoadingGetValueBoolean.booleanValue() : false;



                    // read !(ViewModelIsLoadingGetValue)
                    viewModelIsLoadingGetValueBoolean2 = !(viewModelIsLoadingGetValue);
                // 0x100 means not loading, which is the only case where the id is checked below;
                // 0x80 means loading.
                if((dirtyFlags & 0x78L) != 0) {
                    if(viewModelIsLoadingGetValueBoolean2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // inputId is editable only when not loading.
                if ((dirtyFlags & 0x70L) != 0) {

                        // read !(ViewModelIsLoadingGetValue)
                        viewModelIsLoadingGetValueBoolean4 = viewModelIsLoadingGetValueBoolean2;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x100L) != 0) {

                // connectorId is only needed here when loading has finished
                if (viewModel != null) {
                    // The id is read again here because, when only loading changed, the 0x68 block
                    // above did not run and the value would still be null.
                    viewModelConnectorId = viewModel.getConnectorId();
                }
                // Keeps slot 3 observing the current model's id, so typing still triggers rebinds.
                updateLiveDataRegistration(3, viewModelConnectorId);

                // A null id counts as not empty, so searchButton is enabled when not loading. An
                // id with no characters disables it.
                if (viewModelConnectorId != null) {
                    viewModelConnectorIdGetValue = viewModelConnectorId.getValue();
                }

                // read ViewModelConnectorIdGetValue.isEmpty()
                viewModelConnectorIdIsEmpty = viewModelConnectorIdGetValue != null ? viewModelConnectorIdGetValue.isEmpty() : false;
                // read !(ViewModelConnectorIdIsEmpty)
                viewModelConnectorIdIsEmptyBoolean1Boolean0 = !(viewModelConnectorIdIsEmpty);
        }
        // The enabled value is forced false while loading, or when neither loading nor the id
        // changed; in the second case the setEnabled call below is skipped anyway. For example,
        // isLoading true gives Boolean2 false, so searchButton is disabled whatever the id holds.
        if ((dirtyFlags & 0x78L) == 0 || !viewModelIsLoadingGetValueBoolean2) {

                // read !(ViewModelIsLoadingGetValue) ? !(ViewModelConnectorIdIsEmpty) : false
                viewModelConnectorIdIsEmptyBoolean1Boolean0 = false;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners and the text watcher are attached only on a full pass (flag 0x40), that is
            // after construction or invalidateAll, not on every LiveData change.
            this.buttonAction.setOnClickListener(mCallback4);
            // Passing inputIdTextAttrChanged as the last watcher is what feeds typed text back
            // into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputIdTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback3);
            this.searchButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.buttonAction, viewModelIsTorchEnabledGetValueButtonActionAndroidDrawableIcoFlashlightOnButtonActionAndroidDrawableIcoFlashlightOff);
        }
        // Shows exactly one of the two views for the permission state: buttonAction when
        // permission is granted, mboundView6 when it is denied.
        if ((dirtyFlags & 0x64L) != 0) {

            this.buttonAction.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelPermissionDeniedByUserGetValueBooleanViewModelPermissionDeniedByUser));
            this.mboundView6.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelPermissionDeniedByUserGetValue));
        }
        // Both loading views follow the same value, while inputId takes its negation.
        if ((dirtyFlags & 0x70L) != 0) {

            this.inputId.setEnabled(viewModelIsLoadingGetValueBoolean4);
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsLoadingGetValue));
            this.mboundView3.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsLoadingGetValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputId, viewModelConnectorIdGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView4.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelOnErrorGetValue));
        }
        // Runs whenever loading, the id or the model changed, using the value decided above.
        if ((dirtyFlags & 0x78L) != 0) {

            this.searchButton.setEnabled(viewModelConnectorIdIsEmptyBoolean1Boolean0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // searchButton's label is a string resource id supplied by the handler.
            this.searchButton.setText(viewModelEnterCodeManuallyHandlerMapToConfirmButtonTextRes);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel viewModel = mViewModel;



        // sourceId comes from the OnClickListener built in the constructor: 3 is buttonAction, 1
        // is searchButton and 2 is mboundView6. A click is dropped if no model is set.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickFlashlight();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.checkConnectorId();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // viewModel.openAppSettings(getRoot().getContext())


                    viewModel.openAppSettings(getRoot().getContext());
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isTorchEnabled()
        flag 1 (0x2L): viewModel.onError
        flag 2 (0x4L): viewModel.permissionDeniedByUser
        flag 3 (0x8L): viewModel.connectorId
        flag 4 (0x10L): viewModel.isLoading()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !(viewModel.isLoading().getValue()) is false
        flag 8 (0x100L): !(viewModel.isLoading().getValue()) is true
        flag 9 (0x200L): viewModel.isTorchEnabled().getValue() is false
        flag 10 (0x400L): viewModel.isTorchEnabled().getValue() is true
    flag mapping end*/
}
