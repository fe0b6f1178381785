/*
 * Hosts a search screen with one fragment container. initView fills the container with a
 * NearbyFragment for the sex opposite to the user's stored one. The keyboard's search action then
 * swaps that fragment for a SearchFragment built from the typed text. The input is limited to ten
 * characters and rejects a lone space typed on its own. The editor listener reuses the
 * FragmentManager that initView stores in fm, so it relies on initView having run first.
 */
package cn.taldemex.pfu.activity.search;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.fragment.homepack.NearbyFragment;
import cn.taldemex.pfu.utils.ClearEditText;
import cn.taldemex.pfu.utils.EditTextUtils;

import com.example.lib_framework.base.BaseActivity;
import com.example.lib_framework.bean.HomeEvent;
import com.example.lib_framework.utils.UserUtils;

public class SearchActivity extends BaseActivity {
    /**
     * Set in initView and reused by the search action to replace the container's fragment.
     */
    private FragmentManager fm;
    @BindView(R.id.ll_SearchReturn)
    LinearLayout llSearchReturn;
    @BindView(R.id.fl_Search)
    FrameLayout flSearch;
    @BindView(R.id.et_Search)
    ClearEditText etSearch;


    @Override
    public void initView() {
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        String s;
        // Picks the opposite sex literal: a stored value of 男 gives 女, and any other stored value
        // gives 男.
        if (UserUtils.INSTANCE.getSex().equals("男")) {
            s = "女";
        } else {
            s = "男";
        }
        // Only the sex argument varies; the other HomeEvent arguments are fixed literals.
        transaction.add(R.id.fl_Search, new NearbyFragment(new HomeEvent(s, "附近", "0", "1", "0", "0", "0", "0", "0"))).commit();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // LengthFilter(10) stops input past ten characters. The second filter returns "" to reject
        // a chunk that is exactly one space, and null to keep any other chunk unchanged. A space
        // inside a longer pasted chunk still passes, because the whole source must equal " ".
        etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        }});
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; any other action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EditTextUtils.hitsoft(SearchActivity.this, etSearch);
                    // replace drops whatever fragment fl_Search holds, so each search discards the
                    // nearby list or the earlier results. There is no back-stack entry, so Back
                    // does not bring that fragment back.
                    fm.beginTransaction().replace(R.id.fl_Search, new SearchFragment(etSearch.getText().toString())).commit();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }


    @OnClick(R.id.ll_SearchReturn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_SearchReturn:
                finish();
                break;
        }
    }


}
