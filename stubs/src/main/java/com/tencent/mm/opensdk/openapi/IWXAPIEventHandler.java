// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served): receives WeChat's answers (the app's
// wxapi.WXPayEntryActivity passes its intent to IWXAPI.handleIntent with itself as the handler).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
