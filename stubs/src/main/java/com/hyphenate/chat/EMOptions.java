// Stand-in for the Hyphenate chat SDK: the client's options (whether a received image's thumbnail is
// fetched without asking).
package com.hyphenate.chat;

public class EMOptions {
    private boolean autodownloadThumbnail = true;

    public boolean getAutodownloadThumbnail() {
        return autodownloadThumbnail;
    }

    public void setAutoDownloadThumbnail(boolean autodownloadThumbnail) {
        this.autodownloadThumbnail = autodownloadThumbnail;
    }
}
