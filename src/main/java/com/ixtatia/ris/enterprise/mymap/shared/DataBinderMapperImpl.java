/*
 * Turns a layout resource id and its inflated views into the matching generated binding class for
 * this module's twenty data-bound layouts, and answers the reverse lookups the data binding
 * framework asks of a mapper. A resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local number from 1 to 20, which selects a switch case; the root view's tag must then equal the
 * expected "layout/<name>_0" string before a binding is built. InnerLayoutIdLookup maps those tag
 * strings back to resource ids, InnerBrLookup maps property ids to names, and collectDependencies
 * hands back the mappers of six other modules.
 */
package com.ixtatia.ris.enterprise.mymap.shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogParkingPayableTimeBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogStartParkingSuccessBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogStopOnstreetParkingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentLeafPageBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentSearchBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemBottomSheetActionButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemBottomSheetActionPrimAndSecBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemChargingStationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemFuelingSpotBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemLoadingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemNamedPoiBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemNoResultBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemParkingSpotsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemShadowGabBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemSuggestedLocationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemTitleLastDestinationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemTitleMyAreasBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemTitleSectionWithShadowBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 20 with no gaps; 0 stays unused because SparseIntArray.get
   * returns 0 for a missing key, so 0 means the resource id is not one of these layouts.
   */
  private static final int LAYOUT_DIALOGPARKINGPAYABLETIME = 1;

  private static final int LAYOUT_DIALOGSTARTPARKINGSUCCESS = 2;

  private static final int LAYOUT_DIALOGSTOPONSTREETPARKING = 3;

  private static final int LAYOUT_FRAGMENTLEAFPAGE = 4;

  private static final int LAYOUT_FRAGMENTSEARCH = 5;

  private static final int LAYOUT_ITEMACTIONBUTTONS = 6;

  private static final int LAYOUT_ITEMBOTTOMSHEETACTIONBUTTON = 7;

  private static final int LAYOUT_ITEMBOTTOMSHEETACTIONPRIMANDSEC = 8;

  private static final int LAYOUT_ITEMCHARGINGSTATION = 9;

  private static final int LAYOUT_ITEMFUELINGSPOT = 10;

  private static final int LAYOUT_ITEMLOADING = 11;

  private static final int LAYOUT_ITEMNAMEDPOI = 12;

  private static final int LAYOUT_ITEMNORESULT = 13;

  private static final int LAYOUT_ITEMPARKINGSPOTS = 14;

  private static final int LAYOUT_ITEMSHADOWGAB = 15;

  private static final int LAYOUT_ITEMSUGGESTEDLOCATION = 16;

  private static final int LAYOUT_ITEMTITLELASTDESTINATION = 17;

  private static final int LAYOUT_ITEMTITLEMYAREAS = 18;

  private static final int LAYOUT_ITEMTITLESECTIONWITHSHADOW = 19;

  private static final int LAYOUT_VIEWCUSTOMSEARCH = 20;

  /**
   * Maps each R.layout id to its local number; capacity 20 matches the twenty put calls below, and
   * the table is filled once when the class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each entry pairs one layout resource with the constant of the same name; a new layout needs
    // an entry here, a constant above, a case in getDataBinder and a tag in InnerLayoutIdLookup,
    // or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.dialog_parking_payable_time, LAYOUT_DIALOGPARKINGPAYABLETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.dialog_start_parking_success, LAYOUT_DIALOGSTARTPARKINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.dialog_stop_onstreet_parking, LAYOUT_DIALOGSTOPONSTREETPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.fragment_leaf_page, LAYOUT_FRAGMENTLEAFPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_action_buttons, LAYOUT_ITEMACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_bottom_sheet_action_button, LAYOUT_ITEMBOTTOMSHEETACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_bottom_sheet_action_prim_and_sec, LAYOUT_ITEMBOTTOMSHEETACTIONPRIMANDSEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_charging_station, LAYOUT_ITEMCHARGINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_fueling_spot, LAYOUT_ITEMFUELINGSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_named_poi, LAYOUT_ITEMNAMEDPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_no_result, LAYOUT_ITEMNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_parking_spots, LAYOUT_ITEMPARKINGSPOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_shadow_gab, LAYOUT_ITEMSHADOWGAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_suggested_location, LAYOUT_ITEMSUGGESTEDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_title_last_destination, LAYOUT_ITEMTITLELASTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_title_my_areas, LAYOUT_ITEMTITLEMYAREAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_title_section_with_shadow, LAYOUT_ITEMTITLESECTIONWITHSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.shared.R.layout.view_custom_search, LAYOUT_VIEWCUSTOMSEARCH);
  }

  /**
   * Builds the binding for a single root view: null when layoutId is not a layout of this module,
   * an exception when it is but the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table, such as a resource id from another module, gives 0 here, skips the
    // whole block and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so views of other layouts never
      // need to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the exact expected string, build the
      // binding on a match, otherwise throw. Example: R.layout.item_loading looks up to 11, case
      // LAYOUT_ITEMLOADING compares the tag with "layout/item_loading_0" and, when equal, returns
      // a new ItemLoadingBindingImpl(component, view).
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPARKINGPAYABLETIME: {
          // The literal is on the left of equals, so a tag that is not a String just compares
          // false and leads to the exception below rather than a ClassCastException.
          if ("layout/dialog_parking_payable_time_0".equals(tag)) {
            return new DialogParkingPayableTimeBindingImpl(component, view);
          }
          // The message carries the tag actually received, which shows what the mismatched view
          // was tagged with.
          throw new IllegalArgumentException("The tag for dialog_parking_payable_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTARTPARKINGSUCCESS: {
          if ("layout/dialog_start_parking_success_0".equals(tag)) {
            return new DialogStartParkingSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_start_parking_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOPONSTREETPARKING: {
          if ("layout/dialog_stop_onstreet_parking_0".equals(tag)) {
            return new DialogStopOnstreetParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stop_onstreet_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAFPAGE: {
          if ("layout/fragment_leaf_page_0".equals(tag)) {
            return new FragmentLeafPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaf_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONBUTTONS: {
          if ("layout/item_action_buttons_0".equals(tag)) {
            return new ItemActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHEETACTIONBUTTON: {
          if ("layout/item_bottom_sheet_action_button_0".equals(tag)) {
            return new ItemBottomSheetActionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHEETACTIONPRIMANDSEC: {
          if ("layout/item_bottom_sheet_action_prim_and_sec_0".equals(tag)) {
            return new ItemBottomSheetActionPrimAndSecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_action_prim_and_sec is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGINGSTATION: {
          if ("layout/item_charging_station_0".equals(tag)) {
            return new ItemChargingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charging_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGSPOT: {
          if ("layout/item_fueling_spot_0".equals(tag)) {
            return new ItemFuelingSpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          // Equality is exact: a tag naming the same layout with another suffix, such as
          // "layout/item_loading_1", is rejected like any other string.
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAMEDPOI: {
          if ("layout/item_named_poi_0".equals(tag)) {
            return new ItemNamedPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_named_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNORESULT: {
          if ("layout/item_no_result_0".equals(tag)) {
            return new ItemNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARKINGSPOTS: {
          if ("layout/item_parking_spots_0".equals(tag)) {
            return new ItemParkingSpotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parking_spots is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHADOWGAB: {
          if ("layout/item_shadow_gab_0".equals(tag)) {
            return new ItemShadowGabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shadow_gab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGESTEDLOCATION: {
          if ("layout/item_suggested_location_0".equals(tag)) {
            return new ItemSuggestedLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggested_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLELASTDESTINATION: {
          if ("layout/item_title_last_destination_0".equals(tag)) {
            return new ItemTitleLastDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_last_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEMYAREAS: {
          if ("layout/item_title_my_areas_0".equals(tag)) {
            return new ItemTitleMyAreasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_my_areas is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLESECTIONWITHSHADOW: {
          if ("layout/item_title_section_with_shadow_0".equals(tag)) {
            return new ItemTitleSectionWithShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_section_with_shadow is invalid. Received: " + tag);
        }
        // Last case; a local number with no case here would fall out of the switch and return null
        // without any exception.
        case  LAYOUT_VIEWCUSTOMSEARCH: {
          if ("layout/view_custom_search_0".equals(tag)) {
            return new ViewCustomSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; the tag is taken from the first view of the
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag on a local layout throws just as in
      // the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned here whether or not the id was local and the tag present, since no case
    // here builds a binding from several views.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root view's tag into its R.layout id, or 0 when the tag is
   * null or not one of the twenty known tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0 first.
    // Example: "layout/fragment_search_0" yields R.layout.fragment_search, while any unlisted tag
    // yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id back into its name, e.g. 9 into "item"; SparseArray.get gives null for any
   * id outside 0 to 18.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Hands the framework the mappers of the modules this one depends on; capacity 6 matches the six
   * add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The mappers are constructed on each call, so every call returns a new list holding new
    // mapper instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbcarkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbingresskit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder, so the JVM builds this table only on first use, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 matches the nineteen entries, keyed 0 to 18.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Keys and names mirror the BR constants one for one; changing a BR id without changing it
      // here makes convertBrIdToString return the wrong name.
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
      // viewModel and viewmodel differ only in case and are kept under two separate ids, 17 and
      // 18.
      sKeys.put(17, "viewModel");
      sKeys.put(18, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-layout table, built on first use by getLayoutId; its keys are the very
   * strings the switch in getDataBinder compares against, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds capacity 20 up to 32 buckets, so the twenty entries stay under the 0.75 load
     * threshold of 24 and the table never resizes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/dialog_parking_payable_time_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.dialog_parking_payable_time);
      sKeys.put("layout/dialog_start_parking_success_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.dialog_start_parking_success);
      sKeys.put("layout/dialog_stop_onstreet_parking_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.dialog_stop_onstreet_parking);
      sKeys.put("layout/fragment_leaf_page_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.fragment_leaf_page);
      sKeys.put("layout/fragment_search_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.fragment_search);
      sKeys.put("layout/item_action_buttons_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_action_buttons);
      sKeys.put("layout/item_bottom_sheet_action_button_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_bottom_sheet_action_button);
      sKeys.put("layout/item_bottom_sheet_action_prim_and_sec_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_bottom_sheet_action_prim_and_sec);
      sKeys.put("layout/item_charging_station_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_charging_station);
      sKeys.put("layout/item_fueling_spot_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_fueling_spot);
      sKeys.put("layout/item_loading_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_loading);
      sKeys.put("layout/item_named_poi_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_named_poi);
      sKeys.put("layout/item_no_result_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_no_result);
      sKeys.put("layout/item_parking_spots_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_parking_spots);
      sKeys.put("layout/item_shadow_gab_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_shadow_gab);
      sKeys.put("layout/item_suggested_location_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_suggested_location);
      sKeys.put("layout/item_title_last_destination_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_title_last_destination);
      sKeys.put("layout/item_title_my_areas_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_title_my_areas);
      sKeys.put("layout/item_title_section_with_shadow_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_title_section_with_shadow);
      // Last entry; a tag such as "layout/view_custom_search_0" round-trips: getLayoutId gives
      // R.layout.view_custom_search, and getDataBinder with that id and tag builds a
      // ViewCustomSearchBindingImpl.
      sKeys.put("layout/view_custom_search_0", com.ixtatia.ris.enterprise.mymap.shared.R.layout.view_custom_search);
    }
  }
}
