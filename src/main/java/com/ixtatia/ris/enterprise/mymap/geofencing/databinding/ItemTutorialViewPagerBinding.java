/*
 * Declares the binding for a tutorial pager page. It holds the image and title views of
 * item_tutorial_view_pager and declares no bound variables, so callers fill the two views directly
 * through the public fields. Each inflate and bind overload reaches inflateInternal or bind with
 * that layout id, using the default binding component when none is passed.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.geofencing.R;

public abstract class ItemTutorialViewPagerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount is handed straight to the base class as the number of observables the
   * concrete binding may register.
   */
  protected ItemTutorialViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemTutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the page is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTutorialViewPagerBinding>inflateInternal(inflater, R.layout.item_tutorial_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTutorialViewPagerBinding>inflateInternal(inflater, R.layout.item_tutorial_view_pager, null, false, component);
  }

  @NonNull
  public static ItemTutorialViewPagerBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from item_tutorial_view_pager.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemTutorialViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTutorialViewPagerBinding)bind(component, view, R.layout.item_tutorial_view_pager);
  }
}
