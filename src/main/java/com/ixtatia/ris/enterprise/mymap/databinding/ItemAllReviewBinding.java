/*
 * Declares the view holder for the review-list item layout. It holds only the ReviewItem it shows,
 * since no child view is exposed as a field. Its static inflate and bind methods all resolve to
 * R.layout.item_all_review and return the concrete subclass, whose setItem stores the item and
 * schedules a rebind.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Holder for the views of item_all_review and its item.
 */
public abstract class ItemAllReviewBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem mItem;

  /**
   * Only the observed-data slot count is passed on; the subclass keeps the views privately.
   */
  protected ItemAllReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAllReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllReviewBinding>inflateInternal(inflater, R.layout.item_all_review, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the returned root
   * view itself.
   */
  @NonNull
  public static ItemAllReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAllReviewBinding>inflateInternal(inflater, R.layout.item_all_review, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_all_review, using the default binding component.
   */
  public static ItemAllReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAllReviewBinding)bind(component, view, R.layout.item_all_review);
  }
}
