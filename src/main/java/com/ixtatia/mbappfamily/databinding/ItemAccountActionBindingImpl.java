/*
 * Binds a single action button inside a FrameLayout to an AccountActionItem. The item's title
 * becomes the button text, its actionEnabled ObservableBoolean sets the enabled state, and clicks
 * call onActionClicked. The item and its actionEnabled flag are observed as local fields 0 and 1,
 * so a notification from either sets a dirty bit and schedules executeBindings. That pass
 * refreshes only the views tied to the changed bits.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;

/**
 * There is only one click wrapper, so the click callback ignores the source id.
 */
public class ItemAccountActionBindingImpl extends ItemAccountActionBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings needs only the two tagged views, at indices 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback158;

    public ItemAccountActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAccountActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: the item itself and its actionEnabled flag.
        super(bindingComponent, root, 2
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1]
            );
        this.btnAction.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback158 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits inside both 0x7 and 0x5, so the first pass sets the title, the
                // enabled state and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem Model) {
        // Registering the item as local field 0 routes its own change notifications to
        // onChangeModel; passing null drops the previous registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem) object, fieldId);
            case 1 :
                return onChangeModelActionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in 0x7 but not in 0x5, so toggling actionEnabled re-reads the flag without
     * touching the title.
     */
    private boolean onChangeModelActionEnabled(androidx.databinding.ObservableBoolean ModelActionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelActionTitle = null;
        com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem model = mModel;
        boolean booleanTrueModelActionEnabledGet = false;
        androidx.databinding.ObservableBoolean modelActionEnabled = null;

        // Example: when only actionEnabled changed, dirtyFlags is 0x2. Since 0x2 & 0x5 is 0, the
        // title is skipped, while 0x2 & 0x7 still refreshes the enabled state.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.actionTitle
                    modelActionTitle = model.getActionTitle();
                }
            }

                // actionEnabled is re-read and re-registered whenever any bit is set, so a
                // replaced item or a replaced ObservableBoolean moves the observer to the current
                // instance.
                if (model != null) {
                    // read model.actionEnabled
                    modelActionEnabled = model.getActionEnabled();
                }
                updateRegistration(1, modelActionEnabled);


                // With a null item or a null flag, the button is disabled, and with a null item it
                // also gets a null title.
                if (modelActionEnabled != null) {
                    // read model.actionEnabled.get()
                    booleanTrueModelActionEnabledGet = modelActionEnabled.get();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // The listener does not depend on the item, so it is set only on the invalidateAll
            // pass.
            this.btnAction.setOnClickListener(mCallback158);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, modelActionTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnAction.setEnabled(booleanTrueModelActionEnabledGet);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The item is read at click time, so a click after setModel(null) is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            // model.onActionClicked()
            model.onActionClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.actionEnabled
        flag 2 (0x4L): null
    flag mapping end*/
}
