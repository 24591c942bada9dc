/*
 * Keeps the single-action item's views in step with a SimpleActionButtonConfig. A bit mask records
 * which inputs changed, and only the affected view updates are applied. setConfig and the observer
 * callbacks (onFieldChange and its helpers) set bits and request a rebind. executeBindings later
 * takes and clears the mask under the lock, reads the config's primaryTextRes and isPrimaryLoading
 * LiveData, re-registers observers on them, and updates the text, the enabled state and the
 * spinner visibility. Clicks on the primary button come back through _internalCallbackOnClick,
 * which forwards them to the config's onClickPrim.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class ItemBottomSheetActionButtonBindingImpl extends ItemBottomSheetActionButtonBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the background view is mapped by id, into index 3 of the bindings array; indices 0
        // to 2 hold the root, the button and the spinner that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemBottomSheetActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 4 views into an array, using sViewsWithIds to place
        // the background; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBottomSheetActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots: 0 for primaryTextRes, 1 for isPrimaryLoading and 2
        // for the config itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2]
            );
        // Clears the tags these views carried for mapping; setRootTag then associates the root
        // with this binding.
        this.buttonActionPrim.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // Ends with a full invalidation, so the first executeBindings writes every view even while
        // the config is still null.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags: 0x1 means primaryTextRes changed, 0x2 isPrimaryLoading, 0x4 the config,
     * and 0x8 a full refresh. invalidateAll sets only 0x8, which every mask in executeBindings
     * includes, so all views are rewritten and the click listener is attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by invalidateAll, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.config is the only variable this layout knows; any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.config == variableId) {
            setConfig((com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfig(@Nullable com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig Config) {
        // Slot 2 now observes the new config, or nothing for null, so later notifications from it
        // reach onChangeConfig. The 0x4 bit then makes the next executeBindings re-read both
        // LiveData fields from it.
        updateRegistration(2, Config);
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged reports the config change to this binding's observers, and
        // requestRebind schedules executeBindings instead of running it here.
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; an
        // unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigPrimaryTextRes((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeConfigIsPrimaryLoading((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConfig((com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigPrimaryTextRes(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ConfigPrimaryTextRes, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any specific
        // property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigIsPrimaryLoading(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ConfigIsPrimaryLoading, int fieldId) {
        // Sets 0x2, so the enabled state and the spinner are refreshed but the text is not.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfig(com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig Config, int fieldId) {
        // Sets the same 0x4 bit as setConfig, so a change notified by the config re-reads both
        // LiveData fields.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock; a change arriving while the views are updated
        // sets a fresh bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig config = mConfig;
        boolean NotConfigIsPrimaryLoading = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ConfigIsPrimaryLoading = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ConfigPrimaryTextRes = null;
        int ConfigPrimaryTextResGetValue = 0;
        java.lang.Boolean ConfigIsPrimaryLoadingGetValue = null;
        java.lang.Integer ConfigPrimaryTextResGetValue1 = null;

        // 0xf covers all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8, so the text is re-read for a text, config or full change
            // but not for a loading change alone. A null config, null LiveData or null value ends
            // as 0 through safeUnbox.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read config.primaryTextRes
                    ConfigPrimaryTextRes = (config != null) ? config.getPrimaryTextRes() : null;
                    // Re-registering slot 0 on every read points the observer at the LiveData of
                    // the current config.
                    updateLiveDataRegistration(0, ConfigPrimaryTextRes);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.primaryTextRes.getValue())
                    ConfigPrimaryTextResGetValue1 = (ConfigPrimaryTextRes != null) ? ConfigPrimaryTextRes.getValue() : null;
                    ConfigPrimaryTextResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ConfigPrimaryTextResGetValue1);
            }
            // 0xe is 0x2, 0x4 and 0x8. Example: isPrimaryLoading becomes true, so only 0x2 is set.
            // The value unboxes to true, the button is disabled and the spinner visibility is
            // computed from true, while the text is left untouched.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read config.isPrimaryLoading
                    ConfigIsPrimaryLoading = (config != null) ? config.isPrimaryLoading() : null;
                    updateLiveDataRegistration(1, ConfigIsPrimaryLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.isPrimaryLoading.getValue())
                    ConfigIsPrimaryLoadingGetValue = (ConfigIsPrimaryLoading != null) ? ConfigIsPrimaryLoading.getValue() : null;
                    androidXDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ConfigIsPrimaryLoadingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(config.isPrimaryLoading.getValue())
                    NotConfigIsPrimaryLoading = androidx.databinding.ViewDataBinding.safeUnbox(!androidXDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.buttonActionPrim.setEnabled(NotConfigIsPrimaryLoading);
            this.loading.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidXDatabindingViewDataBindingSafeUnboxConfigIsPrimaryLoadingGetValue));
        }
        // The listener is attached only on a full refresh (0x8), since it never changes; replacing
        // the config does not re-attach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonActionPrim.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonActionPrim.setText(ConfigPrimaryTextResGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // config
        com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig config = mConfig;
        // config != null
        boolean ConfigJavaLangObjectNull = false;

        // mConfig is read once into a local, so the null check and the onClickPrim call use the
        // same object even if setConfig runs in between. With no config a click does nothing, and
        // sourceId is ignored because only one listener exists.
        ConfigJavaLangObjectNull = (config) != (null);
        if (ConfigJavaLangObjectNull) {

            config.onClickPrim();
        }
    }
}
