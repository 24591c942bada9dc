// Stand-in for the HERE map SDK (not served by a registry): why a search request failed.
package com.here.android.mpa.search;

public enum ErrorCode { NONE, UNKNOWN, CANCELLED, BAD_REQUEST, QUERY_LIMIT_REACHED }
