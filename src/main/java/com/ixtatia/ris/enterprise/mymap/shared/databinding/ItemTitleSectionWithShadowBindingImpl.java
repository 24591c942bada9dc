/*
 * Binds a SectionTitleWithShadow item to a title row. The item's string resource goes into the
 * title TextView, its bottomDivider flag sets the divider view's visibility, and its topShadow
 * flag chooses between the search divider shadow drawable and no image for the ImageView. setItem
 * and the item's own property notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then touches only the views
 * whose bits are set.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitleWithShadow;

public class ItemTitleSectionWithShadowBindingImpl extends ItemTitleSectionWithShadowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final ImageView mboundView3;

    /**
     * Starts with all bits set, so any mask test passes until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemTitleSectionWithShadowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 4 views into an array indexed 0 to 3, which the private
        // constructor casts. Both lookup tables are null, so no included layouts or id-only views
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTitleSectionWithShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single slot 0 that setItem
        // registers the item under.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.enterIdManual.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Running invalidateAll last means the first executeBindings refreshes all three views
        // even if setItem is never called. In that case they get resource 0, a false divider flag
        // and a null drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask executeBindings tests (0x1f, 0x19, 0x13, 0x15), so each
            // view is rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false so the caller knows this layout has
        // no such variable.
        if (BR.item == variableId) {
            setItem((SectionTitleWithShadow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SectionTitleWithShadow Item) {
        // Moves the slot-0 observer from the previous item to this one, so the new item's
        // notifications reach onChangeItem; a null item just drops the observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so replacing the item refreshes all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SectionTitleWithShadow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SectionTitleWithShadow Item, int fieldId) {
        // BR._all maps to 0x1, meaning everything changed, while each named property maps to its
        // own bit. For example, a topShadow change sets 0x8, which only the ImageView mask 0x19
        // matches. Returning true tells the base a change was recorded; unknown field ids return
        // false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.stringRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.bottomDivider) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.topShadow) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means notifications that arrive during this pass
            // set fresh bits and cause another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemStringRes = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemBottomDivider = false;
        boolean itemTopShadow = false;
        SectionTitleWithShadow item = mItem;
        Drawable mboundView3AndroidSrcDrawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is item 0x1, topShadow 0x8 and invalidate-all 0x10.
                if ((dirtyFlags & 0x19L) != 0) {

                    // With a null item, topShadow stays false and the image is cleared.
                    if (item != null) {
                        // read item.topShadow
                        itemTopShadow = item.getTopShadow();
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        if(itemTopShadow) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read item.topShadow ? @drawable/search_divider_shadow : null
                    mboundView3AndroidSrcDrawable = ((itemTopShadow) ? (getDrawableFromResource(mboundView3, R.drawable.search_divider_shadow)) : (null));
                }
                // 0x13 is item, stringRes 0x2 and invalidate-all.
                if ((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.stringRes
                        androidxDatabindingViewDataBindingSafeUnboxItemStringRes = item.getStringRes();
                    }
                }
                // 0x15 is item, bottomDivider 0x4 and invalidate-all.
                if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.bottomDivider
                        androidxDatabindingViewDataBindingSafeUnboxItemBottomDivider = item.getBottomDivider();
                    }
                }
        }
        // Writes come after all reads, and each is gated by the same mask as its read, so a view
        // is only set when its value was recomputed in this pass.
        if ((dirtyFlags & 0x13L) != 0) {

            this.enterIdManual.setText(androidxDatabindingViewDataBindingSafeUnboxItemStringRes);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView2.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemBottomDivider));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null drawable clears the image when topShadow is false.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3AndroidSrcDrawable);
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: item
        0x2L: item.stringRes
        0x4L: item.bottomDivider
        0x8L: item.topShadow
        0x10L: invalidate all
        0x20L: item.topShadow is false
        0x40L: item.topShadow is true
    flag mapping end*/
}
