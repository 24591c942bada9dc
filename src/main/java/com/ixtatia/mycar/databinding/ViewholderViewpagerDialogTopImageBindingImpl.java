/*
 * Fills the top-image page from a TopImageHeaderDialogViewPagerModel: the header image, an
 * icon-text label, a title and a content text. setModel stores the model, sets bit 0x1, notifies
 * id 10 and requests a rebind, while invalidateAll sets 0x2. executeBindings clears the flags
 * under the lock and reads the four values when either bit is set. It then writes the values, also
 * showing or hiding the icon-text label depending on whether iconText is null. The three text
 * views are held privately here, because the parent class exposes only the header image.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;

public class ViewholderViewpagerDialogTopImageBindingImpl extends ViewholderViewpagerDialogTopImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  /**
   * Kept here because the parent constructor receives only the header image. The same applies to
   * tvTitle and tvContent.
   */
  @NonNull
  private final MBBody1TextView tvIconText;

  @NonNull
  private final TextView tvTitle;

  @NonNull
  private final TextView tvContent;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public ViewholderViewpagerDialogTopImageBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root at 0, header image at 1, icon text at 2, title at 3 and content at 4,
    // matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5
        , sIncludes, sViewsWithIds));
  }

  private ViewholderViewpagerDialogTopImageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
    );
    this.ivImageHeader.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvIconText = (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2];
    this.tvIconText.setTag(null);
    this.tvTitle = (android.widget.TextView) bindings[3];
    this.tvTitle.setTag(null);
    this.tvContent = (android.widget.TextView) bindings[4];
    this.tvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 alone clears the initial all-ones value, so the first pass is driven by this
      // bit and by any later 0x1.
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
      setModel((com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable
      com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // The OR keeps a pending 0x2; for example, 0x2 becomes 0x3, and both are handled in one
      // pass.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together means a setModel during the pass re-marks 0x1
      // instead of being swallowed.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelIconText = null;
    // Recomputed only under the same 0x3 mask that guards the view writes, so the false default is
    // never applied to the view.
    boolean modelIconTextNotNull = false;
    java.lang.String modelTitle = null;
    java.lang.String modelContent = null;
    int modelIcon = 0;
    com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel model = mModel;

    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.iconText
        modelIconText = model.getIconText();
        // read model.title
        modelTitle = model.getTitle();
        // read model.content
        modelContent = model.getContent();
        // read model.icon
        modelIcon = model.getIcon();
      }

      // Computed outside the null-model branch, so a null model yields false just as a model with
      // a null iconText does.
      modelIconTextNotNull = modelIconText != null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivImageHeader, modelIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIconText, modelIconText);
      // When iconText is null, the label's text is cleared and its visibility comes from
      // convertBooleanToVisibility(false); otherwise it comes from
      // convertBooleanToVisibility(true).
      this.tvIconText.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelIconTextNotNull));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
      // Title and content go to plain TextViews and are set to null when the model is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelContent);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
  flag mapping end*/
}
