package com.norretra.ios.utils;

import app.callback.BlockedListener;
import app.callback.ResponseListener;

/**
 * Selecting a profile can answer like a login (406, 448 blocked, 492), so its result goes through
 * {@link LoginDisposableSingleObserver}.
 */
public class SelectProfileDisposableSingleObserver<T> extends LoginDisposableSingleObserver<T> {

    public SelectProfileDisposableSingleObserver(ResponseListener<T> data,
            BlockedListener blockResponseInterface) {
        super(data, blockResponseInterface);
    }
}
