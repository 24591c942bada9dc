/*
 * Ties the tutorial dialog layout, R.layout.fragment_tutorial_dialog, to a TutorialDialogViewModel
 * and gives direct access to its pager and page indicator. Each inflate and bind overload that
 * takes no component fills in DataBindingUtil's default component and hands off to the overload
 * that does. Those overloads either inflate the layout through ViewDataBinding.inflateInternal or
 * bind a view that already exists. Storing the model and updating the views is left to the
 * concrete subclass through the abstract setViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtatia.ris.enterprise.mymap.geofencing.R;
import com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialDialogViewModel;
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView;

public abstract class FragmentTutorialDialogBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vpContainer;

  @NonNull
  public final PageIndicatorView vpIndicator;

  /**
   * Read by getViewModel and stays null until a subclass stores a model through setViewModel.
   */
  @Bindable
  protected TutorialDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass will track; the two view
   * references must already be found in the inflated layout.
   */
  protected FragmentTutorialDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 vpContainer, PageIndicatorView vpIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpContainer = vpContainer;
    this.vpIndicator = vpIndicator;
  }

  public abstract void setViewModel(@Nullable TutorialDialogViewModel viewModel);

  @Nullable
  public TutorialDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so bindings made here and through the two-argument overload
    // behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentTutorialDialogBinding>inflateInternal(inflater, R.layout.fragment_tutorial_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container.
    return ViewDataBinding.<FragmentTutorialDialogBinding>inflateInternal(inflater, R.layout.fragment_tutorial_dialog, null, false, component);
  }

  public static FragmentTutorialDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_tutorial_dialog, because the layout id picks which binding
    // type is created before the cast.
    return (FragmentTutorialDialogBinding)bind(component, view, R.layout.fragment_tutorial_dialog);
  }
}
