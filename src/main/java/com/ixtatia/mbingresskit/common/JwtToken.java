package com.ixtatia.mbingresskit.common;

/**
 * The access token in the form that is sent as is, without the "Bearer" prefix. Written in Java so
 * that Kotlin callers may read it as {@code plainToken} or call {@code getPlainToken()}.
 */
public final class JwtToken {

    private final String plainToken;

    public JwtToken(String plainToken) {
        this.plainToken = plainToken;
    }

    public String getPlainToken() {
        return plainToken;
    }
}
