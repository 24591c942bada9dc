/*
 * Implements one onboarding pager item. mapBindings finds the root ConstraintLayout and five
 * id-tagged views (two guidelines, an image and two texts), and the constructor passes them to the
 * base class in slot order. No variables are declared, so setVariable rejects every id and
 * executeBindings sets nothing on the views. It only clears the dirty flags that invalidateAll
 * raises.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public class ItemOnboardingViewpagerBindingImpl extends ItemOnboardingViewpagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the bindings array. Slot 0 is the root, and the casts in the
    // private constructor read slots 1 to 5 in this same order.
    sViewsWithIds.put(R.id.bottom_guideline, 1);
    sViewsWithIds.put(R.id.half_guideline, 2);
    sViewsWithIds.put(R.id.iv_image, 3);
    sViewsWithIds.put(R.id.txt_subtitle, 4);
    sViewsWithIds.put(R.id.txt_title, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemOnboardingViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root and the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemOnboardingViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has found the views. setRootTag then stores this
    // binding on the root so the binding can later be looked up from the view. If root and
    // mboundView0 are the same view, doing these two steps in the other order would erase that
    // stored binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return false;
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
  }
}
