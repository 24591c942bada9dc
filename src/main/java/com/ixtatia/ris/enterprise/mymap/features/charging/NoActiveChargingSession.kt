/*
 * Exception that always carries the fixed message No Active Charging Session.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

class NoActiveChargingSession : Exception("No Active Charging Session")
