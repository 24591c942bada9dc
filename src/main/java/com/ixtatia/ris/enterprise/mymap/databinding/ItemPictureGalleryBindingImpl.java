/*
 * Displays one gallery picture by loading the item's picture URL into an ImageView and calling the
 * item's onItemSnapped when the root is clicked. A new item or a change of the watched URL sets
 * mDirty and schedules a rebind. executeBindings clears mDirty, re-registers the URL LiveData in
 * slot 0 and hands the current URL to the image loader. Because the listener reads mItem when
 * clicked, it follows whatever item was set most recently.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_picture_gallery: each observed value is re-read on every rebind.
 */
public class ItemPictureGalleryBindingImpl extends ItemPictureGalleryBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  /**
   * Initially true, so a bind happens even before setItem.
   */
  private boolean mDirty = true;

  public ItemPictureGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Index 0 of the mapped array is the root and index 1 is the ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemPictureGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A single observable slot, for the picture URL.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    // Installed once. It looks up mItem at click time, and a null item makes the click a no-op.
    this.mboundView0.setOnClickListener(view -> {
      if (mItem != null) mItem.onItemSnapped();
    });
    setRootTag(root);
    // Schedules the first bind, so the view does not wait for an item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false. A value of the wrong type throws at the cast.
    if (BR.item == variableId) {
      setItem((com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true asks the base class to rebind after a URL change.
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared first, so a URL change during this pass triggers another one.
      mDirty = false;
    }
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<String> pictureUrl = mItem != null ? mItem.getPictureUrl() : null;
    updateLiveDataRegistration(0, pictureUrl);
    // The URL is null when there is no item.
    com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.loadImageFromUrl(this.mboundView1, pictureUrl != null ? pictureUrl.getValue() : null, null, null);
  }
}
