/*
 * Fills the remote-key page views from a RemoteKeyDialogViewPagerModel. setModel stores the model,
 * marks bit 0x1, notifies id 10 and requests a rebind, while the constructor's invalidateAll marks
 * 0x2. executeBindings swaps the flags to zero under the lock, then reads iconText, content, title
 * and icon from the model and writes them to the image and the three text views. With a null
 * model, all three texts are set to null and the image receives icon 0.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderViewpagerDialogRemoteKeyBindingImpl extends ViewholderViewpagerDialogRemoteKeyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public ViewholderViewpagerDialogRemoteKeyBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root at 0, image at 1, title at 2, step at 3 and content at 4; the casts below
    // follow this layout order, not the order of the parent's parameters.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5
        , sIncludes, sViewsWithIds));
  }

  private ViewholderViewpagerDialogRemoteKeyBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
    );
    this.ivImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvContent.setTag(null);
    this.tvStep.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x2 remains after this, so hasPendingBindings is true until the next pass zeroes the
      // flags.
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
      setModel((com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable
      com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // The OR preserves a pending 0x2; for example, 0x2 becomes 0x3, and a single pass serves
      // both causes.
      mDirtyFlags |= 0x1L;
    }
    // Property id 10 is the same id that setVariable accepts, so listeners and setVariable refer
    // to the same variable.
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
      // The flags are read and cleared atomically, so a setModel during the pass re-marks 0x1 and
      // triggers another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelIconText = null;
    int modelIcon = 0;
    java.lang.String modelTitle = null;
    java.lang.String modelContent = null;
    com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel model = mModel;

    // Either the model bit or the full-invalidate bit (mask 0x3) forces all four values to be
    // reloaded.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.iconText
        modelIconText = model.getIconText();
        // read model.content
        modelContent = model.getContent();
        // read model.title
        modelTitle = model.getTitle();
        // read model.icon
        modelIcon = model.getIcon();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With no model, icon stays 0 and that value is still passed on.
      com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivImage, modelIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelContent);
      // The step label shows the model's iconText; there is no separate step value on the model.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep, modelIconText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
  flag mapping end*/
}
