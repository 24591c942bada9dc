/*
 * Gives fragment code typed, direct references to the views of the fragment_map layout and to the
 * MapViewModel bound to them, so no view has to be looked up by id. The constructor only stores
 * views that the binding machinery has already found in the inflated layout. inflate creates the
 * layout through ViewDataBinding.inflateInternal and returns the concrete subclass registered for
 * it, which supplies setViewModel and the actual binding work. The model is kept in the protected
 * mViewModel field, written by that setViewModel and read back by getViewModel.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.core.R;

/**
 * Binding for the fragment_map layout: the map with its buttons, the parking banner and the bottom sheet.
 * Each field is a view with an id, in the order of the constructor.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout activeParking;

  /**
   * A ConstraintLayout Group draws nothing itself: the visibility set on it is applied to every
   * view the layout lists as its members, so the parking address views are shown or hidden
   * together through this one field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group activeParkingAddressGroup;

  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelView bottomSheet;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton compassFab;

  @NonNull
  public final com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView geofenceCircle;

  @NonNull
  public final android.widget.FrameLayout layoutActionbuttons;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton localizationButton;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton localizationButton2;

  @NonNull
  public final com.ixtatia.mbuikit.image.background.MBBrandBackgroundView mapBackgroundView;

  @NonNull
  public final android.widget.FrameLayout mapContainer;

  @NonNull
  public final android.widget.FrameLayout mapOverlay;

  @NonNull
  public final android.widget.TextView parkingAddress;

  @NonNull
  public final android.view.View parkingBackground;

  @NonNull
  public final android.widget.ImageView parkingDurationIcon;

  @NonNull
  public final android.widget.ImageView parkingIcon;

  @NonNull
  public final android.widget.ImageView parkingRightArrow;

  @NonNull
  public final android.widget.ImageView parkingRightArrowShort;

  @NonNull
  public final android.widget.TextView parkingSessionStop;

  /**
   * A Chronometer shows the time elapsed since its base and only ticks between start() and stop(),
   * so setting the base alone leaves the display still.
   */
  @NonNull
  public final android.widget.Chronometer parkingTimeDetail;

  /**
   * Separate from parkingTimeDetail: each Chronometer keeps its own base and running state, so
   * both must be given the same base and started for the two displays to agree.
   */
  @NonNull
  public final android.widget.Chronometer parkingTimeShort;

  @NonNull
  public final android.widget.TextView parkingTitle;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressBar;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton qrReaderFab;

  /**
   * Held under the name root, but separate from getRoot() inherited from ViewDataBinding and from
   * the root parameter of inflate, which is the parent the layout is inflated into.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout root;

  @NonNull
  public final android.widget.ImageButton routeSearchButton;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton settingsFab;

  /**
   * Passing this CoordinatorLayout to Snackbar.make makes it the snackbar's parent, since make
   * stops at the first CoordinatorLayout it meets when walking up from the view it is given.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout snackbarContainer;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton topButton;

  @NonNull
  public final android.widget.LinearLayout topRightActions;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton tutorialInfoButton;

  @NonNull
  public final com.ixtatia.ris.enterprise.shared.ui.custom.VehicleErrorInfoView viewPositionInformation;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed values, so the subclass may register
   * observed fields only under ids from 0 to one less than it; _bindingComponent is the component
   * handed to binding adapters, and every view argument is stored as given, in the same order as
   * the fields.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout activeParking,
      androidx.constraintlayout.widget.Group activeParkingAddressGroup,
      com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelView bottomSheet,
      com.google.android.material.floatingactionbutton.FloatingActionButton compassFab,
      com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView geofenceCircle,
      android.widget.FrameLayout layoutActionbuttons,
      com.google.android.material.floatingactionbutton.FloatingActionButton localizationButton,
      com.google.android.material.floatingactionbutton.FloatingActionButton localizationButton2,
      com.ixtatia.mbuikit.image.background.MBBrandBackgroundView mapBackgroundView,
      android.widget.FrameLayout mapContainer,
      android.widget.FrameLayout mapOverlay,
      android.widget.TextView parkingAddress,
      android.view.View parkingBackground,
      android.widget.ImageView parkingDurationIcon,
      android.widget.ImageView parkingIcon,
      android.widget.ImageView parkingRightArrow,
      android.widget.ImageView parkingRightArrowShort,
      android.widget.TextView parkingSessionStop,
      android.widget.Chronometer parkingTimeDetail,
      android.widget.Chronometer parkingTimeShort,
      android.widget.TextView parkingTitle,
      com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressBar,
      com.google.android.material.floatingactionbutton.FloatingActionButton qrReaderFab,
      androidx.coordinatorlayout.widget.CoordinatorLayout root,
      android.widget.ImageButton routeSearchButton,
      com.google.android.material.floatingactionbutton.FloatingActionButton settingsFab,
      androidx.coordinatorlayout.widget.CoordinatorLayout snackbarContainer,
      com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton topButton,
      android.widget.LinearLayout topRightActions,
      com.google.android.material.floatingactionbutton.FloatingActionButton tutorialInfoButton,
      com.ixtatia.ris.enterprise.shared.ui.custom.VehicleErrorInfoView viewPositionInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeParking = activeParking;
    this.activeParkingAddressGroup = activeParkingAddressGroup;
    this.bottomSheet = bottomSheet;
    this.compassFab = compassFab;
    this.geofenceCircle = geofenceCircle;
    this.layoutActionbuttons = layoutActionbuttons;
    this.localizationButton = localizationButton;
    this.localizationButton2 = localizationButton2;
    this.mapBackgroundView = mapBackgroundView;
    this.mapContainer = mapContainer;
    this.mapOverlay = mapOverlay;
    this.parkingAddress = parkingAddress;
    this.parkingBackground = parkingBackground;
    this.parkingDurationIcon = parkingDurationIcon;
    this.parkingIcon = parkingIcon;
    this.parkingRightArrow = parkingRightArrow;
    this.parkingRightArrowShort = parkingRightArrowShort;
    this.parkingSessionStop = parkingSessionStop;
    this.parkingTimeDetail = parkingTimeDetail;
    this.parkingTimeShort = parkingTimeShort;
    this.parkingTitle = parkingTitle;
    this.progressBar = progressBar;
    this.qrReaderFab = qrReaderFab;
    this.root = root;
    this.routeSearchButton = routeSearchButton;
    this.settingsFab = settingsFab;
    this.snackbarContainer = snackbarContainer;
    this.topButton = topButton;
    this.topRightActions = topRightActions;
    this.tutorialInfoButton = tutorialInfoButton;
    this.viewPositionInformation = viewPositionInformation;
  }

  /**
   * Left to the subclass, which decides when the views are refreshed; getViewModel sees only what
   * that implementation writes into mViewModel.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
