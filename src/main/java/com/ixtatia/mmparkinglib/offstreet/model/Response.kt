package com.ixtatia.mmparkinglib.offstreet.model

/**
 * Response of off street parking endpoints
 */
class Response()
