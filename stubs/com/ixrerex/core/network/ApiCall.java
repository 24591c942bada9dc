// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the base of its API calls.
package com.ixrerex.core.network;

public interface ApiCall {
    /** Gives the server's base address at the time of the call. */
    interface DynamicProvider {
        String getEndpoint();
    }
}
