/*
 * Concrete binding for the vehicle-selection fragment that keeps the vehicle list and the two
 * buttons in step with a VehicleSelectorViewModel. Each change is recorded as a bit in
 * mDirtyFlags: 0x1 when the observed vehicle list reports a change, 0x2 when a new view model is
 * set, and 0x4 on invalidateAll. executeBindings takes and clears these bits under the lock,
 * pushes the current list into the RecyclerView and wires the click listeners. Both listeners lead
 * into _internalCallbackOnClick with source ids 1 and 2, which call back() or select() on whatever
 * view model is current at click time.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

public class FragmentSendtocarSelectVehicleBindingImpl extends FragmentSendtocarSelectVehicleBinding implements com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the divider is located by id, into slot 4. The other views are found through tags in
    // the layout, and the constructor clears those tags once they are mapped.
    sViewsWithIds.put(R.id.view_divider_bottom, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.view.View.OnClickListener mCallback1;  // VehicleSelectorViewModel.back

  @NonNull
  private final android.view.View.OnClickListener mCallback2;  // VehicleSelectorViewModel.select

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
   * the first bind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSendtocarSelectVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-slot array: 0 is the root ConstraintLayout, 1 the vehicle list, 2
    // the close button, 3 the select button and 4 the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSendtocarSelectVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is reserved, slot 0, which tracks the view model's vehicle list.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[2]
      , (android.widget.Button) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.view.View) bindings[4]
      );
    this.btnClose.setTag(null);
    this.btnSelectVehicle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.vehiclesList.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Because 0x4 falls inside the 0x7 mask, a full invalidate
        // re-reads the list and also wires the listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is still outstanding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false so the caller can try elsewhere. A
    // value of the wrong type fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleSelectorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleSelectorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 alone is enough to pass the 0x7 check in executeBindings, so a new model re-reads
      // its list.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the vehicle list registered in executeBindings; other slots do not exist here.
        return onChangeViewModelVehiclesViewList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVehiclesViewList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleItem> ViewModelVehiclesViewList, int fieldId) {
    // Only whole-object notifications (BR._all) mark the list dirty; a notification for a specific
    // property id returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change arriving during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleItem> viewModelVehiclesViewList = null;
    com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleSelectorViewModel viewModel = mViewModel;

    // Runs on any of the list, model or full-invalidate bits, so the observation always follows
    // the list of the current model.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getVehiclesViewList()
                    viewModelVehiclesViewList = viewModel.getVehiclesViewList();
                }
                // Moves observation slot 0 to the current list. When there is no model the list is
                // null, so the previous list stops being observed.
                updateLiveDataRegistration(0, viewModelVehiclesViewList);


                if (viewModelVehiclesViewList != null) {
                    // read viewModel.getVehiclesViewList().getValue()
                    viewModelVehiclesViewList.getValue();
                }
    }
    // Listeners are set only on a full invalidate. They read mViewModel at click time, so they
    // need no rewiring when the model changes.
    if ((dirtyFlags & 0x4L) != 0) {

        this.btnClose.setOnClickListener(mCallback1);
        this.btnSelectVehicle.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Runs under the same condition as the read above, so the RecyclerView always gets the
        // freshly read list, which is null when no model is set.
        com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.vehiclesList, viewModelVehiclesViewList);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleSelectorViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Without a view model, both clicks do nothing.
    if (sourceId == 1) {
      // viewModel.back()
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.back();
      }
    }
    else if (sourceId == 2) {
      // viewModel.select()
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.select();
      }
    }
  }

}
