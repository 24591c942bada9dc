package com.ixtatia.mbuikit.lifecycle.events;

import androidx.annotation.Nullable;

/**
 * A value sent once through a LiveData: getContentIfNotHandled hands it over a single time,
 * peekContent always.
 */
public class LiveEvent<T> {

    private final T content;

    private boolean handled = false;

    public LiveEvent(T content) {
        this.content = content;
    }

    public boolean isHandled() {
        return handled;
    }

    @Nullable
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
