/*
 * Maps a layout resource id and an inflated root view to the matching typed binding object for the
 * nineteen layouts of this module. It also gives the data binding library the names and dependency
 * mappers it asks for. getDataBinder translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP
 * into a dense local number from 1 to 19. It then checks the root view's tag string before
 * constructing the binding class. getLayoutId goes the other way, from a tag string back to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric variable id
 * into its name through InnerBrLookup. All lookup tables are static, filled once in static
 * initializers, shared by every instance and only read afterwards.
 */
package com.ixtatia.mycar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.databinding.ActivityOnboardingBindingImpl;
import com.ixtatia.mycar.databinding.ActivityWelcomeBindingImpl;
import com.ixtatia.mycar.databinding.DialogAvpDropOffErrorBindingImpl;
import com.ixtatia.mycar.databinding.DialogAvpDropoffActivateBindingImpl;
import com.ixtatia.mycar.databinding.DialogAvpPickupActivateBindingImpl;
import com.ixtatia.mycar.databinding.DialogAvpPickupCompleteBindingImpl;
import com.ixtatia.mycar.databinding.DialogAvpPreConditionErrorBindingImpl;
import com.ixtatia.mycar.databinding.DialogAvpProductLiabilityBindingImpl;
import com.ixtatia.mycar.databinding.DialogEditWeeklyProfileBindingImpl;
import com.ixtatia.mycar.databinding.DialogVehiclebatteryBindingImpl;
import com.ixtatia.mycar.databinding.ItemOnboardingViewpagerBindingImpl;
import com.ixtatia.mycar.databinding.ItemProductLiabilityViewPagerBindingImpl;
import com.ixtatia.mycar.databinding.ViewHolderVehicleImageBindingImpl;
import com.ixtatia.mycar.databinding.ViewPartBulletPointsDialogBindingImpl;
import com.ixtatia.mycar.databinding.ViewPartCheckboxDialogBindingImpl;
import com.ixtatia.mycar.databinding.ViewPartViewpagerDialogBindingImpl;
import com.ixtatia.mycar.databinding.ViewholderViewpagerDialogDrivingModeBindingImpl;
import com.ixtatia.mycar.databinding.ViewholderViewpagerDialogRemoteKeyBindingImpl;
import com.ixtatia.mycar.databinding.ViewholderViewpagerDialogTopImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the binding library can ask this module for bindings. An instance
 * has no fields of its own and reads only the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean that a layout is not one of this module's in getDataBinder. Each number must match
   * exactly one case label and one put in the static block.
   */
  private static final int LAYOUT_ACTIVITYONBOARDING = 1;

  private static final int LAYOUT_ACTIVITYWELCOME = 2;

  private static final int LAYOUT_DIALOGAVPDROPOFFERROR = 3;

  private static final int LAYOUT_DIALOGAVPDROPOFFACTIVATE = 4;

  private static final int LAYOUT_DIALOGAVPPICKUPACTIVATE = 5;

  private static final int LAYOUT_DIALOGAVPPICKUPCOMPLETE = 6;

  private static final int LAYOUT_DIALOGAVPPRECONDITIONERROR = 7;

  private static final int LAYOUT_DIALOGAVPPRODUCTLIABILITY = 8;

  private static final int LAYOUT_DIALOGEDITWEEKLYPROFILE = 9;

  private static final int LAYOUT_DIALOGVEHICLEBATTERY = 10;

  private static final int LAYOUT_ITEMONBOARDINGVIEWPAGER = 11;

  private static final int LAYOUT_ITEMPRODUCTLIABILITYVIEWPAGER = 12;

  private static final int LAYOUT_VIEWHOLDERVEHICLEIMAGE = 13;

  private static final int LAYOUT_VIEWPARTBULLETPOINTSDIALOG = 14;

  private static final int LAYOUT_VIEWPARTCHECKBOXDIALOG = 15;

  private static final int LAYOUT_VIEWPARTVIEWPAGERDIALOG = 16;

  private static final int LAYOUT_VIEWHOLDERVIEWPAGERDIALOGDRIVINGMODE = 17;

  private static final int LAYOUT_VIEWHOLDERVIEWPAGERDIALOGREMOTEKEY = 18;

  private static final int LAYOUT_VIEWHOLDERVIEWPAGERDIALOGTOPIMAGE = 19;

  /**
   * Maps R.layout ids, which are arbitrary large ints, to the dense local numbers above so that
   * getDataBinder can switch on them. The capacity 19 equals the number of entries put in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // A new layout needs a constant, a put here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without the put here, getDataBinder returns null for that layout even
    // though the case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avp_drop_off_error, LAYOUT_DIALOGAVPDROPOFFERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avp_dropoff_activate, LAYOUT_DIALOGAVPDROPOFFACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avp_pickup_activate, LAYOUT_DIALOGAVPPICKUPACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avp_pickup_complete, LAYOUT_DIALOGAVPPICKUPCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avp_pre_condition_error, LAYOUT_DIALOGAVPPRECONDITIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avp_product_liability, LAYOUT_DIALOGAVPPRODUCTLIABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_weekly_profile, LAYOUT_DIALOGEDITWEEKLYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vehiclebattery, LAYOUT_DIALOGVEHICLEBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_viewpager, LAYOUT_ITEMONBOARDINGVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_liability_view_pager, LAYOUT_ITEMPRODUCTLIABILITYVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_vehicle_image, LAYOUT_VIEWHOLDERVEHICLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_bullet_points_dialog, LAYOUT_VIEWPARTBULLETPOINTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_checkbox_dialog, LAYOUT_VIEWPARTCHECKBOXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_viewpager_dialog, LAYOUT_VIEWPARTVIEWPAGERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_viewpager_dialog_driving_mode, LAYOUT_VIEWHOLDERVIEWPAGERDIALOGDRIVINGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_viewpager_dialog_remote_key, LAYOUT_VIEWHOLDERVIEWPAGERDIALOGREMOTEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_viewpager_dialog_top_image, LAYOUT_VIEWHOLDERVIEWPAGERDIALOGTOPIMAGE);
  }

  /**
   * Returns the binding for a single-root layout, returns null for a layout id this module does
   * not know, and throws when a known layout's root has a missing or wrong tag. Example:
   * R.layout.activity_welcome looks up to 2, the tag must equal layout/activity_welcome_0, and
   * then an ActivityWelcomeBindingImpl is built on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields the SparseIntArray default of 0, which skips the whole block and falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must be the layout's name string, and for every layout here only the
      // form ending in _0 is accepted.
      final Object tag = view.getTag();
      // A missing tag on a known layout is an error, not a lookup miss, so callers never get null
      // back for a registered layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so a non-String tag or another layout's string
      // reaches the IllegalArgumentException, which reports the value it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAVPDROPOFFERROR: {
          if ("layout/dialog_avp_drop_off_error_0".equals(tag)) {
            return new DialogAvpDropOffErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avp_drop_off_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAVPDROPOFFACTIVATE: {
          if ("layout/dialog_avp_dropoff_activate_0".equals(tag)) {
            return new DialogAvpDropoffActivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avp_dropoff_activate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAVPPICKUPACTIVATE: {
          if ("layout/dialog_avp_pickup_activate_0".equals(tag)) {
            return new DialogAvpPickupActivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avp_pickup_activate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAVPPICKUPCOMPLETE: {
          if ("layout/dialog_avp_pickup_complete_0".equals(tag)) {
            return new DialogAvpPickupCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avp_pickup_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAVPPRECONDITIONERROR: {
          if ("layout/dialog_avp_pre_condition_error_0".equals(tag)) {
            return new DialogAvpPreConditionErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avp_pre_condition_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAVPPRODUCTLIABILITY: {
          if ("layout/dialog_avp_product_liability_0".equals(tag)) {
            return new DialogAvpProductLiabilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avp_product_liability is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITWEEKLYPROFILE: {
          if ("layout/dialog_edit_weekly_profile_0".equals(tag)) {
            return new DialogEditWeeklyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_weekly_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVEHICLEBATTERY: {
          if ("layout/dialog_vehiclebattery_0".equals(tag)) {
            return new DialogVehiclebatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vehiclebattery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDINGVIEWPAGER: {
          if ("layout/item_onboarding_viewpager_0".equals(tag)) {
            return new ItemOnboardingViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTLIABILITYVIEWPAGER: {
          if ("layout/item_product_liability_view_pager_0".equals(tag)) {
            return new ItemProductLiabilityViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_liability_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVEHICLEIMAGE: {
          if ("layout/view_holder_vehicle_image_0".equals(tag)) {
            return new ViewHolderVehicleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_vehicle_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPARTBULLETPOINTSDIALOG: {
          if ("layout/view_part_bullet_points_dialog_0".equals(tag)) {
            return new ViewPartBulletPointsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_part_bullet_points_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPARTCHECKBOXDIALOG: {
          if ("layout/view_part_checkbox_dialog_0".equals(tag)) {
            return new ViewPartCheckboxDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_part_checkbox_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPARTVIEWPAGERDIALOG: {
          if ("layout/view_part_viewpager_dialog_0".equals(tag)) {
            return new ViewPartViewpagerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_part_viewpager_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVIEWPAGERDIALOGDRIVINGMODE: {
          if ("layout/viewholder_viewpager_dialog_driving_mode_0".equals(tag)) {
            return new ViewholderViewpagerDialogDrivingModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_viewpager_dialog_driving_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVIEWPAGERDIALOGREMOTEKEY: {
          if ("layout/viewholder_viewpager_dialog_remote_key_0".equals(tag)) {
            return new ViewholderViewpagerDialogRemoteKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_viewpager_dialog_remote_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVIEWPAGERDIALOGTOPIMAGE: {
          if ("layout/viewholder_viewpager_dialog_top_image_0".equals(tag)) {
            return new ViewholderViewpagerDialogTopImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_viewpager_dialog_top_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null before any lookup, so views[0] is never
   * read out of bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must still carry a tag, or this throws. Even with a tag,
    // this method falls through to null, because no branch builds a multi-root binding.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other roots in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module binds multiple root views.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/dialog_vehiclebattery_0 to its R.layout id. A
   * null tag or any tag absent from InnerLayoutIdLookup returns 0, the same value that means an
   * unknown layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A miss gives a null Integer, so it is checked before unboxing, which would otherwise throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, for example 17 into viewModel. Any id outside 0 to
   * 18 gives null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this one depends on, creating a fresh instance
   * of each on every call. The initial capacity of 18 equals the number of adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbcarkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbingresskit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbreachmekit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.core.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.categorysearch.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.geofencing.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.map.here.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.predictive.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.route.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.search.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.sendtocar.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.settings.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.shared.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-id-to-name table. As a nested class it is initialized on first use by
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is named _all. Ids 17 and 18 stay separate names because viewModel and viewmodel
      // differ only in case, and the names are matched exactly.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "bottomDivider");
      sKeys.put(3, "checkState");
      sKeys.put(4, "checked");
      sKeys.put(5, "config");
      sKeys.put(6, "enabled");
      sKeys.put(7, "icon");
      sKeys.put(8, "isSuccessful");
      sKeys.put(9, "item");
      sKeys.put(10, "model");
      sKeys.put(11, "preSelectedId");
      sKeys.put(12, "sortBy");
      sKeys.put(13, "stringProvider");
      sKeys.put(14, "stringRes");
      sKeys.put(15, "title");
      sKeys.put(16, "topShadow");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "viewmodel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId, also initialized lazily on first use. Its keys must
   * be identical to the strings compared in getDataBinder, or a tag resolved here would be
   * rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_onboarding_0", com.ixtatia.mycar.R.layout.activity_onboarding);
      sKeys.put("layout/activity_welcome_0", com.ixtatia.mycar.R.layout.activity_welcome);
      sKeys.put("layout/dialog_avp_drop_off_error_0", com.ixtatia.mycar.R.layout.dialog_avp_drop_off_error);
      sKeys.put("layout/dialog_avp_dropoff_activate_0", com.ixtatia.mycar.R.layout.dialog_avp_dropoff_activate);
      sKeys.put("layout/dialog_avp_pickup_activate_0", com.ixtatia.mycar.R.layout.dialog_avp_pickup_activate);
      sKeys.put("layout/dialog_avp_pickup_complete_0", com.ixtatia.mycar.R.layout.dialog_avp_pickup_complete);
      sKeys.put("layout/dialog_avp_pre_condition_error_0", com.ixtatia.mycar.R.layout.dialog_avp_pre_condition_error);
      sKeys.put("layout/dialog_avp_product_liability_0", com.ixtatia.mycar.R.layout.dialog_avp_product_liability);
      sKeys.put("layout/dialog_edit_weekly_profile_0", com.ixtatia.mycar.R.layout.dialog_edit_weekly_profile);
      sKeys.put("layout/dialog_vehiclebattery_0", com.ixtatia.mycar.R.layout.dialog_vehiclebattery);
      sKeys.put("layout/item_onboarding_viewpager_0", com.ixtatia.mycar.R.layout.item_onboarding_viewpager);
      sKeys.put("layout/item_product_liability_view_pager_0", com.ixtatia.mycar.R.layout.item_product_liability_view_pager);
      sKeys.put("layout/view_holder_vehicle_image_0", com.ixtatia.mycar.R.layout.view_holder_vehicle_image);
      sKeys.put("layout/view_part_bullet_points_dialog_0", com.ixtatia.mycar.R.layout.view_part_bullet_points_dialog);
      sKeys.put("layout/view_part_checkbox_dialog_0", com.ixtatia.mycar.R.layout.view_part_checkbox_dialog);
      sKeys.put("layout/view_part_viewpager_dialog_0", com.ixtatia.mycar.R.layout.view_part_viewpager_dialog);
      sKeys.put("layout/viewholder_viewpager_dialog_driving_mode_0", com.ixtatia.mycar.R.layout.viewholder_viewpager_dialog_driving_mode);
      sKeys.put("layout/viewholder_viewpager_dialog_remote_key_0", com.ixtatia.mycar.R.layout.viewholder_viewpager_dialog_remote_key);
      sKeys.put("layout/viewholder_viewpager_dialog_top_image_0", com.ixtatia.mycar.R.layout.viewholder_viewpager_dialog_top_image);
    }
  }
}
