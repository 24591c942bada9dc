package com.ixtatia.mbingresskit.login;

/**
 * Whether a user is signed in. Written in Java so that Kotlin callers may read {@code isLoggedIn}
 * or call {@code isLoggedIn()}.
 */
public interface AuthenticationService {

    boolean isLoggedIn();
}
