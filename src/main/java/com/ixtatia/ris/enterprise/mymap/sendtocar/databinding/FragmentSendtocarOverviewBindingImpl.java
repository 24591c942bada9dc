/*
 * Drives the send-to-car overview screen from an OverviewViewModel: the location text, a vehicle
 * label built from model name and licence plate, the chooser's visibility and clickability, the
 * close and send buttons and a sending spinner. It also routes three clicks back into the view
 * model. Five LiveData fields are observed as local fields 0 to 4, and each change sets a low bit
 * in mDirtyFlags. executeBindings snapshots those bits, reads only the LiveData they call for and
 * writes only the views they affect. Bits from 0x80 upward are never stored in mDirtyFlags; they
 * are added to the local copy during a pass to record which way a condition went, so later steps
 * can test it.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbrs.sendtocar.overview.OverviewViewModel;
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

public class FragmentSendtocarOverviewBindingImpl extends FragmentSendtocarOverviewBinding implements com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // These views have ids but no expressions. Slots 8 and 9 follow the eight bound views at 0 to
    // 7: root, location text, chooser, vehicle name, arrow, close, send and spinner.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_location, 8);
    sViewsWithIds.put(R.id.view_divider_bottom, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  public FragmentSendtocarOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots are mapped, one for each of indexes 0 to 9 read in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentSendtocarOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields, one per observed LiveData: 0 locationDescription, 1 sendingLocation, 2
    // location, 3 vehiclesCount, 4 selectedVehicle. These are the ids used by
    // updateLiveDataRegistration and switched on in onFieldChange.
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[9]
        );
    this.btnArrowChoose.setTag(null);
    this.btnClose.setTag(null);
    this.btnSend.setTag(null);
    this.chooserContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sendingSpinner.setTag(null);
    this.tvLocationAddress.setTag(null);
    this.tvVehicleName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 2);
    mCallback5 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 1);
    mCallback7 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 3);
    // Runs last so that the first pass finds every view and callback already in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask in executeBindings (0x61, 0x62, 0x68, 0x70, 0x74, 0x7f), so
        // this one bit recomputes every view. The button listeners, guarded by 0x40 alone, are
        // installed only on such passes.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // A value of the wrong type throws ClassCastException here instead of making the method
      // return false.
      setViewModel((OverviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OverviewViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is also in every view-model mask, so swapping the view model re-reads all five
      // LiveData fields. It does not reinstall the button listeners, which need 0x40.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers must stay in step with the ids passed to updateLiveDataRegistration; if one
    // side is renumbered alone, the wrong bit gets marked.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLocationDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelSendingLocation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelLocation((androidx.lifecycle.MutableLiveData<com.ixtatia.mbrs.sendtocar.model.ShareableSendToCarWaypoint>) object, fieldId);
      case 3 :
        return onChangeViewModelVehiclesCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangeViewModelSelectedVehicle((androidx.lifecycle.MutableLiveData<com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLocationDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocationDescription, int fieldId) {
    // Only a whole-value change (BR._all) counts. Each handler sets its own bit (0x1, 0x2, 0x4,
    // 0x8 or 0x10) and returns true, which makes the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSendingLocation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSendingLocation, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLocation(androidx.lifecycle.MutableLiveData<com.ixtatia.mbrs.sendtocar.model.ShareableSendToCarWaypoint> ViewModelLocation, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVehiclesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVehiclesCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedVehicle(androidx.lifecycle.MutableLiveData<com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities> ViewModelSelectedVehicle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock, so changes that arrive mid-pass set
      // fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelLocationDescriptionGetValue = null;
    java.lang.Boolean viewModelSendingLocationGetValue = null;
    boolean viewModelHasMultipleVehicles = false;
    boolean viewModelHasVehicle = false;
    boolean viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalse = false;
    com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities viewModelSelectedVehicleGetValue = null;
    com.ixtatia.mbrs.sendtocar.overview.OverviewViewModel viewModel = mViewModel;
    java.lang.String viewModelSelectedVehicleGetLicensePlate = null;
    int viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalseInt4 = 0;
    com.ixtatia.mbrs.sendtocar.model.ShareableSendToCarWaypoint viewModelLocationValue = null;
    java.lang.String viewModelSelectedVehicleGetModelName = null;
    boolean viewModelLocationValueBoolean = false;
    java.lang.Boolean viewModelVehiclesCount6Integer1 = null;
    boolean viewModelSelectedVehicleLicensePlateNotEmpty = false;
    java.lang.String viewModelSelectedVehicleLicensePlateSuffix = null;
    java.lang.String stringFormatTvVehicleNameJavaLangStringTjavaLangStringLlicensePlateLTlicensePlateJavaLangStringTisEmptyViewModelSelectedVehicleModelName32androidTextTextUtilsIsEmptyViewModelSelectedVehicleLicensePlate22TvVehicleNameJavaLangStringTjavaLangStringLlicensePlateLTlicensePlateJavaLangStringTisEmptyViewModelSelectedVehicleModelName32 = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSendingLocation = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationDescription = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelVehiclesCount = null;
    androidx.lifecycle.MutableLiveData<com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities> viewModelSelectedVehicle = null;
    java.lang.Integer viewModelVehiclesCount22 = null;
    java.lang.Boolean viewModelSelectedVehicleAndViewModelLocation = null;
    androidx.lifecycle.MutableLiveData<com.ixtatia.mbrs.sendtocar.model.ShareableSendToCarWaypoint> viewModelLocation = null;
    java.lang.Boolean viewModelSelectedVehicle108 = null;
    boolean viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalse1 = false;

    // 0x7f covers the five LiveData bits, the view-model bit and the full-refresh bit. Each inner
    // block then narrows the test to its own LiveData bit plus 0x20 and 0x40.
    if ((dirtyFlags & 0x7fL) != 0) {

        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.locationDescription
                    viewModelLocationDescription = viewModel.getLocationDescription();
                }
                // Registering on each pass follows a swapped view model and unregisters the
                // observer when the LiveData is null.
                updateLiveDataRegistration(0, viewModelLocationDescription);


                if (viewModelLocationDescription != null) {
                    // read viewModel.locationDescription.getValue()
                    viewModelLocationDescriptionGetValue = viewModelLocationDescription.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendingLocation
                        viewModelSendingLocation = viewModel.getSendingLocation();
                    }
                    updateLiveDataRegistration(1, viewModelSendingLocation);

                    if (viewModelSendingLocation != null) {
                        // read viewModel.sendingLocation.getValue()
                        viewModelSendingLocationGetValue = viewModelSendingLocation.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendingLocation.getValue())
                    viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendingLocationGetValue);
        // A null sendingLocation value unboxes to false, so an unset flag counts as not sending.
        // The branch is recorded as 0x1000 (sending) or 0x800 (not sending), in the local copy
        // only.
        if((dirtyFlags & 0x62L) != 0) {
            if(viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalse) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendingLocation.getValue())
                    viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalse1 = !viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalse;


                    // read ViewModelSendingLocationViewModelSendingLocationGetValueBooleanFalse ? View.INVISIBLE : View.VISIBLE
                    viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalseInt4 = ((viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // A null count unboxes to 0, so only a count of 2 or more sets hasMultipleVehicles; a
            // count of 1 or 0 leaves it false.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehiclesCount
                        viewModelVehiclesCount = viewModel.getVehiclesCount();
                    }
                    updateLiveDataRegistration(3, viewModelVehiclesCount);

                    if (viewModelVehiclesCount != null) {
                        // read viewModel.vehiclesCount.getValue()
                        viewModelVehiclesCount22 = viewModelVehiclesCount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehiclesCount.getValue()) > 1
                    viewModelVehiclesCount6Integer1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehiclesCount22)) > (1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehiclesCount.getValue()) > 1)
                    viewModelHasMultipleVehicles = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehiclesCount6Integer1);
            }
            // A location change (0x4) also enters this block, because the chooser's visibility
            // depends on both the vehicle and the location and is decided further down.
            if ((dirtyFlags & 0x74L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedVehicle
                            viewModelSelectedVehicle = viewModel.getSelectedVehicle();
                        }
                        updateLiveDataRegistration(4, viewModelSelectedVehicle);

                        if (viewModelSelectedVehicle != null) {
                            // read viewModel.selectedVehicle.getValue()
                            viewModelSelectedVehicleGetValue = viewModelSelectedVehicle.getValue();
                        }

                // The model name and plate are re-read only when the vehicle, the view model or
                // everything changed, not on a location change alone.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModelSelectedVehicleGetValue != null) {
                            // read viewModel.selectedVehicle.getValue().getModelName()
                            viewModelSelectedVehicleGetModelName = viewModelSelectedVehicleGetValue.getModelName();
                            // read viewModel.selectedVehicle.getValue().getLicensePlate()
                            viewModelSelectedVehicleGetLicensePlate = viewModelSelectedVehicleGetValue.getLicensePlate();
                        }


                        // read !TextUtils.isEmpty(viewModel.selectedVehicle.licensePlate)
                        viewModelSelectedVehicleLicensePlateNotEmpty = !android.text.TextUtils.isEmpty(viewModelSelectedVehicleGetLicensePlate);
            // 0x400 marks a non-empty plate, which later builds the suffix. 0x200 marks an empty
            // or null plate, for which TextUtils.isEmpty returns true.
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelSelectedVehicleLicensePlateNotEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                }


                        // read viewModel.selectedVehicle.getValue() != null
                        viewModelSelectedVehicle108 = (viewModelSelectedVehicleGetValue) != (null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedVehicle.getValue() != null)
                        viewModelHasVehicle = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedVehicle108);
            // 0x100 (vehicle present) is the bit the location block tests; 0x80 leaves that block
            // skipped and hasVehicle false.
            if((dirtyFlags & 0x74L) != 0) {
                if(viewModelHasVehicle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
    }
    // the location is only observed while a vehicle is selected
    if ((dirtyFlags & 0x100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    // Location is field 2, and its changes set 0x4. That bit re-enters the 0x74
                    // block, which settles this gate again before the location is re-read.
                    updateLiveDataRegistration(2, viewModelLocation);

                    if (viewModelLocation != null) {
                        // read viewModel.location.getValue()
                        viewModelLocationValue = viewModelLocation.getValue();
                    }


                    // read viewModel.location.getValue() != null
                        viewModelSelectedVehicleAndViewModelLocation = (viewModelLocationValue) != (null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.location.getValue() != null)
                        viewModelLocationValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedVehicleAndViewModelLocation);
    }
    // For example, a plate of P-1 produces the suffix " (P-1)".
    if ((dirtyFlags & 0x400L) != 0) {
                // read " (" + viewModel.selectedVehicle.licensePlate
                viewModelSelectedVehicleLicensePlateSuffix = " (" + viewModelSelectedVehicleGetLicensePlate;
                // read (" (" + viewModel.selectedVehicle.licensePlate) + ")"
                viewModelSelectedVehicleLicensePlateSuffix = viewModelSelectedVehicleLicensePlateSuffix + ")";
    }
    // the chooser is only shown when both a vehicle and a location are present
    if ((dirtyFlags & 0x74L) == 0 || !viewModelHasVehicle) {
                viewModelLocationValueBoolean = false;
    }
    if ((dirtyFlags & 0x70L) != 0) {
                // For example, model ModelA with plate P-1 gives "ModelA (P-1)". With an empty
                // plate the suffix is replaced by "" and the text is just "ModelA".
                stringFormatTvVehicleNameJavaLangStringTjavaLangStringLlicensePlateLTlicensePlateJavaLangStringTisEmptyViewModelSelectedVehicleModelName32androidTextTextUtilsIsEmptyViewModelSelectedVehicleLicensePlate22TvVehicleNameJavaLangStringTjavaLangStringLlicensePlateLTlicensePlateJavaLangStringTisEmptyViewModelSelectedVehicleModelName32 = java.lang.String.format("%s%s", viewModelSelectedVehicleGetModelName, ((viewModelSelectedVehicleLicensePlateNotEmpty) ? (viewModelSelectedVehicleLicensePlateSuffix) : ("")));
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // Listeners are attached only on a full refresh (0x40). The callback objects never change
        // after construction, so later passes leave them alone.
        this.btnClose.setOnClickListener(mCallback6);
        this.btnSend.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x74L) != 0) {

        this.chooserContainer.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelLocationValueBoolean));
    }
    // While sending, btnClose is disabled, btnSend goes INVISIBLE (keeping its space in the
    // layout) and the spinner gets the visibility for true. When not sending, all three flip.
    if ((dirtyFlags & 0x62L) != 0) {

        this.btnClose.setEnabled(viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalse1);
        this.btnSend.setVisibility(viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalseInt4);
        this.sendingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelSendingLocationViewModelSendingLocationGetValueBooleanFalse));
    }
    if ((dirtyFlags & 0x68L) != 0) {

        // The same flag shows the arrow and is passed as setOnClick's clickable argument. With a
        // count of 1 or less, the chooser keeps the listener but is made unclickable.
        this.btnArrowChoose.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelHasMultipleVehicles));
        androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.chooserContainer, mCallback5, viewModelHasMultipleVehicles);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // A null description, or no view model at all, clears the address text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationAddress, viewModelLocationDescriptionGetValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleName, stringFormatTvVehicleNameJavaLangStringTjavaLangStringLlicensePlateLTlicensePlateJavaLangStringTisEmptyViewModelSelectedVehicleModelName32androidTextTextUtilsIsEmptyViewModelSelectedVehicleLicensePlate22TvVehicleNameJavaLangStringTjavaLangStringLlicensePlateLTlicensePlateJavaLangStringTisEmptyViewModelSelectedVehicleModelName32);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull1 = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull2 = false;
    // Read once, so that whichever case runs sees one view model. A click while none is set does
    // nothing.
    com.ixtatia.mbrs.sendtocar.overview.OverviewViewModel viewModel = mViewModel;

    // An unknown sourceId matches no case and is ignored.
    switch(sourceId) {
      case 2: {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
      case 1: {



                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.openVehicleSelector();
                }
                break;
            }
      case 3: {



                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel.send();
                }
                break;
            }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.locationDescription
      flag 1 (0x2L): viewModel.sendingLocation
      flag 2 (0x4L): viewModel.location
      flag 3 (0x8L): viewModel.vehiclesCount
      flag 4 (0x10L): viewModel.selectedVehicle
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): all
      flag 7 (0x80L): viewModel.selectedVehicle.getValue() == null
      flag 8 (0x100L): viewModel.selectedVehicle.getValue() != null
      flag 9 (0x200L): TextUtils.isEmpty(viewModel.selectedVehicle.licensePlate)
      flag 10 (0x400L): !TextUtils.isEmpty(viewModel.selectedVehicle.licensePlate)
      flag 11 (0x800L): !viewModel.sendingLocation.getValue()
      flag 12 (0x1000L): viewModel.sendingLocation.getValue()
    flag mapping end*/
}
