// Stand-in for XPopup's image viewer (com.lxj.xpopup, not served): told when the viewer moves to another picture,
// so that the caller can hand it the matching source view (ImageViewerPopupView.updateSrcView).
package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}
