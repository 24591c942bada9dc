/*
 * Connects the two onboarding buttons to the view model through one word of dirty bits.
 * setViewModel sets 0x1 and invalidateAll sets 0x2, and each then asks for a rebind.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it points next
 * at onNextClicked and skip at openLogin, or clears both listeners when the model is null. The
 * pager and indicator are looked up but get nothing from executeBindings.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Gives each view id the slot that mapBindings fills, matching the bindings[1] to bindings[4]
    // casts in the constructor; slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_onboarding_next, 1);
    sViewsWithIds.put(R.id.btn_onboarding_skip, 2);
    sViewsWithIds.put(R.id.vp_container, 3);
    sViewsWithIds.put(R.id.vp_indicator, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root and the four views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1]
        , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        , (com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView) bindings[4]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // setRootTag then marks root as belonging to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first bind, so the listeners get set, to null if no model ever comes, even before
    // setViewModel is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than or-ing drops a pending 0x1, which does no harm, because the 0x3 mask
      // in executeBindings covers both bits.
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
    // 17 is the same id that setViewModel announces. A value of another type fails the cast, and
    // any other id returns false.
    if (17 == variableId) {
      setViewModel((com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel viewModel) {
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
      // Copying and clearing under the lock means a setViewModel arriving during the bind sets a
      // fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // The lambdas capture this model, so a later setViewModel takes effect only once the next
        // rebind replaces them.
        final com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel model = viewModel;
        this.btnOnboardingNext.setOnClickListener(v -> model.onNextClicked());
        this.btnOnboardingSkip.setOnClickListener(v -> model.openLogin());
      } else {
        this.btnOnboardingNext.setOnClickListener(null);
        this.btnOnboardingSkip.setOnClickListener(null);
      }
    }
  }
}
