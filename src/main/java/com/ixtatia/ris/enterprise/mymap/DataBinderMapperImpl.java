/*
 * Finds which binding class to build for an inflated layout of this module, and answers the
 * reverse lookups that the data binding runtime asks for. A layout resource id is first turned
 * into a small internal number from 1 to 60, through a table filled when the class loads. That
 * number picks one of two switch methods, and each of them checks the root view's tag and
 * constructs the matching binding. Two nested holder tables map tag strings back to resource ids
 * and binding property ids to their names. collectDependencies hands out a fresh list of seven
 * other mappers for layouts this table does not hold.
 */
package com.ixtatia.ris.enterprise.mymap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressDeviceBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressPoiBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressVehicleBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAllReviewBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingDetail2BindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingDetailBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentCreateReviewBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentParkingDetailBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentRealtimeParkingDetailBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemAddressBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemAllReviewBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTime24hBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTimeEntryBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTimeUnknownBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointAvailabilityPrognosisBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointCreditBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointCustomerFeedbackBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseChademoBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseSectionPricingElementBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseSimpleParkingElementBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvseSimplePricingElementBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointEvsesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointOpeningTimeBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointParkingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointPaymentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointRatingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointStationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingSecondaryButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStartSessionButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStationAvailability2BindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStationAvailabilityBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemContactBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemNearbyBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemNearbyElementBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingBookingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingContactBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingCostsItemBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingCostsListBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingEntranceHeightBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingFooterDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeningHoursHeaderBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeningTimeBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeninghoursDetailBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeninghoursListBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPaymentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPaymentMethodBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPaymentmethodtypesListBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingSpotAvailabilityBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingSpotInfrastuctureBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemPictureBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemPictureGalleryBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemPicturesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemProvidedByBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemShareBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.ItemTwoLineBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageChargingPointBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingBookingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpagePictureGalleryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout known here must appear in four places, kept in step: a LAYOUT_ constant, an entry
 * in INTERNAL_LAYOUT_ID_LOOKUP, a case with its expected tag in one of the two switch methods, and
 * an entry in InnerLayoutIdLookup. If one is left out, getDataBinder returns null or throws on the
 * tag for that layout, or getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get answers 0 for a key it does not hold.
   * So 0 is reserved to mean that the layout is not part of this mapper, and getDataBinder relies
   * on this with its check for a value above 0.
   */
  private static final int LAYOUT_FRAGMENTADDRESSDEVICE = 1;

  private static final int LAYOUT_FRAGMENTADDRESSPOI = 2;

  private static final int LAYOUT_FRAGMENTADDRESSVEHICLE = 3;

  private static final int LAYOUT_FRAGMENTALLREVIEW = 4;

  private static final int LAYOUT_FRAGMENTCHARGINGDETAIL = 5;

  /**
   * fragment_charging_detail2 sorts right after fragment_charging_detail, so it takes the next
   * number, 6, and gets its own case, tag and binding class; the trailing 2 is part of the layout
   * name.
   */
  private static final int LAYOUT_FRAGMENTCHARGINGDETAIL2 = 6;

  private static final int LAYOUT_FRAGMENTCREATEREVIEW = 7;

  private static final int LAYOUT_FRAGMENTPARKINGDETAIL = 8;

  private static final int LAYOUT_FRAGMENTREALTIMEPARKINGDETAIL = 9;

  /**
   * Item layouts begin at 10 because the nine fragment_ file names sort before every item_ name.
   */
  private static final int LAYOUT_ITEMADDRESS = 10;

  private static final int LAYOUT_ITEMALLREVIEW = 11;

  private static final int LAYOUT_ITEMCHARGINGBUTTON = 12;

  private static final int LAYOUT_ITEMCHARGINGOPENINGTIME24H = 13;

  private static final int LAYOUT_ITEMCHARGINGOPENINGTIMEENTRY = 14;

  private static final int LAYOUT_ITEMCHARGINGOPENINGTIMEUNKNOWN = 15;

  private static final int LAYOUT_ITEMCHARGINGPOINTAVAILABILITYPROGNOSIS = 16;

  private static final int LAYOUT_ITEMCHARGINGPOINTCREDIT = 17;

  private static final int LAYOUT_ITEMCHARGINGPOINTCUSTOMERFEEDBACK = 18;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSE = 19;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSECHADEMO = 20;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSESECTIONPRICINGELEMENT = 21;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPARKINGELEMENT = 22;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPRICINGELEMENT = 23;

  private static final int LAYOUT_ITEMCHARGINGPOINTEVSES = 24;

  private static final int LAYOUT_ITEMCHARGINGPOINTOPENINGTIME = 25;

  private static final int LAYOUT_ITEMCHARGINGPOINTPARKING = 26;

  private static final int LAYOUT_ITEMCHARGINGPOINTPAYMENT = 27;

  private static final int LAYOUT_ITEMCHARGINGPOINTRATING = 28;

  private static final int LAYOUT_ITEMCHARGINGPOINTSTATION = 29;

  private static final int LAYOUT_ITEMCHARGINGSECONDARYBUTTON = 30;

  private static final int LAYOUT_ITEMCHARGINGSTARTSESSIONBUTTON = 31;

  private static final int LAYOUT_ITEMCHARGINGSTATIONAVAILABILITY = 32;

  private static final int LAYOUT_ITEMCHARGINGSTATIONAVAILABILITY2 = 33;

  private static final int LAYOUT_ITEMCONTACT = 34;

  private static final int LAYOUT_ITEMNEARBY = 35;

  private static final int LAYOUT_ITEMNEARBYELEMENT = 36;

  private static final int LAYOUT_ITEMPARKINGBOOKING = 37;

  private static final int LAYOUT_ITEMPARKINGCONTACT = 38;

  private static final int LAYOUT_ITEMPARKINGCOSTSITEM = 39;

  private static final int LAYOUT_ITEMPARKINGCOSTSLIST = 40;

  private static final int LAYOUT_ITEMPARKINGENTRANCEHEIGHT = 41;

  private static final int LAYOUT_ITEMPARKINGFOOTERDETAILS = 42;

  /**
   * Numbers follow the order of the layout file names, not the order of the constant names
   * declared here. item_parking_opening_hours_header sorts before item_parking_opening_time, which
   * sorts before item_parking_openinghours_detail and item_parking_openinghours_list. So these
   * four hold 43, 44, 45 and 46, although they are declared in the order 45, 43, 46, 44.
   */
  private static final int LAYOUT_ITEMPARKINGOPENINGHOURSDETAIL = 45;

  private static final int LAYOUT_ITEMPARKINGOPENINGHOURSHEADER = 43;

  private static final int LAYOUT_ITEMPARKINGOPENINGHOURSLIST = 46;

  private static final int LAYOUT_ITEMPARKINGOPENINGTIME = 44;

  private static final int LAYOUT_ITEMPARKINGPAYMENT = 47;

  private static final int LAYOUT_ITEMPARKINGPAYMENTMETHOD = 48;

  private static final int LAYOUT_ITEMPARKINGPAYMENTMETHODTYPESLIST = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because getDataBinder picks the
   * method with (id - 1) / 50, and (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMPARKINGSPOTAVAILABILITY = 50;

  /**
   * First number of the second group: (51 - 1) / 50 = 1, so this layout is built by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMPARKINGSPOTINFRASTUCTURE = 51;

  private static final int LAYOUT_ITEMPICTURE = 52;

  private static final int LAYOUT_ITEMPICTUREGALLERY = 53;

  private static final int LAYOUT_ITEMPICTURES = 54;

  private static final int LAYOUT_ITEMPROVIDEDBY = 55;

  private static final int LAYOUT_ITEMSHARE = 56;

  private static final int LAYOUT_ITEMTWOLINE = 57;

  /**
   * Leaf page layouts take the last numbers, 58 to 60, because their file names sort after every
   * fragment_ and item_ name.
   */
  private static final int LAYOUT_LEAFPAGECHARGINGPOINT = 58;

  private static final int LAYOUT_LEAFPAGEPARKINGBOOKING = 59;

  /**
   * 60 is the highest number, equal to the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to the
   * number of entries put into it.
   */
  private static final int LAYOUT_LEAFPAGEPICTUREGALLERY = 60;

  /**
   * Maps an R.layout resource id to the internal number above. It is filled once in the static
   * block when the class is initialized and is only read afterwards, by the two getDataBinder
   * methods.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Keys are resource ids from the module's R class and values are the internal numbers.
    // SparseIntArray keeps its keys sorted, so the order of these puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_device, LAYOUT_FRAGMENTADDRESSDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_poi, LAYOUT_FRAGMENTADDRESSPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_vehicle, LAYOUT_FRAGMENTADDRESSVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_review, LAYOUT_FRAGMENTALLREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_detail, LAYOUT_FRAGMENTCHARGINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_detail2, LAYOUT_FRAGMENTCHARGINGDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_review, LAYOUT_FRAGMENTCREATEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_detail, LAYOUT_FRAGMENTPARKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_realtime_parking_detail, LAYOUT_FRAGMENTREALTIMEPARKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_review, LAYOUT_ITEMALLREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_button, LAYOUT_ITEMCHARGINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_opening_time_24h, LAYOUT_ITEMCHARGINGOPENINGTIME24H);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_opening_time_entry, LAYOUT_ITEMCHARGINGOPENINGTIMEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_opening_time_unknown, LAYOUT_ITEMCHARGINGOPENINGTIMEUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_availability_prognosis, LAYOUT_ITEMCHARGINGPOINTAVAILABILITYPROGNOSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_credit, LAYOUT_ITEMCHARGINGPOINTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_customer_feedback, LAYOUT_ITEMCHARGINGPOINTCUSTOMERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse, LAYOUT_ITEMCHARGINGPOINTEVSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse_chademo, LAYOUT_ITEMCHARGINGPOINTEVSECHADEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse_section_pricing_element, LAYOUT_ITEMCHARGINGPOINTEVSESECTIONPRICINGELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse_simple_parking_element, LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPARKINGELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evse_simple_pricing_element, LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPRICINGELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_evses, LAYOUT_ITEMCHARGINGPOINTEVSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_opening_time, LAYOUT_ITEMCHARGINGPOINTOPENINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_parking, LAYOUT_ITEMCHARGINGPOINTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_payment, LAYOUT_ITEMCHARGINGPOINTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_rating, LAYOUT_ITEMCHARGINGPOINTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_point_station, LAYOUT_ITEMCHARGINGPOINTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_secondary_button, LAYOUT_ITEMCHARGINGSECONDARYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_start_session_button, LAYOUT_ITEMCHARGINGSTARTSESSIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_station_availability, LAYOUT_ITEMCHARGINGSTATIONAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_station_availability2, LAYOUT_ITEMCHARGINGSTATIONAVAILABILITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby, LAYOUT_ITEMNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_element, LAYOUT_ITEMNEARBYELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_booking, LAYOUT_ITEMPARKINGBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_contact, LAYOUT_ITEMPARKINGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_costs_item, LAYOUT_ITEMPARKINGCOSTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_costs_list, LAYOUT_ITEMPARKINGCOSTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_entrance_height, LAYOUT_ITEMPARKINGENTRANCEHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_footer_details, LAYOUT_ITEMPARKINGFOOTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_opening_hours_header, LAYOUT_ITEMPARKINGOPENINGHOURSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_opening_time, LAYOUT_ITEMPARKINGOPENINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_openinghours_detail, LAYOUT_ITEMPARKINGOPENINGHOURSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_openinghours_list, LAYOUT_ITEMPARKINGOPENINGHOURSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_payment, LAYOUT_ITEMPARKINGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_payment_method, LAYOUT_ITEMPARKINGPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_paymentmethodtypes_list, LAYOUT_ITEMPARKINGPAYMENTMETHODTYPESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_spot_availability, LAYOUT_ITEMPARKINGSPOTAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_spot_infrastucture, LAYOUT_ITEMPARKINGSPOTINFRASTUCTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture, LAYOUT_ITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_gallery, LAYOUT_ITEMPICTUREGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pictures, LAYOUT_ITEMPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provided_by, LAYOUT_ITEMPROVIDEDBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_line, LAYOUT_ITEMTWOLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_charging_point, LAYOUT_LEAFPAGECHARGINGPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_parking_booking, LAYOUT_LEAFPAGEPARKINGBOOKING);
    // Last put; after this the table is only read, never changed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_picture_gallery, LAYOUT_LEAFPAGEPICTUREGALLERY);
  }

  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next.
    switch(internalId) {
      case  LAYOUT_FRAGMENTADDRESSDEVICE: {
        // The literal is on the left of equals, so a null tag fails the comparison and reaches the
        // throw rather than causing a NullPointerException; getDataBinder rejects a null tag
        // before this point anyway.
        if ("layout/fragment_address_device_0".equals(tag)) {
          return new FragmentAddressDeviceBindingImpl(component, view);
        }
        // The message carries the received tag. It fires when the tag names a different layout or
        // ends in a suffix other than _0.
        throw new IllegalArgumentException("The tag for fragment_address_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSPOI: {
        if ("layout/fragment_address_poi_0".equals(tag)) {
          return new FragmentAddressPoiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_poi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSVEHICLE: {
        if ("layout/fragment_address_vehicle_0".equals(tag)) {
          return new FragmentAddressVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLREVIEW: {
        if ("layout/fragment_all_review_0".equals(tag)) {
          return new FragmentAllReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGINGDETAIL: {
        if ("layout/fragment_charging_detail_0".equals(tag)) {
          return new FragmentChargingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGINGDETAIL2: {
        if ("layout/fragment_charging_detail2_0".equals(tag)) {
          return new FragmentChargingDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEREVIEW: {
        if ("layout/fragment_create_review_0".equals(tag)) {
          return new FragmentCreateReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARKINGDETAIL: {
        if ("layout/fragment_parking_detail_0".equals(tag)) {
          return new FragmentParkingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALTIMEPARKINGDETAIL: {
        if ("layout/fragment_realtime_parking_detail_0".equals(tag)) {
          return new FragmentRealtimeParkingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_realtime_parking_detail is invalid. Received: " + tag);
      }
      // Number 10, the first item_ layout in the switch; the cases run in numeric order from here
      // to 50.
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLREVIEW: {
        if ("layout/item_all_review_0".equals(tag)) {
          return new ItemAllReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGBUTTON: {
        if ("layout/item_charging_button_0".equals(tag)) {
          return new ItemChargingButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGOPENINGTIME24H: {
        if ("layout/item_charging_opening_time_24h_0".equals(tag)) {
          return new ItemChargingOpeningTime24hBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_opening_time_24h is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGOPENINGTIMEENTRY: {
        if ("layout/item_charging_opening_time_entry_0".equals(tag)) {
          return new ItemChargingOpeningTimeEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_opening_time_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGOPENINGTIMEUNKNOWN: {
        if ("layout/item_charging_opening_time_unknown_0".equals(tag)) {
          return new ItemChargingOpeningTimeUnknownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_opening_time_unknown is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTAVAILABILITYPROGNOSIS: {
        if ("layout/item_charging_point_availability_prognosis_0".equals(tag)) {
          return new ItemChargingPointAvailabilityPrognosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_availability_prognosis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTCREDIT: {
        if ("layout/item_charging_point_credit_0".equals(tag)) {
          return new ItemChargingPointCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTCUSTOMERFEEDBACK: {
        if ("layout/item_charging_point_customer_feedback_0".equals(tag)) {
          return new ItemChargingPointCustomerFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_customer_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSE: {
        if ("layout/item_charging_point_evse_0".equals(tag)) {
          return new ItemChargingPointEvseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSECHADEMO: {
        if ("layout/item_charging_point_evse_chademo_0".equals(tag)) {
          return new ItemChargingPointEvseChademoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse_chademo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSESECTIONPRICINGELEMENT: {
        if ("layout/item_charging_point_evse_section_pricing_element_0".equals(tag)) {
          return new ItemChargingPointEvseSectionPricingElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse_section_pricing_element is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPARKINGELEMENT: {
        if ("layout/item_charging_point_evse_simple_parking_element_0".equals(tag)) {
          return new ItemChargingPointEvseSimpleParkingElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse_simple_parking_element is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTEVSESIMPLEPRICINGELEMENT: {
        if ("layout/item_charging_point_evse_simple_pricing_element_0".equals(tag)) {
          return new ItemChargingPointEvseSimplePricingElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evse_simple_pricing_element is invalid. Received: " + tag);
      }
      // item_charging_point_evses (24) and item_charging_point_evse (19) differ by one letter.
      // Because the whole tag is compared, layout/item_charging_point_evse_0 cannot satisfy this
      // case.
      case  LAYOUT_ITEMCHARGINGPOINTEVSES: {
        if ("layout/item_charging_point_evses_0".equals(tag)) {
          return new ItemChargingPointEvsesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_evses is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTOPENINGTIME: {
        if ("layout/item_charging_point_opening_time_0".equals(tag)) {
          return new ItemChargingPointOpeningTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_opening_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTPARKING: {
        if ("layout/item_charging_point_parking_0".equals(tag)) {
          return new ItemChargingPointParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_parking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTPAYMENT: {
        if ("layout/item_charging_point_payment_0".equals(tag)) {
          return new ItemChargingPointPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTRATING: {
        if ("layout/item_charging_point_rating_0".equals(tag)) {
          return new ItemChargingPointRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGPOINTSTATION: {
        if ("layout/item_charging_point_station_0".equals(tag)) {
          return new ItemChargingPointStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_point_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGSECONDARYBUTTON: {
        if ("layout/item_charging_secondary_button_0".equals(tag)) {
          return new ItemChargingSecondaryButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_secondary_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGSTARTSESSIONBUTTON: {
        if ("layout/item_charging_start_session_button_0".equals(tag)) {
          return new ItemChargingStartSessionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_start_session_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGSTATIONAVAILABILITY: {
        if ("layout/item_charging_station_availability_0".equals(tag)) {
          return new ItemChargingStationAvailabilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_station_availability is invalid. Received: " + tag);
      }
      // item_charging_station_availability2 is its own layout with number 33, separate from
      // item_charging_station_availability at 32. Its tag must carry the 2 before the _0 suffix.
      case  LAYOUT_ITEMCHARGINGSTATIONAVAILABILITY2: {
        if ("layout/item_charging_station_availability2_0".equals(tag)) {
          return new ItemChargingStationAvailability2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_station_availability2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACT: {
        if ("layout/item_contact_0".equals(tag)) {
          return new ItemContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARBY: {
        if ("layout/item_nearby_0".equals(tag)) {
          return new ItemNearbyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARBYELEMENT: {
        if ("layout/item_nearby_element_0".equals(tag)) {
          return new ItemNearbyElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nearby_element is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGBOOKING: {
        if ("layout/item_parking_booking_0".equals(tag)) {
          return new ItemParkingBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGCONTACT: {
        if ("layout/item_parking_contact_0".equals(tag)) {
          return new ItemParkingContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGCOSTSITEM: {
        if ("layout/item_parking_costs_item_0".equals(tag)) {
          return new ItemParkingCostsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_costs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGCOSTSLIST: {
        if ("layout/item_parking_costs_list_0".equals(tag)) {
          return new ItemParkingCostsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_costs_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGENTRANCEHEIGHT: {
        if ("layout/item_parking_entrance_height_0".equals(tag)) {
          return new ItemParkingEntranceHeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_entrance_height is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGFOOTERDETAILS: {
        if ("layout/item_parking_footer_details_0".equals(tag)) {
          return new ItemParkingFooterDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_footer_details is invalid. Received: " + tag);
      }
      // Numbers 43 to 46 appear here in file-name order. The switch matches on constant values, so
      // the order of the cases does not change which branch runs.
      case  LAYOUT_ITEMPARKINGOPENINGHOURSHEADER: {
        if ("layout/item_parking_opening_hours_header_0".equals(tag)) {
          return new ItemParkingOpeningHoursHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_opening_hours_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGOPENINGTIME: {
        if ("layout/item_parking_opening_time_0".equals(tag)) {
          return new ItemParkingOpeningTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_opening_time is invalid. Received: " + tag);
      }
      // The constant and binding class use Openinghours without an underscore, following the file
      // name item_parking_openinghours_detail. The header case above uses the underscored
      // opening_hours form, and each tag must match its own file name exactly.
      case  LAYOUT_ITEMPARKINGOPENINGHOURSDETAIL: {
        if ("layout/item_parking_openinghours_detail_0".equals(tag)) {
          return new ItemParkingOpeninghoursDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_openinghours_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGOPENINGHOURSLIST: {
        if ("layout/item_parking_openinghours_list_0".equals(tag)) {
          return new ItemParkingOpeninghoursListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_openinghours_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGPAYMENT: {
        if ("layout/item_parking_payment_0".equals(tag)) {
          return new ItemParkingPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGPAYMENTMETHOD: {
        if ("layout/item_parking_payment_method_0".equals(tag)) {
          return new ItemParkingPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGPAYMENTMETHODTYPESLIST: {
        if ("layout/item_parking_paymentmethodtypes_list_0".equals(tag)) {
          return new ItemParkingPaymentmethodtypesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_paymentmethodtypes_list is invalid. Received: " + tag);
      }
      // Number 50 is the last one this method handles; anything above belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMPARKINGSPOTAVAILABILITY: {
        if ("layout/item_parking_spot_availability_0".equals(tag)) {
          return new ItemParkingSpotAvailabilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_spot_availability is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case here. getDataBinder never sends such a number,
    // because it routes by (id - 1) / 50 and every id from 1 to 50 has a case.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 60, with the same tag check as
   * internalGetViewDataBinding0. The boundary at 50 must agree with getDataBinder's division by
   * 50, so moving a layout's number across that boundary means moving its case to the other method
   * too.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // infrastucture is spelled as in the layout file name and the binding class, and the tag
      // string must match that spelling character for character.
      case  LAYOUT_ITEMPARKINGSPOTINFRASTUCTURE: {
        if ("layout/item_parking_spot_infrastucture_0".equals(tag)) {
          return new ItemParkingSpotInfrastuctureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_spot_infrastucture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTURE: {
        if ("layout/item_picture_0".equals(tag)) {
          return new ItemPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTUREGALLERY: {
        if ("layout/item_picture_gallery_0".equals(tag)) {
          return new ItemPictureGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_gallery is invalid. Received: " + tag);
      }
      // item_pictures (54) is distinct from item_picture (52); the exact tag comparison keeps the
      // two apart.
      case  LAYOUT_ITEMPICTURES: {
        if ("layout/item_pictures_0".equals(tag)) {
          return new ItemPicturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pictures is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROVIDEDBY: {
        if ("layout/item_provided_by_0".equals(tag)) {
          return new ItemProvidedByBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_provided_by is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTWOLINE: {
        if ("layout/item_two_line_0".equals(tag)) {
          return new ItemTwoLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_two_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGECHARGINGPOINT: {
        if ("layout/leafpage_charging_point_0".equals(tag)) {
          return new LeafpageChargingPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_charging_point is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAFPAGEPARKINGBOOKING: {
        if ("layout/leafpage_parking_booking_0".equals(tag)) {
          return new LeafpageParkingBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_parking_booking is invalid. Received: " + tag);
      }
      // Number 60 is the last case. Its tag is the same string that InnerLayoutIdLookup maps back
      // to R.layout.leafpage_picture_gallery.
      case  LAYOUT_LEAFPAGEPICTUREGALLERY: {
        if ("layout/leafpage_picture_gallery_0".equals(tag)) {
          return new LeafpagePictureGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leafpage_picture_gallery is invalid. Received: " + tag);
      }
    }
    // Gives the same null result as the first method for a number with no case. Every id from 51
    // to 60 has a case, so getDataBinder does not reach this.
    return null;
  }

  /**
   * Resolves a layout with a single root view. Worked path: a layout id stored with number 52 has
   * its root tag read, (52 - 1) / 50 = 1 selects internalGetViewDataBinding1, and the tag
   * layout/item_picture_0 returns an ItemPictureBindingImpl. An id not in the table yields 0, and
   * the method returns null to say this mapper does not know the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, which is why no internal number
    // is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip reading the tag altogether, so a view without a tag is an error only
    // for layouts this mapper owns.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case compares the tag against an expected string, so a missing tag could never
      // match. It fails here with a RuntimeException before reaching the per-layout
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers by fifty: 1 to 50 give 0 and 51 to 60 give 1. For
      // example, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 60 gives 59 / 50 = 1. No number
      // in the table yields 2 or more, so these two cases cover the whole table.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Numbers 1 to 50 are built by the first switch method.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 60 are built by the second switch method.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for ids outside the table; the switch above covers every number the table holds.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views; it reads the tag from the first
   * one. Its switch has no cases, so it returns null for every id. The only ids that do more are
   * ids in the table whose first view has no tag, and those throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, which is what keeps the read of
    // views[0] below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method; an id it does not hold gives 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Uses the same (id - 1) / 50 grouping as the single-view method, but with no groups listed
      // the computed value selects nothing.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag, such as layout/item_share_0, to its R.layout id. Returns
   * 0 for a null tag and for any tag not in InnerLayoutIdLookup, including tags that differ only
   * in the suffix, such as layout/item_share_1.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never triggers initialization of InnerLayoutIdLookup.
    // Without this check, HashMap.get(null) would return null and the result would still be 0.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block, so the 60 tag strings are put into the map only when a tag lookup is first
    // made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so a miss gives null. The conditional turns that into 0 before
    // unboxing, which would otherwise throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name from InnerBrLookup: for example, 9 gives item and 17
   * gives viewModel. Ids outside 0 to 18 give null, because SparseArray.get returns null for an
   * absent key and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the first call here initializes InnerBrLookup and fills its 19
    // entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on, seven in all: the androidx base adapters mapper
   * first, then six from other packages of the program. Each call builds a new list holding new
   * mapper instances, so a caller may keep or change the list without affecting other calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the number of add calls below, so the backing array does not have to grow;
    // adding an eighth mapper still works but makes the list grow once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbcarkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbingresskit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    // The last entry is the mapper from the shared sub-package under this module's own package.
    result.add(new com.ixtatia.ris.enterprise.mymap.shared.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding property ids, indexed by id and read only by convertBrIdToString. The ids run
   * without gaps from 0 to 18, one name each.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 19 matches the ids 0..18 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is _all, the name data binding uses for a change that affects every property.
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
      // viewmodel in lower case is a separate entry from viewModel at 17. Names are compared
      // case-sensitively, so each spelling resolves to its own id.
      sKeys.put(18, "viewmodel");
    }
  }

  /**
   * Maps each root view tag string to its R.layout id for getLayoutId. Every key must match,
   * character for character, the string that its layout's case compares against in the switch
   * methods, so that a tag resolved here also passes the check in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 60 layouts put below, the same count as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key is layout/ plus the file name plus _0, the suffix the switch methods require. The
      // value is the resource id rather than the internal number, because getLayoutId answers in
      // resource ids.
      sKeys.put("layout/fragment_address_device_0", R.layout.fragment_address_device);
      sKeys.put("layout/fragment_address_poi_0", R.layout.fragment_address_poi);
      sKeys.put("layout/fragment_address_vehicle_0", R.layout.fragment_address_vehicle);
      sKeys.put("layout/fragment_all_review_0", R.layout.fragment_all_review);
      sKeys.put("layout/fragment_charging_detail_0", R.layout.fragment_charging_detail);
      sKeys.put("layout/fragment_charging_detail2_0", R.layout.fragment_charging_detail2);
      sKeys.put("layout/fragment_create_review_0", R.layout.fragment_create_review);
      sKeys.put("layout/fragment_parking_detail_0", R.layout.fragment_parking_detail);
      sKeys.put("layout/fragment_realtime_parking_detail_0", R.layout.fragment_realtime_parking_detail);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_all_review_0", R.layout.item_all_review);
      sKeys.put("layout/item_charging_button_0", R.layout.item_charging_button);
      sKeys.put("layout/item_charging_opening_time_24h_0", R.layout.item_charging_opening_time_24h);
      sKeys.put("layout/item_charging_opening_time_entry_0", R.layout.item_charging_opening_time_entry);
      sKeys.put("layout/item_charging_opening_time_unknown_0", R.layout.item_charging_opening_time_unknown);
      sKeys.put("layout/item_charging_point_availability_prognosis_0", R.layout.item_charging_point_availability_prognosis);
      sKeys.put("layout/item_charging_point_credit_0", R.layout.item_charging_point_credit);
      sKeys.put("layout/item_charging_point_customer_feedback_0", R.layout.item_charging_point_customer_feedback);
      sKeys.put("layout/item_charging_point_evse_0", R.layout.item_charging_point_evse);
      sKeys.put("layout/item_charging_point_evse_chademo_0", R.layout.item_charging_point_evse_chademo);
      sKeys.put("layout/item_charging_point_evse_section_pricing_element_0", R.layout.item_charging_point_evse_section_pricing_element);
      sKeys.put("layout/item_charging_point_evse_simple_parking_element_0", R.layout.item_charging_point_evse_simple_parking_element);
      sKeys.put("layout/item_charging_point_evse_simple_pricing_element_0", R.layout.item_charging_point_evse_simple_pricing_element);
      sKeys.put("layout/item_charging_point_evses_0", R.layout.item_charging_point_evses);
      sKeys.put("layout/item_charging_point_opening_time_0", R.layout.item_charging_point_opening_time);
      sKeys.put("layout/item_charging_point_parking_0", R.layout.item_charging_point_parking);
      sKeys.put("layout/item_charging_point_payment_0", R.layout.item_charging_point_payment);
      sKeys.put("layout/item_charging_point_rating_0", R.layout.item_charging_point_rating);
      sKeys.put("layout/item_charging_point_station_0", R.layout.item_charging_point_station);
      sKeys.put("layout/item_charging_secondary_button_0", R.layout.item_charging_secondary_button);
      sKeys.put("layout/item_charging_start_session_button_0", R.layout.item_charging_start_session_button);
      sKeys.put("layout/item_charging_station_availability_0", R.layout.item_charging_station_availability);
      sKeys.put("layout/item_charging_station_availability2_0", R.layout.item_charging_station_availability2);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_nearby_0", R.layout.item_nearby);
      sKeys.put("layout/item_nearby_element_0", R.layout.item_nearby_element);
      sKeys.put("layout/item_parking_booking_0", R.layout.item_parking_booking);
      sKeys.put("layout/item_parking_contact_0", R.layout.item_parking_contact);
      sKeys.put("layout/item_parking_costs_item_0", R.layout.item_parking_costs_item);
      sKeys.put("layout/item_parking_costs_list_0", R.layout.item_parking_costs_list);
      sKeys.put("layout/item_parking_entrance_height_0", R.layout.item_parking_entrance_height);
      sKeys.put("layout/item_parking_footer_details_0", R.layout.item_parking_footer_details);
      sKeys.put("layout/item_parking_opening_hours_header_0", R.layout.item_parking_opening_hours_header);
      sKeys.put("layout/item_parking_opening_time_0", R.layout.item_parking_opening_time);
      sKeys.put("layout/item_parking_openinghours_detail_0", R.layout.item_parking_openinghours_detail);
      sKeys.put("layout/item_parking_openinghours_list_0", R.layout.item_parking_openinghours_list);
      sKeys.put("layout/item_parking_payment_0", R.layout.item_parking_payment);
      sKeys.put("layout/item_parking_payment_method_0", R.layout.item_parking_payment_method);
      sKeys.put("layout/item_parking_paymentmethodtypes_list_0", R.layout.item_parking_paymentmethodtypes_list);
      sKeys.put("layout/item_parking_spot_availability_0", R.layout.item_parking_spot_availability);
      // The key is spelled infrastucture to match the file name, as in the switch case for number
      // 51.
      sKeys.put("layout/item_parking_spot_infrastucture_0", R.layout.item_parking_spot_infrastucture);
      sKeys.put("layout/item_picture_0", R.layout.item_picture);
      sKeys.put("layout/item_picture_gallery_0", R.layout.item_picture_gallery);
      sKeys.put("layout/item_pictures_0", R.layout.item_pictures);
      sKeys.put("layout/item_provided_by_0", R.layout.item_provided_by);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_two_line_0", R.layout.item_two_line);
      sKeys.put("layout/leafpage_charging_point_0", R.layout.leafpage_charging_point);
      sKeys.put("layout/leafpage_parking_booking_0", R.layout.leafpage_parking_booking);
      sKeys.put("layout/leafpage_picture_gallery_0", R.layout.leafpage_picture_gallery);
    }
  }
}
