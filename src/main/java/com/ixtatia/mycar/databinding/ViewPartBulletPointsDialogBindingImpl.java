/*
 * Fills the bullet point list from the dialog's model. setModel, or setVariable with id 10, stores
 * the model, raises dirty bit 0x1, announces the change and requests a rebind; invalidateAll
 * raises bit 0x2 instead. executeBindings takes and clears the bits under the lock. If either bit
 * is set and a model exists, it passes the model's list and the LinearLayout to
 * BulletPointBindings.bindBulletPoints.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public class ViewPartBulletPointsDialogBindingImpl extends ViewPartBulletPointsDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_bullet_points, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewPartBulletPointsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewPartBulletPointsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything, and 0x1 marks a changed model. Both lead to the same work
      // in executeBindings.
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
    // 10 is the same id that setModel announces with notifyPropertyChanged. Any other id returns
    // false, telling the caller that this layout has no such variable.
    if (10 == variableId) {
      setModel((com.ixtatia.mycar.shared.popup.bulletpoint.MBBulletPointDialogViewModel) variable);
      return true;
    }
    return false;
  }

  public void setModel(@Nullable com.ixtatia.mycar.shared.popup.bulletpoint.MBBulletPointDialogViewModel model) {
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
    com.ixtatia.mycar.shared.popup.bulletpoint.MBBulletPointDialogViewModel model = mModel;
    // 0x3 covers both bits. Example: after the constructor the flags are 0x2. setModel ORs in 0x1,
    // giving 0x3. The next pass sees a non-zero result, binds the list, and leaves the flags at 0.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model this pass leaves the LinearLayout as it is.
      if (model != null) {
        com.ixtatia.mycar.shared.popup.bulletpoint.BulletPointBindings.bindBulletPoints(this.llBulletPoints, model.getBulletPointList());
      }
    }
  }
}
