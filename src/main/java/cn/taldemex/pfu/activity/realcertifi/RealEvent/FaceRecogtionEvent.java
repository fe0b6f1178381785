/*
 * Serializable value object holding one public, mutable photo string, set at construction.
 */
package cn.taldemex.pfu.activity.realcertifi.RealEvent;

import java.io.Serializable;

public class FaceRecogtionEvent implements Serializable {
    public String Photo;

    public FaceRecogtionEvent(String photo) {
        Photo = photo;
    }
}
