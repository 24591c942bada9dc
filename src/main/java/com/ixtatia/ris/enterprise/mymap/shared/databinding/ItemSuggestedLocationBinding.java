/*
 * Gives typed access to the item_suggested_location layout: its place name, address and
 * additional-info text views, its highlight view, and the PlacesViewItem bound to them. The
 * subclass's constructor passes in the four views, which are kept as final public fields so
 * callers reach them without findViewById. The inflate overloads create the tree from
 * R.layout.item_suggested_location and the bind overloads wrap an existing one. Calls without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Holder for the views of item_suggested_location and its item.
 */
public abstract class ItemSuggestedLocationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView placeName;

  @NonNull
  public final android.widget.TextView placeAddress;

  @NonNull
  public final android.widget.TextView additionalInfo;

  @NonNull
  public final android.view.View highlight;

  /**
   * Set only through the subclass's setItem. While it is null, a rebind leaves the three texts
   * empty and the highlight gone.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem mItem;

  protected ItemSuggestedLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView placeName,
      android.widget.TextView placeAddress,
      android.widget.TextView additionalInfo,
      android.view.View highlight) {
    // The local field count fixes how many observable slots updateLiveDataRegistration can use;
    // the subclass passes 4, one per LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.placeName = placeName;
    this.placeAddress = placeAddress;
    this.additionalInfo = additionalInfo;
    this.highlight = highlight;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new tree to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSuggestedLocationBinding>inflateInternal(inflater, R.layout.item_suggested_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestedLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestedLocationBinding>inflateInternal(inflater, R.layout.item_suggested_location, null, false, component);
  }

  public static ItemSuggestedLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuggestedLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_suggested_location.
    return (ItemSuggestedLocationBinding)bind(component, view, R.layout.item_suggested_location);
  }
}
