/*
 * Creates the precondition-error dialog binding by locating the root and six child views by id and
 * passing them to the superclass with zero observable slots. With no variables or observed data,
 * setVariable keeps nothing and executeBindings only clears the lone dirty bit set by
 * invalidateAll. Everything the dialog shows beyond the static layout, such as rows in
 * llPreconditionErrorList, has to be set through the exposed view fields.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import com.ixtatia.ris.mercedesme.kr.android.R;

public class DialogAvpPreConditionErrorBindingImpl extends DialogAvpPreConditionErrorBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 to 6 are all mapped by id, and the constructor casts each of them to a fixed
     * widget type.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avp_error_alert, 1);
        sViewsWithIds.put(R.id.error_txt_title, 2);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.precondition_error_scroll, 3);
        sViewsWithIds.put(R.id.ll_precondition_error_list, 4);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.bottom_bar, 5);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.rcp.R.id.btn_ok, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout mboxView0;

    public DialogAvpPreConditionErrorBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size 7 is the root at index 0 plus six children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAvpPreConditionErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so for example bottomBar is index 5 and
        // the scroll view is index 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            );
        this.mboxView0 = (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the children are found by id and need no cleanup.
        this.mboxView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so after this the binding is pending until one pass clears
                // it.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Keeps nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero slots are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
