/*
 * Binds a dialog layout whose root LinearLayout holds a ViewPager2 and a PageIndicatorView, and
 * hands both views to the parent binding class. The public constructor maps the inflated hierarchy
 * into a three-slot array, with the root at slot 0 and the two id-mapped views at the slots given
 * by sViewsWithIds. The private constructor then casts those slots and schedules a first rebind. A
 * model can be stored through setVariable or setModel, but executeBindings writes nothing to the
 * views. It only clears the dirty flags that invalidateAll sets and hasPendingBindings reads.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mycar.R;

public class ViewPartViewpagerDialogBindingImpl extends ViewPartViewpagerDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. view_pager lands in slot 1 and tab_layout in
     * slot 2, which is why the private constructor reads bindings[1] as ViewPager2 and bindings[2]
     * as PageIndicatorView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewPartViewpagerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 covers slot 0 for the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPartViewpagerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial all-ones value with bit 0x2 alone, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // 10 is the binding id of the "model" variable
        if (10 == variableId) {
            setModel((com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogViewModel) variable);
        }
        else {
            // Any other id leaves the model untouched and returns false, so callers can tell the
            // variable was not recognised.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogViewModel Model) {
        // Only stores the model; no dirty bit is set and no rebind is requested here.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout reads the model, so a binding pass only resets the flags to
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
