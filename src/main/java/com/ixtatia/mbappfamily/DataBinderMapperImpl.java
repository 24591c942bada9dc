/*
 * Turns layout resource ids into data-binding objects for this module. A static table maps each
 * R.layout id to a small internal id from 1 to 142. getDataBinder switches on that id, checks that
 * the root view's tag is exactly "layout/<name>_0", and constructs the matching binding class,
 * throwing when the tag is absent or different. Ids 1–50 are switched inline and higher ids go by
 * range to three helper methods. getLayoutId runs the reverse path from a tag string to a resource
 * id, convertBrIdToString names four bindable property ids, and collectDependencies hands the
 * caller five further mappers.
 */
package com.ixtatia.mbappfamily;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.databinding.ActivityAccountLinkageBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityAgreementsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityAssignLegacyBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityAssignVehicleBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityCertificateErrorBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityContactChannelBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityFamilyAppsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityForceAgreementsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityHtmlUserAgreementBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityIdentityCheckHintBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityIxrerexIdentityCheckBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityIxrerexIdentityScannerBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityLicenseDetailBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityLicensesBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityLinkInvitationBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityLocalProfilesBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityMbAppFamilyBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityMbLoginBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityNewVersionAgreementsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityProfileDynamicEditBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityProfilePictureEditorBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityPushDialogBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityQrCodeReaderBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityQrInvitationBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityRequiredAgreementsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityRifBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivitySearchAndPickBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivitySearchMerchantBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityServiceActivationBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityServiceDetailBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivitySplashBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityStageSelectorBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivitySummaryScreenBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityTransactionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityUnitSettingsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityUserDetailsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityUserLocaleChangeBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityUserManagementBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityUserPinBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityVehicleInfoBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityVehicleSynchronizationBindingImpl;
import com.ixtatia.mbappfamily.databinding.ActivityVerificationBindingImpl;
import com.ixtatia.mbappfamily.databinding.DialogBottomActionDealerBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAccountDetailBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAccountLinkageConsentBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAccountLinkageSuccessBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAccountTypesOverviewBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAssignLegacySuccessfulBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAssignVehicleActionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAssignmentQrInfoBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentAssignmentVinInfoBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentChargingTransactionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentCodeIdentificationBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentCodeValidationBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentCredentialsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentDeleteIdentifierBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentFamilyAppsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentForceLdssoAgreementsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentGarageBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentInvitationCompleteBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentInvitationEnterContactBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentLegalBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentNatconBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentNewVersionAgreementsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentParkingTransactionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentPreServiceActivationBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentProfileBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentProfileCompletionBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentProviderOverviewBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentQrCodeReaderBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentRegistrationBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentSearchMerchantBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentServiceInformationBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentServiceOverviewBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentSettingsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentSoeAgreementsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentSummaryScreenBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentSupportFinanceBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentSupportHolderBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentSupportMessageBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentSupportPhoneAnonymousBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentSupportPhoneBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentTanVerificationBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentTransactionOptionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentUserLocaleBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentUserPinBindingImpl;
import com.ixtatia.mbappfamily.databinding.FragmentVehicleDetectedBindingImpl;
import com.ixtatia.mbappfamily.databinding.GriditemSupportImagelistBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemAccountActionBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemAccountOverviewBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemAccountTypeBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemAddVehicleGarageBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemChargingTransactionsBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemChooseAppBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemChooseMerchantBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemElevatedSectionsSeparatorBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemInsufficientVehicleGarageBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemIxrerexDocumentTypeBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemLdssoBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemLdssoImprintBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemLicenseBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemLocalProfileBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemNatconBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemParkingTransactionBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemPendingVehicleGarageBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemPickableMonthBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemProfileEditTextBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemProfileFieldCheckBoxBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemProfileFieldCheckBoxSettableBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemProfileFieldSwitchBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemProfileSelectableValuesBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemProfileValueTextBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemRegistrationLegalCheckboxBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemRegistrationLegalCiamDescriptionBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemRegistrationLegalDescriptionBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemSearchAndPickBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemServiceBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemServiceCategoryBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemServiceInfoBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemServicePurchaseBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemSettingsCategoryBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemSettingsClickBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemSettingsSwitchBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemSoeAgreementBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemSoeTitleBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemStageHeaderBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemStageSelectorBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemSubUserCategoryBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemSubUserVehicleBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemTransactionDayBindingImpl;
import com.ixtatia.mbappfamily.databinding.ItemVehicleGarageBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewMbMonthPickerBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewPartSegmentGroupElectricBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewPartSegmentGroupGasBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewPartSegmentGroupPetrolBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewSupportBotAnswerBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewSupportCacErrorBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewSupportCacSuccessBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewSupportMessageBottomSheetBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewSupportMessageInputBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewSupportMessageOptionalInfoBindingImpl;
import com.ixtatia.mbappfamily.databinding.ViewSupportMessageOverviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, so all instances answer alike. The nested holder
 * classes InnerBrLookup and InnerLayoutIdLookup are initialized only when their sKeys field is
 * first read, so their maps are built on the first getLayoutId or convertBrIdToString call rather
 * than when this class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Stands for activity_account_linkage; the inline switch in getDataBinder builds
   * ActivityAccountLinkageBindingImpl for it. Internal ids start at 1 because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for a layout it does not hold.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLINKAGE = 1;

  /**
   * Stands for activity_agreements, resolved in getDataBinder's own switch to
   * ActivityAgreementsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENTS = 2;

  /**
   * Stands for activity_assign_legacy; an inline case constructs ActivityAssignLegacyBindingImpl
   * once the root tag matches.
   */
  private static final int LAYOUT_ACTIVITYASSIGNLEGACY = 3;

  /**
   * Stands for activity_assign_vehicle; handled inline, producing
   * ActivityAssignVehicleBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYASSIGNVEHICLE = 4;

  /**
   * Stands for activity_certificate_error; getDataBinder builds
   * ActivityCertificateErrorBindingImpl for it without a helper.
   */
  private static final int LAYOUT_ACTIVITYCERTIFICATEERROR = 5;

  /**
   * Stands for activity_contact_channel, which maps to ActivityContactChannelBindingImpl in the
   * inline block of ids 1–50.
   */
  private static final int LAYOUT_ACTIVITYCONTACTCHANNEL = 6;

  /**
   * Stands for activity_family_apps, not to be confused with fragment_family_apps at 57; the
   * inline switch builds ActivityFamilyAppsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYFAMILYAPPS = 7;

  /**
   * Stands for activity_force_agreements; resolved inline to ActivityForceAgreementsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYFORCEAGREEMENTS = 8;

  /**
   * Stands for activity_html_user_agreement; its case in getDataBinder returns
   * ActivityHtmlUserAgreementBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYHTMLUSERAGREEMENT = 9;

  /**
   * Stands for activity_identity_check_hint, built inline as ActivityIdentityCheckHintBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYIDENTITYCHECKHINT = 10;

  /**
   * Keyed from R.layout.activity_ixrerex_identity_check; the inline case compares the tag
   * "layout/activity_ixrerex_identity_check_0" and builds ActivityIxrerexIdentityCheckBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYJUMIOIDENTITYCHECK = 11;

  /**
   * Keyed from R.layout.activity_ixrerex_identity_scanner; resolved inline to
   * ActivityIxrerexIdentityScannerBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYJUMIOIDENTITYSCANNER = 12;

  /**
   * Stands for activity_license_detail; getDataBinder's switch returns
   * ActivityLicenseDetailBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYLICENSEDETAIL = 13;

  /**
   * Stands for activity_licenses, built inline as ActivityLicensesBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYLICENSES = 14;

  /**
   * Stands for activity_link_invitation; resolved inline to ActivityLinkInvitationBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYLINKINVITATION = 15;

  /**
   * Stands for activity_local_profiles, which maps to ActivityLocalProfilesBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYLOCALPROFILES = 16;

  /**
   * Stands for activity_mb_app_family; its inline case builds ActivityMbAppFamilyBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMBAPPFAMILY = 17;

  /**
   * Stands for activity_mb_login, resolved in getDataBinder to ActivityMbLoginBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMBLOGIN = 18;

  /**
   * Stands for activity_new_version_agreements; the fragment of the same name has its own id, 64.
   */
  private static final int LAYOUT_ACTIVITYNEWVERSIONAGREEMENTS = 19;

  /**
   * Stands for activity_profile_dynamic_edit, built inline as
   * ActivityProfileDynamicEditBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYPROFILEDYNAMICEDIT = 20;

  /**
   * Stands for activity_profile_picture_editor; resolved inline to
   * ActivityProfilePictureEditorBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYPROFILEPICTUREEDITOR = 21;

  /**
   * Stands for activity_push_dialog, which maps to ActivityPushDialogBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYPUSHDIALOG = 22;

  /**
   * Stands for activity_qr_code_reader; fragment_qr_code_reader is a separate layout with id 70.
   */
  private static final int LAYOUT_ACTIVITYQRCODEREADER = 23;

  /**
   * Stands for activity_qr_invitation, built inline as ActivityQrInvitationBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYQRINVITATION = 24;

  /**
   * Stands for activity_required_agreements; resolved inline to
   * ActivityRequiredAgreementsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYREQUIREDAGREEMENTS = 25;

  /**
   * Stands for activity_rif; the inline case returns ActivityRifBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYRIF = 26;

  /**
   * Stands for activity_search_and_pick; item_search_and_pick has its own id, 116, in a different
   * helper.
   */
  private static final int LAYOUT_ACTIVITYSEARCHANDPICK = 27;

  /**
   * Stands for activity_search_merchant; fragment_search_merchant is id 72.
   */
  private static final int LAYOUT_ACTIVITYSEARCHMERCHANT = 28;

  /**
   * Stands for activity_service_activation, built inline as ActivityServiceActivationBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSERVICEACTIVATION = 29;

  /**
   * Stands for activity_service_detail; resolved inline to ActivityServiceDetailBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSERVICEDETAIL = 30;

  /**
   * Stands for activity_splash. For example, R.layout.activity_splash looks up to 31, and a root
   * tagged "layout/activity_splash_0" yields ActivitySplashBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 31;

  /**
   * Stands for activity_stage_selector; item_stage_selector is the separate id 127.
   */
  private static final int LAYOUT_ACTIVITYSTAGESELECTOR = 32;

  /**
   * Stands for activity_summary_screen; fragment_summary_screen is id 77.
   */
  private static final int LAYOUT_ACTIVITYSUMMARYSCREEN = 33;

  /**
   * Stands for activity_transactions, built inline as ActivityTransactionsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYTRANSACTIONS = 34;

  /**
   * Stands for activity_unit_settings; resolved inline to ActivityUnitSettingsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYUNITSETTINGS = 35;

  /**
   * Stands for activity_user_details, which maps to ActivityUserDetailsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYUSERDETAILS = 36;

  /**
   * Stands for activity_user_locale_change; fragment_user_locale is a different layout, id 85.
   */
  private static final int LAYOUT_ACTIVITYUSERLOCALECHANGE = 37;

  /**
   * Stands for activity_user_management, built inline as ActivityUserManagementBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYUSERMANAGEMENT = 38;

  /**
   * Stands for activity_user_pin; fragment_user_pin is id 86.
   */
  private static final int LAYOUT_ACTIVITYUSERPIN = 39;

  /**
   * Stands for activity_vehicle_info; resolved inline to ActivityVehicleInfoBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYVEHICLEINFO = 40;

  /**
   * Stands for activity_vehicle_synchronization, built inline as
   * ActivityVehicleSynchronizationBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYVEHICLESYNCHRONIZATION = 41;

  /**
   * Stands for activity_verification, the last activity layout in the numbering.
   */
  private static final int LAYOUT_ACTIVITYVERIFICATION = 42;

  /**
   * Stands for dialog_bottom_action_dealer, the only dialog layout; it sits between the activity
   * and fragment ids and is still handled inline.
   */
  private static final int LAYOUT_DIALOGBOTTOMACTIONDEALER = 43;

  /**
   * Stands for fragment_account_detail, the first fragment id; resolved inline to
   * FragmentAccountDetailBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTDETAIL = 44;

  /**
   * Stands for fragment_account_linkage_consent, built inline as
   * FragmentAccountLinkageConsentBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTLINKAGECONSENT = 45;

  /**
   * Stands for fragment_account_linkage_success; resolved inline to
   * FragmentAccountLinkageSuccessBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTLINKAGESUCCESS = 46;

  /**
   * Stands for fragment_account_types_overview, which maps to
   * FragmentAccountTypesOverviewBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTTYPESOVERVIEW = 47;

  /**
   * Stands for fragment_assign_legacy_successful, the last constant declared in plain numeric
   * order before the three that follow out of order.
   */
  private static final int LAYOUT_FRAGMENTASSIGNLEGACYSUCCESSFUL = 48;

  /**
   * Stands for fragment_assignment_qr_info. It is declared before 49 but has the value 50, which
   * makes it the final case of the inline switch. The values follow the order of the puts in the
   * lookup table, not the order of declaration.
   */
  private static final int LAYOUT_FRAGMENTASSIGNMENTQRINFO = 50;

  /**
   * Stands for fragment_assignment_vin_info. At 51, one past the inline block, it is the first
   * case of internalGetViewDataBinding0 rather than of getDataBinder's own switch.
   */
  private static final int LAYOUT_FRAGMENTASSIGNMENTVININFO = 51;

  /**
   * Stands for fragment_assign_vehicle_actions. Its value, 49, keeps it in the inline switch even
   * though it is declared after 51. Renumbering it past 50 without moving its case would route it
   * to a helper that has no case for it, and getDataBinder would return null for a known layout.
   */
  private static final int LAYOUT_FRAGMENTASSIGNVEHICLEACTIONS = 49;

  /**
   * Stands for fragment_charging_transactions; handled in internalGetViewDataBinding0, with
   * item_charging_transactions at 93.
   */
  private static final int LAYOUT_FRAGMENTCHARGINGTRANSACTIONS = 52;

  /**
   * Stands for fragment_code_identification; internalGetViewDataBinding0 builds
   * FragmentCodeIdentificationBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCODEIDENTIFICATION = 53;

  /**
   * Stands for fragment_code_validation, resolved in the first helper.
   */
  private static final int LAYOUT_FRAGMENTCODEVALIDATION = 54;

  /**
   * Stands for fragment_credentials; internalGetViewDataBinding0 returns
   * FragmentCredentialsBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCREDENTIALS = 55;

  /**
   * Stands for fragment_delete_identifier, resolved in the first helper.
   */
  private static final int LAYOUT_FRAGMENTDELETEIDENTIFIER = 56;

  /**
   * Stands for fragment_family_apps; activity_family_apps is the separate id 7.
   */
  private static final int LAYOUT_FRAGMENTFAMILYAPPS = 57;

  /**
   * Stands for fragment_force_ldsso_agreements; the first helper builds
   * FragmentForceLdssoAgreementsBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTFORCELDSSOAGREEMENTS = 58;

  /**
   * Stands for fragment_garage; getLayoutId maps the tag "layout/fragment_garage_0" back to this
   * layout's resource id.
   */
  private static final int LAYOUT_FRAGMENTGARAGE = 59;

  /**
   * Stands for fragment_invitation_complete, resolved in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTINVITATIONCOMPLETE = 60;

  /**
   * Stands for fragment_invitation_enter_contact; the first helper returns
   * FragmentInvitationEnterContactBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTINVITATIONENTERCONTACT = 61;

  /**
   * Stands for fragment_legal, resolved in the first helper.
   */
  private static final int LAYOUT_FRAGMENTLEGAL = 62;

  /**
   * Stands for fragment_natcon; item_natcon is id 103 and lives in the second helper.
   */
  private static final int LAYOUT_FRAGMENTNATCON = 63;

  /**
   * Stands for fragment_new_version_agreements; the activity counterpart is id 19.
   */
  private static final int LAYOUT_FRAGMENTNEWVERSIONAGREEMENTS = 64;

  /**
   * Stands for fragment_parking_transactions; item_parking_transaction is id 104.
   */
  private static final int LAYOUT_FRAGMENTPARKINGTRANSACTIONS = 65;

  /**
   * Stands for fragment_pre_service_activation, resolved in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTPRESERVICEACTIVATION = 66;

  /**
   * Stands for fragment_profile; the first helper builds FragmentProfileBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTPROFILE = 67;

  /**
   * Stands for fragment_profile_completion, resolved in the first helper.
   */
  private static final int LAYOUT_FRAGMENTPROFILECOMPLETION = 68;

  /**
   * Stands for fragment_provider_overview; internalGetViewDataBinding0 returns
   * FragmentProviderOverviewBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTPROVIDEROVERVIEW = 69;

  /**
   * Stands for fragment_qr_code_reader; the activity layout with the same stem is id 23.
   */
  private static final int LAYOUT_FRAGMENTQRCODEREADER = 70;

  /**
   * Stands for fragment_registration, resolved in the first helper.
   */
  private static final int LAYOUT_FRAGMENTREGISTRATION = 71;

  /**
   * Stands for fragment_search_merchant; internalGetViewDataBinding0 builds
   * FragmentSearchMerchantBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTSEARCHMERCHANT = 72;

  /**
   * Stands for fragment_service_information, resolved in the first helper.
   */
  private static final int LAYOUT_FRAGMENTSERVICEINFORMATION = 73;

  /**
   * Stands for fragment_service_overview; the first helper returns
   * FragmentServiceOverviewBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTSERVICEOVERVIEW = 74;

  /**
   * Stands for fragment_settings; resolved in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 75;

  /**
   * Stands for fragment_soe_agreements; item_soe_agreement is id 124.
   */
  private static final int LAYOUT_FRAGMENTSOEAGREEMENTS = 76;

  /**
   * Stands for fragment_summary_screen, resolved in the first helper.
   */
  private static final int LAYOUT_FRAGMENTSUMMARYSCREEN = 77;

  /**
   * Stands for fragment_support_finance; internalGetViewDataBinding0 builds
   * FragmentSupportFinanceBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTSUPPORTFINANCE = 78;

  /**
   * Stands for fragment_support_holder, resolved in the first helper.
   */
  private static final int LAYOUT_FRAGMENTSUPPORTHOLDER = 79;

  /**
   * Stands for fragment_support_message; the view_support_message_* layouts are ids 139 to 142.
   */
  private static final int LAYOUT_FRAGMENTSUPPORTMESSAGE = 80;

  /**
   * Stands for fragment_support_phone; its anonymous variant is the next id.
   */
  private static final int LAYOUT_FRAGMENTSUPPORTPHONE = 81;

  /**
   * Stands for fragment_support_phone_anonymous, a distinct tag and binding class from
   * fragment_support_phone.
   */
  private static final int LAYOUT_FRAGMENTSUPPORTPHONEANONYMOUS = 82;

  /**
   * Stands for fragment_tan_verification, resolved in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTTANVERIFICATION = 83;

  /**
   * Stands for fragment_transaction_options; the first helper returns
   * FragmentTransactionOptionsBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTTRANSACTIONOPTIONS = 84;

  /**
   * Stands for fragment_user_locale, resolved in the first helper.
   */
  private static final int LAYOUT_FRAGMENTUSERLOCALE = 85;

  /**
   * Stands for fragment_user_pin; activity_user_pin is id 39.
   */
  private static final int LAYOUT_FRAGMENTUSERPIN = 86;

  /**
   * Stands for fragment_vehicle_detected, the last fragment id.
   */
  private static final int LAYOUT_FRAGMENTVEHICLEDETECTED = 87;

  /**
   * Stands for griditem_support_imagelist, the only griditem layout; still handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_GRIDITEMSUPPORTIMAGELIST = 88;

  /**
   * Stands for item_account_action, the first item layout and one of twelve item ids, 89 to 100,
   * that fall inside the first helper's range.
   */
  private static final int LAYOUT_ITEMACCOUNTACTION = 89;

  /**
   * Stands for item_account_overview, resolved in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMACCOUNTOVERVIEW = 90;

  /**
   * Stands for item_account_type; the first helper builds ItemAccountTypeBindingImpl.
   */
  private static final int LAYOUT_ITEMACCOUNTTYPE = 91;

  /**
   * Stands for item_add_vehicle_garage, resolved in the first helper.
   */
  private static final int LAYOUT_ITEMADDVEHICLEGARAGE = 92;

  /**
   * Stands for item_charging_transactions; internalGetViewDataBinding0 returns
   * ItemChargingTransactionsBindingImpl.
   */
  private static final int LAYOUT_ITEMCHARGINGTRANSACTIONS = 93;

  /**
   * Stands for item_choose_app, resolved in the first helper.
   */
  private static final int LAYOUT_ITEMCHOOSEAPP = 94;

  /**
   * Stands for item_choose_merchant; the first helper builds ItemChooseMerchantBindingImpl.
   */
  private static final int LAYOUT_ITEMCHOOSEMERCHANT = 95;

  /**
   * Stands for item_elevated_sections_separator, resolved in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMELEVATEDSECTIONSSEPARATOR = 96;

  /**
   * Stands for item_insufficient_vehicle_garage; the first helper returns
   * ItemInsufficientVehicleGarageBindingImpl.
   */
  private static final int LAYOUT_ITEMINSUFFICIENTVEHICLEGARAGE = 97;

  /**
   * Keyed from R.layout.item_ixrerex_document_type; internalGetViewDataBinding0 builds
   * ItemIxrerexDocumentTypeBindingImpl.
   */
  private static final int LAYOUT_ITEMJUMIODOCUMENTTYPE = 98;

  /**
   * Stands for item_ldsso, resolved in the first helper.
   */
  private static final int LAYOUT_ITEMLDSSO = 99;

  /**
   * Stands for item_ldsso_imprint. getDataBinder uses this constant as the upper bound for
   * internalGetViewDataBinding0, so ids 51 through 100 go there; any layout valued above it must
   * have its case in a later helper.
   */
  private static final int LAYOUT_ITEMLDSSOIMPRINT = 100;

  /**
   * Stands for item_license, the first id above that bound and the first case of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMLICENSE = 101;

  /**
   * Stands for item_local_profile, resolved in the second helper.
   */
  private static final int LAYOUT_ITEMLOCALPROFILE = 102;

  /**
   * Stands for item_natcon; internalGetViewDataBinding1 builds ItemNatconBindingImpl.
   */
  private static final int LAYOUT_ITEMNATCON = 103;

  /**
   * Stands for item_parking_transaction, resolved in the second helper.
   */
  private static final int LAYOUT_ITEMPARKINGTRANSACTION = 104;

  /**
   * Stands for item_pending_vehicle_garage; internalGetViewDataBinding1 returns
   * ItemPendingVehicleGarageBindingImpl.
   */
  private static final int LAYOUT_ITEMPENDINGVEHICLEGARAGE = 105;

  /**
   * Stands for item_pickable_month; the second helper builds ItemPickableMonthBindingImpl.
   */
  private static final int LAYOUT_ITEMPICKABLEMONTH = 106;

  /**
   * Stands for item_profile_edit_text, resolved in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMPROFILEEDITTEXT = 107;

  /**
   * Stands for item_profile_field_check_box; the "settable" variant is the next id, with its own
   * tag.
   */
  private static final int LAYOUT_ITEMPROFILEFIELDCHECKBOX = 108;

  /**
   * Stands for item_profile_field_check_box_settable. Its tag shares a prefix with id 108, but
   * equals() compares whole strings, so the two never match each other.
   */
  private static final int LAYOUT_ITEMPROFILEFIELDCHECKBOXSETTABLE = 109;

  /**
   * Stands for item_profile_field_switch, resolved in the second helper.
   */
  private static final int LAYOUT_ITEMPROFILEFIELDSWITCH = 110;

  /**
   * Stands for item_profile_selectable_values; internalGetViewDataBinding1 builds
   * ItemProfileSelectableValuesBindingImpl.
   */
  private static final int LAYOUT_ITEMPROFILESELECTABLEVALUES = 111;

  /**
   * Stands for item_profile_value_text, resolved in the second helper.
   */
  private static final int LAYOUT_ITEMPROFILEVALUETEXT = 112;

  /**
   * Stands for item_registration_legal_checkbox; internalGetViewDataBinding1 returns
   * ItemRegistrationLegalCheckboxBindingImpl.
   */
  private static final int LAYOUT_ITEMREGISTRATIONLEGALCHECKBOX = 113;

  /**
   * Stands for item_registration_legal_ciam_description, resolved in the second helper.
   */
  private static final int LAYOUT_ITEMREGISTRATIONLEGALCIAMDESCRIPTION = 114;

  /**
   * Stands for item_registration_legal_description; the second helper builds
   * ItemRegistrationLegalDescriptionBindingImpl.
   */
  private static final int LAYOUT_ITEMREGISTRATIONLEGALDESCRIPTION = 115;

  /**
   * Stands for item_search_and_pick. For example, 116 is above 100 and not above 131, so
   * getDataBinder sends it to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSEARCHANDPICK = 116;

  /**
   * Stands for item_service, resolved in the second helper.
   */
  private static final int LAYOUT_ITEMSERVICE = 117;

  /**
   * Stands for item_service_category; internalGetViewDataBinding1 builds
   * ItemServiceCategoryBindingImpl.
   */
  private static final int LAYOUT_ITEMSERVICECATEGORY = 118;

  /**
   * Stands for item_service_info, resolved in the second helper.
   */
  private static final int LAYOUT_ITEMSERVICEINFO = 119;

  /**
   * Stands for item_service_purchase; internalGetViewDataBinding1 returns
   * ItemServicePurchaseBindingImpl.
   */
  private static final int LAYOUT_ITEMSERVICEPURCHASE = 120;

  /**
   * Stands for item_settings_category, resolved in the second helper.
   */
  private static final int LAYOUT_ITEMSETTINGSCATEGORY = 121;

  /**
   * Stands for item_settings_click; the second helper builds ItemSettingsClickBindingImpl.
   */
  private static final int LAYOUT_ITEMSETTINGSCLICK = 122;

  /**
   * Stands for item_settings_switch, resolved in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSETTINGSSWITCH = 123;

  /**
   * Stands for item_soe_agreement; the second helper returns ItemSoeAgreementBindingImpl.
   */
  private static final int LAYOUT_ITEMSOEAGREEMENT = 124;

  /**
   * Stands for item_soe_title, resolved in the second helper.
   */
  private static final int LAYOUT_ITEMSOETITLE = 125;

  /**
   * Stands for item_stage_header; internalGetViewDataBinding1 builds ItemStageHeaderBindingImpl.
   */
  private static final int LAYOUT_ITEMSTAGEHEADER = 126;

  /**
   * Stands for item_stage_selector, resolved in the second helper.
   */
  private static final int LAYOUT_ITEMSTAGESELECTOR = 127;

  /**
   * Stands for item_sub_user_category; the second helper returns ItemSubUserCategoryBindingImpl.
   */
  private static final int LAYOUT_ITEMSUBUSERCATEGORY = 128;

  /**
   * Stands for item_sub_user_vehicle, resolved in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSUBUSERVEHICLE = 129;

  /**
   * Stands for item_transaction_day; the second helper builds ItemTransactionDayBindingImpl.
   */
  private static final int LAYOUT_ITEMTRANSACTIONDAY = 130;

  /**
   * Stands for item_vehicle_garage. Its value is the upper bound getDataBinder tests before
   * calling internalGetViewDataBinding1; ids above it go on to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMVEHICLEGARAGE = 131;

  /**
   * Stands for view_mb_month_picker, the only layout that also has a case in the View[] overload
   * of getDataBinder. Its binding class is built from an array of views in both overloads.
   */
  private static final int LAYOUT_VIEWMBMONTHPICKER = 132;

  /**
   * Stands for view_part_segment_group_electric, resolved in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VIEWPARTSEGMENTGROUPELECTRIC = 133;

  /**
   * Stands for view_part_segment_group_gas; the third helper builds
   * ViewPartSegmentGroupGasBindingImpl.
   */
  private static final int LAYOUT_VIEWPARTSEGMENTGROUPGAS = 134;

  /**
   * Stands for view_part_segment_group_petrol, resolved in the third helper.
   */
  private static final int LAYOUT_VIEWPARTSEGMENTGROUPPETROL = 135;

  /**
   * Stands for view_support_bot_answer; internalGetViewDataBinding2 returns
   * ViewSupportBotAnswerBindingImpl.
   */
  private static final int LAYOUT_VIEWSUPPORTBOTANSWER = 136;

  /**
   * Stands for view_support_cac_error; its success counterpart is the next id.
   */
  private static final int LAYOUT_VIEWSUPPORTCACERROR = 137;

  /**
   * Stands for view_support_cac_success, resolved in the third helper.
   */
  private static final int LAYOUT_VIEWSUPPORTCACSUCCESS = 138;

  /**
   * Stands for view_support_message_bottom_sheet; internalGetViewDataBinding2 builds
   * ViewSupportMessageBottomSheetBindingImpl.
   */
  private static final int LAYOUT_VIEWSUPPORTMESSAGEBOTTOMSHEET = 139;

  /**
   * Stands for view_support_message_input, resolved in the third helper.
   */
  private static final int LAYOUT_VIEWSUPPORTMESSAGEINPUT = 140;

  /**
   * Stands for view_support_message_optional_info; the third helper returns
   * ViewSupportMessageOptionalInfoBindingImpl.
   */
  private static final int LAYOUT_VIEWSUPPORTMESSAGEOPTIONALINFO = 141;

  /**
   * Stands for view_support_message_overview, the highest id. The count of 142 also matches the
   * initial capacities of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWSUPPORTMESSAGEOVERVIEW = 142;

  /**
   * Maps resource ids to internal ids. SparseIntArray.get returns 0 for an absent key, which is
   * why no internal id is 0: a layout from another module reads as 0 and getDataBinder returns
   * null. The capacity of 142 equals the number of puts below, so filling the table needs no
   * growth. The array keeps its keys sorted itself, so the order of the puts has no effect on
   * lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(142);

  static {
    // R.layout values are read when this class initializes, so the table holds whatever ids the
    // resource build assigned. Each put pairs one resource id with the constant of the same
    // layout. A layout left out here reads as 0 and is never switched on, even if a case exists
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_linkage, LAYOUT_ACTIVITYACCOUNTLINKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreements, LAYOUT_ACTIVITYAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_legacy, LAYOUT_ACTIVITYASSIGNLEGACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_vehicle, LAYOUT_ACTIVITYASSIGNVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate_error, LAYOUT_ACTIVITYCERTIFICATEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_channel, LAYOUT_ACTIVITYCONTACTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_apps, LAYOUT_ACTIVITYFAMILYAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_agreements, LAYOUT_ACTIVITYFORCEAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_html_user_agreement, LAYOUT_ACTIVITYHTMLUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_check_hint, LAYOUT_ACTIVITYIDENTITYCHECKHINT);
    // Both keyed ixrerex layouts sit at 11 and 12, inside the inline block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ixrerex_identity_check, LAYOUT_ACTIVITYJUMIOIDENTITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ixrerex_identity_scanner, LAYOUT_ACTIVITYJUMIOIDENTITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_detail, LAYOUT_ACTIVITYLICENSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_licenses, LAYOUT_ACTIVITYLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_invitation, LAYOUT_ACTIVITYLINKINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_profiles, LAYOUT_ACTIVITYLOCALPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mb_app_family, LAYOUT_ACTIVITYMBAPPFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mb_login, LAYOUT_ACTIVITYMBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_version_agreements, LAYOUT_ACTIVITYNEWVERSIONAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_dynamic_edit, LAYOUT_ACTIVITYPROFILEDYNAMICEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_picture_editor, LAYOUT_ACTIVITYPROFILEPICTUREEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_dialog, LAYOUT_ACTIVITYPUSHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code_reader, LAYOUT_ACTIVITYQRCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_invitation, LAYOUT_ACTIVITYQRINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_required_agreements, LAYOUT_ACTIVITYREQUIREDAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rif, LAYOUT_ACTIVITYRIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_and_pick, LAYOUT_ACTIVITYSEARCHANDPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_merchant, LAYOUT_ACTIVITYSEARCHMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_activation, LAYOUT_ACTIVITYSERVICEACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_detail, LAYOUT_ACTIVITYSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stage_selector, LAYOUT_ACTIVITYSTAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_summary_screen, LAYOUT_ACTIVITYSUMMARYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transactions, LAYOUT_ACTIVITYTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_settings, LAYOUT_ACTIVITYUNITSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details, LAYOUT_ACTIVITYUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_locale_change, LAYOUT_ACTIVITYUSERLOCALECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_management, LAYOUT_ACTIVITYUSERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_pin, LAYOUT_ACTIVITYUSERPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_info, LAYOUT_ACTIVITYVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_synchronization, LAYOUT_ACTIVITYVEHICLESYNCHRONIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    // The dialog layout is put between the activity and fragment entries, matching its value 43.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_action_dealer, LAYOUT_DIALOGBOTTOMACTIONDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_detail, LAYOUT_FRAGMENTACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_linkage_consent, LAYOUT_FRAGMENTACCOUNTLINKAGECONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_linkage_success, LAYOUT_FRAGMENTACCOUNTLINKAGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_types_overview, LAYOUT_FRAGMENTACCOUNTTYPESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_legacy_successful, LAYOUT_FRAGMENTASSIGNLEGACYSUCCESSFUL);
    // The puts run 48, 49, 50, 51 in value order here, even though the constants were declared 50,
    // 51, 49.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_vehicle_actions, LAYOUT_FRAGMENTASSIGNVEHICLEACTIONS);
    // This entry (50) and the one before it (49) are the two highest ids the inline switch
    // handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignment_qr_info, LAYOUT_FRAGMENTASSIGNMENTQRINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assignment_vin_info, LAYOUT_FRAGMENTASSIGNMENTVININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_transactions, LAYOUT_FRAGMENTCHARGINGTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_identification, LAYOUT_FRAGMENTCODEIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_validation, LAYOUT_FRAGMENTCODEVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credentials, LAYOUT_FRAGMENTCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_identifier, LAYOUT_FRAGMENTDELETEIDENTIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_apps, LAYOUT_FRAGMENTFAMILYAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_ldsso_agreements, LAYOUT_FRAGMENTFORCELDSSOAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_garage, LAYOUT_FRAGMENTGARAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitation_complete, LAYOUT_FRAGMENTINVITATIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitation_enter_contact, LAYOUT_FRAGMENTINVITATIONENTERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legal, LAYOUT_FRAGMENTLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_natcon, LAYOUT_FRAGMENTNATCON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_version_agreements, LAYOUT_FRAGMENTNEWVERSIONAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_transactions, LAYOUT_FRAGMENTPARKINGTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pre_service_activation, LAYOUT_FRAGMENTPRESERVICEACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_completion, LAYOUT_FRAGMENTPROFILECOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provider_overview, LAYOUT_FRAGMENTPROVIDEROVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_reader, LAYOUT_FRAGMENTQRCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_merchant, LAYOUT_FRAGMENTSEARCHMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_information, LAYOUT_FRAGMENTSERVICEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_overview, LAYOUT_FRAGMENTSERVICEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soe_agreements, LAYOUT_FRAGMENTSOEAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary_screen, LAYOUT_FRAGMENTSUMMARYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_finance, LAYOUT_FRAGMENTSUPPORTFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_holder, LAYOUT_FRAGMENTSUPPORTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_message, LAYOUT_FRAGMENTSUPPORTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_phone, LAYOUT_FRAGMENTSUPPORTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_phone_anonymous, LAYOUT_FRAGMENTSUPPORTPHONEANONYMOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tan_verification, LAYOUT_FRAGMENTTANVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_options, LAYOUT_FRAGMENTTRANSACTIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_locale, LAYOUT_FRAGMENTUSERLOCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_pin, LAYOUT_FRAGMENTUSERPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_detected, LAYOUT_FRAGMENTVEHICLEDETECTED);
    // The griditem entry, 88, falls in the range 51 to 100, so the first helper resolves it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.griditem_support_imagelist, LAYOUT_GRIDITEMSUPPORTIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_action, LAYOUT_ITEMACCOUNTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_overview, LAYOUT_ITEMACCOUNTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_type, LAYOUT_ITEMACCOUNTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_vehicle_garage, LAYOUT_ITEMADDVEHICLEGARAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_transactions, LAYOUT_ITEMCHARGINGTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_app, LAYOUT_ITEMCHOOSEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_merchant, LAYOUT_ITEMCHOOSEMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_elevated_sections_separator, LAYOUT_ITEMELEVATEDSECTIONSSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_insufficient_vehicle_garage, LAYOUT_ITEMINSUFFICIENTVEHICLEGARAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ixrerex_document_type, LAYOUT_ITEMJUMIODOCUMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ldsso, LAYOUT_ITEMLDSSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ldsso_imprint, LAYOUT_ITEMLDSSOIMPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_license, LAYOUT_ITEMLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_profile, LAYOUT_ITEMLOCALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_natcon, LAYOUT_ITEMNATCON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_transaction, LAYOUT_ITEMPARKINGTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_vehicle_garage, LAYOUT_ITEMPENDINGVEHICLEGARAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pickable_month, LAYOUT_ITEMPICKABLEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_edit_text, LAYOUT_ITEMPROFILEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_field_check_box, LAYOUT_ITEMPROFILEFIELDCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_field_check_box_settable, LAYOUT_ITEMPROFILEFIELDCHECKBOXSETTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_field_switch, LAYOUT_ITEMPROFILEFIELDSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_selectable_values, LAYOUT_ITEMPROFILESELECTABLEVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_value_text, LAYOUT_ITEMPROFILEVALUETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registration_legal_checkbox, LAYOUT_ITEMREGISTRATIONLEGALCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registration_legal_ciam_description, LAYOUT_ITEMREGISTRATIONLEGALCIAMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registration_legal_description, LAYOUT_ITEMREGISTRATIONLEGALDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_and_pick, LAYOUT_ITEMSEARCHANDPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service, LAYOUT_ITEMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_category, LAYOUT_ITEMSERVICECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_info, LAYOUT_ITEMSERVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_purchase, LAYOUT_ITEMSERVICEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_category, LAYOUT_ITEMSETTINGSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_click, LAYOUT_ITEMSETTINGSCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_switch, LAYOUT_ITEMSETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_soe_agreement, LAYOUT_ITEMSOEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_soe_title, LAYOUT_ITEMSOETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stage_header, LAYOUT_ITEMSTAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stage_selector, LAYOUT_ITEMSTAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_user_category, LAYOUT_ITEMSUBUSERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_user_vehicle, LAYOUT_ITEMSUBUSERVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_day, LAYOUT_ITEMTRANSACTIONDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_garage, LAYOUT_ITEMVEHICLEGARAGE);
    // The month picker entry. getDataBinder can turn its id into a binding from either one root
    // view or an array of views.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mb_month_picker, LAYOUT_VIEWMBMONTHPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_segment_group_electric, LAYOUT_VIEWPARTSEGMENTGROUPELECTRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_segment_group_gas, LAYOUT_VIEWPARTSEGMENTGROUPGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_segment_group_petrol, LAYOUT_VIEWPARTSEGMENTGROUPPETROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_support_bot_answer, LAYOUT_VIEWSUPPORTBOTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_support_cac_error, LAYOUT_VIEWSUPPORTCACERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_support_cac_success, LAYOUT_VIEWSUPPORTCACSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_support_message_bottom_sheet, LAYOUT_VIEWSUPPORTMESSAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_support_message_input, LAYOUT_VIEWSUPPORTMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_support_message_optional_info, LAYOUT_VIEWSUPPORTMESSAGEOPTIONALINFO);
    // This is the 142nd and last put, filling the table to its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_support_message_overview, LAYOUT_VIEWSUPPORTMESSAGEOVERVIEW);
  }

  /**
   * Builds the binding for one root view. Returns null when layoutId is not in the table. For a
   * known layout, the tag must be exactly "layout/<name>_0": a null tag throws RuntimeException
   * and any other value throws IllegalArgumentException naming the layout. For example,
   * R.layout.activity_splash gives 31, a tag of "layout/activity_splash_0" returns a new
   * ActivitySplashBindingImpl, and "layout/activity_splash_1" throws. Every id from 1 to 142 has
   * exactly one case, and each case returns or throws, so a known layout never yields null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is the resource id, not an internal id. Passing an internal constant such as 31
    // would look up a resource id of 31, which the table does not hold, and give 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every constant is at least 1, so this test admits exactly the layouts put in
    // INTERNAL_LAYOUT_ID_LOOKUP and nothing else.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It is fetched once and passed to the helpers, which
      // therefore receive a non-null tag.
      final Object tag = view.getTag();
      // A null tag is rejected before any case runs, with a RuntimeException rather than the
      // IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Holds cases 1 to 50 and has no default. Ids 51 to 142 match nothing and fall out to the
      // range checks below.
      switch(localizedLayoutId) {
        // The case pattern: the string literal calls equals, so a tag that is not a String fails
        // the comparison and reaches the throw instead of causing a ClassCastException.
        case  LAYOUT_ACTIVITYACCOUNTLINKAGE: {
          if ("layout/activity_account_linkage_0".equals(tag)) {
            return new ActivityAccountLinkageBindingImpl(component, view);
          }
          // Each case ends in a throw, so a mismatched tag never falls through into the next case
          // or into the range checks after the switch. The message appends the tag's toString.
          throw new IllegalArgumentException("The tag for activity_account_linkage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENTS: {
          if ("layout/activity_agreements_0".equals(tag)) {
            return new ActivityAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSIGNLEGACY: {
          if ("layout/activity_assign_legacy_0".equals(tag)) {
            return new ActivityAssignLegacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assign_legacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSIGNVEHICLE: {
          if ("layout/activity_assign_vehicle_0".equals(tag)) {
            return new ActivityAssignVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assign_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATEERROR: {
          if ("layout/activity_certificate_error_0".equals(tag)) {
            return new ActivityCertificateErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certificate_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTCHANNEL: {
          if ("layout/activity_contact_channel_0".equals(tag)) {
            return new ActivityContactChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYAPPS: {
          if ("layout/activity_family_apps_0".equals(tag)) {
            return new ActivityFamilyAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCEAGREEMENTS: {
          if ("layout/activity_force_agreements_0".equals(tag)) {
            return new ActivityForceAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHTMLUSERAGREEMENT: {
          if ("layout/activity_html_user_agreement_0".equals(tag)) {
            return new ActivityHtmlUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_html_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITYCHECKHINT: {
          if ("layout/activity_identity_check_hint_0".equals(tag)) {
            return new ActivityIdentityCheckHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity_check_hint is invalid. Received: " + tag);
        }
        // Internal id 11. The tag literal and the binding class both use the ixrerex name; the
        // case label is the constant keyed from R.layout.activity_ixrerex_identity_check.
        case  LAYOUT_ACTIVITYJUMIOIDENTITYCHECK: {
          if ("layout/activity_ixrerex_identity_check_0".equals(tag)) {
            return new ActivityIxrerexIdentityCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ixrerex_identity_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUMIOIDENTITYSCANNER: {
          if ("layout/activity_ixrerex_identity_scanner_0".equals(tag)) {
            return new ActivityIxrerexIdentityScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ixrerex_identity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSEDETAIL: {
          if ("layout/activity_license_detail_0".equals(tag)) {
            return new ActivityLicenseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSES: {
          if ("layout/activity_licenses_0".equals(tag)) {
            return new ActivityLicensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_licenses is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKINVITATION: {
          if ("layout/activity_link_invitation_0".equals(tag)) {
            return new ActivityLinkInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALPROFILES: {
          if ("layout/activity_local_profiles_0".equals(tag)) {
            return new ActivityLocalProfilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_profiles is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMBAPPFAMILY: {
          if ("layout/activity_mb_app_family_0".equals(tag)) {
            return new ActivityMbAppFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mb_app_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMBLOGIN: {
          if ("layout/activity_mb_login_0".equals(tag)) {
            return new ActivityMbLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mb_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVERSIONAGREEMENTS: {
          if ("layout/activity_new_version_agreements_0".equals(tag)) {
            return new ActivityNewVersionAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_version_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEDYNAMICEDIT: {
          if ("layout/activity_profile_dynamic_edit_0".equals(tag)) {
            return new ActivityProfileDynamicEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_dynamic_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEPICTUREEDITOR: {
          if ("layout/activity_profile_picture_editor_0".equals(tag)) {
            return new ActivityProfilePictureEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_picture_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHDIALOG: {
          if ("layout/activity_push_dialog_0".equals(tag)) {
            return new ActivityPushDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEREADER: {
          if ("layout/activity_qr_code_reader_0".equals(tag)) {
            return new ActivityQrCodeReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRINVITATION: {
          if ("layout/activity_qr_invitation_0".equals(tag)) {
            return new ActivityQrInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUIREDAGREEMENTS: {
          if ("layout/activity_required_agreements_0".equals(tag)) {
            return new ActivityRequiredAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_required_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIF: {
          if ("layout/activity_rif_0".equals(tag)) {
            return new ActivityRifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHANDPICK: {
          if ("layout/activity_search_and_pick_0".equals(tag)) {
            return new ActivitySearchAndPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_and_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMERCHANT: {
          if ("layout/activity_search_merchant_0".equals(tag)) {
            return new ActivitySearchMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEACTIVATION: {
          if ("layout/activity_service_activation_0".equals(tag)) {
            return new ActivityServiceActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEDETAIL: {
          if ("layout/activity_service_detail_0".equals(tag)) {
            return new ActivityServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAGESELECTOR: {
          if ("layout/activity_stage_selector_0".equals(tag)) {
            return new ActivityStageSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stage_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUMMARYSCREEN: {
          if ("layout/activity_summary_screen_0".equals(tag)) {
            return new ActivitySummaryScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_summary_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONS: {
          if ("layout/activity_transactions_0".equals(tag)) {
            return new ActivityTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITSETTINGS: {
          if ("layout/activity_unit_settings_0".equals(tag)) {
            return new ActivityUnitSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAILS: {
          if ("layout/activity_user_details_0".equals(tag)) {
            return new ActivityUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLOCALECHANGE: {
          if ("layout/activity_user_locale_change_0".equals(tag)) {
            return new ActivityUserLocaleChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_locale_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMANAGEMENT: {
          if ("layout/activity_user_management_0".equals(tag)) {
            return new ActivityUserManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPIN: {
          if ("layout/activity_user_pin_0".equals(tag)) {
            return new ActivityUserPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEINFO: {
          if ("layout/activity_vehicle_info_0".equals(tag)) {
            return new ActivityVehicleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLESYNCHRONIZATION: {
          if ("layout/activity_vehicle_synchronization_0".equals(tag)) {
            return new ActivityVehicleSynchronizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_synchronization is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATION: {
          if ("layout/activity_verification_0".equals(tag)) {
            return new ActivityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
        }
        // Id 43, the dialog layout. It is treated like any activity case: the whole tag must
        // match, and then one binding is constructed on the root view.
        case  LAYOUT_DIALOGBOTTOMACTIONDEALER: {
          if ("layout/dialog_bottom_action_dealer_0".equals(tag)) {
            return new DialogBottomActionDealerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_action_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTDETAIL: {
          if ("layout/fragment_account_detail_0".equals(tag)) {
            return new FragmentAccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTLINKAGECONSENT: {
          if ("layout/fragment_account_linkage_consent_0".equals(tag)) {
            return new FragmentAccountLinkageConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_linkage_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTLINKAGESUCCESS: {
          if ("layout/fragment_account_linkage_success_0".equals(tag)) {
            return new FragmentAccountLinkageSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_linkage_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTTYPESOVERVIEW: {
          if ("layout/fragment_account_types_overview_0".equals(tag)) {
            return new FragmentAccountTypesOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_types_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSIGNLEGACYSUCCESSFUL: {
          if ("layout/fragment_assign_legacy_successful_0".equals(tag)) {
            return new FragmentAssignLegacySuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assign_legacy_successful is invalid. Received: " + tag);
        }
        // Case 49 comes before case 50 here, although its constant is declared after 50 and 51.
        // The order of the cases does not matter; its value alone puts it in the inline block.
        case  LAYOUT_FRAGMENTASSIGNVEHICLEACTIONS: {
          if ("layout/fragment_assign_vehicle_actions_0".equals(tag)) {
            return new FragmentAssignVehicleActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assign_vehicle_actions is invalid. Received: " + tag);
        }
        // Case 50 is the last inline case. Id 51 onward is left to the helpers.
        case  LAYOUT_FRAGMENTASSIGNMENTQRINFO: {
          if ("layout/fragment_assignment_qr_info_0".equals(tag)) {
            return new FragmentAssignmentQrInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assignment_qr_info is invalid. Received: " + tag);
        }
      }
      // Layouts past the first block are resolved by the helper methods
      if (localizedLayoutId <= LAYOUT_ITEMLDSSOIMPRINT) {
        // Ids 1 to 50 have already returned or thrown above, so any id that passes this test is 51
        // to 100. For example, fragment_natcon (63) goes to internalGetViewDataBinding0.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (localizedLayoutId <= LAYOUT_ITEMVEHICLEGARAGE) {
        // Covers 101 to 131. For example, item_settings_switch (123) goes to
        // internalGetViewDataBinding1.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // What remains is 132 to 142, since the lookup never yields a value above 142. There is no
      // upper check before this call.
      return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
    }
    // Reached only when the lookup gave 0. Here the method returns null instead of throwing, so
    // the caller can tell the layout is not one of this module's.
    return null;
  }

  /**
   * Resolves ids 51 to 100: the fragment layouts from fragment_assignment_vin_info on,
   * griditem_support_imagelist, and the item layouts up to item_ldsso_imprint. It relies on
   * getDataBinder having rejected a null tag, and it constructs each binding from the single root
   * view.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // No default. The range test in getDataBinder guarantees an id with a case, and the final
    // return null is reached only if an id outside 51 to 100 is passed in.
    switch(localizedLayoutId) {
      // First case of this helper, id 51, following the inline block's last id, 50.
      case  LAYOUT_FRAGMENTASSIGNMENTVININFO: {
        if ("layout/fragment_assignment_vin_info_0".equals(tag)) {
          return new FragmentAssignmentVinInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assignment_vin_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGINGTRANSACTIONS: {
        if ("layout/fragment_charging_transactions_0".equals(tag)) {
          return new FragmentChargingTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCODEIDENTIFICATION: {
        if ("layout/fragment_code_identification_0".equals(tag)) {
          return new FragmentCodeIdentificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_code_identification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCODEVALIDATION: {
        if ("layout/fragment_code_validation_0".equals(tag)) {
          return new FragmentCodeValidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_code_validation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDENTIALS: {
        if ("layout/fragment_credentials_0".equals(tag)) {
          return new FragmentCredentialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credentials is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEIDENTIFIER: {
        if ("layout/fragment_delete_identifier_0".equals(tag)) {
          return new FragmentDeleteIdentifierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_identifier is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAMILYAPPS: {
        if ("layout/fragment_family_apps_0".equals(tag)) {
          return new FragmentFamilyAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_family_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORCELDSSOAGREEMENTS: {
        if ("layout/fragment_force_ldsso_agreements_0".equals(tag)) {
          return new FragmentForceLdssoAgreementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_force_ldsso_agreements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGARAGE: {
        if ("layout/fragment_garage_0".equals(tag)) {
          return new FragmentGarageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_garage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITATIONCOMPLETE: {
        if ("layout/fragment_invitation_complete_0".equals(tag)) {
          return new FragmentInvitationCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitation_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITATIONENTERCONTACT: {
        if ("layout/fragment_invitation_enter_contact_0".equals(tag)) {
          return new FragmentInvitationEnterContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitation_enter_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEGAL: {
        if ("layout/fragment_legal_0".equals(tag)) {
          return new FragmentLegalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_legal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNATCON: {
        if ("layout/fragment_natcon_0".equals(tag)) {
          return new FragmentNatconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_natcon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWVERSIONAGREEMENTS: {
        if ("layout/fragment_new_version_agreements_0".equals(tag)) {
          return new FragmentNewVersionAgreementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_version_agreements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARKINGTRANSACTIONS: {
        if ("layout/fragment_parking_transactions_0".equals(tag)) {
          return new FragmentParkingTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRESERVICEACTIVATION: {
        if ("layout/fragment_pre_service_activation_0".equals(tag)) {
          return new FragmentPreServiceActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pre_service_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILECOMPLETION: {
        if ("layout/fragment_profile_completion_0".equals(tag)) {
          return new FragmentProfileCompletionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_completion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROVIDEROVERVIEW: {
        if ("layout/fragment_provider_overview_0".equals(tag)) {
          return new FragmentProviderOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_provider_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCODEREADER: {
        if ("layout/fragment_qr_code_reader_0".equals(tag)) {
          return new FragmentQrCodeReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_code_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATION: {
        if ("layout/fragment_registration_0".equals(tag)) {
          return new FragmentRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHMERCHANT: {
        if ("layout/fragment_search_merchant_0".equals(tag)) {
          return new FragmentSearchMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEINFORMATION: {
        if ("layout/fragment_service_information_0".equals(tag)) {
          return new FragmentServiceInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEOVERVIEW: {
        if ("layout/fragment_service_overview_0".equals(tag)) {
          return new FragmentServiceOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOEAGREEMENTS: {
        if ("layout/fragment_soe_agreements_0".equals(tag)) {
          return new FragmentSoeAgreementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soe_agreements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUMMARYSCREEN: {
        if ("layout/fragment_summary_screen_0".equals(tag)) {
          return new FragmentSummaryScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_summary_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTFINANCE: {
        if ("layout/fragment_support_finance_0".equals(tag)) {
          return new FragmentSupportFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTHOLDER: {
        if ("layout/fragment_support_holder_0".equals(tag)) {
          return new FragmentSupportHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTMESSAGE: {
        if ("layout/fragment_support_message_0".equals(tag)) {
          return new FragmentSupportMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTPHONE: {
        if ("layout/fragment_support_phone_0".equals(tag)) {
          return new FragmentSupportPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTPHONEANONYMOUS: {
        if ("layout/fragment_support_phone_anonymous_0".equals(tag)) {
          return new FragmentSupportPhoneAnonymousBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_phone_anonymous is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTANVERIFICATION: {
        if ("layout/fragment_tan_verification_0".equals(tag)) {
          return new FragmentTanVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tan_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONOPTIONS: {
        if ("layout/fragment_transaction_options_0".equals(tag)) {
          return new FragmentTransactionOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERLOCALE: {
        if ("layout/fragment_user_locale_0".equals(tag)) {
          return new FragmentUserLocaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_locale is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPIN: {
        if ("layout/fragment_user_pin_0".equals(tag)) {
          return new FragmentUserPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVEHICLEDETECTED: {
        if ("layout/fragment_vehicle_detected_0".equals(tag)) {
          return new FragmentVehicleDetectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_detected is invalid. Received: " + tag);
      }
      // Id 88, the one griditem layout. It is switched among the fragment and item cases because
      // the ranges are numeric, not grouped by kind.
      case  LAYOUT_GRIDITEMSUPPORTIMAGELIST: {
        if ("layout/griditem_support_imagelist_0".equals(tag)) {
          return new GriditemSupportImagelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for griditem_support_imagelist is invalid. Received: " + tag);
      }
      // First item layout, id 89. Items from here to 100 stay in this helper, and the rest move to
      // the next one.
      case  LAYOUT_ITEMACCOUNTACTION: {
        if ("layout/item_account_action_0".equals(tag)) {
          return new ItemAccountActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTOVERVIEW: {
        if ("layout/item_account_overview_0".equals(tag)) {
          return new ItemAccountOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTTYPE: {
        if ("layout/item_account_type_0".equals(tag)) {
          return new ItemAccountTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDVEHICLEGARAGE: {
        if ("layout/item_add_vehicle_garage_0".equals(tag)) {
          return new ItemAddVehicleGarageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_vehicle_garage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGINGTRANSACTIONS: {
        if ("layout/item_charging_transactions_0".equals(tag)) {
          return new ItemChargingTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEAPP: {
        if ("layout/item_choose_app_0".equals(tag)) {
          return new ItemChooseAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEMERCHANT: {
        if ("layout/item_choose_merchant_0".equals(tag)) {
          return new ItemChooseMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMELEVATEDSECTIONSSEPARATOR: {
        if ("layout/item_elevated_sections_separator_0".equals(tag)) {
          return new ItemElevatedSectionsSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_elevated_sections_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSUFFICIENTVEHICLEGARAGE: {
        if ("layout/item_insufficient_vehicle_garage_0".equals(tag)) {
          return new ItemInsufficientVehicleGarageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_insufficient_vehicle_garage is invalid. Received: " + tag);
      }
      // Id 98, built as ItemIxrerexDocumentTypeBindingImpl once the whole ixrerex tag matches.
      case  LAYOUT_ITEMJUMIODOCUMENTTYPE: {
        if ("layout/item_ixrerex_document_type_0".equals(tag)) {
          return new ItemIxrerexDocumentTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ixrerex_document_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLDSSO: {
        if ("layout/item_ldsso_0".equals(tag)) {
          return new ItemLdssoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ldsso is invalid. Received: " + tag);
      }
      // Id 100, the helper's last case and the constant getDataBinder compares against when
      // choosing this helper.
      case  LAYOUT_ITEMLDSSOIMPRINT: {
        if ("layout/item_ldsso_imprint_0".equals(tag)) {
          return new ItemLdssoImprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ldsso_imprint is invalid. Received: " + tag);
      }
    }
    // Only an id with no case in this helper reaches here. For the ids getDataBinder routes to it,
    // 51 to 100, each case returns or throws.
    return null;
  }

  /**
   * Resolves ids 101 to 131, the item layouts from item_license to item_vehicle_garage. Like the
   * other helpers, it expects a non-null tag and throws IllegalArgumentException on a mismatch.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // No default. An id of 132 or more never reaches this switch, because getDataBinder tests
    // against LAYOUT_ITEMVEHICLEGARAGE first.
    switch(localizedLayoutId) {
      // First case, id 101, one past the previous helper's bound.
      case  LAYOUT_ITEMLICENSE: {
        if ("layout/item_license_0".equals(tag)) {
          return new ItemLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_license is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALPROFILE: {
        if ("layout/item_local_profile_0".equals(tag)) {
          return new ItemLocalProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNATCON: {
        if ("layout/item_natcon_0".equals(tag)) {
          return new ItemNatconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_natcon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGTRANSACTION: {
        if ("layout/item_parking_transaction_0".equals(tag)) {
          return new ItemParkingTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPENDINGVEHICLEGARAGE: {
        if ("layout/item_pending_vehicle_garage_0".equals(tag)) {
          return new ItemPendingVehicleGarageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_vehicle_garage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKABLEMONTH: {
        if ("layout/item_pickable_month_0".equals(tag)) {
          return new ItemPickableMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pickable_month is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEEDITTEXT: {
        if ("layout/item_profile_edit_text_0".equals(tag)) {
          return new ItemProfileEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEFIELDCHECKBOX: {
        if ("layout/item_profile_field_check_box_0".equals(tag)) {
          return new ItemProfileFieldCheckBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_field_check_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEFIELDCHECKBOXSETTABLE: {
        // The settable check-box tag is compared whole, so a root tagged
        // "layout/item_profile_field_check_box_0" fails here and throws. It does not build the
        // plain check-box binding.
        if ("layout/item_profile_field_check_box_settable_0".equals(tag)) {
          return new ItemProfileFieldCheckBoxSettableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_field_check_box_settable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEFIELDSWITCH: {
        if ("layout/item_profile_field_switch_0".equals(tag)) {
          return new ItemProfileFieldSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_field_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESELECTABLEVALUES: {
        if ("layout/item_profile_selectable_values_0".equals(tag)) {
          return new ItemProfileSelectableValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_selectable_values is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEVALUETEXT: {
        if ("layout/item_profile_value_text_0".equals(tag)) {
          return new ItemProfileValueTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_value_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTRATIONLEGALCHECKBOX: {
        if ("layout/item_registration_legal_checkbox_0".equals(tag)) {
          return new ItemRegistrationLegalCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_legal_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTRATIONLEGALCIAMDESCRIPTION: {
        if ("layout/item_registration_legal_ciam_description_0".equals(tag)) {
          return new ItemRegistrationLegalCiamDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_legal_ciam_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTRATIONLEGALDESCRIPTION: {
        if ("layout/item_registration_legal_description_0".equals(tag)) {
          return new ItemRegistrationLegalDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_registration_legal_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHANDPICK: {
        if ("layout/item_search_and_pick_0".equals(tag)) {
          return new ItemSearchAndPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_and_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICE: {
        if ("layout/item_service_0".equals(tag)) {
          return new ItemServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICECATEGORY: {
        if ("layout/item_service_category_0".equals(tag)) {
          return new ItemServiceCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEINFO: {
        if ("layout/item_service_info_0".equals(tag)) {
          return new ItemServiceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEPURCHASE: {
        if ("layout/item_service_purchase_0".equals(tag)) {
          return new ItemServicePurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGSCATEGORY: {
        if ("layout/item_settings_category_0".equals(tag)) {
          return new ItemSettingsCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGSCLICK: {
        if ("layout/item_settings_click_0".equals(tag)) {
          return new ItemSettingsClickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_click is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGSSWITCH: {
        if ("layout/item_settings_switch_0".equals(tag)) {
          return new ItemSettingsSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOEAGREEMENT: {
        if ("layout/item_soe_agreement_0".equals(tag)) {
          return new ItemSoeAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_soe_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOETITLE: {
        if ("layout/item_soe_title_0".equals(tag)) {
          return new ItemSoeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_soe_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAGEHEADER: {
        if ("layout/item_stage_header_0".equals(tag)) {
          return new ItemStageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stage_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAGESELECTOR: {
        if ("layout/item_stage_selector_0".equals(tag)) {
          return new ItemStageSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stage_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBUSERCATEGORY: {
        if ("layout/item_sub_user_category_0".equals(tag)) {
          return new ItemSubUserCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_user_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBUSERVEHICLE: {
        if ("layout/item_sub_user_vehicle_0".equals(tag)) {
          return new ItemSubUserVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_user_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONDAY: {
        if ("layout/item_transaction_day_0".equals(tag)) {
          return new ItemTransactionDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_day is invalid. Received: " + tag);
      }
      // Id 131, the last case here and the bound that separates this helper from
      // internalGetViewDataBinding2.
      case  LAYOUT_ITEMVEHICLEGARAGE: {
        if ("layout/item_vehicle_garage_0".equals(tag)) {
          return new ItemVehicleGarageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_garage is invalid. Received: " + tag);
      }
    }
    // Only an id outside 101 to 131 could reach this return.
    return null;
  }

  /**
   * Resolves ids 132 to 142, the view_* layouts. One of them, view_mb_month_picker, has a binding
   * class that takes an array of root views.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // No default. getDataBinder sends only ids above 131 here, and each of 132 to 142 has a case.
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWMBMONTHPICKER: {
        if ("layout/view_mb_month_picker_0".equals(tag)) {
          // The month picker binding is built from a View array, so the single root is wrapped in
          // a one-element array. For example, calling with one tagged view gives new View[]{view}
          // of length 1, the same shape the View[] overload would pass for a one-view inflate.
          return new ViewMbMonthPickerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_mb_month_picker is invalid. Received: " + tag);
      }
      // From here on, the cases build their binding on the single view directly, as in the other
      // helpers.
      case  LAYOUT_VIEWPARTSEGMENTGROUPELECTRIC: {
        if ("layout/view_part_segment_group_electric_0".equals(tag)) {
          return new ViewPartSegmentGroupElectricBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_part_segment_group_electric is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARTSEGMENTGROUPGAS: {
        if ("layout/view_part_segment_group_gas_0".equals(tag)) {
          return new ViewPartSegmentGroupGasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_part_segment_group_gas is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARTSEGMENTGROUPPETROL: {
        if ("layout/view_part_segment_group_petrol_0".equals(tag)) {
          return new ViewPartSegmentGroupPetrolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_part_segment_group_petrol is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPORTBOTANSWER: {
        if ("layout/view_support_bot_answer_0".equals(tag)) {
          return new ViewSupportBotAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_support_bot_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPORTCACERROR: {
        if ("layout/view_support_cac_error_0".equals(tag)) {
          return new ViewSupportCacErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_support_cac_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPORTCACSUCCESS: {
        if ("layout/view_support_cac_success_0".equals(tag)) {
          return new ViewSupportCacSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_support_cac_success is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPORTMESSAGEBOTTOMSHEET: {
        if ("layout/view_support_message_bottom_sheet_0".equals(tag)) {
          return new ViewSupportMessageBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_support_message_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPORTMESSAGEINPUT: {
        if ("layout/view_support_message_input_0".equals(tag)) {
          return new ViewSupportMessageInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_support_message_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPORTMESSAGEOPTIONALINFO: {
        if ("layout/view_support_message_optional_info_0".equals(tag)) {
          return new ViewSupportMessageOptionalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_support_message_optional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPORTMESSAGEOVERVIEW: {
        if ("layout/view_support_message_overview_0".equals(tag)) {
          return new ViewSupportMessageOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_support_message_overview is invalid. Received: " + tag);
      }
    }
    // Reached only if an id outside 132 to 142 is passed in.
    return null;
  }

  /**
   * Builds a binding whose layout spans several root views. Returns null for a null or empty
   * array, for a layout not in the table, and for any known layout other than
   * view_mb_month_picker. The tag of the first view decides the match, with the same null and
   * mismatch exceptions as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard has to come first: views[0] below would throw ArrayIndexOutOfBoundsException on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0]'s tag is inspected. The tags of any later views are not checked here.
      final Object tag = views[0].getTag();
      // This check runs for every known layout before the switch. For example, activity_splash
      // (31) with an untagged views[0] throws RuntimeException, while the same call with any
      // non-null tag returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is a single case; every other known id skips the switch and reaches the final return
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWMBMONTHPICKER: {
          if ("layout/view_mb_month_picker_0".equals(tag)) {
            // The caller's array is passed on as is, not copied into a new array.
            return new ViewMbMonthPickerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_mb_month_picker is invalid. Received: " + tag);
        }
      }
    }
    // Covers both an unknown layout and a known layout that has no multi-view binding.
    return null;
  }

  /**
   * Maps a tag string back to its resource id through InnerLayoutIdLookup. Both a null tag and an
   * unknown tag give 0, the same value SparseIntArray returns for an unknown key. For example,
   * "layout/fragment_garage_0" gives R.layout.fragment_garage, while "layout/fragment_garage_1"
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never reads InnerLayoutIdLookup.sKeys, so it does not
    // trigger building the 142-entry map.
    if (tag == null) {
      return 0;
    }
    // This is the first read of sKeys, which initializes the holder class. The boxed result stays
    // an Integer so a missing key can be seen as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly for an unknown tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id through InnerBrLookup. Ids 0 to 3 give "_all", "item", "model"
   * and "viewModel"; any other id gives null. For example, 2 gives "model" and 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get with one argument returns null for an absent key. No default value is
    // supplied, so null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new ArrayList holding five newly constructed mappers. The list order is
   * the order of the adds, with the androidx base adapters mapper first. The capacity of 5 equals
   * the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The four mappers from here on are named by package; each is a distinct class called
    // DataBinderMapperImpl, told apart only by its package.
    result.add(new com.ixtatia.mbcarkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbingresskit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-name table. Its static block runs when sKeys is first read, that is, on the
   * first convertBrIdToString call, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The keys 0 to 3 are dense and the capacity of 4 matches them exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all", the name the data binding library uses for a change to every property at
      // once.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "model");
      // The highest id is 3; convertBrIdToString returns null for anything above it.
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId, built on first access. Its keys are
   * the same "layout/<name>_0" strings that the switches compare against, so a tag getLayoutId
   * resolves is one that getDataBinder accepts for the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * java.util.HashMap rounds the requested capacity of 142 up to 256 buckets, giving a resize
     * threshold of 192 at the default 0.75 load factor, so the 142 puts below never trigger a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(142);

    static {
      // Each value is read from the same R class as the puts into INTERNAL_LAYOUT_ID_LOOKUP, since
      // this file lives in that R class's package. A resource id from getLayoutId can therefore be
      // passed straight back to getDataBinder.
      sKeys.put("layout/activity_account_linkage_0", com.ixtatia.mbappfamily.R.layout.activity_account_linkage);
      sKeys.put("layout/activity_agreements_0", com.ixtatia.mbappfamily.R.layout.activity_agreements);
      sKeys.put("layout/activity_assign_legacy_0", com.ixtatia.mbappfamily.R.layout.activity_assign_legacy);
      sKeys.put("layout/activity_assign_vehicle_0", com.ixtatia.mbappfamily.R.layout.activity_assign_vehicle);
      sKeys.put("layout/activity_certificate_error_0", com.ixtatia.mbappfamily.R.layout.activity_certificate_error);
      sKeys.put("layout/activity_contact_channel_0", com.ixtatia.mbappfamily.R.layout.activity_contact_channel);
      sKeys.put("layout/activity_family_apps_0", com.ixtatia.mbappfamily.R.layout.activity_family_apps);
      sKeys.put("layout/activity_force_agreements_0", com.ixtatia.mbappfamily.R.layout.activity_force_agreements);
      sKeys.put("layout/activity_html_user_agreement_0", com.ixtatia.mbappfamily.R.layout.activity_html_user_agreement);
      sKeys.put("layout/activity_identity_check_hint_0", com.ixtatia.mbappfamily.R.layout.activity_identity_check_hint);
      // The ixrerex tags are keyed here exactly as the inline cases compare them, and they map to
      // ids 11 and 12 after the round trip through INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_ixrerex_identity_check_0", com.ixtatia.mbappfamily.R.layout.activity_ixrerex_identity_check);
      sKeys.put("layout/activity_ixrerex_identity_scanner_0", com.ixtatia.mbappfamily.R.layout.activity_ixrerex_identity_scanner);
      sKeys.put("layout/activity_license_detail_0", com.ixtatia.mbappfamily.R.layout.activity_license_detail);
      sKeys.put("layout/activity_licenses_0", com.ixtatia.mbappfamily.R.layout.activity_licenses);
      sKeys.put("layout/activity_link_invitation_0", com.ixtatia.mbappfamily.R.layout.activity_link_invitation);
      sKeys.put("layout/activity_local_profiles_0", com.ixtatia.mbappfamily.R.layout.activity_local_profiles);
      sKeys.put("layout/activity_mb_app_family_0", com.ixtatia.mbappfamily.R.layout.activity_mb_app_family);
      sKeys.put("layout/activity_mb_login_0", com.ixtatia.mbappfamily.R.layout.activity_mb_login);
      sKeys.put("layout/activity_new_version_agreements_0", com.ixtatia.mbappfamily.R.layout.activity_new_version_agreements);
      sKeys.put("layout/activity_profile_dynamic_edit_0", com.ixtatia.mbappfamily.R.layout.activity_profile_dynamic_edit);
      sKeys.put("layout/activity_profile_picture_editor_0", com.ixtatia.mbappfamily.R.layout.activity_profile_picture_editor);
      sKeys.put("layout/activity_push_dialog_0", com.ixtatia.mbappfamily.R.layout.activity_push_dialog);
      sKeys.put("layout/activity_qr_code_reader_0", com.ixtatia.mbappfamily.R.layout.activity_qr_code_reader);
      sKeys.put("layout/activity_qr_invitation_0", com.ixtatia.mbappfamily.R.layout.activity_qr_invitation);
      sKeys.put("layout/activity_required_agreements_0", com.ixtatia.mbappfamily.R.layout.activity_required_agreements);
      sKeys.put("layout/activity_rif_0", com.ixtatia.mbappfamily.R.layout.activity_rif);
      sKeys.put("layout/activity_search_and_pick_0", com.ixtatia.mbappfamily.R.layout.activity_search_and_pick);
      sKeys.put("layout/activity_search_merchant_0", com.ixtatia.mbappfamily.R.layout.activity_search_merchant);
      sKeys.put("layout/activity_service_activation_0", com.ixtatia.mbappfamily.R.layout.activity_service_activation);
      sKeys.put("layout/activity_service_detail_0", com.ixtatia.mbappfamily.R.layout.activity_service_detail);
      sKeys.put("layout/activity_splash_0", com.ixtatia.mbappfamily.R.layout.activity_splash);
      sKeys.put("layout/activity_stage_selector_0", com.ixtatia.mbappfamily.R.layout.activity_stage_selector);
      sKeys.put("layout/activity_summary_screen_0", com.ixtatia.mbappfamily.R.layout.activity_summary_screen);
      sKeys.put("layout/activity_transactions_0", com.ixtatia.mbappfamily.R.layout.activity_transactions);
      sKeys.put("layout/activity_unit_settings_0", com.ixtatia.mbappfamily.R.layout.activity_unit_settings);
      sKeys.put("layout/activity_user_details_0", com.ixtatia.mbappfamily.R.layout.activity_user_details);
      sKeys.put("layout/activity_user_locale_change_0", com.ixtatia.mbappfamily.R.layout.activity_user_locale_change);
      sKeys.put("layout/activity_user_management_0", com.ixtatia.mbappfamily.R.layout.activity_user_management);
      sKeys.put("layout/activity_user_pin_0", com.ixtatia.mbappfamily.R.layout.activity_user_pin);
      sKeys.put("layout/activity_vehicle_info_0", com.ixtatia.mbappfamily.R.layout.activity_vehicle_info);
      sKeys.put("layout/activity_vehicle_synchronization_0", com.ixtatia.mbappfamily.R.layout.activity_vehicle_synchronization);
      sKeys.put("layout/activity_verification_0", com.ixtatia.mbappfamily.R.layout.activity_verification);
      sKeys.put("layout/dialog_bottom_action_dealer_0", com.ixtatia.mbappfamily.R.layout.dialog_bottom_action_dealer);
      sKeys.put("layout/fragment_account_detail_0", com.ixtatia.mbappfamily.R.layout.fragment_account_detail);
      sKeys.put("layout/fragment_account_linkage_consent_0", com.ixtatia.mbappfamily.R.layout.fragment_account_linkage_consent);
      sKeys.put("layout/fragment_account_linkage_success_0", com.ixtatia.mbappfamily.R.layout.fragment_account_linkage_success);
      sKeys.put("layout/fragment_account_types_overview_0", com.ixtatia.mbappfamily.R.layout.fragment_account_types_overview);
      sKeys.put("layout/fragment_assign_legacy_successful_0", com.ixtatia.mbappfamily.R.layout.fragment_assign_legacy_successful);
      // The three entries around here appear in value order, 49, 50, 51, like the puts in the
      // outer table.
      sKeys.put("layout/fragment_assign_vehicle_actions_0", com.ixtatia.mbappfamily.R.layout.fragment_assign_vehicle_actions);
      sKeys.put("layout/fragment_assignment_qr_info_0", com.ixtatia.mbappfamily.R.layout.fragment_assignment_qr_info);
      sKeys.put("layout/fragment_assignment_vin_info_0", com.ixtatia.mbappfamily.R.layout.fragment_assignment_vin_info);
      sKeys.put("layout/fragment_charging_transactions_0", com.ixtatia.mbappfamily.R.layout.fragment_charging_transactions);
      sKeys.put("layout/fragment_code_identification_0", com.ixtatia.mbappfamily.R.layout.fragment_code_identification);
      sKeys.put("layout/fragment_code_validation_0", com.ixtatia.mbappfamily.R.layout.fragment_code_validation);
      sKeys.put("layout/fragment_credentials_0", com.ixtatia.mbappfamily.R.layout.fragment_credentials);
      sKeys.put("layout/fragment_delete_identifier_0", com.ixtatia.mbappfamily.R.layout.fragment_delete_identifier);
      sKeys.put("layout/fragment_family_apps_0", com.ixtatia.mbappfamily.R.layout.fragment_family_apps);
      sKeys.put("layout/fragment_force_ldsso_agreements_0", com.ixtatia.mbappfamily.R.layout.fragment_force_ldsso_agreements);
      sKeys.put("layout/fragment_garage_0", com.ixtatia.mbappfamily.R.layout.fragment_garage);
      sKeys.put("layout/fragment_invitation_complete_0", com.ixtatia.mbappfamily.R.layout.fragment_invitation_complete);
      sKeys.put("layout/fragment_invitation_enter_contact_0", com.ixtatia.mbappfamily.R.layout.fragment_invitation_enter_contact);
      sKeys.put("layout/fragment_legal_0", com.ixtatia.mbappfamily.R.layout.fragment_legal);
      sKeys.put("layout/fragment_natcon_0", com.ixtatia.mbappfamily.R.layout.fragment_natcon);
      sKeys.put("layout/fragment_new_version_agreements_0", com.ixtatia.mbappfamily.R.layout.fragment_new_version_agreements);
      sKeys.put("layout/fragment_parking_transactions_0", com.ixtatia.mbappfamily.R.layout.fragment_parking_transactions);
      sKeys.put("layout/fragment_pre_service_activation_0", com.ixtatia.mbappfamily.R.layout.fragment_pre_service_activation);
      sKeys.put("layout/fragment_profile_0", com.ixtatia.mbappfamily.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_completion_0", com.ixtatia.mbappfamily.R.layout.fragment_profile_completion);
      sKeys.put("layout/fragment_provider_overview_0", com.ixtatia.mbappfamily.R.layout.fragment_provider_overview);
      sKeys.put("layout/fragment_qr_code_reader_0", com.ixtatia.mbappfamily.R.layout.fragment_qr_code_reader);
      sKeys.put("layout/fragment_registration_0", com.ixtatia.mbappfamily.R.layout.fragment_registration);
      sKeys.put("layout/fragment_search_merchant_0", com.ixtatia.mbappfamily.R.layout.fragment_search_merchant);
      sKeys.put("layout/fragment_service_information_0", com.ixtatia.mbappfamily.R.layout.fragment_service_information);
      sKeys.put("layout/fragment_service_overview_0", com.ixtatia.mbappfamily.R.layout.fragment_service_overview);
      sKeys.put("layout/fragment_settings_0", com.ixtatia.mbappfamily.R.layout.fragment_settings);
      sKeys.put("layout/fragment_soe_agreements_0", com.ixtatia.mbappfamily.R.layout.fragment_soe_agreements);
      sKeys.put("layout/fragment_summary_screen_0", com.ixtatia.mbappfamily.R.layout.fragment_summary_screen);
      sKeys.put("layout/fragment_support_finance_0", com.ixtatia.mbappfamily.R.layout.fragment_support_finance);
      sKeys.put("layout/fragment_support_holder_0", com.ixtatia.mbappfamily.R.layout.fragment_support_holder);
      sKeys.put("layout/fragment_support_message_0", com.ixtatia.mbappfamily.R.layout.fragment_support_message);
      sKeys.put("layout/fragment_support_phone_0", com.ixtatia.mbappfamily.R.layout.fragment_support_phone);
      sKeys.put("layout/fragment_support_phone_anonymous_0", com.ixtatia.mbappfamily.R.layout.fragment_support_phone_anonymous);
      sKeys.put("layout/fragment_tan_verification_0", com.ixtatia.mbappfamily.R.layout.fragment_tan_verification);
      sKeys.put("layout/fragment_transaction_options_0", com.ixtatia.mbappfamily.R.layout.fragment_transaction_options);
      sKeys.put("layout/fragment_user_locale_0", com.ixtatia.mbappfamily.R.layout.fragment_user_locale);
      sKeys.put("layout/fragment_user_pin_0", com.ixtatia.mbappfamily.R.layout.fragment_user_pin);
      sKeys.put("layout/fragment_vehicle_detected_0", com.ixtatia.mbappfamily.R.layout.fragment_vehicle_detected);
      sKeys.put("layout/griditem_support_imagelist_0", com.ixtatia.mbappfamily.R.layout.griditem_support_imagelist);
      sKeys.put("layout/item_account_action_0", com.ixtatia.mbappfamily.R.layout.item_account_action);
      sKeys.put("layout/item_account_overview_0", com.ixtatia.mbappfamily.R.layout.item_account_overview);
      sKeys.put("layout/item_account_type_0", com.ixtatia.mbappfamily.R.layout.item_account_type);
      sKeys.put("layout/item_add_vehicle_garage_0", com.ixtatia.mbappfamily.R.layout.item_add_vehicle_garage);
      sKeys.put("layout/item_charging_transactions_0", com.ixtatia.mbappfamily.R.layout.item_charging_transactions);
      sKeys.put("layout/item_choose_app_0", com.ixtatia.mbappfamily.R.layout.item_choose_app);
      sKeys.put("layout/item_choose_merchant_0", com.ixtatia.mbappfamily.R.layout.item_choose_merchant);
      sKeys.put("layout/item_elevated_sections_separator_0", com.ixtatia.mbappfamily.R.layout.item_elevated_sections_separator);
      sKeys.put("layout/item_insufficient_vehicle_garage_0", com.ixtatia.mbappfamily.R.layout.item_insufficient_vehicle_garage);
      sKeys.put("layout/item_ixrerex_document_type_0", com.ixtatia.mbappfamily.R.layout.item_ixrerex_document_type);
      sKeys.put("layout/item_ldsso_0", com.ixtatia.mbappfamily.R.layout.item_ldsso);
      sKeys.put("layout/item_ldsso_imprint_0", com.ixtatia.mbappfamily.R.layout.item_ldsso_imprint);
      sKeys.put("layout/item_license_0", com.ixtatia.mbappfamily.R.layout.item_license);
      sKeys.put("layout/item_local_profile_0", com.ixtatia.mbappfamily.R.layout.item_local_profile);
      sKeys.put("layout/item_natcon_0", com.ixtatia.mbappfamily.R.layout.item_natcon);
      sKeys.put("layout/item_parking_transaction_0", com.ixtatia.mbappfamily.R.layout.item_parking_transaction);
      sKeys.put("layout/item_pending_vehicle_garage_0", com.ixtatia.mbappfamily.R.layout.item_pending_vehicle_garage);
      sKeys.put("layout/item_pickable_month_0", com.ixtatia.mbappfamily.R.layout.item_pickable_month);
      sKeys.put("layout/item_profile_edit_text_0", com.ixtatia.mbappfamily.R.layout.item_profile_edit_text);
      sKeys.put("layout/item_profile_field_check_box_0", com.ixtatia.mbappfamily.R.layout.item_profile_field_check_box);
      sKeys.put("layout/item_profile_field_check_box_settable_0", com.ixtatia.mbappfamily.R.layout.item_profile_field_check_box_settable);
      sKeys.put("layout/item_profile_field_switch_0", com.ixtatia.mbappfamily.R.layout.item_profile_field_switch);
      sKeys.put("layout/item_profile_selectable_values_0", com.ixtatia.mbappfamily.R.layout.item_profile_selectable_values);
      sKeys.put("layout/item_profile_value_text_0", com.ixtatia.mbappfamily.R.layout.item_profile_value_text);
      sKeys.put("layout/item_registration_legal_checkbox_0", com.ixtatia.mbappfamily.R.layout.item_registration_legal_checkbox);
      sKeys.put("layout/item_registration_legal_ciam_description_0", com.ixtatia.mbappfamily.R.layout.item_registration_legal_ciam_description);
      sKeys.put("layout/item_registration_legal_description_0", com.ixtatia.mbappfamily.R.layout.item_registration_legal_description);
      sKeys.put("layout/item_search_and_pick_0", com.ixtatia.mbappfamily.R.layout.item_search_and_pick);
      sKeys.put("layout/item_service_0", com.ixtatia.mbappfamily.R.layout.item_service);
      sKeys.put("layout/item_service_category_0", com.ixtatia.mbappfamily.R.layout.item_service_category);
      sKeys.put("layout/item_service_info_0", com.ixtatia.mbappfamily.R.layout.item_service_info);
      sKeys.put("layout/item_service_purchase_0", com.ixtatia.mbappfamily.R.layout.item_service_purchase);
      sKeys.put("layout/item_settings_category_0", com.ixtatia.mbappfamily.R.layout.item_settings_category);
      sKeys.put("layout/item_settings_click_0", com.ixtatia.mbappfamily.R.layout.item_settings_click);
      sKeys.put("layout/item_settings_switch_0", com.ixtatia.mbappfamily.R.layout.item_settings_switch);
      sKeys.put("layout/item_soe_agreement_0", com.ixtatia.mbappfamily.R.layout.item_soe_agreement);
      sKeys.put("layout/item_soe_title_0", com.ixtatia.mbappfamily.R.layout.item_soe_title);
      sKeys.put("layout/item_stage_header_0", com.ixtatia.mbappfamily.R.layout.item_stage_header);
      sKeys.put("layout/item_stage_selector_0", com.ixtatia.mbappfamily.R.layout.item_stage_selector);
      sKeys.put("layout/item_sub_user_category_0", com.ixtatia.mbappfamily.R.layout.item_sub_user_category);
      sKeys.put("layout/item_sub_user_vehicle_0", com.ixtatia.mbappfamily.R.layout.item_sub_user_vehicle);
      sKeys.put("layout/item_transaction_day_0", com.ixtatia.mbappfamily.R.layout.item_transaction_day);
      sKeys.put("layout/item_vehicle_garage_0", com.ixtatia.mbappfamily.R.layout.item_vehicle_garage);
      // The month picker's resource id returned here works with both getDataBinder overloads. It
      // is the only one the View[] overload does not answer with null.
      sKeys.put("layout/view_mb_month_picker_0", com.ixtatia.mbappfamily.R.layout.view_mb_month_picker);
      sKeys.put("layout/view_part_segment_group_electric_0", com.ixtatia.mbappfamily.R.layout.view_part_segment_group_electric);
      sKeys.put("layout/view_part_segment_group_gas_0", com.ixtatia.mbappfamily.R.layout.view_part_segment_group_gas);
      sKeys.put("layout/view_part_segment_group_petrol_0", com.ixtatia.mbappfamily.R.layout.view_part_segment_group_petrol);
      sKeys.put("layout/view_support_bot_answer_0", com.ixtatia.mbappfamily.R.layout.view_support_bot_answer);
      sKeys.put("layout/view_support_cac_error_0", com.ixtatia.mbappfamily.R.layout.view_support_cac_error);
      sKeys.put("layout/view_support_cac_success_0", com.ixtatia.mbappfamily.R.layout.view_support_cac_success);
      sKeys.put("layout/view_support_message_bottom_sheet_0", com.ixtatia.mbappfamily.R.layout.view_support_message_bottom_sheet);
      sKeys.put("layout/view_support_message_input_0", com.ixtatia.mbappfamily.R.layout.view_support_message_input);
      sKeys.put("layout/view_support_message_optional_info_0", com.ixtatia.mbappfamily.R.layout.view_support_message_optional_info);
      // The 142nd entry, one for each internal id, so the two tables hold the same set of layouts.
      sKeys.put("layout/view_support_message_overview_0", com.ixtatia.mbappfamily.R.layout.view_support_message_overview);
    }
  }
}
