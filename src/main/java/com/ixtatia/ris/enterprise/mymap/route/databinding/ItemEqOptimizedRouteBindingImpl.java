/*
 * Binds an EqOptimizedRouteItem to a row holding a switch, a title and a top bar, and keeps the
 * switch's checked state and the item's checkState in step in both directions. Setting the item,
 * or a checkState notification from it, raises bits in mDirtyFlags and schedules a rebind.
 * executeBindings then snapshots and clears those bits and pushes checkState into the switch. A
 * user toggle flows back through the inverse listener into item.setCheckState, and the click
 * callback then calls item.onSwitchChanged.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteItem;

public class ItemEqOptimizedRouteBindingImpl extends ItemEqOptimizedRouteBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that have no binding expressions into slots 2 and 3 of the bindings
        // array, so they still reach fields of the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eq_optimised_activation_title, 2);
        sViewsWithIds.put(R.id.route_details_top_bar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener eqOptimzedRouteActivationandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs on every checked change of the switch, so the item's checkState follows user
        // toggles; if no item is bound the change is dropped.
        @Override
        public void onChange() {
            // Inverse of item.checkState
            boolean checkState = eqOptimzedRouteActivation.isChecked();
            // item
            EqOptimizedRouteItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setCheckState(checkState);
            }
        }
    };

    public ItemEqOptimizedRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root at 0, the switch at 1 and the two id-mapped views
        // at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEqOptimizedRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because only the item itself is observed, under id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.eqOptimzedRouteActivation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the invalidateAll bit 0x4,
        // so the first pass sets the checked state and installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under this lock, so a change arriving while executeBindings
        // runs is kept for the next pass.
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
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable EqOptimizedRouteItem Item) {
        // Moves the change observer from the previous item to this one under local field id 0; a
        // null item only drops the old observer.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((EqOptimizedRouteItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(EqOptimizedRouteItem Item, int fieldId) {
        // A whole-object notification marks 0x1 and a checkState notification marks 0x2; any other
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checkState) {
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
        // field values
        boolean item_CheckState = false;
        EqOptimizedRouteItem item = mItem;


        if ((dirtyFlags & 0x7L) != 0) {


                // With no item, checkState stays false and the switch is shown unchecked.
                if (item != null) {
                    // read item.checkState
                    item_CheckState = item.getCheckState();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.eqOptimzedRouteActivation, item_CheckState);
        }
        // Listeners are installed only on a full invalidation (0x4), not on each item swap. A tap
        // toggles the switch first, which runs the inverse listener and stores checkState; only
        // then does the click callback call item.onSwitchChanged.
        if ((dirtyFlags & 0x4L) != 0) {

            this.eqOptimzedRouteActivation.setOnClickListener(mCallback1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.eqOptimzedRouteActivation, (CompoundButton.OnCheckedChangeListener)null, eqOptimzedRouteActivationandroidCheckedAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        EqOptimizedRouteItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates a single callback, with id 1.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onSwitchChanged();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.checkState
        flag 2 (0x4L): null (invalidateAll)
    flag mapping end*/
}
