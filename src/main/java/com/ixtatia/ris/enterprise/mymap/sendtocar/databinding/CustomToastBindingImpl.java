/*
 * Fills a custom_toast view from its isSuccessful flag, using the success string and drawable when
 * it is true and the failure ones otherwise. setIsSuccessful stores the flag, announces
 * BR.isSuccessful and requests a rebind, and executeBindings makes the choice after clearing
 * mDirty. The flag is a plain value rather than LiveData, so the toast changes when the setter or
 * invalidateAll is called.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;

/**
 * Binds custom_toast: each observed value is re-read on every rebind.
 */
public class CustomToastBindingImpl extends CustomToastBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public CustomToastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is mboundView0, 1 the icon and 2 the text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private CustomToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.toastIcon.setTag(null);
    this.toastText.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.isSuccessful == variableId) {
      setIsSuccessful((java.lang.Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setIsSuccessful(@Nullable java.lang.Boolean isSuccessful) {
    this.mIsSuccessful = isSuccessful;
    notifyPropertyChanged(BR.isSuccessful);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // Cleared first, so a setter call made during binding schedules another pass.
    synchronized(this) {
      mDirty = false;
    }
    // Boolean.TRUE.equals treats null and false alike: null or FALSE picks the failure text and
    // icon, and only TRUE picks the success ones.
    boolean success = Boolean.TRUE.equals(mIsSuccessful);
    this.toastText.setText(success ? com.ixtatia.ris.enterprise.mymap.sendtocar.R.string.send_to_car_toast_success
        : com.ixtatia.ris.enterprise.mymap.sendtocar.R.string.send_to_car_toast_failure);
    this.toastIcon.setImageResource(success ? com.ixtatia.ris.enterprise.mymap.sendtocar.R.drawable.ic_send_to_car_success
        : com.ixtatia.ris.enterprise.mymap.sendtocar.R.drawable.ic_send_to_car_failure);
  }
}
