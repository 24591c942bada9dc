/*
 * Gives typed access to the item_title_section_with_shadow layout: its enterIdManual text view and
 * the SectionTitleWithShadow bound to it. The subclass hands the text view to the constructor,
 * which keeps it as a final public field. The item sits in mItem, read by getItem and set through
 * the abstract setItem. The static inflate methods inflate
 * R.layout.item_title_section_with_shadow, optionally into a parent, and the bind methods wrap a
 * tree inflated from it. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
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
 * Holder for the views of item_title_section_with_shadow and its item.
 */
public abstract class ItemTitleSectionWithShadowBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's view mapping and never reassigned.
   */
  @NonNull
  public final android.widget.TextView enterIdManual;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitleWithShadow mItem;

  protected ItemTitleSectionWithShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView enterIdManual) {
    // The local field count sets how many observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.enterIdManual = enterIdManual;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitleWithShadow item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitleWithShadow getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTitleSectionWithShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleSectionWithShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ItemTitleSectionWithShadowBinding>inflateInternal(inflater, R.layout.item_title_section_with_shadow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleSectionWithShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleSectionWithShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleSectionWithShadowBinding>inflateInternal(inflater, R.layout.item_title_section_with_shadow, null, false, component);
  }

  public static ItemTitleSectionWithShadowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleSectionWithShadowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is item_title_section_with_shadow.
    return (ItemTitleSectionWithShadowBinding)bind(component, view, R.layout.item_title_section_with_shadow);
  }
}
