/*
 * Saves the current user's nick and avatar as strings through DemoModel.setString, in the same
 * preferences file as the other chat settings.
 */
package cn.taldemex.pfu.utils.huanxin;

/**
 * 当前登录用户在聊天中显示的昵称和头像
 */
public class UserProfileManager {

    private final DemoModel model;

    UserProfileManager(DemoModel model) {
        this.model = model;
    }

    public void setCurrentUserNick(String nick) {
        model.setString("current_user_nick", nick);
    }

    public void setCurrentUserAvatar(String avatar) {
        model.setString("current_user_avatar", avatar);
    }
}
