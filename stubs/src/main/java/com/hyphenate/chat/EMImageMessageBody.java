// Stand-in for the Hyphenate chat SDK: an image message's content, the image and its thumbnail
// (Uri.EMPTY while there is none).
package com.hyphenate.chat;

import android.net.Uri;

public class EMImageMessageBody extends EMFileMessageBody {
    private EMDownloadStatus thumbnailDownloadStatus = EMDownloadStatus.PENDING;

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
    }

    /** No thumbnail is made here. */
    public Uri thumbnailLocalUri() {
        return Uri.EMPTY;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailDownloadStatus;
    }

    public void setThumbnailDownloadStatus(EMDownloadStatus thumbnailDownloadStatus) {
        this.thumbnailDownloadStatus = thumbnailDownloadStatus;
    }
}
