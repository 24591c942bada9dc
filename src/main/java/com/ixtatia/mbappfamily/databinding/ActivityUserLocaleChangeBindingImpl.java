/*
 * Binds the locale-change screen's layout to a UserLocaleChangeViewModel: the toolbar title
 * follows the model's toolbarTitle LiveData, and the toolbar's button callback calls the model's
 * onBackClicked. setModel, invalidateAll and the LiveData observer set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits and updates only
 * the toolbar properties they cover. The toolbar listener and back-button flag are applied only on
 * passes that follow invalidateAll.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityUserLocaleChangeBindingImpl extends ActivityUserLocaleChangeBinding implements com.ixtatia.mbappfamily.generated.callback.OnButtonClickedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // content_container has no binding expression, so it is found by id and placed in slot 2
        // of the bindings array; slot 0 is the root and slot 1 the toolbar.
        sViewsWithIds.put(R.id.content_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.ixtatia.mbuikit.widgets.toolbar.MBToolbar.OnButtonClickedListener mButtonClickCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserLocaleChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserLocaleChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which here is just the toolbarTitle LiveData
        // registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.ixtatia.mbuikit.widgets.toolbar.MBToolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mButtonClickCallback = new com.ixtatia.mbappfamily.generated.callback.OnButtonClickedListener(this, 1);
        // Replaces the all-ones start value with bit 0x4 alone, which the 0x7 mask also covers, so
        // the first pass both wires the toolbar and reads the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setModel((com.ixtatia.mbappfamily.profile.locale.UserLocaleChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.locale.UserLocaleChangeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, the id used for LiveData changes, marks bit 0x1 and returns
     * true so the base class schedules a rebind; any other id is ignored.
     */
    private boolean onChangeModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelToolbarTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelToolbarTitle = null;
        com.ixtatia.mbappfamily.profile.locale.UserLocaleChangeViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.toolbarTitle
                    modelToolbarTitle = model.getToolbarTitle();
                }
                // Re-registers slot 0 on every such pass, so a new model's LiveData is observed; a
                // null model passes null, which drops the old observation.
                updateLiveDataRegistration(0, modelToolbarTitle);


                if (modelToolbarTitle != null) {
                    // read model.toolbarTitle.getValue()
                    modelToolbarTitleGetValue = modelToolbarTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbar.setButtonListener(mButtonClickCallback);
            this.toolbar.setHasBackButton(true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.toolbar.setToolbarTitle(modelToolbarTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnButtonClicked(int sourceId ) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // The local copy keeps the null check and the call on the same object even if setModel
        // runs meanwhile; with no model the click does nothing.
        com.ixtatia.mbappfamily.profile.locale.UserLocaleChangeViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onBackClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.toolbarTitle
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
