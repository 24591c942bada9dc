/*
 * Builds the binding for the pickup-complete dialog by locating the root and five child views and
 * passing the children to the superclass. No variables or observable fields are involved: zero
 * slots are reserved, setVariable stores nothing, and executeBindings only clears the single dirty
 * bit that invalidateAll sets. Rebinding therefore changes no view state, and the dialog's content
 * comes only from the layout itself.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import com.ixtatia.mycar.R;

public class DialogAvpPickupCompleteBindingImpl extends DialogAvpPickupCompleteBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child index 1 to 5 is mapped by view id. The constructor reads each of these
        // indices back, so an entry missing here would leave that view null in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_avp_checkmark, 1);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.rcp.R.id.txt_title, 2);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.txt_info, 3);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.divider_avp_pickup, 4);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.btn_avp_pick_up_complete, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout mboxView0;

    public DialogAvpPickupCompleteBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size 6 covers the root at index 0 plus the five children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAvpPickupCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters (button, divider, image, info,
        // title), not the index order.
        super(bindingComponent, root, 0
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboxView0 = (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[0];
        // Clears the root's tag after lookup; the children were found by id and carry no tag to
        // clear.
        this.mboxView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single defined flag so that one pass runs and then goes idle.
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
        // Reports true for any variable id while keeping nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass only resets the flags and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
