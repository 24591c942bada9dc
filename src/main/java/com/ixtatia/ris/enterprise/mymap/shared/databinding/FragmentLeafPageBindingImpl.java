/*
 * Connects a LeafPageViewModel to the leaf page header. Four buttons forward clicks to the view
 * model, and six LiveData values set the icons of two image buttons and the visibility of all
 * four. executeBindings fetches each LiveData, registers it in slots 0 to 5 and applies its
 * current value. The registrations make later value changes dirty the binding again through
 * onFieldChange. LiveData is observed through the lifecycle owner set on the binding; without one,
 * the views reflect only values read during explicit rebinds.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.BR;

/**
 * Binds fragment_leaf_page: each observed value is re-read on every rebind.
 */
public class FragmentLeafPageBindingImpl extends FragmentLeafPageBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public FragmentLeafPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight tagged views: the root at index 0, and indices 1 to 7 for the close icon, cancel
    // button, action icon, save button, swipe handle, container and header.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
  }

  private FragmentLeafPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local field slots, one for each LiveData registered in executeBindings. The views are
    // handed to the superclass in the order its fields expect.
    super(bindingComponent, root, 6
      , (android.widget.ImageView) bindings[1]
      , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.FrameLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      );
    this.buttonAction.setTag(null);
    this.buttonCancelText.setTag(null);
    this.buttonClose.setTag(null);
    this.buttonSaveText.setTag(null);
    // The swipe handle, container and header only have their tags cleared here. No expression in
    // executeBindings writes to them.
    this.icSwipeToCloseHandle.setTag(null);
    this.leafPageContainer.setTag(null);
    this.leafPageHeader.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Each click listener reads mViewModel when the click happens, so it follows view-model swaps.
    // With no view model, a click does nothing.
    this.buttonClose.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.onClickBack();
    });
    this.buttonCancelText.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.onClickCancel();
    });
    this.buttonSaveText.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.onClickSave();
    });
    this.buttonAction.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.onClickAction();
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

  /**
   * Only BR.viewModel is accepted. Any other id returns false, so the caller can tell that the
   * variable does not belong to this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel viewModel) {
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
    invalidateAll();
  }

  /**
   * Reached when a registered LiveData changes. It marks the binding dirty and returns true so a
   * rebind is scheduled.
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
    synchronized(this) {
      mDirty = false;
    }
    // Each LiveData is registered before its value is read, so a new view model moves the
    // observers to its own LiveData objects. A null view model passes null, which releases the
    // previous registrations.
    androidx.lifecycle.MutableLiveData<Integer> imageLeft = mViewModel != null ? mViewModel.getImageLeftRes() : null;
    updateLiveDataRegistration(0, imageLeft);
    androidx.lifecycle.MutableLiveData<Integer> imageRight = mViewModel != null ? mViewModel.getImageRightRes() : null;
    updateLiveDataRegistration(1, imageRight);
    androidx.lifecycle.MutableLiveData<Boolean> back = mViewModel != null ? mViewModel.isBackVisible() : null;
    updateLiveDataRegistration(2, back);
    androidx.lifecycle.MutableLiveData<Boolean> action = mViewModel != null ? mViewModel.isActionVisible() : null;
    updateLiveDataRegistration(3, action);
    androidx.lifecycle.MutableLiveData<Boolean> save = mViewModel != null ? mViewModel.isSaveTextVisible() : null;
    updateLiveDataRegistration(4, save);
    androidx.lifecycle.MutableLiveData<Boolean> cancel = mViewModel != null ? mViewModel.isCancelTextVisible() : null;
    updateLiveDataRegistration(5, cancel);
    // A null LiveData or null value unboxes to 0, and that 0 is what setImageFromRes receives for
    // the icon.
    com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.buttonClose, safeUnbox(imageLeft != null ? imageLeft.getValue() : null));
    com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.buttonAction, safeUnbox(imageRight != null ? imageRight.getValue() : null));
    // Each visibility flag unboxes null to false before conversion. For example, with no view
    // model the back, action, save and cancel buttons all get the visibility produced for false.
    this.buttonClose.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnbox(back != null ? back.getValue() : null)));
    this.buttonAction.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnbox(action != null ? action.getValue() : null)));
    this.buttonSaveText.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnbox(save != null ? save.getValue() : null)));
    this.buttonCancelText.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnbox(cancel != null ? cancel.getValue() : null)));
  }
}
