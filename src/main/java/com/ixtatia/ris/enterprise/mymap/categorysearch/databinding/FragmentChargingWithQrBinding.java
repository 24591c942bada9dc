/*
 * Exposes the views of the fragment_charging_with_qr layout as final fields and holds a
 * ScanQrCodeViewModel for the layout to bind against. The views include a QR scanner view, its
 * overlay frame, a loading spinner and the no-permission views. The static inflate and bind
 * factories hand this layout's id to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default component. A concrete subclass implements setViewModel to store the
 * model in mViewModel, which getViewModel returns.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.QrScannerOverlayView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.QrScannerView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel;

/**
 * Abstract because the work of pushing model values into these views is left to a subclass; this
 * type only holds the views and the model reference.
 */
public abstract class FragmentChargingWithQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonAction;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final MBBody1TextView enterIdManual;

  @NonNull
  public final MBBody1TextView hintTxt;

  @NonNull
  public final ImageView icQr;

  @NonNull
  public final MBBody1TextView loadingInfo;

  @NonNull
  public final ConstraintLayout mapSettingsLayout;

  @NonNull
  public final View noPermissionBg;

  @NonNull
  public final TextView noPermissionTxt;

  @NonNull
  public final QrScannerView qrReader;

  @NonNull
  public final QrScannerOverlayView scannerFrame;

  @NonNull
  public final MBLoadingSpinner sendToCarProgressBar;

  @NonNull
  public final MBSubtitle1TextView title;

  /**
   * Bindable, so change notifications for the viewModel property can target this field; it is null
   * until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected ScanQrCodeViewModel mViewModel;

  /**
   * Each view must already be resolved from the inflated hierarchy before this runs, since every
   * field is final. _localFieldCount is passed on to tell the base class how many observable
   * sources the subclass tracks.
   */
  protected FragmentChargingWithQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonAction, ImageView cameraIcon, MBBody1TextView enterIdManual,
      MBBody1TextView hintTxt, ImageView icQr, MBBody1TextView loadingInfo,
      ConstraintLayout mapSettingsLayout, View noPermissionBg, TextView noPermissionTxt,
      QrScannerView qrReader, QrScannerOverlayView scannerFrame,
      MBLoadingSpinner sendToCarProgressBar, MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.cameraIcon = cameraIcon;
    this.enterIdManual = enterIdManual;
    this.hintTxt = hintTxt;
    this.icQr = icQr;
    this.loadingInfo = loadingInfo;
    this.mapSettingsLayout = mapSettingsLayout;
    this.noPermissionBg = noPermissionBg;
    this.noPermissionTxt = noPermissionTxt;
    this.qrReader = qrReader;
    this.scannerFrame = scannerFrame;
    this.sendToCarProgressBar = sendToCarProgressBar;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ScanQrCodeViewModel viewModel);

  @Nullable
  public ScanQrCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static FragmentChargingWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChargingWithQrBinding>inflateInternal(inflater, R.layout.fragment_charging_with_qr, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentChargingWithQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChargingWithQrBinding>inflateInternal(inflater, R.layout.fragment_charging_with_qr, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_charging_with_qr instead of inflating a new
   * one.
   */
  @NonNull
  public static FragmentChargingWithQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChargingWithQrBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows the general binding type it returns.
    return (FragmentChargingWithQrBinding)bind(component, view, R.layout.fragment_charging_with_qr);
  }
}
