/*
 * Keeps one lazily built HttpProxyCacheServer for the whole process, and deletes the files under
 * the "video-cache" folders in both the internal and external cache directories.
 */
package cn.taldemex.pfu.utils.VideoCache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

/**
 * 视频边播边缓存: one shared local caching proxy for the players, and clearing what it cached.
 */
public class ProxyVideoCacheManager {
    /**
     * The folder name videocache keeps its files in, under the cache directory.
     */
    private static final String CACHE_DIR = "video-cache";

    private static HttpProxyCacheServer sharedProxy;

    private ProxyVideoCacheManager() {
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            // Using the application context lets the static proxy outlive any activity passed in.
            sharedProxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sharedProxy;
    }

    /**
     * Deletes the cached video files in both places videocache may keep them (the external cache
     * directory, else the app's own cache directory).
     */
    public static void clearAllCache(Context context) {
        // Only the folders' contents are removed; the folders themselves stay.
        deleteFiles(new File(context.getCacheDir(), CACHE_DIR));
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteFiles(new File(external, CACHE_DIR));
        }
    }

    private static void deleteFiles(File file) {
        File[] children = file.listFiles();
        // A missing folder lists as null and is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first because File.delete fails on a non-empty folder.
            if (child.isDirectory()) {
                deleteFiles(child);
            }
            child.delete();
        }
    }
}
