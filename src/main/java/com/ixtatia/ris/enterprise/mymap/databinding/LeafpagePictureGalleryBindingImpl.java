/*
 * Binds the picture gallery layout to a PictureGalleryViewModel. It observes the model's selected
 * index and gallery item list, fills the carousel, renders a "current / total" title, and forwards
 * clicks on the image view to the model's share action. setViewModel, changes to either observed
 * LiveData, and invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the object lock and pushes the derived values into the
 * views. The click listener is created once in the constructor and attached only in a pass that
 * carries the invalidate-all bit.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener;

import java.util.ArrayList;

public class LeafpagePictureGalleryBindingImpl extends LeafpagePictureGalleryBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the page indicator at slot 4 of the bindings array, so it is looked up by its view
        // id rather than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_indicator, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The clickable image view; its only binding is the share click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private OnClickListener mCallback31;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LeafpagePictureGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views from the inflated tree into an array whose indices match the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeafpagePictureGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local observable fields, matching the slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            , (com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView) bindings[4]
            );
        // Clears the binding tags from the bound views once they have been collected into the
        // array.
        this.carousel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        // Schedules the first binding pass, so that executeBindings sets the title, the carousel
        // and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit instead of ORing it in, which
                // also overwrites the all-ones start value. Because executeBindings tests the 0xf
                // mask, this bit alone refreshes the title and carousel as well as attaching the
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit still set means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; returning false for any other id tells the caller
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 records a new model; the next pass rereads both LiveData fields and
            // registers observers on the new model's instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the selected index,
        // 1 for the item list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedIndex((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPictureGalleryItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
        // Only whole-object notifications set the dirty bit; any other field id is ignored and
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the selected-index handler, but it sets bit 0x2 for the item list.
     */
    private boolean onChangeViewModelPictureGalleryItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem> ViewModelPictureGalleryItems, int fieldId) {
        if (fieldId == BR._all) {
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
            // Reading and clearing the flags in one locked step means changes that arrive during
            // the pass set fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedIndexToStringViewModelPictureGalleryItems = null;
        ArrayList<com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem> viewModelPictureGalleryItems = null;
        java.lang.Integer viewModelSelectedIndex = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> viewModelSelectedIndex1 = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem> viewModelPictureGalleryItems1 = null;
        com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {



            if (viewModel != null) {
                // read viewModel.selectedIndex
                viewModelSelectedIndex1 = viewModel.getSelectedIndex();
                // read viewModel.pictureGalleryItems
                viewModelPictureGalleryItems1 = viewModel.getPictureGalleryItems();
            }
            // Registration runs even when the values are null, which releases the observer from a
            // previous model's LiveData.
            updateLiveDataRegistration(0, viewModelSelectedIndex1);
            updateLiveDataRegistration(1, viewModelPictureGalleryItems1);


            if (viewModelSelectedIndex1 != null) {
                // read viewModel.selectedIndex.getValue()
                viewModelSelectedIndex = viewModelSelectedIndex1.getValue();
            }
            if (viewModelPictureGalleryItems1 != null) {
                // read viewModel.pictureGalleryItems.getValue()
                viewModelPictureGalleryItems = viewModelPictureGalleryItems1.getValue();
            }


            // read (viewModel.selectedIndex.getValue()) + (1)
            int viewModelSelectedIndexI = ViewDataBinding.safeUnbox(viewModelSelectedIndex);
            // The size stays 0 when the list or the model is missing, and safeUnbox turns a null
            // index into 0, so with no model the title shows "1 / 0". Example: index 2 with 5
            // items gives "3 / 5", the +1 turning the zero-based index into a position.
            int viewModelSelectedIndexIViewModelPictureGalleryItemsSize0 = 0;
            if (viewModelPictureGalleryItems != null) {
                // read viewModel.pictureGalleryItems.size()
                viewModelSelectedIndexIViewModelPictureGalleryItemsSize0 = viewModelPictureGalleryItems.size();
            }

            // read ((viewModel.selectedIndex.getValue()) + (1)) + (" / ")
            java.lang.String viewModelSelectedIndexIViewModelPictureGalleryItemsSize1 = (viewModelSelectedIndexI + 1) + " / ";

            // read (((viewModel.selectedIndex.getValue()) + (1)) + (" / ")) + (viewModel.pictureGalleryItems.size())
            viewModelSelectedIndexToStringViewModelPictureGalleryItems = viewModelSelectedIndexIViewModelPictureGalleryItemsSize1 + viewModelSelectedIndexIViewModelPictureGalleryItemsSize0;
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // The list and the boxed index are passed as they are; either may be null when the
            // model or its values are missing.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.carousel, viewModelPictureGalleryItems, viewModelSelectedIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelSelectedIndexToStringViewModelPictureGalleryItems);
        }
        // Bit 0x8 is set only by invalidateAll, so the listener is attached on the first pass and
        // again only after another full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no model is set does nothing; sourceId is not read because this layout
        // registers a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onShare(getRoot().getContext());
        }
    }

}
