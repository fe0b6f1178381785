/*
 * Shows and sends one-to-one chat messages with one peer through the Hyphenate chat SDK. The peer
 * id comes from the arguments in onCreate; onViewCreated then finds the views and runs setUpView,
 * which opens the SDK conversation, builds the MessageList adapter and wires the input, send and
 * extend buttons. Every send goes through sendMessage, which applies the helper's attributes,
 * hands the message to the SDK and reloads the list. Screens started from the extend menu return
 * to onActivityResult, which turns their results into red envelope or fire image messages. Row
 * clicks are offered to the optional helper first, and a long press leaves its message in
 * contextMenuMessage.
 */
package cn.taldemex.pfu.fragment.message.chat;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.lib_framework.utils.UserUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.red_envelopes.RedEnvelopesActivity;
import com.hyphenate.easeui.utils.ChooseAlbum;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatLookDestoryPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRedEnvelopesPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.utils.huanxin.DemoHelper;

/**
 * 聊天窗口（EaseUI 的聊天页，本应用自己的版本），只有单聊。参数沿用 EaseUI 的约定："userId" 为对方的聊天 id。
 * <p>
 * 标题是对方的备注、昵称或 id；消息列表显示与对方的会话，每条消息由一行显示：自定义行提供者
 * （helper 的 onSetCustomChatRowProvider）给出 presenter 的消息用它的行，其次红包（自定义消息）与阅后即焚图片
 * （带 "fire" 的图片消息）用应用的红包行与阅后即焚行，其余为文字气泡；输入框发送文字，扩展菜单发红包或阅后即焚图片。
 * 点击头像、点击或长按气泡、扩展菜单都先交给 helper；长按气泡前先记下 contextMenuMessage。
 */
public class EaseChatFragment extends Fragment {

    /**
     * Both the hosting activity's argument bundle and onCreate use this key.
     */
    public static final String EXTRA_USER_ID = "userId";

    /** 扩展菜单：发红包 */
    protected static final int ITEM_RED_ENVELOPES = 1;
    /** 扩展菜单：发阅后即焚图片 */
    protected static final int ITEM_FIRE_IMAGE = 2;

    /**
     * Matched in onActivityResult; picked images come back under PictureConfig.CHOOSE_REQUEST
     * instead.
     */
    private static final int REQUEST_CODE_RED_ENVELOPES = 11;

    /** Root the current user's relative avatar path is appended to, as in LvChatWindowAdapter */
    private static final String URL_ROOT = "http://images.example";

    /**
     * Null or empty makes setUpView finish the activity.
     */
    protected String toChatUsername;
    /**
     * Set in setUpView and again in sendMessage if still null; while it is null MessageList shows
     * no messages.
     */
    protected EMConversation conversation;
    protected MessageList messageList;
    protected ClipboardManager clipboard;
    /** 长按的消息，供上下文菜单（撤回、复制、删除、转发）使用 */
    protected EMMessage contextMenuMessage;
    /**
     * Must be set before setUpView runs for its row provider to be used; the click and menu hooks
     * read it anew at each event.
     */
    protected EaseChatFragmentHelper chatFragmentHelper;

    protected TextView titleView;
    protected ListView listView;
    protected EditText inputView;
    protected View sendButton;

