// Stand-in for the Hyphenate chat SDK: an image message's content, the image and its thumbnail
// (Uri.EMPTY while there is none).
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private Uri thumbnailLocalUri = Uri.EMPTY;
    private String thumbnailUrl = "";
    private EMDownloadStatus thumbnailDownloadStatus = EMDownloadStatus.PENDING;

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
    }

    public EMImageMessageBody(File imageFile) {
        super(Uri.fromFile(imageFile));
    }

    public Uri thumbnailLocalUri() {
        return thumbnailLocalUri;
    }

    public void setThumbnailLocalUri(Uri thumbnailLocalUri) {
        this.thumbnailLocalUri = thumbnailLocalUri == null ? Uri.EMPTY : thumbnailLocalUri;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl == null ? "" : thumbnailUrl;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailDownloadStatus;
    }

    public void setThumbnailDownloadStatus(EMDownloadStatus thumbnailDownloadStatus) {
        this.thumbnailDownloadStatus = thumbnailDownloadStatus;
    }
}
