/*
 * A throwable with a fixed message asking the user to log in again.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

class LoginInvalidThrowable :  Throwable("Token is invalid. Please login again!")
