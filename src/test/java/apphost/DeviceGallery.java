/*
 * Serves a list of picture files as the media store's image rows and files, so screens that browse
 * or pick pictures see a fixed gallery. PICTURES is the only state, and it is shared: tests or
 * insert append to it, query walks it from the last entry back so the newest comes first, and
 * openFile maps a row id back to a list position. A row's id is always its list index plus one, so
 * the ids from query, insert and openFile agree. Delete and update change nothing.
 */
package apphost;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store ("content://media"), as the gallery apps and album screens read it: the pictures put
 * into it (Device.gallery) or made by a camera, newest first and a page at a time when the query asks for one, each as
 * an image row with its file, and the file itself to open.
 */
public class DeviceGallery extends ContentProvider {

    /**
     * Files in the order they were added, so position i has row id i + 1; being static, the list
     * is shared by every provider instance.
     */
    static final List<File> PICTURES = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        // Only the limit from the bundle is carried over, passed on as the sort text that the
        // five-argument query parses.
        String limit = queryArgs == null ? null : queryArgs.getString("android:query-arg-sql-limit");
        return query(uri, projection, null, null, limit == null ? null : "limit " + limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no projection, each row carries its id, path and MIME type.
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // one page, newest first: "... limit <count> offset <from>"
        java.util.regex.Matcher page = java.util.regex.Pattern.compile("limit (\\d+) offset (\\d+)")
                .matcher(sortOrder == null ? "" : sortOrder);
        boolean paged = page.find();
        // Pages count back from the newest picture. For example, with 3 pictures and "limit 2
        // offset 1", from is 1 and to is min(3, 3) = 3, which gives list positions 1 and 0 (ids 2
        // and 1). An offset past the end yields no rows.
        int from = paged ? Integer.parseInt(page.group(2)) : 0;
        int to = paged ? Math.min(PICTURES.size(), from + Integer.parseInt(page.group(1))) : PICTURES.size();
        // a thumbnail's query names its picture ("kind = 1 AND image_id = ?")
        String only = selection != null && selection.contains("image_id = ?") ? selectionArgs[selectionArgs.length - 1] : null;
        for (int n = from; n < to; n++) {
            // n counts from the newest, so n = 0 is the last file added.
            int i = PICTURES.size() - 1 - n;
            // A thumbnail query keeps only the row whose id equals the last selection argument,
            // and only if that picture falls inside the page.
            if (only != null && !only.equals(String.valueOf(i + 1))) {
                continue;
            }
            File file = PICTURES.get(i);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = value(columns[c], i + 1, file);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** A column by its name (or the name after "AS"). */
    private static Object value(String column, long id, File file) {
        // The alias is cut from the original text at the position found in the lowercased copy.
        // For example, "COUNT(*) AS count" gives "count" and so the value 1; a name that matches
        // no case gives 0.
        int as = column.toLowerCase().lastIndexOf(" as ");
        switch (as < 0 ? column.trim() : column.substring(as + 4).trim()) {
            case "_id":
                return id;
            case "_data":
                return file.getAbsolutePath();
            case "mime_type":
                return "image/" + (file.getName().endsWith(".png") ? "png" : "jpeg");
            case "media_type":
            case "count":
            case "bucket_id":
                return 1;
            case "bucket_display_name":
                return "Camera";
            case "_display_name":
                return file.getName();
            case "_size":
                return file.length();
            case "width":
            case "height":
                return 64;
            case "date_added":
                // lastModified is in milliseconds, and the column holds seconds.
                return file.lastModified() / 1000;
            default:
                return 0;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Id 1 opens the first file added; id 0, or any id past the list size, throws
        // FileNotFoundException.
        int index = (int) android.content.ContentUris.parseId(uri) - 1;
        if (index < 0 || index >= PICTURES.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(PICTURES.get(index), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    /** A new entry (a camera's picture to come): an empty file that the camera writes. */
    public Uri insert(Uri uri, ContentValues values) {
        try {
            // The temp file starts empty and is filled by whoever opens the returned uri for
            // writing. If creation fails, insert returns null and the list is unchanged.
            PICTURES.add(File.createTempFile("picture", ".jpg"));
        } catch (java.io.IOException e) {
            return null;
        }
        // The new id equals the list size after the add, which is the new index plus one, so
        // openFile finds this file.
        return android.content.ContentUris.withAppendedId(uri, PICTURES.size());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
