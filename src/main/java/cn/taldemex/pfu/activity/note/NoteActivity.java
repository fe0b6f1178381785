/*
 * Shows and edits the remark name and description that the current user keeps for another user,
 * who is identified by the user_id intent extra. Loading starts in initData through the presenter,
 * and the response fills the two edit fields. Tapping the word button sends both fields back
 * through the presenter. On success the activity writes the new name as that contact's nickname in
 * the local contact store, announces the change over EventBus and closes.
 */
package cn.taldemex.pfu.activity.note;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.homepage.HomepageFragment.album.ConsalbumEventBus;
import cn.taldemex.pfu.utils.huanxin.DemoHelper;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.NoteBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.hyphenate.easeui.domain.EaseUser;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 备注
 */
public class NoteActivity extends BaseMvpActivity<NoteContract.Presenter> implements NoteContract.View{
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ll_word)
    TextView tvLlWord;
    @BindView(R.id.ll_word)
    LinearLayout llWord;
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.et_Content)
    EditText etContent;
    private String to_user_id;
    @Override
    public int getLayoutId() {
        return R.layout.activity_note;
    }

    @NotNull
    @Override
    protected NoteContract.Presenter createPresenter() {
        return new NotePresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("备注");
        tvLlWord.setText("完成");
        tvLlWord.setTextColor(Color.parseColor("#BF84FF"));
        // Stays null if the intent has no user_id extra, and both presenter calls then receive
        // null.
        to_user_id=getIntent().getStringExtra("user_id");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // to_user_id is assigned only in initView, so initView must run before this call for the
        // request to target the right user.
        getMPresenter().remarksinfo(to_user_id);
    }

    @OnClick({R.id.ll_finish, R.id.ll_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.ll_word:
                // Sends the current text of both fields, empty strings included, without any
                // checks.
                getMPresenter().Modificationremarks(to_user_id,etName.getText().toString(),etContent.getText().toString());
                break;
        }
    }

    @Override
    public void onRemarksinfo(NoteBean noteBean) {
        // Reads getData() twice without a null check, so the response must carry a data object.
        etName.setText(noteBean.getData().getBzname());
        etContent.setText(noteBean.getData().getDescribe());
    }

    @Override
    public void onModificationremarks(WithDynamBean withdynambean) {
        // The new EaseUser is keyed by to_user_id and carries only the edited nickname, which is
        // taken from the field rather than from the server response.
        EaseUser easeUser = new EaseUser(to_user_id);
        easeUser.setNickname(etName.getText().toString());
        DemoHelper.getInstance().getContactList();
        DemoHelper.getInstance().saveContact(easeUser);
        //设置联系人为已同步
        DemoHelper.getInstance().getModel().setContactSynced(true);
        //通知contact页面更新
        DemoHelper.getInstance().notifyContactsSyncListener(true);
        shortToast(withdynambean.getMsg());
        // Listeners for ConsalbumEventBus receive an event carrying the string 备注.
        EventBus.getDefault().post(new ConsalbumEventBus("备注" ) );
        finish();
    }
}
