/*
 * Keeps the sort-by filter row in step with a SortByItem. Setting the item, or a change to its
 * sortBy property, marks bits in mDirtyFlags, and every update of those bits takes the binding's
 * lock. executeBindings later consumes the bits and applies colors, icon backgrounds, tints, click
 * listeners and the rating option's visibility. Selection flows the other way through four click
 * callbacks, each of which writes a SortByTypes value back into the item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes;

/**
 * Acts as the Listener for its own OnClickListener instances, so every click lands in
 * _internalCallbackOnClick with the id given at construction.
 */
public class ItemFilterSortByBindingImpl extends ItemFilterSortByBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Title and divider have no binding expressions, so they are located by id into slots 7
        // and 8 of the bindings array; the other views are found through the tags that mapBindings
        // reads.
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;

    public ItemFilterSortByBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-slot array; slot 0 is the root ConstraintLayout,
        // and these fixed indices decide which view each cast below receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFilterSortByBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by setItem to observe the item.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags used to locate these views; setRootTag then tags the root with this
        // binding so a later bind can find it.
        this.cardDistance.setTag(null);
        this.cardRating.setTag(null);
        this.distanceTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.ratingTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings attaches the listeners and
        // paints every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because every block in executeBindings tests a mask that
                // contains it (0x7, 0x5 or 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that the variable is not part of
        // this layout.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem Item) {
        // Registers on local field 0 so the item's property changes reach onFieldChange; it also
        // drops the listener on any previous item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 lies in both the sortBy styling mask 0x7 and the star-rating visibility mask
            // 0x5, so a new item refreshes both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding; requestRebind then schedules executeBindings instead
        // of running it inline.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only slot, registered by setItem.
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem Item, int fieldId) {
        // BR._all means any property may have changed, so bit 0x1 is set as for a new item, and
        // star-rating visibility is re-read as well.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A sortBy change sets only 0x2, which is inside mask 0x7 but not 0x5. For example,
        // switching from distance to rating recolors both options and leaves the rating card's
        // visibility untouched.
        if (fieldId == BR.sortBy) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Returning false for other properties means no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes that arrive during this pass
            // set fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem Item = mItem;
        java.lang.Object ItemSortBy = null;
        boolean itemSortByRating = false;
        boolean itemSortByDistance = false;
        int mboundView5TintColor = 0;
        int ratingTitleTextColor = 0;
        Drawable mboundView5Background = null;
        int distanceTitleTextColor = 0;
        int mboundView2TintColor = 0;
        Drawable mboundView2Background = null;
        boolean itemIsSortByStarRatingFeatureVisible = false;

        // With a null item, ItemSortBy stays null, neither comparison matches, and both options
        // get their default colors and backgrounds; the visibility flag stays false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Item != null) {
                    // read item.sortBy
                    ItemSortBy = Item.getSortBy();
                }

            // read item.sortBy == SortByTypes.SORT_BY_RATING
            itemSortByRating = (ItemSortBy) == (SortByTypes.SORT_BY_RATING);
            // read item.sortBy == SortByTypes.SORT_BY_DISTANCE
            itemSortByDistance = (ItemSortBy) == (SortByTypes.SORT_BY_DISTANCE);

            if ((dirtyFlags & 0x7L) != 0) {
                if(itemSortByRating) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(itemSortByDistance) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

            // the selected sort option is highlighted, the other one is shown in its default colors
            mboundView5TintColor = getColorFromResource(this.mboundView5, itemSortByRating ? R.color.mb_accent_primary : R.color.mb_black);
            ratingTitleTextColor = getColorFromResource(this.ratingTitle, itemSortByRating ? R.color.mb_accent_primary : R.color.mb_text_color_secondary);
            mboundView5Background = getDrawableFromResource(this.mboundView5, itemSortByRating ? R.drawable.icon_button_bg_selected : R.drawable.icon_button_bg);
            // Distance and rating are tested separately, so a sortBy value that is neither one
            // leaves both options in default styling.
            distanceTitleTextColor = getColorFromResource(this.distanceTitle, itemSortByDistance ? R.color.mb_accent_primary : R.color.mb_text_color_secondary);
            mboundView2TintColor = getColorFromResource(this.mboundView2, itemSortByDistance ? R.color.mb_accent_primary : R.color.mb_black);
            mboundView2Background = getDrawableFromResource(this.mboundView2, itemSortByDistance ? R.drawable.icon_button_bg_selected : R.drawable.icon_button_bg);

            // The star-rating flag is read only on a new item or a full rebind (mask 0x5), the
            // same mask under which the visibility setters below run.
            if ((dirtyFlags & 0x5L) != 0) {
                if (Item != null) {
                    // read item.isSortByStarRatingFeatureVisible()
                    itemIsSortByStarRatingFeatureVisible = Item.isSortByStarRatingFeatureVisible();
                }
            }
        }

        // Listeners are attached only on a full rebind; they read mItem at click time, so a later
        // item needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardDistance.setOnClickListener(mCallback12);
            this.cardRating.setOnClickListener(mCallback14);
            this.distanceTitle.setOnClickListener(mCallback13);
            this.ratingTitle.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Card and title share one visibility value, so the rating option is shown or hidden
            // as a whole.
            this.cardRating.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsSortByStarRatingFeatureVisible));
            this.ratingTitle.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsSortByStarRatingFeatureVisible));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.distanceTitle.setTextColor(distanceTitleTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, mboundView5Background);
            this.ratingTitle.setTextColor(ratingTitleTextColor);
            // setImageTintList exists only from API 21; on older platforms the icons are not
            // tinted, while backgrounds and text colors still change.
            if(getBuildSdkInt() >= 21) {
                this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView2TintColor));
                this.mboundView5.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView5TintColor));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem Item = mItem;
        // item != null
        boolean JavaLangObjectNull = false;

        // A click that arrives before setItem, or after the item is cleared, does nothing.
        JavaLangObjectNull = (Item) != (null);


        // Ids 1 and 2 are the distance card and title, and ids 3 and 4 are the rating card and
        // title, so a tap on either part of an option selects it.
        switch(sourceId) {
            case 1: {
                if(JavaLangObjectNull) {
                    Item.setSortBy(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes.SORT_BY_DISTANCE);
                }
                break;
            }
            case 4: {
                if(JavaLangObjectNull) {
                    Item.setSortBy(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes.SORT_BY_RATING);
                }
                break;
            }
            case 3: {
                if(JavaLangObjectNull) {
                    Item.setSortBy(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes.SORT_BY_RATING);
                }
                break;
            }
            case 2: {
                if(JavaLangObjectNull) {
                    Item.setSortBy(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes.SORT_BY_DISTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.sortBy
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
