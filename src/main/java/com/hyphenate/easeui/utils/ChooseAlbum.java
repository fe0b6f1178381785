/*
 * Static entry points for choosing pictures and videos, plus helpers for the files they return.
 * Each public pick method funnels into camera, single or several, which build a PictureSelector
 * chain on the shared gallery settings and end in forResult. The helpers are used on the returned
 * files: readPictureDegree feeds rotaingImageView to stand a picture upright, compressImage1
 * writes a size-capped JPEG for upload, and deleteSingleFile removes that file afterwards.
 * getVideoThumb gives a cover bitmap for a picked video.
 */
package com.hyphenate.easeui.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera and album picking through PictureSelector, plus the small picture helpers the screens
 * use on the results. Every pick answers with request code PictureConfig.CHOOSE_REQUEST (188);
 * the caller reads it with PictureSelector.obtainMultipleResult(data).
 * <p>
 * Pictures are compressed by the selector (getCompressPath is filled) except in ReportPhotos,
 * whose caller works from getRealPath and re-encodes rotated pictures itself. Videos are never
 * compressed; their caller reads getRealPath.
 */
public class ChooseAlbum {

    /**
     * Log tag for the failures that the picture helpers catch and swallow.
     */
    private static final String TAG = "ChooseAlbum";

    /** Pictures picked at once for the album when no adapter sets the limit. */
    private static final int MAX_ALBUM_PHOTOS = 9;

    /** compressImage1 lowers the JPEG quality until the file is at most this size. */
    private static final int MAX_IMAGE_KB = 500;

    /**
     * Static helpers only; the private constructor stops instances from being created.
     */
    private ChooseAlbum() {
    }

    // ---------------------------------------------------------------- camera

    /** Takes one photo with the camera. */
    public static void photographActivity(Activity activity) {
        camera(PictureSelector.create(activity));
    }

    /** Takes one photo with the camera; the result goes to the fragment's onActivityResult. */
    public static void photographFragment(Fragment fragment) {
        camera(PictureSelector.create(fragment));
    }

