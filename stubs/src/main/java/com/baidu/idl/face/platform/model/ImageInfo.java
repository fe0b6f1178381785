// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served): one captured picture, as
// Base64 text.
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    /** Nothing is captured here (FaceLivenessActivity has no camera), so there is no picture. */
    public String getBase64() {
        return null;
    }
}
