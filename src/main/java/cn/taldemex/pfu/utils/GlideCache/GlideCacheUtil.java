/*
 * Reports and clears Glide's image caches through one lazily created shared instance. getCacheSize
 * walks Glide's photo cache folder recursively and formats the total number of bytes.
 * clearImageAllCache empties the memory cache, asks Glide to clear the disk cache on a new thread,
 * and also deletes the folder's contents directly.
 */
package cn.taldemex.pfu.utils.GlideCache;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片缓存: the size of the disk cache as text, and clearing the memory and disk caches.
 */
public class GlideCacheUtil {
    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * Size of Glide's disk cache folder, e.g. "0.00B", "12.35KB", "3.20MB".
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        // A missing folder counts as 0 bytes, which gives "0.00B".
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    /**
     * Clears the memory cache (on the main thread, where the caller is) and the disk cache: Glide
     * clears its disk cache on a background thread, and the folder's files are deleted here, so a
     * size read right after sees the emptied folder.
     */
    public void clearImageAllCache(Context context) {
        // The background thread captures only the application context, not the activity passed in.
        final Context app = context.getApplicationContext();
        Glide.get(app).clearMemory();
        // Glide requires clearDiskCache to run off the main thread, which is why a new thread is
        // used here.
        new Thread(() -> Glide.get(app).clearDiskCache()).start();
        File dir = Glide.getPhotoCacheDir(app);
        if (dir != null) {
            deleteContents(dir);
        }
    }

    private void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before they are deleted because File.delete fails on a
                // non-empty folder; the cache folder itself is kept.
                deleteContents(child);
                child.delete();
            }
        }
    }

    private long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    //格式化大小
    private String formatSize(long bytes) {
        double size = bytes;
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // 12646 bytes divides once to 12.3496 and prints "12.35KB"; sizes beyond TB stay in TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
