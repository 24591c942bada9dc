/*
 * Holds typed references to the four views of the dialog_avp_drop_off_error layout (an alert
 * image, an OK button, and the title and message texts) and creates them through static factories.
 * Both inflate overloads and bind go through the ViewDataBinding base with the default binding
 * component, which builds the concrete subclass. The view fields are final and set once in the
 * constructor. The layout declares no bindable variable.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

/**
 * Binding of the error dialog of the automated valet parking drop-off.
 */
public abstract class DialogAvpDropOffErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avpErrorAlert;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton btnAvpOk;

  @NonNull
  public final android.widget.TextView errorTxtMessage;

  @NonNull
  public final android.widget.TextView errorTxtTitle;

  protected DialogAvpDropOffErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avpErrorAlert, com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton btnAvpOk, android.widget.TextView errorTxtMessage, android.widget.TextView errorTxtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avpErrorAlert = avpErrorAlert;
    this.btnAvpOk = btnAvpOk;
    this.errorTxtMessage = errorTxtMessage;
    this.errorTxtTitle = errorTxtTitle;
  }

  /**
   * With attachToRoot true the inflated dialog is added to root at once. With root null, no parent
   * layout parameters are applied to the layout's root view.
   */
  @NonNull
  public static DialogAvpDropOffErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogAvpDropOffErrorBinding>inflateInternal(inflater, R.layout.dialog_avp_drop_off_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAvpDropOffErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogAvpDropOffErrorBinding>inflateInternal(inflater, R.layout.dialog_avp_drop_off_error, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps views that already exist instead of inflating new ones. The cast holds only when the
   * view comes from dialog_avp_drop_off_error.
   */
  public static DialogAvpDropOffErrorBinding bind(@NonNull View view) {
    return (DialogAvpDropOffErrorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_avp_drop_off_error);
  }
}
