/*
 * Binding for one tutorial page that maps the image and title views and keeps the dirty-flag
 * bookkeeping, but binds no data. setVariable refuses every variable id and executeBindings only
 * clears the flag. Whatever the page shows therefore has to be written through the parent's
 * ivImage and txtTitle fields.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.geofencing.BR;

/**
 * Binds item_tutorial_view_pager: each observed value is re-read on every rebind.
 */
public class ItemTutorialViewPagerBindingImpl extends ItemTutorialViewPagerBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemTutorialViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the image at 1, the title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemTutorialViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.ivImage.setTag(null);
    this.txtTitle.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Returning false for every id marks every variable as not belonging to this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // Nothing else is written, so a rebind only resets the flag.
    synchronized(this) {
      mDirty = false;
    }
  }
}
