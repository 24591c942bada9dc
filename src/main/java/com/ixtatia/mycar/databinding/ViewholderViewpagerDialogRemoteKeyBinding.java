/*
 * Declares the typed binding for the remote-key page layout. It exposes the image view and three
 * text views, for content, step and title, as final fields, and it holds the bindable model that a
 * subclass assigns in setModel. The inflate overloads all resolve to inflateInternal with the
 * viewholder_viewpager_dialog_remote_key layout. The bind overloads wrap a view that is already
 * inflated. Overloads without a component use DataBindingUtil's default component.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel;

public abstract class ViewholderViewpagerDialogRemoteKeyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MBBody1TextView tvContent;

  @NonNull
  public final MBBody1TextView tvStep;

  @NonNull
  public final MBBody1TextView tvTitle;

  /**
   * Set only through the subclass's setModel; until then getModel returns null.
   */
  @Bindable
  protected RemoteKeyDialogViewPagerModel mModel;

  /**
   * The four views are resolved before this call and stored once, so callers can read them
   * directly without any lookup.
   */
  protected ViewholderViewpagerDialogRemoteKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, MBBody1TextView tvContent, MBBody1TextView tvStep,
      MBBody1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable RemoteKeyDialogViewPagerModel model);

  @Nullable
  public RemoteKeyDialogViewPagerModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderViewpagerDialogRemoteKeyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderViewpagerDialogRemoteKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderViewpagerDialogRemoteKeyBinding>inflateInternal(inflater, R.layout.viewholder_viewpager_dialog_remote_key, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderViewpagerDialogRemoteKeyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderViewpagerDialogRemoteKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add the
    // view to a container itself.
    return ViewDataBinding.<ViewholderViewpagerDialogRemoteKeyBinding>inflateInternal(inflater, R.layout.viewholder_viewpager_dialog_remote_key, null, false, component);
  }

  public static ViewholderViewpagerDialogRemoteKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderViewpagerDialogRemoteKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view came from the remote-key layout, because the binding type
    // is picked from that layout id.
    return (ViewholderViewpagerDialogRemoteKeyBinding)bind(component, view, R.layout.viewholder_viewpager_dialog_remote_key);
  }
}
