/*
 * Resolves this module's data binding layouts to their binding classes. A layout resource id is
 * first turned into a local id from 1 to 20 through a SparseIntArray filled once in the static
 * block. That local id picks a switch case, which checks the root view's tag before building the
 * matching binding class. getLayoutId goes the other way, from a tag string to the resource id,
 * and convertBrIdToString turns a BR id into its property name; both of these tables live in
 * nested holder classes. collectDependencies names the mappers of other modules, for layouts this
 * one does not own.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentChargingWithQrBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentEnterCodeManuallyBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationFormBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemDetailFilterBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterAccessBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterAvailableBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterChargingSpeedBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterMinimumRatingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterResetBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterSortByBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationLoadingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsAdditionalSettingsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsAddressBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsPlugTypeElementBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsPlugTypesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemQuickFilterBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageFilterDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance state; all of its tables are static, built during class initialisation and
 * only read afterwards, so any instance serves every lookup the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run without gaps from 1 to 20, one per layout. 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not owned by
   * this module". Adding a layout needs a new constant, an entry in the static block, a switch
   * case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTCATEGORYSEARCHNEW = 1;

  private static final int LAYOUT_FRAGMENTCHARGINGWITHQR = 2;

  private static final int LAYOUT_FRAGMENTENTERCODEMANUALLY = 3;

  private static final int LAYOUT_FRAGMENTMYCHARGINGSTATIONFORM = 4;

  private static final int LAYOUT_FRAGMENTMYCHARGINGSTATIONS = 5;

  private static final int LAYOUT_ITEMDETAILFILTER = 6;

  private static final int LAYOUT_ITEMFILTERACCESS = 7;

  private static final int LAYOUT_ITEMFILTERAVAILABLE = 8;

  private static final int LAYOUT_ITEMFILTERCHARGINGSPEED = 9;

  private static final int LAYOUT_ITEMFILTERMINIMUMRATING = 10;

  private static final int LAYOUT_ITEMFILTERRESET = 11;

  private static final int LAYOUT_ITEMFILTERSORTBY = 12;

  private static final int LAYOUT_ITEMMYCHARGINGSTATION = 13;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONLOADING = 14;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSADDITIONALSETTINGS = 15;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSADDRESS = 16;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPEELEMENT = 17;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPES = 18;

  private static final int LAYOUT_ITEMQUICKFILTER = 19;

  private static final int LAYOUT_LEAFPAGEFILTERDETAILS = 20;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 20
   * equals the number of entries put in the static block, so filling it needs no resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each line pairs one layout resource with its local id. A layout missing here makes get
    // return 0, so getDataBinder returns null even if a switch case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_category_search_new, LAYOUT_FRAGMENTCATEGORYSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_charging_with_qr, LAYOUT_FRAGMENTCHARGINGWITHQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_enter_code_manually, LAYOUT_FRAGMENTENTERCODEMANUALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_station_form, LAYOUT_FRAGMENTMYCHARGINGSTATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_stations, LAYOUT_FRAGMENTMYCHARGINGSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_detail_filter, LAYOUT_ITEMDETAILFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_access, LAYOUT_ITEMFILTERACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_available, LAYOUT_ITEMFILTERAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_charging_speed, LAYOUT_ITEMFILTERCHARGINGSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_minimum_rating, LAYOUT_ITEMFILTERMINIMUMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_reset, LAYOUT_ITEMFILTERRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_sort_by, LAYOUT_ITEMFILTERSORTBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station, LAYOUT_ITEMMYCHARGINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_loading, LAYOUT_ITEMMYCHARGINGSTATIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_additional_settings, LAYOUT_ITEMMYCHARGINGSTATIONSADDITIONALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_address, LAYOUT_ITEMMYCHARGINGSTATIONSADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_type_element, LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_types, LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_quick_filter, LAYOUT_ITEMQUICKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_filter_details, LAYOUT_LEAFPAGEFILTERDETAILS);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.item_filter_sort_by gives
   * local id 12. If the view's tag is "layout/item_filter_sort_by_0", an
   * ItemFilterSortByBindingImpl is returned; any other tag throws IllegalArgumentException naming
   * the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module is absent from the table, so get yields 0 and the method
    // skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns. For those, an untagged view is an error
      // rather than an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switching on the dense local id keeps every case label a compile-time constant, which
      // R.layout fields need not be.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCATEGORYSEARCHNEW: {
          // equals is called on the string literal, so a null-safe comparison is kept and a tag
          // that is not a String simply fails the match and reaches the throw.
          if("layout/fragment_category_search_new_0".equals(tag)) {
            return new FragmentCategorySearchNewBindingImpl(component, view);
          }
          // Reached when the tag belongs to a different layout or has another type; the message
          // includes the tag exactly as received.
          throw new IllegalArgumentException("The tag for fragment_category_search_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGINGWITHQR: {
          if("layout/fragment_charging_with_qr_0".equals(tag)) {
            return new FragmentChargingWithQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_with_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERCODEMANUALLY: {
          if("layout/fragment_enter_code_manually_0".equals(tag)) {
            return new FragmentEnterCodeManuallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_code_manually is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCHARGINGSTATIONFORM: {
          if("layout/fragment_my_charging_station_form_0".equals(tag)) {
            return new FragmentMyChargingStationFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_charging_station_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCHARGINGSTATIONS: {
          if("layout/fragment_my_charging_stations_0".equals(tag)) {
            return new FragmentMyChargingStationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_charging_stations is invalid. Received: " + tag);
        }
        // The item layouts follow the fragment layouts in the same check-then-construct pattern,
        // and their local ids 6 to 20 continue the numbering without gaps.
        case  LAYOUT_ITEMDETAILFILTER: {
          if("layout/item_detail_filter_0".equals(tag)) {
            return new ItemDetailFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERACCESS: {
          if("layout/item_filter_access_0".equals(tag)) {
            return new ItemFilterAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_access is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERAVAILABLE: {
          if("layout/item_filter_available_0".equals(tag)) {
            return new ItemFilterAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_available is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERCHARGINGSPEED: {
          if("layout/item_filter_charging_speed_0".equals(tag)) {
            return new ItemFilterChargingSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_charging_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERMINIMUMRATING: {
          if("layout/item_filter_minimum_rating_0".equals(tag)) {
            return new ItemFilterMinimumRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_minimum_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERRESET: {
          if("layout/item_filter_reset_0".equals(tag)) {
            return new ItemFilterResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERSORTBY: {
          if("layout/item_filter_sort_by_0".equals(tag)) {
            return new ItemFilterSortByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_sort_by is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATION: {
          if("layout/item_my_charging_station_0".equals(tag)) {
            return new ItemMyChargingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONLOADING: {
          if("layout/item_my_charging_station_loading_0".equals(tag)) {
            return new ItemMyChargingStationLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_station_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONSADDITIONALSETTINGS: {
          if("layout/item_my_charging_stations_additional_settings_0".equals(tag)) {
            return new ItemMyChargingStationsAdditionalSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_additional_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONSADDRESS: {
          if("layout/item_my_charging_stations_address_0".equals(tag)) {
            return new ItemMyChargingStationsAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPEELEMENT: {
          if("layout/item_my_charging_stations_plug_type_element_0".equals(tag)) {
            return new ItemMyChargingStationsPlugTypeElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_plug_type_element is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPES: {
          if("layout/item_my_charging_stations_plug_types_0".equals(tag)) {
            return new ItemMyChargingStationsPlugTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_plug_types is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKFILTER: {
          if("layout/item_quick_filter_0".equals(tag)) {
            return new ItemQuickFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAFPAGEFILTERDETAILS: {
          if("layout/leaf_page_filter_details_0".equals(tag)) {
            return new LeafPageFilterDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leaf_page_filter_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this module. Returning null lets the data binding library
    // ask another mapper instead of failing here.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null before any lookup, and for an owned
   * layout a missing tag on the first view throws. No case here builds a binding from several
   * views, so every path either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other roots in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into its layout resource id. For example, "layout/item_quick_filter_0"
   * gives R.layout.item_quick_filter, while null, an unknown tag or another module's tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Accessing the nested class here triggers its initialisation on first use, so its table is
    // only built once a tag lookup actually happens.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, hence the explicit fallback to
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id; for example, 13 gives "stringProvider". SparseArray.get
   * returns null for any id not put in InnerBrLookup, such as a negative id or one above 18.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The capacity of 7 matches the seven mappers added below. A new list with new mapper instances
   * is made on each call, in the order shown.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The base adapters mapper comes from the androidx data binding library; the other entries are
    // the mappers of modules this one builds on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbcarkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbingresskit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.shared.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id-to-name table. It is filled in its own static block, so the table is
   * built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are numbered 0 to 18 as BR in this package numbers them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Each id equals the field value in this package's BR. A renumbering there must be repeated
      // here, or ids would resolve to the wrong names.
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
      // Names are case sensitive, so viewModel at 17 and viewmodel at 18 are two separate
      // properties with their own ids.
      sKeys.put(17, "viewModel");
      sKeys.put(18, "viewmodel");
    }
  }

  /**
   * Maps tag strings to resource ids, the reverse of the layout side of INTERNAL_LAYOUT_ID_LOOKUP;
   * only getLayoutId reads it, and it loads on its first use there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 20 matches the twenty entries put in the static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key must equal, character for character, the tag that getDataBinder accepts for the
      // same layout; otherwise the two methods would disagree about that view.
      sKeys.put("layout/fragment_category_search_new_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_category_search_new);
      sKeys.put("layout/fragment_charging_with_qr_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_charging_with_qr);
      sKeys.put("layout/fragment_enter_code_manually_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_enter_code_manually);
      sKeys.put("layout/fragment_my_charging_station_form_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_station_form);
      sKeys.put("layout/fragment_my_charging_stations_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_stations);
      sKeys.put("layout/item_detail_filter_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_detail_filter);
      sKeys.put("layout/item_filter_access_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_access);
      sKeys.put("layout/item_filter_available_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_available);
      sKeys.put("layout/item_filter_charging_speed_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_charging_speed);
      sKeys.put("layout/item_filter_minimum_rating_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_minimum_rating);
      sKeys.put("layout/item_filter_reset_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_reset);
      sKeys.put("layout/item_filter_sort_by_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_sort_by);
      sKeys.put("layout/item_my_charging_station_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station);
      sKeys.put("layout/item_my_charging_station_loading_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_loading);
      sKeys.put("layout/item_my_charging_stations_additional_settings_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_additional_settings);
      sKeys.put("layout/item_my_charging_stations_address_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_address);
      sKeys.put("layout/item_my_charging_stations_plug_type_element_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_type_element);
      sKeys.put("layout/item_my_charging_stations_plug_types_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_types);
      sKeys.put("layout/item_quick_filter_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_quick_filter);
      // This is the last of the twenty entries. A layout added to the other table without a tag
      // here makes getLayoutId return 0 for its views.
      sKeys.put("layout/leaf_page_filter_details_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_filter_details);
    }
  }
}