    /**
     * 对方的显示名：本地备注，其次联系人昵称（进入聊天前保存的 EaseUser），最后是聊天 id。
     */
    public static String getUserDisplayName(String userId) {
        // A null or empty id returns an empty string before any lookup.
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        String remark = UserUtils.INSTANCE.getBzName(userId);
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        // Example: id "u1" with no remark and a contact whose nickname is empty falls through to
        // "u1".
        EaseUser user = DemoHelper.getInstance().getContactList().get(userId);
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            return user.getNickname();
        }
        return userId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once; without a bundle toChatUsername stays null and setUpView closes the activity.
        Bundle args = getArguments();
        if (args != null) {
            toChatUsername = args.getString(EXTRA_USER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first because setUpView writes to the title, list, input and send views it
        // finds.
        initView(view);
        setUpView();
    }

    protected void initView(View view) {
        titleView = view.findViewById(R.id.chat_title);
        listView = view.findViewById(R.id.chat_message_list);
        inputView = view.findViewById(R.id.chat_input);
        sendButton = view.findViewById(R.id.chat_send);
        clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 搭起聊天界面；子类在调用前设置 helper，这里读取它的自定义行提供者。
     */
    public void setUpView() {
        // Returns before any view is wired, so messageList stays null; onResume checks for that.
        if (TextUtils.isEmpty(toChatUsername)) {
            Toast.makeText(getActivity(), "聊天对象不存在", Toast.LENGTH_SHORT).show();
            requireActivity().finish();
            return;
        }
        titleView.setText(getUserDisplayName(toChatUsername));
        View root = requireView();
        root.findViewById(R.id.chat_back).setOnClickListener(v -> requireActivity().finish());

        // The true argument lets the SDK create the conversation when none exists yet.
        conversation = obtainConversation();
        // The provider is read only here; a helper set after setUpView still gets click hooks but
        // adds no custom rows.
        EaseCustomChatRowProvider provider =
                chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider();
        messageList = new MessageList(provider);
        listView.setAdapter(messageList);
        // Loads the history and scrolls to the newest message.
        messageList.refreshSelectLast();

        sendButton.setOnClickListener(v -> {
            String content = inputView.getText().toString();
            // Whitespace-only input is ignored and left in the box; otherwise the box is cleared
            // and the untrimmed text is sent.
            if (TextUtils.isEmpty(content.trim())) {
                return;
            }
            inputView.setText("");
            sendTextMessage(content);
        });
        root.findViewById(R.id.chat_extend_red_envelopes)
                .setOnClickListener(v -> handleExtendMenuItemClick(ITEM_RED_ENVELOPES, v));
        root.findViewById(R.id.chat_extend_fire_image)
                .setOnClickListener(v -> handleExtendMenuItemClick(ITEM_FIRE_IMAGE, v));
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a red envelope or a burned image the message may be acked now: rows are chosen anew.
        if (messageList != null) {
            messageList.refresh();
        }
    }

    private EMConversation obtainConversation() {
        return EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
    }

    /** The helper may take an extend menu item; the others are the red envelope and the burn-after-reading image. */
    protected void handleExtendMenuItemClick(int itemId, View view) {
        // The helper sees every item first; returning true skips the red envelope screen and the
        // photo picker.
        if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
            return;
        }
        if (itemId == ITEM_RED_ENVELOPES) {
            // The envelope screen gets the peer id as "toUserId" and must return "RedEnvelopesId"
            // and "content" with RESULT_OK.
            startActivityForResult(new Intent(getActivity(), RedEnvelopesActivity.class)
                    .putExtra("toUserId", toChatUsername), REQUEST_CODE_RED_ENVELOPES);
        } else if (itemId == ITEM_FIRE_IMAGE) {
            ChooseAlbum.choosePhotoFragment(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without an intent send nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_RED_ENVELOPES) {
            sendRedEnvelopesMessage(data.getStringExtra("RedEnvelopesId"), data.getStringExtra("content"));
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first picked file is sent, even if several were chosen.
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (picked == null || picked.isEmpty()) {
                return;
            }
            // The compressed copy when there is one, else the original file.
            String path = picked.get(0).getCompressPath();
            if (path == null) {
                path = picked.get(0).getRealPath();
            }
            // With neither path nothing is sent and nothing is shown.
            if (path != null) {
                sendFireImageMessage(Uri.fromFile(new File(path)));
            }
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** A custom message carrying the envelope's id and greeting; EaseChatRedEnvelopesPresenter opens it. */
    protected void sendRedEnvelopesMessage(String redEnvelopesId, String content) {
        // Without an envelope id no message is built; a null greeting is stored as an empty
        // string, so the params map never holds null.
        if (TextUtils.isEmpty(redEnvelopesId)) {
            return;
        }
        // MessageList.builtInType shows every CUSTOM message with the red envelope row, whatever
        // its event name.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setTo(toChatUsername);
        EMCustomMessageBody body = new EMCustomMessageBody("redEnvelopes");
        Map<String, String> params = new HashMap<>();
        params.put("redEnvelopesId", redEnvelopesId);
        params.put("content", content == null ? "" : content);
        body.setParams(params);
        message.addBody(body);
        // Set before sendMessage calls the helper's onSetMessageAttributes, which can still
        // overwrite it.
        message.setAttribute("isRedEnvelopes", true);
        sendMessage(message);
    }

    /** An image message flagged "fire": the receiver sees it once (LookApplyImgActivity acks it). */
    protected void sendFireImageMessage(Uri imageUri) {
        EMMessage message = EMMessage.createImageSendMessage(imageUri, false, toChatUsername);
        // MessageList uses the burn-after-reading row only for IMAGE messages whose "fire"
        // attribute is true.
        message.setAttribute("fire", true);
        sendMessage(message);
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            // Attributes go on before the SDK send so they travel with the message.
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // Only failures are reported; the callback can run off the main thread, so the toast goes
        // through runOnUiThread and is skipped once the fragment has no activity.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "消息发送失败", Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Covers a send that comes before setUpView set the conversation.
        if (conversation == null) {
            conversation = obtainConversation();
        }
        // The list is reloaded right after the send call, so the new message appears at the bottom
        // at once.
        messageList.refreshSelectLast();
    }

    private void loadAvatar(ImageView avatarView, EMMessage message) {
        String url = null;
        // Messages sent by the current user show the stored head image path appended to URL_ROOT.
        if (message.direct() == EMMessage.Direct.SEND) {
            String head = UserUtils.INSTANCE.getHeadImg();
            // An empty stored path leaves url null, so nothing is loaded.
            url = TextUtils.isEmpty(head) ? null : URL_ROOT + head;
        } else {
            // A received message takes the full avatar url from the sender's contact entry; an
            // unknown sender gets none.
            EaseUser user = DemoHelper.getInstance().getContactList().get(message.getFrom());
            url = user == null ? null : user.getAvatar();
        }
        // Without a url or an attached activity the image view is left as it is.
        if (!TextUtils.isEmpty(url) && getActivity() != null) {
            Glide.with(getActivity()).load(url).into(avatarView);
        }
    }

    /**
     * The messages of the conversation, each shown by the row of its presenter. refresh() may be called from
     * any thread: the list is reloaded on the main thread.
     */
    public class MessageList extends BaseAdapter {
        /** Built-in rows: text (send, receive), red envelope and burn-after-reading image (send/receive x acked) */
        private static final int TYPE_TEXT = 0;
        /**
         * Red envelope types run 2 to 5 as 2 + side (receive 1) + acked (2); a received, acked
         * envelope is 2 + 1 + 2 = 5.
         */
        private static final int TYPE_RED_ENVELOPES = 2;
        /**
         * Fire image types run 6 to 9 by the same sum.
         */
        private static final int TYPE_FIRE_IMAGE = 6;
        /**
         * Provider types are numbered from here, so the built-in types must stay below 10.
         */
        private static final int BUILT_IN_TYPE_COUNT = 10;

        /**
         * Bound to the main looper, so reload can hand itself to the UI thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final EaseCustomChatRowProvider provider;
        /**
         * Replaced as a whole by reload and read by getCount and getItem.
         */
        private List<EMMessage> messages = new ArrayList<>();

        MessageList(EaseCustomChatRowProvider provider) {
            this.provider = provider;
        }

        public void refresh() {
            reload(false);
        }

        public void refreshSelectLast() {
            reload(true);
        }

        private void reload(boolean selectLast) {
            // Off the main thread the call posts itself again, so messages and
            // notifyDataSetChanged are only touched on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(() -> reload(selectLast));
                return;
            }
            if (conversation == null) {
                messages = new ArrayList<>();
            } else {
                messages = conversation.getAllMessages();
                // Every reload marks the whole conversation read, so opening or refreshing the
                // window clears its unread state.
                conversation.markAllMessagesAsRead();
            }
            notifyDataSetChanged();
            // Only refreshSelectLast moves the selection; setSelection(size - 1) jumps to the
            // newest message.
            if (selectLast && listView != null && !messages.isEmpty()) {
                listView.setSelection(messages.size() - 1);
            }
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Example: a provider with 3 types gives 13 view types; a negative count counts as 0.
            return BUILT_IN_TYPE_COUNT + (provider == null ? 0 : Math.max(0, provider.getCustomChatRowTypeCount()));
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            // A provider type of 0 or less means the message uses a built-in row.
            int customType = provider == null ? 0 : provider.getCustomChatRowType(message);
            if (customType > 0) {
                // Custom type 1 maps to slot 10, type 3 to slot 12.
                int type = BUILT_IN_TYPE_COUNT + customType - 1;
                // A provider type beyond its own count gets no recycling rather than a wrong slot.
                return type < getViewTypeCount() ? type : AdapterView.ITEM_VIEW_TYPE_IGNORE;
            }
            return builtInType(message);
        }

        private int builtInType(EMMessage message) {
            // Text ignores the ack state: a received text is type 1 whatever isAcked returns.
            int side = message.direct() == EMMessage.Direct.RECEIVE ? 1 : 0;
            int acked = message.isAcked() ? 2 : 0;
            if (message.getType() == EMMessage.Type.CUSTOM) {
                return TYPE_RED_ENVELOPES + side + acked;
            }
            // A missing "fire" attribute counts as false, so the image falls through to the text
            // row and shows its placeholder.
            if (message.getType() == EMMessage.Type.IMAGE && message.getBooleanAttribute("fire", false)) {
                return TYPE_FIRE_IMAGE + side + acked;
            }
            return TYPE_TEXT + side;
        }

        private EaseChatRowPresenter builtInPresenter(int type) {
            // Relies on the order of the type constants: 6 and above is a fire image, 2 to 5 a red
            // envelope, 0 and 1 text.
            if (type >= TYPE_FIRE_IMAGE) {
                return new EaseChatLookDestoryPresenter();
            }
            if (type >= TYPE_RED_ENVELOPES) {
                return new EaseChatRedEnvelopesPresenter();
            }
            return new TextPresenter();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            int customType = provider == null ? 0 : provider.getCustomChatRowType(message);
            // The provider is asked for a presenter only when it claims the message; if it returns
            // null, the built-in presenter and key are used.
            EaseChatRowPresenter custom = customType > 0 ? provider.getCustomChatRow(message, position, this) : null;
            int builtIn = builtInType(message);
            // Rows are reused only for the same presenter kind, side and ack state (the layout is chosen when made).
            String key = custom != null ? "custom" + customType : "built-in" + builtIn;

            // A view without a RowTag is never reused.
            RowTag tag = convertView != null && convertView.getTag() instanceof RowTag ? (RowTag) convertView.getTag() : null;
            EaseChatRowPresenter presenter;
            EaseChatRow row;
            // A matching key means the recycled row was built by a presenter of the same kind with
            // the same layout, so both are kept.
            if (tag != null && tag.key.equals(key)) {
                presenter = tag.presenter;
                row = (EaseChatRow) convertView;
            } else {
                presenter = custom != null ? custom : builtInPresenter(builtIn);
                row = presenter.createChatRow(requireActivity(), message, position, this);
                // The tag lets later getView calls reuse this row and its presenter.
                row.setTag(new RowTag(key, presenter));
            }
            // Called for new and reused rows alike, so the row is bound to this position's
            // message.
            presenter.setup(message, position);
            bindRow(row, presenter, message);
            return row;
        }

        private void bindRow(EaseChatRow row, EaseChatRowPresenter presenter, EMMessage message) {
            // TextChatRow keeps its bubble as a field; other rows are searched for R.id.bubble,
            // and the whole row becomes the target if none is found.
            View bubble = row instanceof TextChatRow ? ((TextChatRow) row).bubbleView : row.findViewById(R.id.bubble);
            if (bubble == null) {
                bubble = row;
            }
            bubble.setOnClickListener(v -> {
                // The presenter's own action runs when there is no helper or the helper returns
                // false.
                if (chatFragmentHelper == null || !chatFragmentHelper.onMessageBubbleClick(message)) {
                    presenter.onBubbleClick(message);
                }
            });
            bubble.setOnLongClickListener(v -> {
                // Recorded before the helper runs, so a context menu it opens can act on this
                // message; the long press is always consumed.
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message, v);
                }
                return true;
            });

            View avatar = row instanceof TextChatRow ? ((TextChatRow) row).avatarView : row.findViewById(R.id.iv_userhead);
            if (avatar != null) {
                if (avatar instanceof ImageView) {
                    loadAvatar((ImageView) avatar, message);
                }
                avatar.setOnClickListener(v -> {
                    if (chatFragmentHelper != null) {
                        // The sender's id is passed, so a click on one's own avatar reports the
                        // current user.
                        chatFragmentHelper.onAvatarClick(message.getFrom());
                    }
                });
                avatar.setOnLongClickListener(v -> {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarLongClick(message.getFrom());
                    }
                    return true;
                });
            }
        }
    }

