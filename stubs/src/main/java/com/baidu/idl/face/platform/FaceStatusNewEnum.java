// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served): the outcomes the app tests.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
