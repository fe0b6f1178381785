/*
 * Hosts the private chat screen: on first creation it puts a ChatWindowFragment into
 * R.id.fl_chat_window, passing the "userId" intent extra as its chat peer.
 */
package cn.taldemex.pfu.fragment.message.chat;

import android.os.Bundle;

import com.example.lib_framework.base.BaseActivity;

import cn.taldemex.pfu.R;

/**
 * 私聊页：放置 ChatWindowFragment，聊天对象为 intent 的 "userId"（对方的聊天 id），作为 EaseUI 聊天参数传给它。
 */
public class ChatWindowActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_window;
    }

    @Override
    protected void initView() {
        super.initView();
        // After a re-creation the fragment manager has restored the fragment already.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_chat_window) == null) {
            Bundle args = new Bundle();
            // The peer id goes under EaseChatFragment's argument key; if the extra is missing,
            // null is stored there.
            args.putString(EaseChatFragment.EXTRA_USER_ID, getIntent().getStringExtra("userId"));
            ChatWindowFragment fragment = new ChatWindowFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_chat_window, fragment).commit();
        }
    }
}
