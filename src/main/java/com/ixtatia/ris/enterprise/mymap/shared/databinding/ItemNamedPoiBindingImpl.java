/*
 * Keeps a category button row in step with its CategoryButtonItem. The item's imageRes LiveData
 * drives the image view, its poiTitle LiveData drives the text, and a click on the root
 * LinearLayout calls the item's onClicked. Four dirty bits record what changed: 0x1 imageRes, 0x2
 * item, 0x4 poiTitle and 0x8 full refresh. setItem and the observers set these bits;
 * executeBindings snapshots and clears them, re-reads only what a set bit affects and writes the
 * views. The LiveData observers are re-registered during executeBindings, so replacing the item
 * moves them onto the new item's LiveData.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixtatia.ris.enterprise.mymap.shared.BR;

public class ItemNamedPoiBindingImpl extends ItemNamedPoiBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemNamedPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three observed slots (0 imageRes, 1 item, 2 poiTitle). bindings[1] is the
        // image view and bindings[2] is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNamedPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewPlaces.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // This comes after the click listener is built, because the first pass, driven by bit 0x8,
        // attaches mCallback14 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone matches every mask in executeBindings (0xf, 0xb, 0xe and 0x8), so
                // this forces a complete pass.
                mDirtyFlags = 0x8L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem Item) {
        // Moves slot 1's observer from the previous item to this one, so later whole-object
        // changes come from the current item.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in both 0xb and 0xe, so a new item re-reads both the image and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch cases match the registration slots: 0 is the imageRes LiveData, 1 is the item
        // and 2 is the poiTitle LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeItemImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem) object, fieldId);
            case 2 :
                return onChangeItemPoiTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemImageRes, int fieldId) {
        // Sets bit 0x1, which only the image mask 0xb contains, so a new image resource does not
        // rewrite the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPoiTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemPoiTitle, int fieldId) {
        // Sets bit 0x4, which only the title mask 0xe contains.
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
        synchronized(this) {
            // The flags are read and cleared under one lock, so a change that arrives during the
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemImageRes = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemPoiTitle = 0;
        com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemPoiTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemImageRes_ = null;
        java.lang.Integer itemImageResGetValue = null;

        // 0xf covers every bit; the inner check narrows this to 0xb, which is imageRes, item and
        // full refresh.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read item.imageRes
                    itemImageRes_ = item.getImageRes();
                }
                // This is called even with null, so an observer left on slot 0 by a previous item
                // is dropped.
                updateLiveDataRegistration(0, itemImageRes_);


                // safeUnbox turns a missing value (no item, no LiveData, or no value yet) into 0,
                // and that 0 is what the image setter then receives.
                if (itemImageRes_ != null) {
                    // read item.imageRes.getValue()
                    itemImageResGetValue = itemImageRes_.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.imageRes.getValue())
                itemImageRes = androidx.databinding.ViewDataBinding.safeUnbox(itemImageResGetValue);
            }
        }
        // 0xe covers item, poiTitle and full refresh, so an imageRes-only change (0x1) skips this
        // block.
        if ((dirtyFlags & 0xeL) != 0) {



                // poiTitle holds an int; it is unboxed to 0 when absent and later passed to
                // setText(int), which treats it as a string resource id.
                if (item != null) {
                    // read item.poiTitle
                    itemPoiTitle = item.getPoiTitle();
                }
                updateLiveDataRegistration(2, itemPoiTitle);


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.poiTitle.getValue())
                androidxDatabindingViewDataBindingSafeUnboxItemPoiTitle = androidx.databinding.ViewDataBinding.safeUnbox(itemPoiTitle != null ? itemPoiTitle.getValue() : null);
        }
        // For example, when only poiTitle changes, the flags are 0x4; 0x4 & 0xb is 0, so the image
        // is left untouched.
        if ((dirtyFlags & 0xbL) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.imageButton, itemImageRes);
        }
        // The listener never changes, so it is attached only on a full refresh and not on every
        // item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.textViewPlaces.setText(androidxDatabindingViewDataBindingSafeUnboxItemPoiTitle);
        }
    }
    /**
     * mItem is read once into a local before the null check, so a click with no item does nothing;
     * sourceId is always 1 here and is not inspected.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.imageRes
        flag 1 (0x2L): item
        flag 2 (0x4L): item.poiTitle
        flag 3 (0x8L): null
    flag mapping end*/
}
