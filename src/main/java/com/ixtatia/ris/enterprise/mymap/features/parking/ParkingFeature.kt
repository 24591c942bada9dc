/*
 * Extension predicates on FeatureVisibilityCheckerAbstraction that decide which parking features
 * and controls to show. Most pair a named flag checked through isFeatureVisible with a numeric
 * service check through isFeatureWithServiceVisible, and both checks are answered by the receiver.
 * isOffStreetDetailMarker checks its flag alone, and the valet-parking check passes a different
 * service number from the rest.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * True when any of the three parking categories is available; because || short-circuits, the later
 * checks are skipped once one passes.
 */
fun FeatureVisibilityCheckerAbstraction.isParkingFeatureAvailable(): Boolean {
    return isOffStreetParkingAvailable() || isOnStreetParkingAvailable() || isRealTimeParkingAvailable()
}

fun FeatureVisibilityCheckerAbstraction.isOffStreetParkingAvailable(): Boolean = isFeatureVisible(
    "ris-mystar-category-offstreet-parking") && isFeatureWithServiceVisible(
    627)

fun FeatureVisibilityCheckerAbstraction.isOnStreetParkingAvailable(): Boolean = isFeatureVisible(
    "ris-mystar-category-onstreet-parking") && isFeatureWithServiceVisible(627)

fun FeatureVisibilityCheckerAbstraction.isRealTimeParkingAvailable(): Boolean = isFeatureVisible(
    "ris-mystar-category-realtime-parking") && isFeatureWithServiceVisible(627)

fun FeatureVisibilityCheckerAbstraction.isOffStreetReservationAllowed(): Boolean = isFeatureVisible(
    "ris-mystar-offstreet-parking-booking-button") && isFeatureWithServiceVisible(
    627)

/**
 * Unlike its neighbours, this depends on the flag alone and does no service check.
 */
fun FeatureVisibilityCheckerAbstraction.isOffStreetDetailMarker(): Boolean = isFeatureVisible(
    "ris-mystar-offstreet-parking-marker-icon")

fun FeatureVisibilityCheckerAbstraction.isOnStreetPaymentAllowed(): Boolean = isFeatureVisible(
    "ris-mystar-onstreet-start-parking-button") && isFeatureWithServiceVisible(
    627)

fun FeatureVisibilityCheckerAbstraction.isOffStreetPaymentAllowed(): Boolean = isFeatureVisible(
    "ris-mystar-offstreet-start-parking-button") && isFeatureWithServiceVisible(
    627)

fun FeatureVisibilityCheckerAbstraction.isOnStreetActiveSessionBannerAvailable(): Boolean = isFeatureVisible(
    "ris-mystar-onstreet-on-going-parking") && isFeatureWithServiceVisible(
    627)

/**
 * The only predicate here that checks service 727 rather than 627.
 */
fun FeatureVisibilityCheckerAbstraction.isAutomatedValetParkingEnabled(): Boolean = isFeatureVisible(
    "ris-mystar-automated-valet-parking") && isFeatureWithServiceVisible(727)
