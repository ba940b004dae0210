package com.norretra.ios.utils;

/**
 * A value handed from a view model to its view once: getContentIfNotHandled gives it the first
 * time and null after that, peekContent gives it always.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
