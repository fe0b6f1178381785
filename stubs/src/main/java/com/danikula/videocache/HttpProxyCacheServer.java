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
}
