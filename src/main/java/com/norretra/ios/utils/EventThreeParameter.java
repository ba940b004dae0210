package com.norretra.ios.utils;

/**
 * An {@link Event} that carries a second and a third value beside the first.
 */
public class EventThreeParameter<T, S, U> extends EventTwoParameter<T, S> {
    private final U thirdContent;

    public EventThreeParameter(T content, S secondContent, U thirdContent) {
        super(content, secondContent);
        this.thirdContent = thirdContent;
    }

    public U peekThirdContent() {
        return thirdContent;
    }
}