    /**
     * Camera shots are compressed like album picks, so callers read getCompressPath; ofImage
     * limits the camera to photos.
     */
    private static void camera(PictureSelector selector) {
        selector.openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // ---------------------------------------------------------------- album

    /** One picture from the album (head portrait, certification photo). */
    public static void choosePhoto(Activity activity) {
        single(PictureSelector.create(activity), PictureMimeType.ofImage(), true);
    }

    /** One picture from the album; the result goes to the fragment's onActivityResult. */
    public static void choosePhotoFragment(Fragment fragment) {
        single(PictureSelector.create(fragment), PictureMimeType.ofImage(), true);
    }

    /** Several pictures from the album for the user's photo album. */
    public static void choosePhotoFragments(Fragment fragment) {
        // No selectionData is passed, so earlier picks are not shown as ticked and each result
        // holds only the newly chosen pictures.
        gallery(PictureSelector.create(fragment), PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(MAX_ALBUM_PHOTOS)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** One video from the album; only its first item is used. */
    public static void chooseVedioFragments(Fragment fragment) {
        // Compression is off for video; the single-pick settings return the video as soon as it is
        // tapped.
        single(PictureSelector.create(fragment), PictureMimeType.ofVideo(), false);
    }

    /**
     * Several pictures for a GridImageAdapter: up to the adapter's limit, with the pictures it
     * already shows ticked, so the result is the whole new selection.
     */
    public static void choosePhotos(GridImageAdapter adapter, Activity activity) {
        several(adapter, PictureSelector.create(activity), true);
    }

    /**
     * Like choosePhotos, but the pictures are returned uncompressed: the report screen uploads
     * the originals (getRealPath) and turns rotated ones upright itself.
     */
    public static void ReportPhotos(GridImageAdapter adapter, Activity activity) {
        several(adapter, PictureSelector.create(activity), false);
    }

    /**
     * Shared start of every album chain: Glide draws the thumbnails, and the camera tile inside
     * the gallery is turned off, so photos can come from the camera only through camera().
     */
    private static PictureSelectionModel gallery(PictureSelector selector, int mimeType) {
        return selector.openGallery(mimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(false);
    }

    /**
     * isSingleDirectReturn closes the picker on the first tap, with no confirm step; compress
     * decides whether getCompressPath is filled.
     */
    private static void single(PictureSelector selector, int mimeType, boolean compress) {
        gallery(selector, mimeType)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCompress(compress)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * maxSelectNum follows the adapter's limit, and selectionData pre-ticks what the adapter
     * already shows. Example: with selectMax 6 and 2 pictures shown, the user can tick 4 more and
     * gets back all 6, so the result replaces the adapter's list rather than being appended to it.
     */
    private static void several(GridImageAdapter adapter, PictureSelector selector, boolean compress) {
        gallery(selector, PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(adapter.getSelectMax())
                .selectionData(adapter.getData())
                .isCompress(compress)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // ---------------------------------------------------------------- picture helpers

    /**
     * Writes the bitmap as a JPEG into a new file in the app's temporary directory, lowering the
     * quality until it is at most MAX_IMAGE_KB. The caller deletes the file with deleteSingleFile
     * once it has been uploaded. Returns null for a null bitmap or when the file cannot be written.
     */
    public static File compressImage1(Bitmap bitmap) {
        // A null bitmap gives null, with no file created.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The KB value uses integer division, so a stream of 513,000 bytes counts as 500 and
        // passes. Quality steps through 90, 80 and so on down to 10, so there are at most nine
        // re-encodes; a picture still too large at quality 10 is written as it is.
        while (baos.size() / 1024 > MAX_IMAGE_KB && quality > 10) {
            // Drops the previous attempt; without reset the new encoding would be appended to it
            // and the size would only grow.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        FileOutputStream fos = null;
        try {
            // The millisecond prefix plus the random part that createTempFile adds keeps file
            // names distinct between calls.
            File file = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg");
            fos = new FileOutputStream(file);
            // Writes exactly the last encoding, the one that met the size check or reached quality
            // 10.
            baos.writeTo(fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            Log.e(TAG, "compressImage1", e);
            return null;
        } finally {
            // Closing in finally releases the stream on the failure path too; an error on close is
            // ignored because the result is already decided.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The rotation in degrees (0, 90, 180 or 270) recorded in the picture's EXIF orientation;
     * 0 when the path is empty or unreadable.
     */
    public static int readPictureDegree(String path) {
        // An empty or null path is treated as unrotated without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            // A picture with no orientation tag reads as ORIENTATION_NORMAL and ends up as 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored, transposed and undefined orientations all map to 0, so those pictures
                // are not turned.
                default:
                    return 0;
            }
        } catch (Exception e) {
            // An unreadable file is logged and reported as 0, so the caller uses the picture as it
            // is.
            Log.e(TAG, "readPictureDegree " + path, e);
            return 0;
        }
    }

    /** A copy of the bitmap turned clockwise by degree, so a picture read with readPictureDegree stands upright. */
    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        // For 0, 360 or any other multiple of 360 the same instance comes back, not a copy, so the
        // caller must not recycle the source. 450 % 360 is 90, so 450 still rotates; a negative
        // degree such as -90 turns the picture counter-clockwise.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // filter true smooths the rotated pixels; 90 and 270 swap the sides, so 4000 by 3000
            // becomes 3000 by 4000.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "rotaingImageView", e);
            return bitmap;
        }
    }

    /** The video's first frame, used as its cover; null when the file cannot be read. */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws IllegalArgumentException, an unchecked exception caught below,
            // for a null or unreadable path.
            retriever.setDataSource(path);
            // getFrameAtTime can itself return null when no frame can be decoded, so callers check
            // for null either way.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            Log.e(TAG, "getVideoThumb " + path, e);
            return null;
        } finally {
            try {
                // Runs on every path to free the retriever's native resources; its own failure is
                // ignored because the result is already decided.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Deletes one file; a null or empty path, a directory or a missing file is left alone. */
    public static boolean deleteSingleFile(String path) {
        // A null or empty path returns false without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Directories and missing files return false; the result of delete is returned, so a
        // failed delete is also false.
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }
}
