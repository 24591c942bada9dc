package com.ixtatia.mbnetworkkit.common;

import com.ixtatia.mbnetworkkit.networking.RequestError;
import com.ixtatia.mbnetworkkit.networking.ResponseError;

/**
 * Gets exactly one outcome of {@link TokenProvider#requestToken}. Written in Java so that Kotlin
 * implementations may take the error as nullable or not.
 */
public interface TokenProviderCallback {

    void onTokenReceived(String token);

    void onRequestFailed(ResponseError<? extends RequestError> error);
}
