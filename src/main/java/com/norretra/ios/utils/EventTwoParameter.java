package com.norretra.ios.utils;

/**
 * An {@link Event} that carries a second value beside the first.
 */
public class EventTwoParameter<T, S> extends Event<T> {
    private final S secondContent;

    public EventTwoParameter(T content, S secondContent) {
        super(content);
        this.secondContent = secondContent;
    }

    public S peekSecondContent() {
        return secondContent;
    }
}
