// Stand-in for AndroidVideoCache (com.danikula.videocache, not served): there is no local caching proxy here, so
// getProxyUrl() hands the remote URL back as it is and the player streams it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Accepted for the callers' sake; nothing is cached. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(context);
        }
    }
}
