// Stand-in for the Hyphenate chat SDK: the checked error of its blocking calls, with an EMError code.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    /**
     * The error code is dropped in this stub; the SDK's HyphenateException keeps it and returns it
     * from getErrorCode().
     */
    public HyphenateException(int errorCode, String description) {
        super(description);
    }
}
