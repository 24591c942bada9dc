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
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
  }

  private FragmentLeafPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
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
    this.icSwipeToCloseHandle.setTag(null);
    this.leafPageContainer.setTag(null);
    this.leafPageHeader.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView0.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.onClickBack();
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
  }
}
