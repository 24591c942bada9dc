/*
 * Binds one row of the account overview list to an AccountOverviewItem: a title, an icon loaded
 * from the item's URLs, and a hint that reads connected or disconnected depending on its connected
 * ObservableBoolean. The item and its connected flag are observed as local fields 0 and 1. Their
 * notifications set dirty bits 0x1 and 0x2, and executeBindings recomputes only what those bits
 * cover. Tapping anywhere on the row calls onItemClicked on the current item.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ItemAccountOverviewBindingImpl extends ItemAccountOverviewBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_arrow has an id but no bound expression, so it sits at index 4, after the four tagged
        // views, and its tag is not cleared.
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ItemAccountOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total number of views collected: root at 0, icon at 1, title at 2, hint at 3
        // and arrow at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAccountOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHint.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in the 0x7 and 0x5 masks, so the first pass fills every view and
                // attaches the row's click listener.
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
            setModel((com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem Model) {
        // Registering the item as local field 0 makes its own notifications set bit 0x1; a null
        // item drops the previous registration.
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
                return onChangeModel((com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem) object, fieldId);
            case 1 :
                return onChangeModelConnected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConnected(androidx.databinding.ObservableBoolean ModelConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is outside the 0x5 mask, so a connection change updates only the
                    // hint text and leaves the title and icon untouched.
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
        java.lang.String modelTitle = null;
        java.lang.String modelIconUrl = null;
        java.lang.String modelFallbackIconUrl = null;
        com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem model = mModel;
        java.lang.String modelConnectedGetTvHintAndroidStringAccountLinkageConnectedTvHintAndroidStringAccountLinkageDisconnected = null;
        boolean booleanTrueModelConnectedGet = false;
        androidx.databinding.ObservableBoolean modelConnected = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The title and both icon URLs are re-read only when the item was replaced, notified
            // as a whole, or everything was invalidated.
            if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.fallbackIconUrl
                    modelFallbackIconUrl = model.getFallbackIconUrl();
                    // read model.iconUrl
                    modelIconUrl = model.getIconUrl();
                }
            }

                // connected is re-read and re-registered on every pass, so the observer follows a
                // replaced item or a replaced ObservableBoolean.
                if (model != null) {
                    // read model.connected
                    modelConnected = model.getConnected();
                }
                updateRegistration(1, modelConnected);


                // A null item or null flag leaves booleanTrueModelConnectedGet false, so the row
                // shows the disconnected hint.
                if (modelConnected != null) {
                    // read model.connected.get()
                    booleanTrueModelConnectedGet = modelConnected.get();
                }
            // Example: connected.get() true picks account_linkage_connected and false picks
            // account_linkage_disconnected; both strings are read from tvHint's resources.
            if((dirtyFlags & 0x7L) != 0) {
                if(booleanTrueModelConnectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.connected.get() ? tvHint.getResources().getString(R.string.account_linkage_connected) : tvHint.getResources().getString(R.string.account_linkage_disconnected)
                modelConnectedGetTvHintAndroidStringAccountLinkageConnectedTvHintAndroidStringAccountLinkageDisconnected = booleanTrueModelConnectedGet ? tvHint.getResources().getString(R.string.account_linkage_connected) : tvHint.getResources().getString(R.string.account_linkage_disconnected);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The ic_link drawable is resolved again on each refresh of this block and handed to
            // loadImageFromUrl, together with the icon URL and the fallback URL.
            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.loadImageFromUrl(this.ivIcon, modelIconUrl, modelFallbackIconUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.ic_link));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The whole root layout receives the click listener, not the arrow or the icon, and
            // only on the invalidateAll pass.
            this.mboundView0.setOnClickListener(mCallback26);
        }
        // Runs whenever any bit is set, so the hint follows both item replacement and changes to
        // connected.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, modelConnectedGetTvHintAndroidStringAccountLinkageConnectedTvHintAndroidStringAccountLinkageDisconnected);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The item is read at click time, so tapping a row whose item was set to null does
        // nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            // model.onItemClicked()
            model.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.connected
        flag 2 (0x4L): null
        flag 3 (0x8L): model.connected.get() ? tvHint.getResources().getString(R.string.account_linkage_connected) : tvHint.getResources().getString(R.string.account_linkage_disconnected)
        flag 4 (0x10L): model.connected.get() ? tvHint.getResources().getString(R.string.account_linkage_connected) : tvHint.getResources().getString(R.string.account_linkage_disconnected)
    flag mapping end*/
}
