/*
 * Keeps the QR charging screen's views in step with a ScanQrCodeViewModel and sends the screen's
 * clicks back to it. Setting the view model or a change in one of its four observed LiveData
 * values sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits, reads only the values the set bits call for, and updates visibility, the torch icon
 * and, on the first pass only, the click listeners. Clicks come back through
 * _internalCallbackOnClick with a source id, which picks the view model method to call.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

/**
 * Acts as the listener for all three click callbacks, so each button's click ends up in
 * _internalCallbackOnClick with the id given when that callback was made.
 */
@SuppressWarnings("unchecked")
public class FragmentChargingWithQrBindingImpl extends FragmentChargingWithQrBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound expressions to fixed slots in the bindings array,
     * so mapBindings also collects title into slot 12 and ic_qr into slot 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.ic_qr, 13);
    }
    /**
     * The primary button in slot 7, held here for its visibility and settings-click binding.
     */
    @Nullable
    private final MBPrimaryButton mboundView7;
    /**
     * Each of the three callbacks is made once in the constructor and attached to its view on the
     * first binding pass only.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes in LiveData slots 0 to 3, 0x10 marks a new view
     * model and 0x20 marks a full rebind. The initial -1 is replaced by 0x20 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;




    /**
     * mapBindings walks the root layout and fills a 14-entry array (slots 0 to 13), which the
     * private constructor then casts into the typed view fields.
     */
    public FragmentChargingWithQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of LiveData slots this binding observes, matching cases
     * 0 to 3 in onFieldChange.
     */
    private FragmentChargingWithQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.QrScannerView) bindings[8]
            , (com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.QrScannerOverlayView) bindings[9]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[12]
            );
        // Clears the tags mapBindings used to find each bound view, so those tags stay out of the
        // views after binding.
        this.buttonAction.setTag(null);
        this.cameraIcon.setTag(null);
        this.enterIdManual.setTag(null);
        this.hintTxt.setTag(null);
        this.loadingInfo.setTag(null);
        this.mapSettingsLayout.setTag(null);
        // This button has no field in the base class, so it is taken from slot 7 and kept here.
        this.mboundView7 = (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[7];
        this.mboundView7.setTag(null);
        this.noPermissionBg.setTag(null);
        this.noPermissionTxt.setTag(null);
        this.qrReader.setTag(null);
        this.scannerFrame.setTag(null);
        this.sendToCarProgressBar.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the root.
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // Starts with every binding marked dirty, so the first pass sets all visibilities, the
        // icon and the listeners.
        invalidateAll();
    }

    /**
     * Sets 0x20 alone, replacing any other bits. This is enough because every mask tested in
     * executeBindings includes 0x20, so all blocks run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains unconsumed by executeBindings.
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
     * Accepts only the viewModel variable and returns false for any other id, so a caller can tell
     * the layout does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted. The next pass then reads no LiveData, and every safeUnbox of
     * a null value gives false.
     */
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change to the handler for its slot. Slot numbers match the first argument
     * of each updateLiveDataRegistration call in executeBindings, and an unknown slot reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTorchEnabled((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPermissionGraded((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading1((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all. Only then is the slot's bit set and true returned so a
     * rebind is scheduled; any other field id is ignored.
     */
    private boolean onChangeViewModelIsTorchEnabled(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsTorchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPermissionGraded(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelPermissionGraded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 observes the same isLoading LiveData as slot 1, but slot 3 is registered on every
     * pass that needs loading state. Slot 1 is registered only when manual QR input is enabled.
     */
    private boolean onChangeViewModelIsLoading1(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsLoading1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. The first stage reads values for the set bits and adds derived bits
     * above 0x3f for the branches taken. The second stage writes to views only the properties
     * whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingJavaLangBooleanFalse = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsManualQrCodeInputEnabledViewModelIsLoading = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelPermissionGraded = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingJavaLangBooleanFalseGetVa = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsLoading1 = null;
        java.lang.Boolean viewModelIsLoading1Boolean = null;
        java.lang.Boolean viewModelPermissionGradGetValue = null;
        java.lang.Boolean viewModelIsTorchEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingJavaLangBooleanFalse = false;
        boolean viewModelIsLoadingJavaLangBooleanFalseAndroidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingJavaLangBooleanFalseAndroidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsTorchEnabled = null;
        boolean viewModelIsTorchEnabled1 = false;
        android.graphics.drawable.Drawable buttonActionDrawableIcoFlashlightOnButtonActionDrawableIcoFlashlightOff = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsManualQrCodeInputEnabled = false;
        boolean viewModelIsManualQrCodeInputEnabled = false;

        // 0x3f covers all six source bits; if none is set, the derived branches below cannot be
        // set either.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x34 means permission, view model or full rebind. The value is unboxed once here,
            // together with its negation, for the two groups of views that show or hide on it.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.permissionGraded
                        viewModelPermissionGraded = viewModel.getPermissionGraded();
                    }
                    // Observes the permission LiveData in slot 2 so that later changes come back
                    // through onFieldChange.
                    updateLiveDataRegistration(2, viewModelPermissionGraded);


                    // A missing LiveData or a null value unboxes to false, so the screen then acts
                    // as if permission were not granted.
                    if (viewModelPermissionGraded != null) {
                        // read ViewModel.permissionGraded.getValue()
                        viewModelPermissionGradGetValue = viewModelPermissionGraded.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.permissionGraded.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPermissionGradGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.permissionGraded.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue);
            }
            // 0x3c includes the permission bit because qrReader's visibility combines loading and
            // permission, so a permission change alone must also re-read loading.
            if ((dirtyFlags & 0x3cL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.isLoading
                        viewModelIsLoading1 = viewModel.isLoading();
                    }
                    // Registering slot 3 here keeps loading changes observed even when manual
                    // input is disabled and slot 1 is not registered.
                    updateLiveDataRegistration(3, viewModelIsLoading1);


                    if (viewModelIsLoading1 != null) {
                        // read ViewModel.isLoading.getValue()
                        viewModelIsLoading1Boolean = viewModelIsLoading1.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading1Boolean);
                // Marks loading (0x8000) or not loading (0x4000). Neither bit is tested later in
                // this method.
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingJavaLangBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading1;
                // 0x80 (not loading) makes the later block re-read permission. For example, a
                // loading change alone sets only 0x8, so the 0x34 block is skipped, and when
                // loading is false 0x80 brings in permission for the scanner visibility.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x32 means manual-input state must be rechecked, either for a new view model or
            // because slot 1's loading value changed.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.isManualQrCodeInputEnabled
                        viewModelIsManualQrCodeInputEnabled = viewModel.isManualQrCodeInputEnabled();
                    }
                    // The flag is a plain boolean, so no unboxing is needed here, unlike the
                    // LiveData values.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsManualQrCodeInputEnabled = viewModelIsManualQrCodeInputEnabled;
                // 0x200 (manual input enabled) is the only one of these two bits read later. It
                // causes loading to be read and observed through slot 1.
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsManualQrCodeInputEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // This block runs only with manual input enabled. With it disabled, slot 1 is not
        // registered and enterIdManual stays GONE whatever the loading state.
        if ((dirtyFlags & 0x200L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Slot 1 is kept apart from slot 3 so a loading change seen through it sets 0x2,
                // which the 0x32 mask uses to refresh enterIdManual.
                updateLiveDataRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.getValue()
                    viewModelIsLoadingJavaLangBooleanFalseGetVa = viewModelIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingJavaLangBooleanFalseGetVa);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isLoading.getValue())
                viewModelIsLoadingJavaLangBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading;
        }
        // 0x80 is set only when loading is false, so permission is needed only in the case where
        // it can change the result of the ternary at 310.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.permissionGraded
                    viewModelPermissionGraded = viewModel.getPermissionGraded();
                }
                // Registers slot 2 again for the same LiveData. The 0x34 block may have been
                // skipped in this pass, so this keeps permission observed.
                updateLiveDataRegistration(2, viewModelPermissionGraded);


                if (viewModelPermissionGraded != null) {
                    // read ViewModel.permissionGraded.getValue()
                    viewModelPermissionGradGetValue = viewModelPermissionGraded.getValue();
                }
        }
        // Combines the two states: when loading, the result is false; otherwise it is the
        // permission value. For example, not loading with permission granted gives true, and the
        // scanner views become VISIBLE.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read !ViewModel.isLoading.getValue() ? ViewModel.permissionGraded.getValue() : false
                viewModelIsLoadingJavaLangBooleanFalseAndroidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingJavaLangBooleanFalse) ? (viewModelPermissionGradGetValue) : (false));
                // The ternary can yield a null Boolean when permission has no value yet, so it is
                // unboxed again with null treated as false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingJavaLangBooleanFalseAndroidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingJavaLangBooleanFalseAndroidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue);
            // Sets 0x800 or 0x400 for the scanner-visibility result. Neither bit is tested later.
            if((dirtyFlags & 0x3cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingJavaLangBooleanFalseAndroidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // True only when manual input is enabled and loading is false. If manual input is
        // disabled, the loading value is never read and the result is false.
        if ((dirtyFlags & 0x32L) != 0) {

                // read ViewModel.isManualQrCodeInputEnabled ? !ViewModel.isLoading.getValue() : false
                viewModelIsManualQrCodeInputEnabledViewModelIsLoading = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsManualQrCodeInputEnabled) ? (viewModelIsLoadingJavaLangBooleanFalse) : (false));
            // The 0x2000 and 0x1000 bits record which branch was taken but are not read later.
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelIsManualQrCodeInputEnabledViewModelIsLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0x31 means a torch change, a new view model or a full rebind. The torch icon is resolved
        // only then.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isTorchEnabled
                    viewModelIsTorchEnabled = viewModel.isTorchEnabled();
                }
                // Torch state is observed through slot 0, so toggling it sets 0x1 and the next
                // pass only swaps the icon.
                updateLiveDataRegistration(0, viewModelIsTorchEnabled);


                if (viewModelIsTorchEnabled != null) {
                    // read ViewModel.isTorchEnabled.getValue()
                    viewModelIsTorchEnabledGetValue = viewModelIsTorchEnabled.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isTorchEnabled.getValue())
                viewModelIsTorchEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTorchEnabledGetValue);
            // The 0x20000 and 0x10000 bits only record the torch branch and are not read
            // afterwards.
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsTorchEnabled1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read viewModelIsTorchEnabled ? @drawable/ico_flashlight_on : @drawable/ico_flashlight_off
                buttonActionDrawableIcoFlashlightOnButtonActionDrawableIcoFlashlightOff = viewModelIsTorchEnabled1 ? getDrawableFromResource(buttonAction, R.drawable.ico_flashlight_on) : getDrawableFromResource(buttonAction, R.drawable.ico_flashlight_off);
        }

        // buttonAction shows when permission is granted. The other four views in this block take
        // the negated value, so they show only while permission is missing.
        if ((dirtyFlags & 0x34L) != 0) {

            // convertBooleanToVisibility maps the unboxed permission flag to a View visibility
            // constant for the torch button.
            this.buttonAction.setVisibility(((com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue))));
            this.cameraIcon.setVisibility(((com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue1))));
            this.mboundView7.setVisibility(((com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue1))));
            this.noPermissionBg.setVisibility(((com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue1))));
            this.noPermissionTxt.setVisibility(((com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue1))));
        }
        // 0x38 covers loading through slot 3, a new view model and a full rebind.
        if ((dirtyFlags & 0x38L) != 0) {

            // 0x4 is View.INVISIBLE and 0x0 is View.VISIBLE, so the hint keeps its space in the
            // layout while loading.
            this.hintTxt.setVisibility((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading1 ? (int) 0x4 : (int) 0x0));
            // The loading info and progress bar follow the loading flag itself.
            this.loadingInfo.setVisibility(((com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading1))));
            this.sendToCarProgressBar.setVisibility(((com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading1))));
        }
        // 0x32 is set when manual input or slot 1's loading state may have changed.
        if ((dirtyFlags & 0x32L) != 0) {

            // 0x0 is View.VISIBLE and 0x8 is View.GONE, so the manual-entry view takes no space
            // unless manual input is enabled and loading is false.
            this.enterIdManual.setVisibility((viewModelIsManualQrCodeInputEnabledViewModelIsLoading ? (int) 0x0 : (int) 0x8));
        }
        // Only a full rebind sets 0x20, so the listeners are attached once from the constructor's
        // invalidateAll and not on each value change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonAction.setOnClickListener(mCallback9);
            this.enterIdManual.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback7);
        }
        // The scanner and its frame use View.INVISIBLE (0x4) rather than GONE when hidden, so they
        // keep their size in the layout.
        if ((dirtyFlags & 0x3cL) != 0) {

            this.qrReader.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingJavaLangBooleanFalseAndroidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue) ? (int) 0x0 : (int) 0x4));
            this.scannerFrame.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingJavaLangBooleanFalseAndroidxDatabindingViewDataBindingSafeUnboxViewModelPermissionGradGetValue) ? (int) 0x0 : (int) 0x4));
        }
        // Runs under the same mask that resolved the drawable, so the icon is never set from an
        // unresolved null value.
        if ((dirtyFlags & 0x31L) != 0) {

            // The drawable is either the flashlight-on or the flashlight-off resource, chosen from
            // the unboxed torch flag.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.buttonAction, buttonActionDrawableIcoFlashlightOnButtonActionDrawableIcoFlashlightOff);
        }
    }
    /**
     * Reads mViewModel once into a local so a concurrent setViewModel cannot change it between the
     * null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel viewModel = mViewModel;



        // Each case skips the call when no view model is set, so clicks before setViewModel do
        // nothing. An unknown source id is ignored.
        switch(sourceId) {
            // Source 2 is the manual-entry view.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToManualMode();
                }
                break;
            }
            // Source 3 is the torch button. The icon updates when the view model changes
            // isTorchEnabled, through slot 0.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickFlashlight();
                }
                break;
            }
            // Source 1 is the primary button that shows only while permission is missing.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the root view's context, since the view model holds no view reference
                    // of its own.
                    viewModel.openAppSettings(getRoot().getContext());
                }
                break;
            }
        }
    }
}
