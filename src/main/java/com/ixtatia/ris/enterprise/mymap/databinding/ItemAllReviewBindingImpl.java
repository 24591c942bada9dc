/*
 * Renders one review: the comment text and its collapsed line count, the formatted creation time,
 * and an edit control shown when isOwnComment is true. The constructor maps four views, wires the
 * edit click and schedules the first rebind; setItem replaces the item and schedules another. No
 * LiveData is registered, so values are read plainly on each rebind. A change inside the item
 * therefore shows only after setItem or invalidateAll.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_all_review: each observed value is re-read on every rebind.
 */
public class ItemAllReviewBindingImpl extends ItemAllReviewBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  private boolean mDirty = true;

  public ItemAllReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemAllReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Reads mItem on each click, so no rewiring is needed after setItem; without an item the click
    // is ignored.
    this.mboundView3.setOnClickListener(view -> {
      if (mItem != null) mItem.onEditReviewClicked();
    });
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
    if (BR.item == variableId) {
      setItem((com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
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
    synchronized(this) {
      mDirty = false;
    }
    this.mboundView1.setText(mItem != null ? mItem.getComment() : null);
    // With no item the max line count keeps its previous value, while the text above is cleared.
    if (mItem != null) this.mboundView1.setMaxLines(mItem.getCollapsedLines());
    com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setCreatedAtForReviewDate(this.mboundView2, mItem != null ? mItem.getTime() : null);
    // A missing item converts the same false value as a comment whose isOwnComment is false, so
    // both get the same visibility.
    this.mboundView3.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(mItem != null && mItem.isOwnComment()));
  }
}
