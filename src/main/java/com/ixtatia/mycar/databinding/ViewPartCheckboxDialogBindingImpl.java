/*
 * Shows the model's formatted content and check box text, each only when present, and forwards
 * check box changes to the model. setModel, or setVariable with id 10, stores the model and raises
 * bit 0x1; invalidateAll raises 0x2. executeBindings takes and clears those bits together. When
 * either bit is set, it reads both texts once from the model and applies text, visibility and
 * listener in one pass.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public class ViewPartCheckboxDialogBindingImpl extends ViewPartCheckboxDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cb_checkbox_dialog, 1);
    sViewsWithIds.put(R.id.tv_checkbox_dialog_content, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewPartCheckboxDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewPartCheckboxDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox) bindings[1]
        , (android.widget.TextView) bindings[2]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (10 == variableId) {
      setModel((com.ixtatia.mycar.shared.popup.checkbox.MBCheckBoxDialogViewModel) variable);
      return true;
    }
    return false;
  }

  public void setModel(@Nullable com.ixtatia.mycar.shared.popup.checkbox.MBCheckBoxDialogViewModel model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixtatia.mycar.shared.popup.checkbox.MBCheckBoxDialogViewModel model = mModel;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null model gives null for both texts, so both views end up hidden.
      CharSequence content = model != null ? model.getSpannableText() : null;
      String checkboxText = model != null ? model.getCheckboxText() : null;
      this.tvCheckboxDialogContent.setText(content);
      // Visibility depends only on null. Any non-null content, whatever its length, keeps the view
      // visible.
      this.tvCheckboxDialogContent.setVisibility(content == null ? View.GONE : View.VISIBLE);
      this.cbCheckboxDialog.setText(checkboxText);
      this.cbCheckboxDialog.setVisibility(checkboxText == null ? View.GONE : View.VISIBLE);
      if (model != null) {
        // The lambda captures the model of this pass. A later setModel triggers a new pass that
        // replaces the listener, so after that pass check changes reach the new model.
        final com.ixtatia.mycar.shared.popup.checkbox.MBCheckBoxDialogViewModel vm = model;
        this.cbCheckboxDialog.setOnCheckedChangeListener((button, checked) -> vm.onCheckBoxClicked(checked));
      } else {
        // Removing the listener when there is no model keeps a previous model from receiving check
        // changes.
        this.cbCheckboxDialog.setOnCheckedChangeListener(null);
      }
    }
  }
}
