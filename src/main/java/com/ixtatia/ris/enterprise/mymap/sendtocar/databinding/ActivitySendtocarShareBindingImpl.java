/*
 * Connects an activity_sendtocar_share view to a SendToCarShareDialogViewModel so that its loading
 * LiveData drives the spinner's visibility. setViewModel stores the model, announces BR.viewModel
 * and requests a rebind. executeBindings re-registers the loading LiveData in slot 0 and turns its
 * value into a visibility. mDirty is the state that setters, LiveData changes and the rebind
 * share, and it is guarded by synchronizing on the binding.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbrs.sendtocar.SendToCarShareDialogViewModel;
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

/**
 * Binds activity_sendtocar_share: the spinner shows while the view model is loading; each observed
 * value is re-read on every rebind.
 */
public class ActivitySendtocarShareBindingImpl extends ActivitySendtocarShareBinding {

  /**
   * Views found by id rather than by binding tag; content_container goes to slot 1 of the bindings
   * array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content_container, 1);
  }

  private boolean mDirty = true;

  public ActivitySendtocarShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 the outer view, 1 the content container and 2 the loading spinner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivitySendtocarShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The single local field is used by the loading LiveData registration.
    super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[1],
      (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.loadingSpinner.setTag(null);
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
      setViewModel((SendToCarShareDialogViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SendToCarShareDialogViewModel viewModel) {
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
    invalidateAll();
  }

  /**
   * Any change to the observed LiveData marks the binding dirty; returning true lets the base
   * class schedule the rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // Cleared before the read so that a change during binding is not lost.
    synchronized(this) {
      mDirty = false;
    }
    androidx.lifecycle.MutableLiveData<Boolean> loading = mViewModel != null ? mViewModel.getLoading() : null;
    // Observing in slot 0 means a later change to loading calls onFieldChange and schedules a
    // rebind; a null view model drops the observer.
    updateLiveDataRegistration(0, loading);
    // safeUnbox turns a null Boolean into false, so a missing model or an unset loading value is
    // treated as not loading.
    this.loadingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnbox(loading != null ? loading.getValue() : null)));
  }
}
