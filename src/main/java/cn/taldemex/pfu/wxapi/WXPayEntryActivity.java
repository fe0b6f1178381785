/*
 * Takes the payment result intent and gives it to the SDK's IWXAPI, which calls onResp on this
 * activity. The result becomes a toast and, on success, a sticky event for screens that subscribe
 * later. The screen ends after any response, or at once when the SDK cannot handle the intent.
 */
package cn.taldemex.pfu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.lib_framework.bean.PaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import cn.taldemex.pfu.utils.WXPayUtils;

/**
 * WeChat opens this screen (by its fixed name <package>.wxapi.WXPayEntryActivity) with the answer
 * to a payment. It shows no layout: errCode 0 is paid and posts the sticky
 * PaySuccessEvent("wxPay"), -2 is cancelled, anything else failed; then it closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXPayUtils.APP_ID);
        // false means the intent held nothing the SDK could deliver, so no onResp will come to
        // close the screen.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest result instead of the intent that created the
        // activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().postSticky(new PaySuccessEvent("wxPay"));
            } else if (resp.errCode == -2) {
                Toast.makeText(this, "已取消支付", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs for every response, so even one that is not a payment closes the screen.
        finish();
    }
}
