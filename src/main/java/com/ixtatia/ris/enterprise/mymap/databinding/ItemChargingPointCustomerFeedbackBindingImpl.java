/*
 * Keeps the customer-feedback card in step with a CustomerFeedbackItem whose LiveData fields (star
 * rating, rating text, rating count, comment, time and several flags) set the text, visibility and
 * alpha of the card's views. Each observed source has a local field id from 0 to 9 and a matching
 * dirty bit. setItem and onFieldChange set those bits, and executeBindings takes the bits under
 * the lock, re-reads only the affected sources, re-registers their observers and pushes the values
 * into the views. Clicks on three views pass through callback wrappers with source ids 1 to 3 into
 * _internalCallbackOnClick, which calls the item. Rating changes made on the star view flow back
 * into item.starRating through an inverse listener.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem;
import com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings;

public class ItemChargingPointCustomerFeedbackBindingImpl extends ItemChargingPointCustomerFeedbackBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 14 in the bindings
        // array; slots 0 to 9 hold the bound views that mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_shadow, 10);
        sViewsWithIds.put(R.id.tv_header_description, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.tv_info_review, 13);
        sViewsWithIds.put(R.id.divider2, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Registered once, during the first full rebind, as the star view's change listener. It copies
     * the view's rating into item.starRating only when both the item and that LiveData are
     * non-null; otherwise the new value is dropped.
     */
    private InverseBindingListener ratingViewbindRatingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LayoutBindings.bindRating(StarRatingView, int)
            //         is LayoutBindings.bindRatingInverseBindingAdapter(StarRatingView)
            int newValue = LayoutBindings.bindRatingInverseBindingAdapter(ratingView);
            // item.starRating
            MutableLiveData<java.lang.Integer> itemStarRating = null;
            // item
            CustomerFeedbackItem item = mItem;
            // item != null
            boolean itemStarRatingJavaLangObjectNull = false;



            itemStarRatingJavaLangObjectNull = (item) != (null);
            if (itemStarRatingJavaLangObjectNull) {




                itemStarRating = item.getStarRating();
                // item.starRating != null
                boolean itemStarRatingJavaLangObjectNull_1 = false;





                itemStarRatingJavaLangObjectNull_1 = (itemStarRating) != (null);
                if (itemStarRatingJavaLangObjectNull_1) {
                    // MutableLiveData.setValue must run on the main thread, so this depends on the
                    // star view reporting changes there; the write then re-triggers binding
                    // through field id 1.
                    itemStarRating.setValue(((int) (newValue)));
                }
            }
        }
    };
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bits 0x1 to 0x200 mark the item and its nine LiveData sources in field-id order, and 0x400
     * marks a full rebind; -1 keeps every bit set until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    public ItemChargingPointCustomerFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total number of view slots, indices 0 to 14, shared by the tagged views and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointCustomerFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, which must match the ids 0 to 9 handled in
        // onFieldChange.
        super(bindingComponent, root, 10
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[8]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView) bindings[2]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.ShowMoreTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The bound views' tags held binding markers for mapBindings; clearing them returns the
        // tags to the app now that the views are resolved.
        this.btnShowMoreReviews.setTag(null);
        this.btnWriteReview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.ratingView.setTag(null);
        this.tvComment.setTag(null);
        this.tvCommentTimestamp.setTag(null);
        this.tvOverallRating.setTag(null);
        this.tvRatingTotalCount.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it again.
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which also attaches the click and rating listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x400. Every group mask in executeBindings contains
                // 0x400, so all values are recomputed and the one-time listener setup runs.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether item, LiveData or full rebind, counts as pending work for
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id leaves the binding unchanged and returns false so
        // the caller knows it was not applied.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem Item) {
        // Moves the field-0 observer from the previous item to the new one, so notifications from
        // the old item stop reaching this card.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Every LiveData group mask in executeBindings includes 0x1, so a new item re-reads
            // all nine sources and re-registers their observers; the listener setup under 0x400
            // alone is not repeated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each field id to its source and dirty bit: 0 item, 1 starRating, 2 ratingCount, 3
        // hasManyComments, 4 ratingEnabled, 5 time, 6 comment, 7 hasOwnReview, 8 editEnabled, 9
        // rating.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem) object, fieldId);
            case 1 :
                return onChangeItemStarRating((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemRatingCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemHasManyComments((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemRatingEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemTime((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 6 :
                return onChangeItemComment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemHasOwnReview((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemEditEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeItemRating((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem Item, int fieldId) {
        // Only whole-object notifications (BR._all) mark the item dirty; notifications for a
        // specific property return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A starRating change sets 0x2, which only the star group's mask 0x403 contains, so just the
     * star view and the overall-rating alpha are refreshed.
     */
    private boolean onChangeItemStarRating(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemStarRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRatingCount(androidx.lifecycle.MutableLiveData<java.lang.String> ItemRatingCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasManyComments(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemHasManyComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * ratingEnabled's bit 0x10 lies in mask 0x491, shared with hasOwnReview's 0x80, because both
     * decide whether the write-review button shows.
     */
    private boolean onChangeItemRatingEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemRatingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTime(androidx.lifecycle.MutableLiveData<java.util.Date> ItemTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemComment(androidx.lifecycle.MutableLiveData<java.lang.String> ItemComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only re-runs the write-review group; hasOwnReview itself is re-read only when
     * ratingEnabled is true.
     */
    private boolean onChangeItemHasOwnReview(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemHasOwnReview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEditEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemEditEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only the overall rating text under mask 0x601.
     */
    private boolean onChangeItemRating(androidx.lifecycle.MutableLiveData<java.lang.String> ItemRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a change arriving during this pass
            // sets fresh bits and is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemRatingEnabledGetValue = null;
        java.lang.Integer itemStarRatingGetValue = null;
        java.lang.String itemCommentGetValue = null;
        boolean safeUnboxItemRatingEnabledGetValue = false;
        float viewTvOverallRatingAndroidAttrAlphaFloat1X0 = 0f;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerFeedbackItem Item = mItem;
        java.lang.Boolean itemHasManyCommentsGetValue = null;
        int itemStarRatingSafeUnboxItemStarRatingGetValue = 0;
        boolean safeUnboxItemStarRatingGetValue = false;
        int itemEditEnabledGetValueViewVISIBLEViewGONE = 0;
        boolean itemCommentGetValueEmpty = false;
        int itemCollapsedLines = 0;
        int itemHasManyCommentsGetValueViewVISIBLEViewGONE = 0;
        java.lang.String itemRatingCountGetValue = null;
        java.lang.String itemRatingGetValue = null;
        java.util.Date itemTimeGetValue = null;
        java.lang.Boolean itemHasOwnReviewGetValue = null;
        boolean safeUnboxItemEditEnabledGetValue = false;
        boolean safeUnboxItemHasOwnReviewGetValueN = false;
        boolean safeUnboxItemHasManyCommentsGetValue = false;
        int itemCommentGetValueEmptyViewGONEViewVISIBLE = 0;
        java.lang.Boolean itemEditEnabledGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemRatingEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemStarRating = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemHasOwnReview = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemEditEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemHasManyComments = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> itemTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemComment = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemRating = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemRatingCount = null;
        int itemRatingEnabledGetValueViewBtnWriteReviewAndroidAttrVisibility = 0;

        // 0x7ff covers bits 0x1 through 0x400, meaning the item, any LiveData source or a full
        // rebind.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x403L) != 0) {

                if (Item != null) {
                    // read item.starRating
                    itemStarRating = Item.getStarRating();
                }
                // Called even when itemStarRating is null, so an observer left on an earlier
                // item's LiveData is cleared instead of lingering.
                updateLiveDataRegistration(1, itemStarRating);


                if (itemStarRating != null) {
                    // read item.starRating.getValue()
                    itemStarRatingGetValue = itemStarRating.getValue();
                }


                    // read safeUnbox(item.starRating.getValue())
                    itemStarRatingSafeUnboxItemStarRatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemStarRatingGetValue);
                    // read (safeUnbox(item.starRating.getValue())) > (0)
                    safeUnboxItemStarRatingGetValue = (itemStarRatingSafeUnboxItemStarRatingGetValue) > (0);
                if((dirtyFlags & 0x403L) != 0) {
                    if(safeUnboxItemStarRatingGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read (safeUnbox(item.starRating.getValue())) > (0) ? 1.f : 0.5f
                    viewTvOverallRatingAndroidAttrAlphaFloat1X0 = ((safeUnboxItemStarRatingGetValue) ? (1.f) : (0.5f));
            }
            if ((dirtyFlags & 0x405L) != 0) {

                if (Item != null) {
                    // read item.ratingCount
                    itemRatingCount = Item.getRatingCount();
                }
                updateLiveDataRegistration(2, itemRatingCount);


                if (itemRatingCount != null) {
                    // read item.ratingCount.getValue()
                    itemRatingCountGetValue = itemRatingCount.getValue();
                }
            }
            // A null or false hasManyComments unboxes to false, so btnShowMoreReviews is GONE.
            if ((dirtyFlags & 0x409L) != 0) {

                if (Item != null) {
                    // read item.hasManyComments
                    itemHasManyComments = Item.getHasManyComments();
                }
                updateLiveDataRegistration(3, itemHasManyComments);


                if (itemHasManyComments != null) {
                    // read item.hasManyComments.getValue()
                    itemHasManyCommentsGetValue = itemHasManyComments.getValue();
                }


                    // read safeUnbox(item.hasManyComments.getValue())
                    safeUnboxItemHasManyCommentsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemHasManyCommentsGetValue);
                if((dirtyFlags & 0x409L) != 0) {
                    if(safeUnboxItemHasManyCommentsGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read safeUnbox(item.hasManyComments.getValue()) ? View.VISIBLE : View.GONE
                    itemHasManyCommentsGetValueViewVISIBLEViewGONE = ((safeUnboxItemHasManyCommentsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs when the item, ratingEnabled, hasOwnReview or a full rebind is dirty, since the
            // write-review button depends on both LiveData values.
            if ((dirtyFlags & 0x491L) != 0) {

                if (Item != null) {
                    // read item.ratingEnabled
                    itemRatingEnabled = Item.getRatingEnabled();
                }
                updateLiveDataRegistration(4, itemRatingEnabled);


                if (itemRatingEnabled != null) {
                    // read item.ratingEnabled.getValue()
                    itemRatingEnabledGetValue = itemRatingEnabled.getValue();
                }


                    // read safeUnbox(item.ratingEnabled.getValue())
                    safeUnboxItemRatingEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemRatingEnabledGetValue);
                if((dirtyFlags & 0x491L) != 0) {
                    if(safeUnboxItemRatingEnabledGetValue) {
                            // 0x400000 records that rating is enabled; only then is hasOwnReview
                            // read and observed below.
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                if (Item != null) {
                    // read item.time
                    itemTime = Item.getTime();
                }
                // Registering field 5 keeps the timestamp view current when the item's time
                // LiveData posts a new Date.
                updateLiveDataRegistration(5, itemTime);


                if (itemTime != null) {
                    // read item.time.getValue()
                    itemTimeGetValue = itemTime.getValue();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                if (Item != null) {
                    // read item.comment
                    itemComment = Item.getComment();
                }
                updateLiveDataRegistration(6, itemComment);


                if (itemComment != null) {
                    // read item.comment.getValue()
                    itemCommentGetValue = itemComment.getValue();
                }


                // A null comment leaves the empty flag false, so the comment group stays VISIBLE
                // with null text; only an empty string "" hides it.
                if (itemCommentGetValue != null) {
                    // read item.comment.getValue().isEmpty()
                    itemCommentGetValueEmpty = itemCommentGetValue.isEmpty();
                }
                if((dirtyFlags & 0x441L) != 0) {
                    if(itemCommentGetValueEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read item.comment.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    itemCommentGetValueEmptyViewGONEViewVISIBLE = ((itemCommentGetValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x401L) != 0) {

                // collapsedLines is a plain value, not LiveData, so it is refreshed only when the
                // item changes or on a full rebind.
                if (Item != null) {
                    // read item.collapsedLines
                    itemCollapsedLines = Item.getCollapsedLines();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                if (Item != null) {
                    // read item.editEnabled
                    itemEditEnabled = Item.getEditEnabled();
                }
                updateLiveDataRegistration(8, itemEditEnabled);


                if (itemEditEnabled != null) {
                    // read item.editEnabled.getValue()
                    itemEditEnabledGetValue = itemEditEnabled.getValue();
                }


                    // read safeUnbox(item.editEnabled.getValue())
                    safeUnboxItemEditEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemEditEnabledGetValue);
                if((dirtyFlags & 0x501L) != 0) {
                    if(safeUnboxItemEditEnabledGetValue) {
                            // A null editEnabled unboxes to false, so mboundView6 is GONE and its
                            // click callback cannot be reached by tapping.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read safeUnbox(item.editEnabled.getValue()) ? View.VISIBLE : View.GONE
                    itemEditEnabledGetValueViewVISIBLEViewGONE = ((safeUnboxItemEditEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x601L) != 0) {

                if (Item != null) {
                    // read item.rating
                    itemRating = Item.getRating();
                }
                // Field 9 tracks the rating text shown in tvOverallRating, separate from the
                // integer starRating that drives the stars.
                updateLiveDataRegistration(9, itemRating);


                if (itemRating != null) {
                    // read item.rating.getValue()
                    itemRatingGetValue = itemRating.getValue();
                }
            }
        }

        // only evaluated while rating is enabled
        if ((dirtyFlags & 0x400000L) != 0) {

                if (Item != null) {
                    // read item.hasOwnReview
                    itemHasOwnReview = Item.getHasOwnReview();
                }
                // Observation of hasOwnReview is only (re)registered on passes where rating is
                // enabled; on other passes this line is not reached.
                updateLiveDataRegistration(7, itemHasOwnReview);


                if (itemHasOwnReview != null) {
                    // read item.hasOwnReview.getValue()
                    itemHasOwnReviewGetValue = itemHasOwnReview.getValue();
                }


                    // read !safeUnbox(item.hasOwnReview.getValue())
                    safeUnboxItemHasOwnReviewGetValueN = !androidx.databinding.ViewDataBinding.safeUnbox(itemHasOwnReviewGetValue);
        }
        if ((dirtyFlags & 0x491L) != 0) {

                // read (safeUnbox(item.ratingEnabled.getValue())) && (!safeUnbox(item.hasOwnReview.getValue()))
                safeUnboxItemHasOwnReviewGetValueN = (safeUnboxItemRatingEnabledGetValue) && (safeUnboxItemHasOwnReviewGetValueN);
            if((dirtyFlags & 0x491L) != 0) {
                if(safeUnboxItemHasOwnReviewGetValueN) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ((safeUnbox(item.ratingEnabled.getValue())) && (!safeUnbox(item.hasOwnReview.getValue()))) ? View.VISIBLE : View.GONE
                itemRatingEnabledGetValueViewBtnWriteReviewAndroidAttrVisibility = ((safeUnboxItemHasOwnReviewGetValueN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners are attached only on a full rebind; the item is looked up at click time,
            // so later item changes need no reattachment.
            this.btnShowMoreReviews.setOnClickListener(mCallback4);
            this.btnWriteReview.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback3);
            // Connects the inverse listener, so a rating change reported by the star view writes
            // back into item.starRating.
            LayoutBindings.bindRatingChanged(this.ratingView, (androidx.databinding.InverseBindingListener)ratingViewbindRatingAttrChanged);
            // Passes false to the star view's touch-enabled adapter on every full rebind.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindTouchEnabledForStarView(this.ratingView, false);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            this.btnShowMoreReviews.setVisibility(itemHasManyCommentsGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x491L) != 0) {

            this.btnWriteReview.setVisibility(itemRatingEnabledGetValueViewBtnWriteReviewAndroidAttrVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // mboundView4 groups the comment views, so one visibility call shows or hides them
            // together.
            this.mboundView4.setVisibility(itemCommentGetValueEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, itemCommentGetValue);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Shows or hides mboundView6, which is also the source of click id 1.
            this.mboundView6.setVisibility(itemEditEnabledGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindRating(this.ratingView, itemStarRatingSafeUnboxItemStarRatingGetValue);
        // View.setAlpha exists from API 11, so older builds keep the default alpha.
        if (getBuildSdkInt() >= 11) {

            this.tvOverallRating.setAlpha(viewTvOverallRatingAndroidAttrAlphaFloat1X0);
        }
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Applied after the comment text, within the same pass, whenever the item changes.
            this.tvComment.setCollapsedLines(itemCollapsedLines);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // Passes the Date, null when the item or its time is missing, to the shared
            // review-date adapter for tvCommentTimestamp.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setCreatedAtForReviewDate(this.tvCommentTimestamp, itemTimeGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOverallRating, itemRatingGetValue);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // Shows the rating-count string as given; a null value passes null text to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingTotalCount, itemRatingCountGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        CustomerFeedbackItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Source ids come from the wrappers built in the constructor: 1 for mboundView6, 2 for
        // btnShowMoreReviews, 3 for btnWriteReview.
        switch(sourceId) {
            case 1: {



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Clicks with no item bound do nothing in every case.
                    item.onCreateReviewClicked();
                }
                break;
            }
            case 2: {



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Triggered by btnShowMoreReviews, which is visible only when hasManyComments
                    // is true.
                    item.onShowAllReviewsClicked();
                }
                break;
            }
            case 3: {



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // btnWriteReview reaches the same item method as mboundView6 (id 1), so both
                    // open review creation.
                    item.onCreateReviewClicked();
                }
                break;
            }
        }
    }
}
