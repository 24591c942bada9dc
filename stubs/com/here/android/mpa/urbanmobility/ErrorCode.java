// Stand-in for the HERE map SDK (not served by a registry): why a public transport request failed.
package com.here.android.mpa.urbanmobility;

public enum ErrorCode {
    NONE, UNKNOWN, CANCELLED, INVALID_PARAMETERS, INVALID_OPERATION, INVALID_RESPONSE, INVALID_CREDENTIALS,
    NETWORK_COMMUNICATION, OPERATION_NOT_ALLOWED, ROUTING_NOT_POSSIBLE, VIOLATES_OPTIONS, INSUFFICIENT_MAP_DATA,
    OUT_OF_MEMORY
}
