/*
 * Drives the two-button item from a DoubleActionButtonConfig. Each button's text comes from its
 * own LiveData value, and both buttons share one enabled state that is false while either action
 * is loading. Each of the two spinners shows its own action's loading flag. setConfig and the
 * onChange helpers set bits in mDirtyFlags. executeBindings takes that mask, re-registers
 * observers on the LiveData fields it reads and writes only the views whose inputs changed. Two
 * click listeners with source ids 1 and 2 route back through _internalCallbackOnClick to
 * onClickSec and onClickPrim.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class ItemBottomSheetActionPrimAndSecBindingImpl extends ItemBottomSheetActionPrimAndSecBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The background goes to index 5. Indices 0 to 4 are the root, the secondary button, the
        // primary button and the two spinners, as the constructor reads them.
        sViewsWithIds.put(R.id.background, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Spinner whose visibility follows isSecondLoading.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView3;
    /**
     * Spinner whose visibility follows isPrimaryLoading.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * mCallback15 (id 1) goes on the secondary button and mCallback16 (id 2) on the primary
     * button, so the ids do not follow button order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemBottomSheetActionPrimAndSecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 6 views from root; sViewsWithIds places the background at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBottomSheetActionPrimAndSecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observer slots: 0 primaryTextRes, 1 isPrimaryLoading, 2 the config, 3 secondTextRes
        // and 4 isSecondLoading.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[5]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[2]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[1]
            );
        this.buttonActionPrim.setTag(null);
        this.buttonActionSec.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 2);
        // Full invalidation, so the first pass writes both texts, the enabled state, both spinners
        // and both listeners.
        invalidateAll();
    }

    /**
     * Stored bits: 0x1 primaryTextRes, 0x2 isPrimaryLoading, 0x4 config, 0x8 secondTextRes, 0x10
     * isSecondLoading and 0x20 full refresh. 0x40 and 0x80 are never stored in mDirtyFlags;
     * executeBindings adds them only to its local copy to pick a branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any stored bit, including 0x20 from invalidateAll, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.config is accepted; other ids return false, and a value of another type fails
        // the cast.
        if (BR.config == variableId) {
            setConfig((com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfig(@Nullable com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig Config) {
        // Slot 2 observes the new config. Bit 0x4 is part of every read mask, so all four LiveData
        // fields are re-read from it on the next pass.
        updateRegistration(2, Config);
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.config);
        // notifyPropertyChanged reports the config change, and requestRebind defers the view
        // updates to executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls in executeBindings. Slot 4 is registered from
        // two places, depending on which branch that pass takes.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigPrimaryTextRes((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeConfigIsPrimaryLoading((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConfig((com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig) object, fieldId);
            case 3 :
                return onChangeConfigSecondTextRes((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeConfigIsSecondLoading((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigPrimaryTextRes(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ConfigPrimaryTextRes, int fieldId) {
        // Like every helper below, it reacts only to BR._all and returns false for a specific
        // property id.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigIsPrimaryLoading(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ConfigIsPrimaryLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfig(com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig Config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 refreshes only the secondary text, which reads under mask 0x2c.
     */
    private boolean onChangeConfigSecondTextRes(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ConfigSecondTextRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 touches the shared enabled state and the secondary spinner (masks 0x36 and 0x34), not
     * the texts or the primary spinner.
     */
    private boolean onChangeConfigIsSecondLoading(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ConfigIsSecondLoading, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so changes during this pass set new bits for a
        // later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig config = mConfig;
        boolean booleanTrueMboundViewLoadingNotifyButtonDoubleActionButtonComDaimlerRisEnterpriseMymapDataLocalDoubleActionButtonConfigIsPrimaryLoadingBoolean = false;
        java.lang.Boolean ConfigIsPrimaryLoadingGetValue = null;
        java.lang.Boolean ConfigIsSecondLoadingGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ConfigIsSecondLoading = null;
        java.lang.Integer ConfigPrimaryTextResGetValue1 = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ConfigPrimaryTextRes = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ConfigIsPrimaryLoading = null;
        java.lang.Integer ConfigSecondTextResGetValue1 = null;
        int ConfigSecondTextResGetValue = 0;
        int ConfigPrimaryTextResGetValue2 = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ConfigIsSecondLoading1 = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue1 = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue1 = false;
        java.lang.Boolean ConfigIsSecondLoading1GetValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ConfigSecondTextRes = null;

        // 0x3f covers all six stored bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is 0x1, 0x4 and 0x20; safeUnbox turns a null config, LiveData or value into 0.
            if ((dirtyFlags & 0x25L) != 0) {
                    // read config.primaryTextRes
                    ConfigPrimaryTextRes = (config != null) ? config.getPrimaryTextRes() : null;
                    updateLiveDataRegistration(0, ConfigPrimaryTextRes);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.primaryTextRes.getValue())
                    ConfigPrimaryTextResGetValue1 = (ConfigPrimaryTextRes != null) ? ConfigPrimaryTextRes.getValue() : null;
                    ConfigPrimaryTextResGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(ConfigPrimaryTextResGetValue1);
            }
            // 0x36 also includes 0x10, because a change of the secondary flag alone still needs
            // the primary flag to compute the shared enabled state.
            if ((dirtyFlags & 0x36L) != 0) {


                    // read config.isPrimaryLoading
                    ConfigIsPrimaryLoading = (config != null) ? config.isPrimaryLoading() : null;
                    updateLiveDataRegistration(1, ConfigIsPrimaryLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.isPrimaryLoading.getValue())
                    ConfigIsPrimaryLoadingGetValue = (ConfigIsPrimaryLoading != null) ? ConfigIsPrimaryLoading.getValue() : null;
                    booleanTrueMboundViewLoadingNotifyButtonDoubleActionButtonComDaimlerRisEnterpriseMymapDataLocalDoubleActionButtonConfigIsPrimaryLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ConfigIsPrimaryLoadingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(config.isPrimaryLoading.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(!booleanTrueMboundViewLoadingNotifyButtonDoubleActionButtonComDaimlerRisEnterpriseMymapDataLocalDoubleActionButtonConfigIsPrimaryLoadingBoolean);
                // config.isSecondLoading is only needed (flag 0x80) while the primary action isn't loading
                if (androidXDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue1) {
                        // In the other case only 0x40 is set, and no later check reads 0x40, so
                        // the secondary value used for the enabled state stays false.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x2c is 0x4, 0x8 and 0x20.
            if ((dirtyFlags & 0x2cL) != 0) {


                    // read config.secondTextRes
                    ConfigSecondTextRes = (config != null) ? config.getSecondTextRes() : null;
                    updateLiveDataRegistration(3, ConfigSecondTextRes);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.secondTextRes.getValue())
                    ConfigSecondTextResGetValue1 = (ConfigSecondTextRes != null) ? ConfigSecondTextRes.getValue() : null;
                    ConfigSecondTextResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ConfigSecondTextResGetValue1);
            }
            // 0x34 is 0x4, 0x10 and 0x20. This read feeds only the secondary spinner, and it
            // registers slot 4 on the same LiveData as the 0x80 block.
            if ((dirtyFlags & 0x34L) != 0) {


                    // read config.isSecondLoading
                    ConfigIsSecondLoading1 = (config != null) ? config.isSecondLoading() : null;
                    updateLiveDataRegistration(4, ConfigIsSecondLoading1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.isSecondLoading.getValue())
                    ConfigIsSecondLoading1GetValue = (ConfigIsSecondLoading1 != null) ? ConfigIsSecondLoading1.getValue() : null;
                    androidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ConfigIsSecondLoading1GetValue);
            }
        }

        // Runs only when this pass found the primary action not loading; the read value is negated
        // so it can serve directly as the enabled state.
        if ((dirtyFlags & 0x80L) != 0) {

                if (config != null) {
                    // read config.isSecondLoading
                    ConfigIsSecondLoading = config.isSecondLoading();
                }

            updateLiveDataRegistration(4, ConfigIsSecondLoading);


                // read androidx.databinding.ViewDataBinding.safeUnbox(config.isSecondLoading.getValue())
                ConfigIsSecondLoadingGetValue = (ConfigIsSecondLoading != null) ? ConfigIsSecondLoading.getValue() : null;
                androidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ConfigIsSecondLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(config.isSecondLoading.getValue())
                androidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!androidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue);
        }
        boolean androidXDatabindingViewDataBindingSafeUnboxMboundViewLoadingNotifyButtonDoubleActionButtonComDaimlerRisEnterpriseMymapDataLocalDoubleActionButtonConfigIsPrimaryLoadingBooleanAndroidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue1 = false;
        // Enabled is false while the primary action is loading; otherwise it is the negated
        // secondary flag. Example: primary false and secondary true take the 0x80 path, the
        // negated secondary is false, so both buttons are disabled. Primary true gives false
        // without reading the secondary at all.
        if ((dirtyFlags & 0x36L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(config.isPrimaryLoading.getValue()) ? false : !androidx.databinding.ViewDataBinding.safeUnbox(config.isSecondLoading.getValue()))
                androidXDatabindingViewDataBindingSafeUnboxMboundViewLoadingNotifyButtonDoubleActionButtonComDaimlerRisEnterpriseMymapDataLocalDoubleActionButtonConfigIsPrimaryLoadingBooleanAndroidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidXDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue1 ? false : androidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue);
        }
        // Both buttons always get the same value, so neither can be pressed while either action is
        // loading.
        if ((dirtyFlags & 0x36L) != 0) {

            this.buttonActionPrim.setEnabled(androidXDatabindingViewDataBindingSafeUnboxMboundViewLoadingNotifyButtonDoubleActionButtonComDaimlerRisEnterpriseMymapDataLocalDoubleActionButtonConfigIsPrimaryLoadingBooleanAndroidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue1);
            this.buttonActionSec.setEnabled(androidXDatabindingViewDataBindingSafeUnboxMboundViewLoadingNotifyButtonDoubleActionButtonComDaimlerRisEnterpriseMymapDataLocalDoubleActionButtonConfigIsPrimaryLoadingBooleanAndroidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue1);
        }
        // Listeners are attached only on a full refresh and stay in place when the config is
        // replaced.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonActionPrim.setOnClickListener(mCallback16);
            this.buttonActionSec.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Passes the unboxed primary value, 0 when there is no config or no value.
            this.buttonActionPrim.setText(ConfigPrimaryTextResGetValue2);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Passes the unboxed secondary value under the same null rule.
            this.buttonActionSec.setText(ConfigSecondTextResGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // mboundView3 follows isSecondLoading only.
            this.mboundView3.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidXDatabindingViewDataBindingSafeUnboxConfigIsSecondLoadingGetValue1));
        }
        // 0x26 leaves out 0x10, so a change of the secondary flag never touches this spinner.
        if ((dirtyFlags & 0x26L) != 0) {

            this.mboundView4.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(booleanTrueMboundViewLoadingNotifyButtonDoubleActionButtonComDaimlerRisEnterpriseMymapDataLocalDoubleActionButtonConfigIsPrimaryLoadingBoolean));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback15 on the secondary button and 2 from mCallback16 on the
        // primary button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // config
                com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig config = mConfig;
                // config != null
                boolean configJavaLangObjectNull = false;

                // mConfig is read once, so the check and the call see the same object; with a null
                // config the click is ignored.
                configJavaLangObjectNull = (config) != (null);
                if (configJavaLangObjectNull) {

                    config.onClickSec();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // config
                com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig config = mConfig;
                // config != null
                boolean ConfigJavaLangObjectNull = false;

                // Same single read for the primary action; a null config makes the click a no-op.
                ConfigJavaLangObjectNull = (config) != (null);
                if (ConfigJavaLangObjectNull) {

                    config.onClickPrim();
                }
                break;
            }
        }
    }
}
