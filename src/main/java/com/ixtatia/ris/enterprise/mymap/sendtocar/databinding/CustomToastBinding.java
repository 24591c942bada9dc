/*
 * Declares the custom_toast binding: the toast's icon and text views plus a nullable Boolean
 * isSuccessful slot. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which inflate
 * R.layout.custom_toast through ViewDataBinding.inflateInternal. bind wraps an existing view
 * through the mapper. The concrete subclass implements setIsSuccessful and chooses the icon and
 * text from it.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

/**
 * Holder for the views of custom_toast and its isSuccessful.
 */
public abstract class CustomToastBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView toastIcon;

  @NonNull
  public final android.widget.TextView toastText;

  /**
   * Boxed so it can be null; getIsSuccessful returns null until a value is set.
   */
  @Bindable
  protected java.lang.Boolean mIsSuccessful;

  protected CustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView toastIcon,
      android.widget.TextView toastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastIcon = toastIcon;
    this.toastText = toastText;
  }

  public abstract void setIsSuccessful(@Nullable java.lang.Boolean isSuccessful);

  @Nullable
  public java.lang.Boolean getIsSuccessful() {
    return mIsSuccessful;
  }

  /**
   * With attachToRoot true the inflated toast is added to root; root may be null.
   */
  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomToastBinding>inflateInternal(inflater, R.layout.custom_toast, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the caller must place the returned root.
   */
  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomToastBinding>inflateInternal(inflater, R.layout.custom_toast, null, false, component);
  }

  /**
   * Expects a view carrying the custom_toast root tag; any other tag makes the mapper throw.
   */
  public static CustomToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToastBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomToastBinding)bind(component, view, R.layout.custom_toast);
  }
}
