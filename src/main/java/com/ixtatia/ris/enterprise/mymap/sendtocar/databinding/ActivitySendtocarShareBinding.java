/*
 * Declares the activity_sendtocar_share binding: typed references to the content container and the
 * loading spinner, plus a SendToCarShareDialogViewModel slot. inflate and bind both use
 * DataBindingUtil.getDefaultComponent() with R.layout.activity_sendtocar_share. The concrete
 * subclass implements setViewModel and stores into mViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbrs.sendtocar.SendToCarShareDialogViewModel;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

/**
 * Binding for the activity_sendtocar_share layout: the container that the share dialog's screens
 * replace each other in, the spinner shown while its data loads, and the dialog's view model.
 */
public abstract class ActivitySendtocarShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final MBLoadingSpinner loadingSpinner;

  /**
   * Written only through setViewModel; getViewModel returns it and gives null before one is set.
   */
  @Bindable
  protected SendToCarShareDialogViewModel mViewModel;

  protected ActivitySendtocarShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, MBLoadingSpinner loadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.loadingSpinner = loadingSpinner;
  }

  public abstract void setViewModel(@Nullable SendToCarShareDialogViewModel viewModel);

  @Nullable
  public SendToCarShareDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ActivitySendtocarShareBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySendtocarShareBinding>inflateInternal(inflater, R.layout.activity_sendtocar_share, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must carry the activity_sendtocar_share root tag, or the mapper throws.
   */
  public static ActivitySendtocarShareBinding bind(@NonNull View view) {
    return (ActivitySendtocarShareBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sendtocar_share);
  }
}
