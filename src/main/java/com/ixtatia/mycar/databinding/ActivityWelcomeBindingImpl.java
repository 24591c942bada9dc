/*
 * Wires the welcome screen's two buttons to the view model through one word of dirty bits. A new
 * model sets 0x1 and invalidateAll sets 0x2, and each asks for a rebind. executeBindings clears
 * the bits under the lock. If either bit was set, it sends next clicks to onNextClicked and skip
 * clicks to openLogin, or removes both listeners when the model is null. The TextureView is only
 * looked up; executeBindings leaves it alone.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 line up with the casts in the private constructor; slot 0 holds the root
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_welcome_next, 1);
    sViewsWithIds.put(R.id.btn_welcome_skip, 2);
    sViewsWithIds.put(R.id.video_welcome, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1]
        , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[2]
        , (android.view.TextureView) bindings[3]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first bind, so both listeners get set, to null when no model has been given yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces a pending 0x1 instead of adding to it, which is harmless because
      // executeBindings tests both bits with 0x3.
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
    // The id here is the one setViewModel announces; a value of the wrong type fails the cast, and
    // other ids return false.
    if (17 == variableId) {
      setViewModel((com.ixtatia.mycar.screen.welcome.WelcomeViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable com.ixtatia.mycar.screen.welcome.WelcomeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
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
      // Taking and clearing the bits together under the lock lets a model set mid-bind leave its
      // own bit for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixtatia.mycar.screen.welcome.WelcomeViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // Each lambda holds the model from this bind; a new model reaches the buttons only when
        // the next rebind replaces them.
        final com.ixtatia.mycar.screen.welcome.WelcomeViewModel model = viewModel;
        this.btnWelcomeNext.setOnClickListener(v -> model.onNextClicked());
        this.btnWelcomeSkip.setOnClickListener(v -> model.openLogin());
      } else {
        this.btnWelcomeNext.setOnClickListener(null);
        this.btnWelcomeSkip.setOnClickListener(null);
      }
    }
  }
}
