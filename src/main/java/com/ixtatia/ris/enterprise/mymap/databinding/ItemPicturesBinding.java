/*
 * Wraps the item_pictures layout, exposes its RecyclerView of pictures and keeps the item whose
 * pictures it shows. inflate creates the views from the layout, and bind adopts an existing tree
 * built from it. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The subclass implements setItem and must store the value
 * in mItem for getItem to return it.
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
 * Holder for the views of item_pictures and its item.
 */
public abstract class ItemPicturesBinding extends ViewDataBinding {
  /**
   * Each rebind replaces this list's adapter contents with the item's pictures.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pictures;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.charging2.items.PicturesItem mItem;

  /**
   * The RecyclerView arrives already found by the subclass. _localFieldCount gives the number of
   * observable slots.
   */
  protected ItemPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView pictures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictures = pictures;
  }

  /**
   * Null is allowed; the list then receives an empty list.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.PicturesItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.charging2.items.PicturesItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPicturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true puts the new root inside root. False only uses root for layout parameters.
    return ViewDataBinding.<ItemPicturesBinding>inflateInternal(inflater, R.layout.item_pictures, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent until the caller adds it.
    return ViewDataBinding.<ItemPicturesBinding>inflateInternal(inflater, R.layout.item_pictures, null, false, component);
  }

  public static ItemPicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view tree inflated from item_pictures.
    return (ItemPicturesBinding)bind(component, view, R.layout.item_pictures);
  }
}