    /**
     * Stored as the row view's tag: the reuse key and the presenter that built the row, so a
     * recycled view keeps its presenter.
     */
    private static class RowTag {
        final String key;
        final EaseChatRowPresenter presenter;

        RowTag(String key, EaseChatRowPresenter presenter) {
            this.key = key;
            this.presenter = presenter;
        }
    }

    /** The plain row: a text bubble (or a short summary of a message of another kind). */
    private static class TextPresenter extends EaseChatRowPresenter {
        @Override
        protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
            return new TextChatRow(cxt, message, position, adapter);
        }
    }

    /** A text bubble with the avatar: the other user's on the left, the current user's on the right. */
    private static class TextChatRow extends EaseChatRow {
        // No initialisers: these are set from the superclass constructor (onFindViewById).
        View bubbleView;
        ImageView avatarView;
        private TextView contentView;

        TextChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            // The layout is chosen once, at inflation, by direction; that is why the side is part
            // of the reuse key.
            inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE
                    ? R.layout.lv_item_chat_wd_from_msg : R.layout.lv_item_chat_wd_to_msg, this);
        }

        @Override
        protected void onFindViewById() {
            boolean received = message.direct() == EMMessage.Direct.RECEIVE;
            avatarView = findViewById(received ? R.id.iv_ChatWindow_FromHead : R.id.iv_ChatWindow_ToHead);
            contentView = findViewById(received ? R.id.tv_ChatWindow_FromContent : R.id.tv_ChatWindow_ToContent);
            // In both layouts the bubble is the content view's parent; bindRow puts the click
            // handlers on it.
            bubbleView = (View) contentView.getParent();
        }

        @Override
        protected void onSetUpView() {
            contentView.setText(summary(message));
        }

        @Override
        protected void onViewUpdate(EMMessage msg) {
        }

        private static String summary(EMMessage message) {
            // A text body shows its text; other kinds show a bracketed placeholder, and unknown
            // kinds an empty string.
            if (message.getBody() instanceof EMTextMessageBody) {
                return ((EMTextMessageBody) message.getBody()).getMessage();
            }
            switch (message.getType()) {
                case IMAGE:
                    return "[图片]";
                case VOICE:
                    return "[语音]";
                case VIDEO:
                    return "[视频]";
                case LOCATION:
                    return "[位置]";
                case FILE:
                    return "[文件]";
                default:
                    return "";
            }
        }
    }

    /**
     * Callbacks the fragment consults: the boolean ones return true to stop the built-in
     * behaviour, and the row provider is read once, in setUpView.
     */
    public interface EaseChatFragmentHelper {
        /** 发送前设置消息的扩展属性 */
        void onSetMessageAttributes(EMMessage message);

        /** 进入会话详情 */
        void onEnterToChatDetails();

        /** 点击头像 */
        void onAvatarClick(String username);

        /** 长按头像 */
        void onAvatarLongClick(String username);

        /** 点击气泡；返回 true 表示已处理，不再交给行的 presenter */
        boolean onMessageBubbleClick(EMMessage message);

        /** 长按气泡，view 为气泡 */
        void onMessageBubbleLongClick(EMMessage message, View view);

        /** 扩展菜单项点击；返回 true 表示已处理 */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** 自定义聊天行提供者 */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
