/*
 * Binds the send-to-car error layout to a FullErrorViewModel. It exposes the views that layout
 * names, holds the current view model, and offers static helpers that either inflate the layout or
 * attach to a view that is already inflated. Every helper passes the same layout resource to the
 * base class. The forms without a component argument fill in the default binding component and
 * hand off to the deprecated overloads.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbrs.sendtocar.error.FullErrorViewModel;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

public abstract class FragmentSendtocarErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final View viewDividerBottom;

  /**
   * The subclass's setViewModel writes this field and then marks the view model as changed, so the
   * next binding pass re-reads everything that hangs off it.
   */
  @Bindable
  protected FullErrorViewModel mViewModel;

  protected FragmentSendtocarErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivError, TextView tvErrorMessage, View viewDividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.tvErrorMessage = tvErrorMessage;
    this.viewDividerBottom = viewDividerBottom;
  }

  public abstract void setViewModel(@Nullable FullErrorViewModel viewModel);

  @Nullable
  public FullErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendtocarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and hands off to the four-argument overload, so both inflate
    // routes share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendtocarErrorBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendtocarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root comes back unattached, and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentSendtocarErrorBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_error, null, false, component);
  }

  public static FragmentSendtocarErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendtocarErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_sendtocar_error for the result to be this binding
    // type; any other layout makes the cast fail.
    return (FragmentSendtocarErrorBinding)bind(component, view, R.layout.fragment_sendtocar_error);
  }
}
