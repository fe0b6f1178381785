// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served): WeChat's answer to a request; errCode 0
// is success, -2 cancelled by the user.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
