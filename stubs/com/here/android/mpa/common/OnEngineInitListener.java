// Stand-in for the HERE map SDK (not served by a registry): told when the map engine has started.
package com.here.android.mpa.common;

public interface OnEngineInitListener {
    enum Error {
        NONE("started"),
        MISSING_CONTEXT("no application context was given"),
        FILE_RW_ERROR("the disk cache folder cannot be written");

        private final String details;

        Error(String details) { this.details = details; }

        public String getDetails() { return details; }
    }

    void onEngineInitializationCompleted(Error error);
}
