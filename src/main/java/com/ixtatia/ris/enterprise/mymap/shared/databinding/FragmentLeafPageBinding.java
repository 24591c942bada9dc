/*
 * Exposes seven views of the fragment_leaf_page layout: three ImageViews, two
 * MBPrimaryTextButtons, a FrameLayout and a header ConstraintLayout. It also exposes a
 * LeafPageViewModel slot that layout expressions can bind to. Static factories inflate the layout
 * or attach to an existing view, and each reaches ViewDataBinding.inflateInternal or the inherited
 * bind. The view fields are final, while the view model is set later through the abstract
 * setViewModel and read back with getViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel;

@SuppressWarnings("unused")
public abstract class FragmentLeafPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonAction;

  @NonNull
  public final MBPrimaryTextButton buttonCancelText;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final MBPrimaryTextButton buttonSaveText;

  @NonNull
  public final ImageView icSwipeToCloseHandle;

  @NonNull
  public final FrameLayout leafPageContainer;

  @NonNull
  public final ConstraintLayout leafPageHeader;

  @Bindable
  protected LeafPageViewModel mViewModel;

  /**
   * The two ImageView pairs and two button parameters share types, so a subclass must keep this
   * exact order to land each view in the right field.
   */
  protected FragmentLeafPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonAction, MBPrimaryTextButton buttonCancelText, ImageView buttonClose,
      MBPrimaryTextButton buttonSaveText, ImageView icSwipeToCloseHandle,
      FrameLayout leafPageContainer, ConstraintLayout leafPageHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.buttonCancelText = buttonCancelText;
    this.buttonClose = buttonClose;
    this.buttonSaveText = buttonSaveText;
    this.icSwipeToCloseHandle = icSwipeToCloseHandle;
    this.leafPageContainer = leafPageContainer;
    this.leafPageHeader = leafPageHeader;
  }

  /**
   * Left abstract so the concrete binding for this layout decides how a new model is stored and
   * rebound; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable LeafPageViewModel viewModel);

  @Nullable
  public LeafPageViewModel getViewModel() {
    // Returns null until a model has been set, so callers must check the result before using it.
    return mViewModel;
  }

  @NonNull
  public static FragmentLeafPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeafPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true; otherwise root just
    // supplies layout parameters.
    return ViewDataBinding.<FragmentLeafPageBinding>inflateInternal(inflater, R.layout.fragment_leaf_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeafPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeafPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeafPageBinding>inflateInternal(inflater, R.layout.fragment_leaf_page, null, false, component);
  }

  @NonNull
  public static FragmentLeafPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeafPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_leaf_page; the cast narrows the general binding returned by
    // bind to this type.
    return (FragmentLeafPageBinding)bind(component, view, R.layout.fragment_leaf_page);
  }
}
