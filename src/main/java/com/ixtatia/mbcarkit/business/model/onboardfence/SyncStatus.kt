package com.ixtatia.mbcarkit.business.model.onboardfence

/** How far a fence kept in the vehicle (onboard) is synchronised with it. */
enum class SyncStatus { PENDING, AWAITING_VEP, FINISHED, FAILED, TIMEOUT, HOLD }
