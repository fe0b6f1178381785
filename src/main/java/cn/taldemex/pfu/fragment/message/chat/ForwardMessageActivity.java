/*
 * Forwards one stored message to a user picked from a list. initView builds the candidate ids and
 * their display names in matching order. A tap copies the message named by the "forward_msg_id"
 * extra for that user and sends it, and the send callback closes the screen on success. Messages
 * that are not text or images cannot be copied, and the screen then closes with a notice.
 */
package cn.taldemex.pfu.fragment.message.chat;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.lib_framework.base.BaseActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.utils.huanxin.DemoHelper;

/**
 * 转发消息：列出可转发的用户（已有会话的对方和已保存的联系人），点一个用户即把 "forward_msg_id" 那条消息的副本发给他，然后关闭。
 */
public class ForwardMessageActivity extends BaseActivity {

    private final List<String> userIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forward_message;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.forward_back).setOnClickListener(v -> finish());

        String me = EMClient.getInstance().getCurrentUser();
        // A LinkedHashSet puts conversation peers first, then contacts not already present:
        // conversations {a, b} and contacts {b, c} give a, b, c.
        Set<String> users = new LinkedHashSet<>(EMClient.getInstance().chatManager().getAllConversations().keySet());
        users.addAll(DemoHelper.getInstance().getContactList().keySet());
        List<String> names = new ArrayList<>();
        for (String user : users) {
            // Empty ids and the current user are dropped; userIds and names grow together, so a
            // list position indexes both.
            if (!TextUtils.isEmpty(user) && !user.equals(me)) {
                userIds.add(user);
                names.add(EaseChatFragment.getUserDisplayName(user));
            }
        }
        ListView listView = findViewById(R.id.forward_user_list);
        listView.setEmptyView(findViewById(R.id.forward_empty));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> forwardTo(userIds.get(position)));
    }

    private void forwardTo(String to) {
        // Read at tap time; a missing id or an unknown message leads to the "cannot forward"
        // notice.
        String msgId = getIntent().getStringExtra("forward_msg_id");
        EMMessage source = msgId == null ? null : EMClient.getInstance().chatManager().getMessage(msgId);
        EMMessage copy = copyFor(source, to);
        if (copy == null) {
            shortToast("该消息不能转发");
            finish();
            return;
        }
        // Success shows a notice and closes on the UI thread; a failure only shows a notice, so
        // another user can be tried.
        copy.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    shortToast("已转发");
                    finish();
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> shortToast("转发失败"));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(copy);
    }

    /** A new message to the user with the same content: text, or the same image file. */
    private static EMMessage copyFor(EMMessage source, String to) {
        if (source == null) {
            return null;
        }
        if (source.getBody() instanceof EMTextMessageBody) {
            return EMMessage.createTxtSendMessage(((EMTextMessageBody) source.getBody()).getMessage(), to);
        }
        if (source.getBody() instanceof EMImageMessageBody) {
            // The image copy points at the source's local uri.
            return EMMessage.createImageSendMessage(((EMImageMessageBody) source.getBody()).getLocalUri(), false, to);
        }
        return null;
    }
}
