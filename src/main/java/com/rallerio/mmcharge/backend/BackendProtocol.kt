package com.rallerio.mmcharge.backend

/**
 *  The [BackendProtocol] is an interface to handle the communication between the app and the backend to get the needed
 *  data and send data to the backend
 */
interface BackendProtocol : ChargingApi, PoiApi, PricingApi, UserInformationApi, FeedbackApi, UserSpecificChargingApi
