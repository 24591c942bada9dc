/*
 * Keeps the two buttons and the TextureView of activity_welcome in final fields, along with the
 * bindable welcome view model, which only a subclass writes through setViewModel. The static
 * factories inflate or bind through ViewDataBinding with the default binding component and return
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
 * Binding of the welcome screen: the intro video and the buttons to the onboarding pages or straight to login.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnWelcomeNext;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton btnWelcomeSkip;

  @NonNull
  public final android.view.TextureView videoWelcome;

  @Bindable
  protected com.ixtatia.mycar.screen.welcome.WelcomeViewModel mViewModel;

  /**
   * Takes views already found in the layout; being final, the fields are set here once and never
   * change.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnWelcomeNext, com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton btnWelcomeSkip, android.view.TextureView videoWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWelcomeNext = btnWelcomeNext;
    this.btnWelcomeSkip = btnWelcomeSkip;
    this.videoWelcome = videoWelcome;
  }

  /**
   * ActivityWelcomeBindingImpl stores the model, marks it dirty and asks for a rebind that wires
   * both buttons to it.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.mycar.screen.welcome.WelcomeViewModel viewModel);

  @Nullable
  public com.ixtatia.mycar.screen.welcome.WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends its layout parameters, and the binding's root is not
   * added to it.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent's layout parameters apply and the root stays unattached.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a root view that was already inflated from activity_welcome in some other way.
   */
  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return (ActivityWelcomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_welcome);
  }
}
