package com.ixtatia.mmparkinglib.offstreet.model

/**
 * Request for off street parking endpoints
 */
class Request()
