/*
 * Binds a title bar's two text views and close button to a BaseGeofencingViewModel. A new view
 * model, or a change in its title or subtitle LiveData, marks the binding dirty and requests a
 * rebind. executeBindings then clears the flag, re-registers both LiveData sources and copies
 * their values into the text views.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.geofencing.BR;

/**
 * Binds layout_title_bar: each observed value is re-read on every rebind.
 */
public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starts true so hasPendingBindings reports work before the first executeBindings; every read
   * and write of it takes the instance lock.
   */
  private boolean mDirty = true;

  public LayoutTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the count of tagged views: the root at index 0, then title, subtitle and close button
    // at 1 to 3, as cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private LayoutTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed fields, matching LiveData slot 0 (title) and slot 1
    // (subtitle) in executeBindings.
    super(bindingComponent, root, 2
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      );
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.btnClose.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // mViewModel is read at click time, so a view model set later still gets the click; with none
    // set, nothing happens.
    this.btnClose.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.onCloseClicked();
    });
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
    if (BR.viewModel == variableId) {
      setViewModel((com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel viewModel) {
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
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
    synchronized(this) {
      // Cleared before the values are read, so a change that arrives during binding sets the flag
      // again and is not lost.
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> titleData = mViewModel != null ? mViewModel.getTitle() : null;
    updateLiveDataRegistration(0, titleData);
    Object titleValue = titleData != null ? titleData.getValue() : null;
    androidx.lifecycle.LiveData<?> subtitleData = mViewModel != null ? mViewModel.getSubtitle() : null;
    updateLiveDataRegistration(1, subtitleData);
    Object subtitleValue = subtitleData != null ? subtitleData.getValue() : null;
    // A value that is not a CharSequence, for example an Integer, is passed as null and leaves the
    // view empty.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue instanceof CharSequence ? (CharSequence) titleValue : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitleValue instanceof CharSequence ? (CharSequence) subtitleValue : null);
  }
}
