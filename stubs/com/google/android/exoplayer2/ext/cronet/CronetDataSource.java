// Stand-in for ExoPlayer's Cronet extension (not served): an HTTP data source factory for a Cronet engine.
package com.google.android.exoplayer2.ext.cronet;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import org.chromium.net.CronetEngine;

import java.util.Map;
import java.util.concurrent.Executor;

public final class CronetDataSource {
    private CronetDataSource() {
    }

    /**
     * Made only when CronetUtil built an engine. Its data sources load over the platform's HTTP
     * stack (the engine's network code is not part of this stand-in).
     */
    public static final class Factory implements HttpDataSource.Factory {
        private final DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();

        public Factory(CronetEngine cronetEngine, Executor executor) {
        }

        @Override
        public HttpDataSource createDataSource() {
            return httpFactory.createDataSource();
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            httpFactory.setDefaultRequestProperties(defaultRequestProperties);
            return this;
        }
    }
}
