/*
 * Holds the four views of the activity_onboarding layout in final fields, along with the bindable
 * view model, which only a subclass writes, through the abstract setViewModel. The static inflate
 * and bind methods all go through ViewDataBinding with the default binding component and return
 * the concrete binding for that layout.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

/**
 * Binding of the onboarding pages with their indicator and the next and skip buttons.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnOnboardingNext;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton btnOnboardingSkip;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpContainer;

  @NonNull
  public final com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView vpIndicator;

  @Bindable
  protected com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel mViewModel;

  /**
   * Takes views already found in the layout; the fields are final, so each is set here once and
   * stays for the binding's life.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnOnboardingNext, com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton btnOnboardingSkip, androidx.viewpager2.widget.ViewPager2 vpContainer, com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView vpIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOnboardingNext = btnOnboardingNext;
    this.btnOnboardingSkip = btnOnboardingSkip;
    this.vpContainer = vpContainer;
    this.vpIndicator = vpIndicator;
  }

  /**
   * ActivityOnboardingBindingImpl stores the model, marks it dirty and asks for a rebind that
   * wires the two buttons to it.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel viewModel);

  @Nullable
  public com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends its layout parameters, and the binding's root view is
   * not added to it.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent's layout parameters are applied and the root is
    // attached nowhere.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a root view that was already inflated from activity_onboarding in some other way.
   */
  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return (ActivityOnboardingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_onboarding);
  }
}
