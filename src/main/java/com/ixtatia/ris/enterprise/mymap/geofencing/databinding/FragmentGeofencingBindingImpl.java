/*
 * Concrete binding for the geofencing list screen: it wires the three buttons to the view model
 * and copies five LiveData values into the views. Data flows one way. The model's LiveData objects
 * are observed in slots 0 to 4, and a change in any of them sets the single dirty flag.
 * executeBindings then re-reads all five values and writes every view. setViewModel replaces the
 * model and schedules a full rebind. The click handlers read the model field at click time, so
 * they follow whichever model is current.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.geofencing.BR;

/**
 * Binds fragment_geofencing: each observed value is re-read on every rebind.
 */
public class FragmentGeofencingBindingImpl extends FragmentGeofencingBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public FragmentGeofencingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: index 0 is the root, 1 to 9 are the views passed to the parent in field order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
  }

  private FragmentGeofencingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observer slots, one for each LiveData registered in executeBindings.
    super(bindingComponent, root, 5
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[8]
      , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[9]
      );
    // The tags used to locate these views are cleared once they have been mapped.
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.btnClose.setTag(null);
    this.rvAreas.setTag(null);
    this.loadingSpinner.setTag(null);
    this.txtNoAreas.setTag(null);
    this.layoutBottomActionbuttons.setTag(null);
    this.btnNewArea.setTag(null);
    this.btnViolations.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // A click before any view model is set does nothing; each click checks the field rather than
    // keeping a model captured at setup.
    this.btnClose.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.onCloseClicked();
    });
    this.btnNewArea.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.onNewAreaClicked();
    });
    this.btnViolations.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.onViolationsClicked();
    });
    setRootTag(root);
    // Starts dirty so the first frame fills the views.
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
      setViewModel((com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel viewModel) {
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      // Any of the five sources changing marks the whole binding dirty, so one new value
      // re-applies all five.
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> titleData = mViewModel != null ? mViewModel.getTitle() : null;
    updateLiveDataRegistration(0, titleData);
    // Values are read as Object, so a title that is not a CharSequence, such as a number, shows as
    // empty text.
    Object titleValue = titleData != null ? titleData.getValue() : null;
    androidx.lifecycle.LiveData<?> subtitleData = mViewModel != null ? mViewModel.getSubtitle() : null;
    updateLiveDataRegistration(1, subtitleData);
    Object subtitleValue = subtitleData != null ? subtitleData.getValue() : null;
    androidx.lifecycle.LiveData<?> rvAreasData = mViewModel != null ? mViewModel.getRecyclerItemList() : null;
    updateLiveDataRegistration(2, rvAreasData);
    Object rvAreasValue = rvAreasData != null ? rvAreasData.getValue() : null;
    androidx.lifecycle.LiveData<?> loadingSpinnerData = mViewModel != null ? mViewModel.isLoading() : null;
    updateLiveDataRegistration(3, loadingSpinnerData);
    Object loadingSpinnerValue = loadingSpinnerData != null ? loadingSpinnerData.getValue() : null;
    androidx.lifecycle.LiveData<?> txtNoAreasData = mViewModel != null ? mViewModel.isListEmpty() : null;
    updateLiveDataRegistration(4, txtNoAreasData);
    Object txtNoAreasValue = txtNoAreasData != null ? txtNoAreasData.getValue() : null;
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue instanceof CharSequence ? (CharSequence) titleValue : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitleValue instanceof CharSequence ? (CharSequence) subtitleValue : null);
    // When the list value is null or not a List, the adapter call is skipped and the RecyclerView
    // keeps what it showed before.
    if (rvAreasValue instanceof java.util.List) {
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.rvAreas, (java.util.List) rvAreasValue, null);
    }
    // Only Boolean.TRUE shows the spinner; false or null, including the case with no view model,
    // hides it with GONE.
    this.loadingSpinner.setVisibility(Boolean.TRUE.equals(loadingSpinnerValue) ? View.VISIBLE : View.GONE);
    this.txtNoAreas.setVisibility(Boolean.TRUE.equals(txtNoAreasValue) ? View.VISIBLE : View.GONE);
  }
}
