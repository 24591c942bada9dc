/*
 * Holds typed references to the views of the item_onboarding_viewpager layout: two guidelines, one
 * image view and two text views, each stored once in the constructor. It declares no variables or
 * view model, so callers fill the views directly through the fields. The static inflate overloads
 * pass the layout resource to the data binding library, which builds the concrete binding, and
 * bind wraps a view already inflated from that layout.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public abstract class ItemOnboardingViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount comes from the concrete subclass and tells the base class how many observable
   * sources to track.
   */
  protected ItemOnboardingViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, Guideline halfGuideline, ImageView ivImage, TextView txtSubtitle,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.halfGuideline = halfGuideline;
    this.ivImage = ivImage;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add
   * getRoot() to the view hierarchy itself.
   */
  @NonNull
  public static ItemOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingViewpagerBinding>inflateInternal(inflater, R.layout.item_onboarding_viewpager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a parent during
   * inflation.
   */
  @NonNull
  public static ItemOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingViewpagerBinding>inflateInternal(inflater, R.layout.item_onboarding_viewpager, null, false, component);
  }

  /**
   * Reuses an existing view of this layout. The cast in the two-argument form relies on the
   * library mapping item_onboarding_viewpager to this type.
   */
  public static ItemOnboardingViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnboardingViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOnboardingViewpagerBinding)bind(component, view, R.layout.item_onboarding_viewpager);
  }
}
