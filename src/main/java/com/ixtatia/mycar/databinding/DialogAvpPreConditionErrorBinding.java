/*
 * Exposes the alert icon, title, scrollable error list container, bottom bar and OK button of the
 * precondition-error dialog layout, and offers static factories for it. The inflate overloads
 * inflate dialog_avp_pre_condition_error through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an existing root. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. llPreconditionErrorList
 * is a plain LinearLayout field, so any rows inside it have to be added in code that holds this
 * binding.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mycar.R;

public abstract class DialogAvpPreConditionErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avpErrorAlert;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final MBSecondaryTextButton btnOk;

  @NonNull
  public final TextView errorTxtTitle;

  /**
   * The container is held as a LinearLayout, so rows added to it are laid out in sequence inside
   * preconditionErrorScroll.
   */
  @NonNull
  public final LinearLayout llPreconditionErrorList;

  @NonNull
  public final ScrollView preconditionErrorScroll;

  /**
   * The views arrive already located by the subclass. _localFieldCount sets how many observable
   * slots the base class keeps.
   */
  protected DialogAvpPreConditionErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avpErrorAlert, View bottomBar, MBSecondaryTextButton btnOk,
      TextView errorTxtTitle, LinearLayout llPreconditionErrorList,
      ScrollView preconditionErrorScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avpErrorAlert = avpErrorAlert;
    this.bottomBar = bottomBar;
    this.btnOk = btnOk;
    this.errorTxtTitle = errorTxtTitle;
    this.llPreconditionErrorList = llPreconditionErrorList;
    this.preconditionErrorScroll = preconditionErrorScroll;
  }

  @NonNull
  public static DialogAvpPreConditionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the caller does not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvpPreConditionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new layout becomes a child of root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogAvpPreConditionErrorBinding>inflateInternal(inflater, R.layout.dialog_avp_pre_condition_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAvpPreConditionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvpPreConditionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place the returned root view.
    return ViewDataBinding.<DialogAvpPreConditionErrorBinding>inflateInternal(inflater, R.layout.dialog_avp_pre_condition_error, null, false, component);
  }

  public static DialogAvpPreConditionErrorBinding bind(@NonNull View view) {
    // The view has to be the root of dialog_avp_pre_condition_error.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAvpPreConditionErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type, and the result is cast to this class.
    return (DialogAvpPreConditionErrorBinding)bind(component, view, R.layout.dialog_avp_pre_condition_error);
  }
}
