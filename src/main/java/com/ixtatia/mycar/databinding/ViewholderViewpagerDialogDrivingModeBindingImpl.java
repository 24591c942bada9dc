/*
 * Fills the driving-mode page views from a DrivingModeDialogViewPagerModel. setModel stores the
 * model, sets dirty bit 0x1, notifies listeners of property id 10 and requests a rebind, while the
 * constructor's invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * object lock, then reads icon, title and content from the model outside that lock and pushes them
 * to the image and text views. A null model leaves both strings null and the icon 0, and the views
 * are set to those values rather than left as they were.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderViewpagerDialogDrivingModeBindingImpl extends ViewholderViewpagerDialogDrivingModeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Slot 0 of the bindings array; it is held here so its tag can be cleared in the constructor.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public ViewholderViewpagerDialogDrivingModeBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root at 0, image at 1, title at 2 and content at 3, matching the casts in the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4
        , sIncludes, sViewsWithIds));
  }

  private ViewholderViewpagerDialogDrivingModeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
    );
    this.ivImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvContent.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones value with 0x2 only. A model set before the first pass then
      // adds 0x1, and the 0x3 mask in executeBindings still catches both.
      mDirtyFlags = 0x2L;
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
    // 10 is the binding id of the "model" variable
    if (10 == variableId) {
      setModel((com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeDialogViewPagerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable
      com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeDialogViewPagerModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // The OR keeps any pending 0x2 from invalidateAll. For example, flags of 0x2 become 0x3, and
      // one binding pass handles both.
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered for id 10 learn of the new model before the rebind is requested.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means a setModel that arrives during the
      // pass sets 0x1 again and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelContent = null;
    int modelIcon = 0;
    com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeDialogViewPagerModel model = mModel;
    java.lang.String modelTitle = null;

    // Mask 0x3 covers both the model bit and the full-invalidate bit, so either cause reloads all
    // three values.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.content
        modelContent = model.getContent();
        // read model.title
        modelTitle = model.getTitle();
        // read model.icon
        modelIcon = model.getIcon();
      }
    }
    // Uses the same mask as the read above, so the views are written exactly when fresh values
    // were read.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null model reaches this call with icon 0.
      com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivImage, modelIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
  flag mapping end*/
}
