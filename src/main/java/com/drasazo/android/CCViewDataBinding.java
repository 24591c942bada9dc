/*
 * Abstract data binding for the capture_cc_activity layout: it holds non-null references to the
 * card entry form's views (card number, name, expiry month and year, CVV, consent switch, save
 * button, progress bar and guidelines) and two bindable variables, a CaptureCardViewModel and a
 * CCStringProvider. Their setters are left to a concrete subclass, while the getters only read the
 * protected fields. The static inflate and bind factories all go through ViewDataBinding's
 * internal helpers with this layout id, and the library then chooses the concrete binding class
 * through the app's DataBinderMapper.
 */
package com.drasazo.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.drasazo.android.view.CCStringProvider;
import com.drasazo.android.view.CaptureCardViewModel;

public abstract class CCViewDataBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LinearLayout consentBox;

  @NonNull
  public final SwitchCompat consentCheckBox;

  @NonNull
  public final TextView consentCheckBoxText;

  @NonNull
  public final TextView consentTextView;

  @NonNull
  public final TextInputEditText cvvEditText;

  @NonNull
  public final ImageView cvvImageView;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final ImageView expiryDateImageView;

  @NonNull
  public final ImageView expiryDateImageView2;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextInputLayout monthEditLayout;

  @NonNull
  public final TextInputEditText monthEditText;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputLayout yearEditLayout;

  @NonNull
  public final TextInputEditText yearEditText;

  /**
   * Stays null until a subclass's setViewmodel stores a value here; getViewmodel simply returns
   * this field.
   */
  @Bindable
  protected CaptureCardViewModel mViewmodel;

  @Bindable
  protected CCStringProvider mStringProvider;

  /**
   * Views are assigned to the matching final fields one by one, and _localFieldCount goes
   * unchanged to ViewDataBinding, so callers must pass the views found in the inflated
   * capture_cc_activity hierarchy in this parameter order.
   */
  protected CCViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText cardNumberEditText, TextInputLayout cardNumberLayout,
      Guideline centerGuideline, LinearLayout consentBox, SwitchCompat consentCheckBox,
      TextView consentCheckBoxText, TextView consentTextView, TextInputEditText cvvEditText,
      ImageView cvvImageView, TextInputLayout cvvLayout, ImageView expiryDateImageView,
      ImageView expiryDateImageView2, Guideline leftGuideline, TextInputLayout monthEditLayout,
      TextInputEditText monthEditText, TextInputEditText nameEditText, TextInputLayout nameLayout,
      ProgressBar progressBar, Guideline rightGuideline, Button saveButton,
      TextInputLayout yearEditLayout, TextInputEditText yearEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberLayout = cardNumberLayout;
    this.centerGuideline = centerGuideline;
    this.consentBox = consentBox;
    this.consentCheckBox = consentCheckBox;
    this.consentCheckBoxText = consentCheckBoxText;
    this.consentTextView = consentTextView;
    this.cvvEditText = cvvEditText;
    this.cvvImageView = cvvImageView;
    this.cvvLayout = cvvLayout;
    this.expiryDateImageView = expiryDateImageView;
    this.expiryDateImageView2 = expiryDateImageView2;
    this.leftGuideline = leftGuideline;
    this.monthEditLayout = monthEditLayout;
    this.monthEditText = monthEditText;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.saveButton = saveButton;
    this.yearEditLayout = yearEditLayout;
    this.yearEditText = yearEditText;
  }

  /**
   * getViewmodel reads mViewmodel, so it reflects only what an implementation of this method
   * stores there.
   */
  public abstract void setViewmodel(@Nullable CaptureCardViewModel viewmodel);

  @Nullable
  public CaptureCardViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Same contract as setViewmodel: getStringProvider returns mStringProvider, which an
   * implementation of this method must keep current.
   */
  public abstract void setStringProvider(@Nullable CCStringProvider stringProvider);

  @Nullable
  public CCStringProvider getStringProvider() {
    return mStringProvider;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added to
   * root, and with false root only supplies layout parameters.
   */
  @NonNull
  public static CCViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CCViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so the binding the library builds for
    // capture_cc_activity must be a CCViewDataBinding subclass.
    return ViewDataBinding.<CCViewDataBinding>inflateInternal(inflater, R.layout.capture_cc_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CCViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CCViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached view, so no parent layout parameters are
    // applied to the root.
    return ViewDataBinding.<CCViewDataBinding>inflateInternal(inflater, R.layout.capture_cc_activity, null, false, component);
  }

  public static CCViewDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CCViewDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated; for a root whose tag does not match the layout, the
    // mapper throws rather than returning a binding.
    return (CCViewDataBinding)bind(component, view, R.layout.capture_cc_activity);
  }
}
