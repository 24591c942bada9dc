/*
 * Fills the charging-detail fragment's views from its view model and keeps them current. The
 * constructor locates the four views, wires the close click and schedules a first rebind;
 * executeBindings later copies the title and the item list into the views. A single dirty flag,
 * guarded by the instance lock, is set by invalidateAll, setViewModel and any observed LiveData
 * change, and cleared at the start of each rebind. The two LiveData values are observed through
 * slots 0 and 1, matching the field count of 2 passed to the base constructor.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds fragment_charging_detail2: each observed value is re-read on every rebind.
 */
public class FragmentChargingDetail2BindingImpl extends FragmentChargingDetail2Binding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.view.View mboundView3;

  private boolean mDirty = true;

  public FragmentChargingDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four views indexed by their binding tag: the root at 0, the title at 1,
    // the list at 2 and the close view at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private FragmentChargingDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      , (android.widget.TextView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.title.setTag(null);
    this.chargingDetailContainer.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    // mViewModel is read at click time, so a later setViewModel takes effect without rewiring;
    // with no view model the click does nothing.
    this.mboundView3.setOnClickListener(view -> {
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
      setViewModel((com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel viewModel) {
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
      // Cleared before any value is read, so a change arriving during this pass sets the flag
      // again and is not lost.
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> titleData = mViewModel != null ? mViewModel.getTitle() : null;
    // Moves the observer in slot 0 to the current title LiveData; a null source drops the
    // observation, as happens when the view model is null.
    updateLiveDataRegistration(0, titleData);
    Object titleValue = titleData != null ? titleData.getValue() : null;
    androidx.lifecycle.LiveData<?> chargingPointDetailsData = mViewModel != null ? mViewModel.getChargingPointDetails() : null;
    updateLiveDataRegistration(1, chargingPointDetailsData);
    Object chargingPointDetailsValue = chargingPointDetailsData != null ? chargingPointDetailsData.getValue() : null;
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue instanceof CharSequence ? (CharSequence) titleValue : null);
    // A null or non-list value skips the call, so the list keeps its earlier items, whereas a
    // title that is not a CharSequence clears the text above.
    if (chargingPointDetailsValue instanceof java.util.List) {
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.chargingDetailContainer, (java.util.List) chargingPointDetailsValue, null);
    }
  }
}
