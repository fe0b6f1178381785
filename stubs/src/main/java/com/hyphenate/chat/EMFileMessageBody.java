// Stand-in for the Hyphenate chat SDK: a message's attached file, kept at a local Uri (there is no
// file server here, so EMChatManager.downloadAttachment only finds it there or fails).
package com.hyphenate.chat;

import android.net.Uri;

public abstract class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus { DOWNLOADING, SUCCESSED, FAILED, PENDING }

    private final Uri localUri;
    private final String fileName;
    private EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    protected EMFileMessageBody(Uri localUri) {
        this.localUri = localUri == null ? Uri.EMPTY : localUri;
        fileName = this.localUri.getLastPathSegment() == null ? "" : this.localUri.getLastPathSegment();
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getFileName() {
        return fileName;
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(EMDownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
